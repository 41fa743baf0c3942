/*
 * Builds an order notification from an LZModelsPtlbuf.msg whose raw bytes hold JSON with optional
 * order, type, content and wallet keys. order and wallet start as empty objects and are replaced
 * only when their keys parse.
 */
package com.dorvinia.cylavik.model;

import com.zentezo.hy.basic.temp.user.bean.Wallet;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import app.common.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderMessage {


    public long id;
    public Order order = new Order();
    public int type;
    public String content;
    public Wallet wallet = new Wallet();


    public static OrderMessage copyFrom(LZModelsPtlbuf.msg protoMsg) {
        OrderMessage message = new OrderMessage();

        if (protoMsg.hasMsgId()) {
            message.id = protoMsg.getMsgId();
        }
        if (protoMsg.hasRawData()) {
            try {
                JSONObject jsonObject = new JSONObject(protoMsg.getRawData().toStringUtf8());
                if (jsonObject.has("order")) {
                    // order and wallet are read as strings holding nested JSON text and then
                    // parsed a second time, not read as embedded objects.
                    message.order = Order.parseJson(new JSONObject(jsonObject.getString("order")));
                }

                if (jsonObject.has("type")) {

                    message.type = jsonObject.getInt("type");
                }

                if (jsonObject.has("content")) {
                    message.content = jsonObject.getString("content");
                }

                if (jsonObject.has("wallet")) {
                    message.wallet = Wallet.parseJson(new JSONObject(jsonObject.getString("wallet")));
                }
            } catch (JSONException e) {
                Logger2.error(e);
            }
        }
        return message;
    }
}
