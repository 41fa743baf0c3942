/*
 * Wraps a single content string as a custom IM message. The message travels in two forms: encode
 * and the byte[] constructor write and read UTF-8 JSON, and writeToParcel and the Parcel
 * constructor, reached through CREATOR, pass it between Android components. Both forms also carry
 * the sender user info and mention info held by the MessageContent base class. The JSON key names
 * and the parcel field order are contracts that the writing side and the reading side of each pair
 * must share.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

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
 * The annotation registers this class with the IM library under the tag string shown.
 */
@MessageTag(flag = 3, value = "PP:FollowHasNewTrendMsgNotify")
public class FollowHasNewTrendMsgNotifyMsg extends MessageContent {
    private String content;

    /**
     * Factory for outgoing messages. The String constructor is private, so outside code gets
     * instances only here, from bytes, or from a Parcel.
     */
    public static FollowHasNewTrendMsgNotifyMsg obtain(String content) {
        MethodTracer.i(22743);
        FollowHasNewTrendMsgNotifyMsg message = new FollowHasNewTrendMsgNotifyMsg(content);
        MethodTracer.o(22743);
        return message;
    }

    private FollowHasNewTrendMsgNotifyMsg(String text) {
        this.content = text;
    }

    public String getContent() {
        return this.content;
    }

    @Override
    public byte[] encode() {
        // A JSONException while filling the object is only logged, and the keys put before it are
        // still serialized. Only a failed UTF-8 conversion makes the result null. The key
        // "metioned" must be spelled the same way the byte[] constructor reads it.
        MethodTracer.i(22744);
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", this.content);
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("metioned", getJsonMentionInfo());
            }
        } catch (JSONException e) {
            Logger2.d(e);
        }
        try {
            byte[] bytes = jsonObj.toString().getBytes("UTF-8");
            MethodTracer.o(22744);
            return bytes;
        } catch (UnsupportedEncodingException e2) {
            Logger2.d(e2);
            MethodTracer.o(22744);
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Decodes the payload that encode writes. Each key is optional, and a missing key leaves
     * content, user info or mention info unset. Empty input or a JSONException stops parsing with
     * only a log entry, and any fields set before the failure are kept.
     */
    public FollowHasNewTrendMsgNotifyMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.d(e);
        }
        if (!StringUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                if (jsonObject.has("content")) {
                    this.content = jsonObject.getString("content");
                }
                if (jsonObject.has("user")) {
                    setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
                }
                if (jsonObject.has("metioned")) {
                    setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("metioned")));
                }
            } catch (JSONException e2) {
                Logger2.d(e2);
            }
        }
    }

    public static class InteractiveNotifyMessageCreator implements Parcelable.Creator<FollowHasNewTrendMsgNotifyMsg> {
        @Override
        public FollowHasNewTrendMsgNotifyMsg createFromParcel(Parcel source) {
            MethodTracer.i(22740);
            FollowHasNewTrendMsgNotifyMsg message = new FollowHasNewTrendMsgNotifyMsg(source);
            MethodTracer.o(22740);
            return message;
        }

        @Override
        public FollowHasNewTrendMsgNotifyMsg[] newArray(int size) {
            MethodTracer.i(22741);
            FollowHasNewTrendMsgNotifyMsg[] messages = new FollowHasNewTrendMsgNotifyMsg[size];
            MethodTracer.o(22741);
            return messages;
        }
    }

    /**
     * Reads in the same order writeToParcel writes: content, then user info, then mention info.
     * Changing one order without the other mixes up the fields.
     */
    public FollowHasNewTrendMsgNotifyMsg(Parcel in) {
        this.content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodTracer.i(22745);
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
        MethodTracer.o(22745);
    }

    public void setContent(String text) {
        this.content = text;
    }

    public static final Parcelable.Creator<FollowHasNewTrendMsgNotifyMsg> CREATOR = new InteractiveNotifyMessageCreator();
}
