/*
 * Describes a purchase order built by parseJson from JSON or by copyWithProtoBufOrder from an
 * LZModelsPtlbuf.order. Both paths set a field only when its key or protobuf field is present.
 * Only the JSON path fills productCountList, through ProductCount.parseJson, and neither path sets
 * sign or payResult. The PAY_RESULT_ values are the distinct powers of two 1, 2, 4 and 8.
 */
package com.dorvinia.cylavik.model;

import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Order {
    public static final int PAY_RESULT_FAIL = 1;
    public static final int PAY_RESULT_SUCCESS = 2;
    public static final int PAY_RESULT_TIME_OUT = 4;
    public static final int PAY_RESULT_PAYING = 8;

    public long id;
    public SimpleUser buyer;
    public SimpleUser receiver;
    public int totalFee;
    public int totalPrice;
    public long expiredTo;
    public int status;
    public long createTime;
    public long modifyTime;
    public List<ProductCount> productCountList;
    public String sign;
    public int payResult;

    /**
     * Creates a fresh Order. A key that holds the wrong type throws JSONException to the caller,
     * and absent keys leave 0 or null.
     */
    public static Order parseJson(JSONObject jsonObject) throws JSONException {
        Order order = new Order();
        if (jsonObject.has("id")) {
            order.id = jsonObject.getLong("id");
        }
        if (jsonObject.has("status")) {
            order.status = jsonObject.getInt("status");
        }
        if (jsonObject.has("totalFee")) {
            order.totalFee = jsonObject.getInt("totalFee");
        }
        if (jsonObject.has("totalPrice")) {
            order.totalPrice = jsonObject.getInt("totalPrice");
        }
        if (jsonObject.has("expiredTo")) {
            order.expiredTo = jsonObject.getLong("expiredTo");
        }
        if (jsonObject.has("createTime")) {
            order.createTime = jsonObject.getLong("createTime");
        }
        if (jsonObject.has("modifyTime")) {
            order.modifyTime = jsonObject.getLong("modifyTime");
        }

        if (jsonObject.has("buyer")) {
            order.buyer = new SimpleUser(jsonObject.getJSONObject("buyer"));
        }
        if (jsonObject.has("receiver")) {
            order.receiver = new SimpleUser(jsonObject.getJSONObject("receiver"));
        }
        // The list is created only when the key exists, so productCountList stays null, not empty,
        // when there is no product array. Elements are parsed and added in array order, and a
        // failing element aborts the whole parse.
        if (jsonObject.has("productCountList")) {
            JSONArray jsonArray = jsonObject.getJSONArray("productCountList");
            order.productCountList = new ArrayList<ProductCount>();
            for (int i = 0; i < jsonArray.length(); i++) {

                ProductCount productCount = ProductCount.parseJson(jsonArray.getJSONObject(i));
                order.productCountList.add(productCount);
            }
        }
        return order;
    }

    /**
     * Updates this instance in place. Fields missing from the message keep their earlier values,
     * such as an id set before by parseJson, and productCountList is left untouched.
     */
    public void copyWithProtoBufOrder(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.order order) {
        if (order.hasId()) {
            id = order.getId();
        }
        if (order.hasBuyer()) {
            buyer = new SimpleUser(order.getBuyer());
        }
        if (order.hasReceiver()) {
            receiver = new SimpleUser(order.getReceiver());
        }
        if (order.hasTotalFee()) {
            totalFee = order.getTotalFee();
        }
        if (order.hasTotalPrice()) {
            totalPrice = order.getTotalPrice();
        }
        if (order.hasExpiredTo()) {
            expiredTo = order.getExpiredTo();
        }
        if (order.hasStatus()) {
            status = order.getStatus();
        }
        if (order.hasCreateTime()) {
            createTime = order.getCreateTime();
        }
        if (order.hasModifyTime()) {
            modifyTime = order.getModifyTime();
        }
    }
}
