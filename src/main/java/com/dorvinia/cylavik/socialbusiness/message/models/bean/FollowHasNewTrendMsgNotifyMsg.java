/*
 * Defines a RongCloud custom message whose only payload is a content string, sent with the
 * sender's user info and mention info. encode and the byte[] constructor move it as a JSON object
 * with the keys content, user and metioned. writeToParcel and the Parcel constructor copy the same
 * three values in a fixed order, and CREATOR rebuilds instances from a Parcel. The content string
 * is stored as received and is not parsed here.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Counted toward unread messages and kept in local storage, as the flags request.
 */
@MessageTag(value = "PP:FollowHasNewTrendMsgNotify", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class FollowHasNewTrendMsgNotifyMsg extends MessageContent {
    private static final String TAG = FollowHasNewTrendMsgNotifyMsg.class.getSimpleName();
    private String content;

    private FollowHasNewTrendMsgNotifyMsg(String content) {
        this.content = content;
    }

    public static FollowHasNewTrendMsgNotifyMsg obtain(String content) {
        return new FollowHasNewTrendMsgNotifyMsg(content);
    }

    /**
     * A null content makes put drop the key, so decoding leaves content null. A JSONException is
     * logged and the partly built object is still encoded; only a failure to encode as UTF-8
     * returns null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", this.content);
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The order must match the Parcel constructor: content, then user info, then mention info.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    public FollowHasNewTrendMsgNotifyMsg(Parcel in) {
        this.content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    public static final Creator<FollowHasNewTrendMsgNotifyMsg> CREATOR = new InteractiveNotifyMessageCreator();

    /**
     * Missing keys leave their values unset. If UTF-8 decoding fails or the text is empty, nothing
     * is parsed. A JSONException is logged and skips the reads that remain.
     */
    public FollowHasNewTrendMsgNotifyMsg(byte[] data) {
        String jssonStr = null;
        try {
            jssonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(e);
        }
        if (!StringUtils.isNullOrEmpty(jssonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jssonStr);
                if (jsonObject.has("content")) {
                    this.content = jsonObject.getString("content");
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
     * Builds messages from a Parcel through the Parcel constructor and sizes arrays of them for
     * CREATOR.
     */
    static class InteractiveNotifyMessageCreator implements Creator<FollowHasNewTrendMsgNotifyMsg> {
        @Override
        public FollowHasNewTrendMsgNotifyMsg createFromParcel(Parcel source) {
            return new FollowHasNewTrendMsgNotifyMsg(source);
        }

        @Override
        public FollowHasNewTrendMsgNotifyMsg[] newArray(int size) {
            return new FollowHasNewTrendMsgNotifyMsg[size];
        }
    }
}
