/*
 * Defines a RongCloud custom message carrying an emoji text, a JSON array of codes, a type string
 * and an optional extra, plus the sender's user and mention info. encode and the byte[]
 * constructor turn these into and out of a JSON object for sending. writeToParcel and the Parcel
 * constructor copy them between components, and CREATOR builds instances from a Parcel. Each pair
 * must handle the same fields in the same order.
 */
package com.dorvinia.cylavik.socialbusiness.message.models.bean;

import android.os.Parcel;

import app.common.Logger2;
import common.StringUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "Lizhi:EmojiMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class EmojiMessage extends MessageContent {
    private static final String TAG = EmojiMessage.class.getSimpleName();
    private String msgString;
    private JSONArray msgCodes;
    private String msgType;
    /**
     * Optional: encode leaves it out when null or empty, and the byte[] constructor leaves it null
     * when the key is absent.
     */
    protected String extra;

    private EmojiMessage(String msgString, JSONArray msgCodes, String msgType) {
        this.msgString = msgString;
        this.msgCodes = msgCodes;
        this.msgType = msgType;
    }

    public static EmojiMessage obtain(String msgString, JSONArray msgCodes, String msgType) {
        return new EmojiMessage(msgString, msgCodes, msgType);
    }

    /**
     * With Android's org.json, put with a null msgString or msgType drops that key, and putOpt
     * skips a null msgCodes, so absent fields decode back as null. A JSONException is logged, and
     * the keys put so far are still encoded.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msgString", this.msgString);
            jsonObject.putOpt("msgCodes", this.msgCodes);
            jsonObject.put("msgType", this.msgType);
            if (!StringUtils.isNullOrEmpty(extra)) {
                jsonObject.put("extra", this.extra);
            }
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                jsonObject.putOpt("metioned", getJsonMentionInfo());
            }
        } catch (JSONException e) {
            Logger2.error(e);
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(e);
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getExtra() {
        return extra;
    }

    public JSONArray getMsgCodes() {
        return msgCodes;
    }

    public String getMsgString() {
        return msgString;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setMsgCodes(JSONArray msgCodes) {
        this.msgCodes = msgCodes;
    }

    public void setMsgString(String msgString) {
        this.msgString = msgString;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * The order here must match the Parcel constructor. msgCodes is written as its JSON text, or
     * as an empty string when it is null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.msgString);
        ParcelUtils.writeToParcel(dest, this.msgCodes != null ? this.msgCodes.toString() : "");
        ParcelUtils.writeToParcel(dest, this.msgType);
        ParcelUtils.writeToParcel(dest, this.extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    public EmojiMessage(Parcel in) {
        this.msgString = ParcelUtils.readFromParcel(in);
        try {
            // An empty string from a null msgCodes makes JSONArray throw. The exception is logged,
            // msgCodes stays null and reading continues with msgType.
            this.msgCodes = new JSONArray(ParcelUtils.readFromParcel(in));
        } catch (JSONException e) {
            Logger2.error(e);
        }
        this.msgType = ParcelUtils.readFromParcel(in);
        this.extra = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    public static final Creator<EmojiMessage> CREATOR = new EmojiMessageCreator();

    /**
     * Each key is optional, and a missing one leaves its field null. All reads share one try, so a
     * wrongly typed value such as a non-array msgCodes stops parsing there, keeping only the
     * fields read before it.
     */
    public EmojiMessage(byte[] data) {
        String jssonStr = null;
        try {
            jssonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(e);
        }
        if (!StringUtils.isNullOrEmpty(jssonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jssonStr);
                if (jsonObject.has("msgString")) {
                    this.msgString = jsonObject.getString("msgString");
                }
                if (jsonObject.has("msgCodes")) {
                    this.msgCodes = jsonObject.getJSONArray("msgCodes");
                }
                if (jsonObject.has("msgType")) {
                    this.msgType = jsonObject.getString("msgType");
                }
                if (jsonObject.has("extra")) {
                    this.extra = jsonObject.getString("extra");
                }
                if (jsonObject.has("user")) {
                    setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
                }
                if (jsonObject.has("metioned")) {
                    setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("metioned")));
                }
            } catch (JSONException e) {
                Logger2.error(e);
            }
        }
    }


    /**
     * CREATOR uses this to rebuild messages from a Parcel and to size arrays of them.
     */
    static class EmojiMessageCreator implements Creator<EmojiMessage> {
        @Override
        public EmojiMessage createFromParcel(Parcel source) {
            return new EmojiMessage(source);
        }

        @Override
        public EmojiMessage[] newArray(int size) {
            return new EmojiMessage[size];
        }
    }
}
