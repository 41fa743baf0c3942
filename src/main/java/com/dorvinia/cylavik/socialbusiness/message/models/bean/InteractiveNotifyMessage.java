/*
 * Carries an interactive notification whose whole payload is one content string, plus the
 * inherited user and mentioned info. encode writes them as UTF-8 JSON under content, user and
 * metioned, and the byte[] constructor reads the same keys back. writeToParcel and the Parcel
 * constructor move the same three values in a fixed order. No method here interprets content
 * itself.
 */
package com.dorvinia.cylavik.socialbusiness.message.models.bean;

import android.os.Parcel;
import android.os.Parcelable;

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

@MessageTag(value = "PP:InteractiveMsgNotify", flag = 3)
public class InteractiveNotifyMessage extends MessageContent {

    private static final String TAG = InteractiveNotifyMessage.class.getSimpleName();
    public static final Parcelable.Creator<InteractiveNotifyMessage> CREATOR = new InteractiveNotifyMessageCreator();
    private String content;

    private InteractiveNotifyMessage(String content) {
        this.content = content;
    }

    public static InteractiveNotifyMessage obtain(String content) {
        return new InteractiveNotifyMessage(content);
    }

    /**
     * Android's JSONObject.put drops the key when the value is null, so a null content is simply
     * absent from the output. A JSONException is logged and the partly built object is still
     * encoded.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                jsonObject.putOpt("metioned", getJsonMentionInfo());
            }
        } catch (JSONException je) {
            Logger2.logException(je);
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.logException(e);
            return null;
        }
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes content, user info and mentioned info in this order, matching the reads in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    public InteractiveNotifyMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * Absent keys leave their fields null. Malformed JSON is logged, keeping any fields set before
     * the failure.
     */
    public InteractiveNotifyMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.logException(e);
        }

        if (!StringUtils.isNullOrEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);

                if (jsonObject.has("content")) {
                    content = jsonObject.getString("content");
                }

                if (jsonObject.has("user")) {
                    setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
                }

                if (jsonObject.has("metioned")) {
                    setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("metioned")));
                }
            } catch (JSONException je) {
                Logger2.logException(je);
            }
        }
    }


    /**
     * Parcelable factory exposed as CREATOR; it delegates to the Parcel constructor.
     */
    static class InteractiveNotifyMessageCreator implements Parcelable.Creator<InteractiveNotifyMessage> {

        @Override
        public InteractiveNotifyMessage createFromParcel(Parcel source) {
            return new InteractiveNotifyMessage(source);
        }

        @Override
        public InteractiveNotifyMessage[] newArray(int size) {
            return new InteractiveNotifyMessage[size];
        }
    }
}
