/*
 * Holds a voice call invitation as an opaque JSON string; no method here looks inside content.
 * Besides content it carries user and mention info. encode writes them to the wire JSON under user
 * and metioned, and the byte-array constructor reads them back. The Parcel methods move the same
 * three fields in the same order. Callers build an outgoing invitation with obtain and read the
 * payload back with getContent.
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

/**
 * A voice call invitation ("PP:VoiceCallInvite"). It is stored but not counted as unread and is
 * never shown as a row of the chat list; content is the invitation's JSON as the sender put it.
 */
@MessageTag(value = "PP:VoiceCallInvite", flag = MessageTag.ISPERSISTED)
public class VoiceCallInviteMsg extends MessageContent {
    public static final Parcelable.Creator<VoiceCallInviteMsg> CREATOR = new VoiceCallInviteMsgCreator();

    private String content;

    /**
     * The only String constructor is private, so obtain is how a content string gets wrapped; the
     * public constructors are for decoding.
     */
    private VoiceCallInviteMsg(String content) {
        this.content = content;
    }

    public static VoiceCallInviteMsg obtain(String content) {
        return new VoiceCallInviteMsg(content);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** content, user and mentioned info as UTF-8 JSON; null only if UTF-8 is unsupported. */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // put with a null value removes the key rather than writing null, so decoding such
            // bytes leaves content null again.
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
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(e);
        }
        return null;
    }

    /** Keys absent from the JSON leave their fields unset. */
    public VoiceCallInviteMsg(byte[] data) {
        String jsonStr = null;
        try {
            // UTF-8 is a standard charset on every Java platform, so this catch exists only to
            // satisfy the checked exception.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(e);
        }
        // An empty payload leaves all fields unset and gives a message with null content.
        if (!StringUtils.isNullOrEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                if (jsonObject.has("content")) {
                    // A malformed user or metioned value throws and stops parsing, but content
                    // assigned before that remains.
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

    public VoiceCallInviteMsg(Parcel in) {
        // Order must match writeToParcel: content, then user info, then mention info.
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

    static class VoiceCallInviteMsgCreator implements Parcelable.Creator<VoiceCallInviteMsg> {
        @Override
        public VoiceCallInviteMsg createFromParcel(Parcel source) {
            return new VoiceCallInviteMsg(source);
        }

        @Override
        public VoiceCallInviteMsg[] newArray(int size) {
            return new VoiceCallInviteMsg[size];
        }
    }
}
