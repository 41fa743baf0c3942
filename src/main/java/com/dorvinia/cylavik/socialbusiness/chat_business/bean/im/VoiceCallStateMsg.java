/*
 * Wraps how a voice call ended as a JSON string, plus user and mention info. encode and the
 * byte-array constructor use the keys content, user and metioned. The Parcel methods move content,
 * user info and mention info in that order. getText hands the raw content to
 * VoiceCallStateMsgBean.getCallStateText, so the shown outcome is worked out again on each call
 * and follows any change made through setContent.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;
import common.StringUtils;

import com.dorvinia.cylavik.socialbusiness.chat_business.bean.VoiceCallStateMsgBean;

/**
 * How a voice call ended ("PP:VoiceCallState"): content is the call state JSON read by
 * {@link VoiceCallStateMsgBean}. It is stored and counted as unread.
 */
@MessageTag(value = "PP:VoiceCallState", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class VoiceCallStateMsg extends MessageContent {
    /**
     * Android reads this static CREATOR field to rebuild the message from a Parcel.
     */
    public static final Parcelable.Creator<VoiceCallStateMsg> CREATOR = new VoiceCallStateMsgCreator();

    private String content;

    private VoiceCallStateMsg(String content) {
        this.content = content;
    }

    public static VoiceCallStateMsg obtain(String content) {
        return new VoiceCallStateMsg(content);
    }

    public String getContent() {
        return content;
    }

    /**
     * Replacing content changes what getText returns next and what encode sends.
     */
    public void setContent(String content) {
        this.content = content;
    }

    /** The call's outcome as the chat and the conversation list show it. */
    public String getText() {
        // content may be null, for instance after decoding a payload without a content key; it is
        // passed through unchanged.
        return VoiceCallStateMsgBean.getCallStateText(content);
    }

    /** content, user and mentioned info as UTF-8 JSON; null only if UTF-8 is unsupported. */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // put with a null value removes the key, so a null content leaves no content entry in
            // the bytes.
            jsonObject.put("content", content);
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
            // UTF-8 is a standard charset on every Java platform, so this catch is there only for
            // the checked exception.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(e);
        }
        return null;
    }

    /** Keys absent from the JSON leave their fields unset. */
    public VoiceCallStateMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(e);
        }
        // Empty or null decoded text skips parsing entirely and leaves content null.
        if (!StringUtils.isNullOrEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                if (jsonObject.has("content")) {
                    // Keys are read in order, so a malformed user value throws after content is
                    // already set, and content keeps that value.
                    content = jsonObject.getString("content");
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

    public VoiceCallStateMsg(Parcel in) {
        // Read in writeToParcel's order; a mismatch would put user info bytes into the wrong
        // field.
        content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    static class VoiceCallStateMsgCreator implements Parcelable.Creator<VoiceCallStateMsg> {
        @Override
        public VoiceCallStateMsg createFromParcel(Parcel source) {
            return new VoiceCallStateMsg(source);
        }

        @Override
        public VoiceCallStateMsg[] newArray(int size) {
            return new VoiceCallStateMsg[size];
        }
    }
}
