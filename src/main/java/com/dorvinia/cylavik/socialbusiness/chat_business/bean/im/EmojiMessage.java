/*
 * Custom IM message carrying a display string, a JSON array of emoji codes, a type string and an
 * optional extra. encode and the byte[] constructor convert it to and from a UTF-8 JSON object and
 * add the base class's user and mention info. writeToParcel and the Parcel constructor copy the
 * same six values in a fixed order. obtain builds one from its first three values.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean.im;

import android.os.Parcel;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.StringUtils;

@MessageTag(value = "Lizhi:EmojiMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class EmojiMessage extends MessageContent {


    public static final Creator<EmojiMessage> CREATOR = new EmojiMessageCreator();

    public static class EmojiMessageCreator implements Creator {

        @Override
        public EmojiMessage createFromParcel(Parcel parcel) {
            MethodTracer.i(22734);
            EmojiMessage result = new EmojiMessage(parcel);
            MethodTracer.o(22734);
            return result;
        }

        @Override
        public EmojiMessage[] newArray(int i) {
            return new EmojiMessage[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private String msgString; // 服务返回的消息体（用于Message的显示, 非Body体）
    private JSONArray msgCodes; // 消息表情JSON体
    private String msgType;
    /**
     * Protected, unlike the other fields, and exposed through the base class's extra accessors
     * overridden below.
     */
    protected String extra;

    private EmojiMessage(String msgString, JSONArray msgCodes, String msgType) {
        this.msgString = msgString;
        this.msgCodes = msgCodes;
        this.msgType = msgType;
    }

    /**
     * The title argument becomes msgString. msgCodes is stored by reference, so later changes to
     * the caller's array show in this message.
     */
    public static EmojiMessage obtain(String title, JSONArray msgCodes, String msgType) {
        MethodTracer.i(22737);
        EmojiMessage result = new EmojiMessage(title, msgCodes, msgType);
        MethodTracer.o(22737);
        return result;
    }

    @Override
    public byte[] encode() {
        MethodTracer.i(22738);
        JSONObject json = new JSONObject();
        try {
            json.put("msgString", msgString);
            // putOpt skips a null array, and put with a null msgString or msgType drops that key,
            // so decoding leaves those fields null.
            json.putOpt("msgCodes", msgCodes);
            json.put("msgType", msgType);
            // When this check leaves extra out, the byte[] constructor leaves extra null.
            if (!StringUtils.isEmpty(extra)) {
                json.put("extra", extra);
            }
            if (getJSONUserInfo() != null) {
                json.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                json.putOpt("metioned", getJsonMentionInfo());
            }

        } catch (JSONException e) {
            Logz.e(e);
        }
        try {
            byte[] bytes = json.toString().getBytes("UTF-8");
            MethodTracer.o(22738);
            return bytes;
        } catch (UnsupportedEncodingException e) {
            Logz.e(e);
            MethodTracer.o(22738);
            return null;
        }
    }

    /**
     * Overrides the base accessor to return this class's own extra field, which encode and both
     * constructors carry.
     */
    @Override
    public String getExtra() {
        return this.extra;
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

    @Override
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodTracer.i(22739);
        ParcelUtils.writeToParcel(dest, msgString);
        // A null array is written as "", which the Parcel constructor fails to parse as JSON, so
        // msgCodes comes back null. A non-null array round-trips through its string form.
        ParcelUtils.writeToParcel(dest, this.msgCodes != null ? this.msgCodes.toString() : "");
        ParcelUtils.writeToParcel(dest, msgType);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
        MethodTracer.o(22739);
    }

    public EmojiMessage(Parcel in) {
        // Reads must follow the order writeToParcel used: msgString, codes string, msgType, extra,
        // user info, mention info.
        msgString = ParcelUtils.readFromParcel(in);
        try {
            // The codes string is consumed before it is parsed, so a JSONException here is logged
            // and the later reads still line up.
            msgCodes = new JSONArray(ParcelUtils.readFromParcel(in));
        } catch (JSONException e) {
            Logz.e(e);
        }
        msgType = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }


    /**
     * Each key is read only if present. A key of the wrong type throws JSONException, which stops
     * parsing with earlier fields already set. For example, a "msgCodes" string instead of an
     * array leaves msgType, extra, user and mention unset.
     */
    public EmojiMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logz.e(e);
        }

        if (!StringUtils.isEmpty(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                if (json.has("msgString")) {
                    this.msgString = json.getString("msgString");
                }

                if (json.has("msgCodes")) {
                    this.msgCodes = json.getJSONArray("msgCodes");
                }

                if (json.has("msgType")) {
                    this.msgType = json.getString("msgType");
                }
                if (json.has("extra")) {
                    this.extra = json.getString("extra");
                }

                if (json.has("user")) {
                    this.setUserInfo(this.parseJsonToUserInfo(json.getJSONObject("user")));
                }

                if (json.has("metioned")) {
                    this.setMentionedInfo(this.parseJsonToMentionInfo(json.getJSONObject("metioned")));
                }
            } catch (JSONException e) {
                Logz.e(e);
            }

        }
    }


}
