package com.zentezo.hy.basic.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;

/**
 * A system notification pushed as a msg whose rawData is a JSON object. notifyId and time come
 * from the msg; content, type, isNotify, sender, voice and uploadId from the JSON. readState is 0
 * (unread) until the notify list marks it read.
 */
public class SystemMessage {

    public long notifyId;
    public int type;
    public String content;
    public int time;
    public int readState;
    public boolean isNotify;
    public SimpleUser sender;
    /** The published voice's JSON, for upload/transcode notices; null otherwise. */
    public JSONObject voice;
    public long uploadId;

    /**
     * Returns null when rawData is not a JSON object.
     */
    public static SystemMessage copyFrom(LZModelsPtlbuf.msg base) {
        try {
            SystemMessage message = new SystemMessage();
            JSONObject json = new JSONObject(base.getRawData().toStringUtf8());
            message.notifyId = base.hasMsgId() ? base.getMsgId() : 0;
            message.time = base.hasTime() ? (int) base.getTime() : (int) (System.currentTimeMillis() / 1000);
            message.type = json.optInt("type", 0);
            message.content = json.optString("content", "");
            message.isNotify = json.optBoolean("isNotify", false);
            message.uploadId = json.optLong("uploadId", 0);
            message.voice = json.optJSONObject("voice");
            JSONObject sender = json.optJSONObject("sender");
            if (sender != null) {
                message.sender = new SimpleUser(sender);
            }
            message.readState = 0;
            return message;
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        return null;
    }
}
