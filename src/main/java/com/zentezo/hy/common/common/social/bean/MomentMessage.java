/*
 * Builds a MomentMessage from a protocol message: the id and time are copied directly, the session
 * id is taken from the receiver string, and the other fields come from a JSON payload in the raw
 * data. copyFrom returns either a message marked unread or null when the payload cannot be read.
 */
package com.zentezo.hy.common.common.social.bean;

import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import com.dorvinia.cylavik.AppComponent;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.Logger2;

import org.json.JSONObject;

public class MomentMessage {
    /**
     * Intended values of type, but copyFrom stores whatever integer the JSON holds without
     * checking it against these.
     */
    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_LAUD = 1;
    public static final int TYPE_NEW_MOMENT = 2;
    public long id;
    public int time;
    public long sessionId;
    public long momentId;
    public SimpleUser fromUser;

    public int type;
    public String content;
    public String image;

    public boolean isRead;

    public static MomentMessage copyFrom(LZModelsPtlbuf.msg msg) {
        MethodTracer.enter(99326);
        MomentMessage message = new MomentMessage();
        message.id = msg.getMsgId();
        // The narrowing cast keeps only the low 32 bits of the message time.
        message.time = (int) msg.getTime();

        if (msg.hasReceiver()) {
            // the part before "@" is the session id
            String[] receivers = msg.getReceiver().split("@");
            try {
                // For a receiver of "12345@host" this parses 12345. A receiver with no "@" is
                // parsed whole, and a non-numeric part falls back to the logged-in session uid.
                message.sessionId = Long.parseLong(receivers[0]);
            } catch (Exception e) {
                Logger2.error(e);
                message.sessionId = AppComponent.get().getSessionStorage().getSessionUid();
            }
        } else {
            // With no receiver, the logged-in session uid is used.
            message.sessionId = AppComponent.get().getSessionStorage().getSessionUid();
        }

        try {
            // A missing key leaves the field at its default of 0 or null. Malformed JSON or a
            // value of the wrong type discards the whole message.
            JSONObject jsonObject = new JSONObject(msg.getRawData().toStringUtf8());
            if (jsonObject.has("momentId")) {
                message.momentId = jsonObject.getLong("momentId");
            }
            if (jsonObject.has("fromUser")) {
                message.fromUser = new SimpleUser(jsonObject.getJSONObject("fromUser"));
            }
            if (jsonObject.has("type")) {
                message.type = jsonObject.getInt("type");
            }
            if (jsonObject.has("content")) {
                message.content = jsonObject.getString("content");
            }
            if (jsonObject.has("image")) {
                message.image = jsonObject.getString("image");
            }
        } catch (Exception e) {
            Logger2.error(e);
            MethodTracer.exit(99326);
            return null;
        }

        message.isRead = false;
        MethodTracer.exit(99326);
        return message;
    }

}
