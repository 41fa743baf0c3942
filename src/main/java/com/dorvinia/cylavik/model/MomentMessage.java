/*
 * Turns one LZModelsPtlbuf.msg into a moment notification. The session id comes from the receiver
 * string and the other fields from JSON carried in the message's raw bytes. Every message that
 * parses starts unread.
 */
package com.dorvinia.cylavik.model;

import com.dorvinia.cylavik.AppComponent;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import app.common.Logger2;

import org.json.JSONObject;

public class MomentMessage {
    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_LAUD = 1;
    public static final int TYPE_NEW_MOMENT = 2;

    public long id;
    public long sessionId;
    public long momentId;
    public SimpleUser fromUser;
    public boolean isRead;
    public int type;
    public int time;
    public String content;
    public String image;

    public static MomentMessage copyFrom(LZModelsPtlbuf.msg protoMsg) {
        MomentMessage message = new MomentMessage();
        message.id = protoMsg.getMsgId();
        // The cast to int keeps only the low 32 bits of the message time.
        message.time = (int) protoMsg.getTime();
        if (protoMsg.hasReceiver()) {
            // Only the text before the first @ is parsed, so "1024@host" gives 1024. If parsing
            // fails (an empty receiver included) or there is no receiver, the session uid from the
            // session storage is used instead.
            String[] ss = protoMsg.getReceiver().split("@");
            try {
                message.sessionId = Long.parseLong(ss[0]);
            } catch (Exception e) {
                Logger2.error(e);
                message.sessionId = AppComponent.get().getSessionStorage().getSessionUid();
            }
        } else {
            message.sessionId = AppComponent.get().getSessionStorage().getSessionUid();
        }
        try {
            // Any failure here, such as bad JSON or a key holding the wrong type, makes the whole
            // method return null, so callers must handle null. Missing keys keep their defaults.
            JSONObject jsonObject = new JSONObject(protoMsg.getRawData().toStringUtf8());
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
            return null;
        }
        message.isRead = false;
        return message;

    }
}
