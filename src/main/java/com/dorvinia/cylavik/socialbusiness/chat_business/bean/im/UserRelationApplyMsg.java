package com.dorvinia.cylavik.socialbusiness.chat_business.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;
import common.StringUtils;

/**
 * A close-relation application: content is JSON with orderId (the application's order),
 * relation (the relation's name) and status (0 open, 1 agreed, 2 refused, 3 expired). The user
 * info is the applicant.
 */
@MessageTag(value = "PP:UserRelationApply", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class UserRelationApplyMsg extends MessageContent {
    public static final Parcelable.Creator<UserRelationApplyMsg> CREATOR = new UserRelationApplyMsgCreator();

    private String content;

    private UserRelationApplyMsg(String content) {
        this.content = content;
    }

    public static UserRelationApplyMsg obtain(String content) {
        return new UserRelationApplyMsg(content);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The application's order id; 0 when content is no JSON or has none. */
    public long getOrderId() {
        try {
            return new JSONObject(content == null ? "" : content).optLong("orderId");
        } catch (JSONException e) {
            Logger2.error(e);
        }
        return 0L;
    }

    /** 0 open, 1 agreed, 2 refused, 3 expired (the operation codes of the relation order). */
    public int getStatus() {
        try {
            return new JSONObject(content == null ? "" : content).optInt("status");
        } catch (JSONException e) {
            Logger2.error(e);
        }
        return 0;
    }

    /**
     * Records the answer to the application in content and sets this content on the message, so
     * the card shows the new state when it is drawn again.
     */
    public void updateRelationApplyStatus(Message message, int status) {
        try {
            JSONObject contentObj = new JSONObject(content == null ? "" : content);
            contentObj.put("status", status);
            content = contentObj.toString();
        } catch (JSONException e) {
            Logger2.error(e);
        }
        if (message != null) {
            message.setContent(this);
        }
    }

    /**
     * The application as the conversation list shows it, worded for the receiving or the sending
     * side. Content that is no JSON gives "".
     */
    public String getMsgTipsContent(Message message) {
        try {
            JSONObject contentObj = new JSONObject(content == null ? "" : content);
            String relation = contentObj.optString("relation");
            String name = getUserInfo() == null ? "" : getUserInfo().getName();
            boolean isInMsg = message != null && message.getMessageDirection() == Message.MessageDirection.RECEIVE;
            return isInMsg ? name + " 申请与你成为 " + relation : "你已申请与对方成为 " + relation;
        } catch (JSONException e) {
            Logger2.error(e);
        }
        return "";
    }

    /** content, user and mentioned info as UTF-8 JSON; null only if UTF-8 is unsupported. */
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
    public UserRelationApplyMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(e);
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
            } catch (JSONException e) {
                Logger2.error(e);
            }
        }
    }

    public UserRelationApplyMsg(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Keep this write order in step with the Parcel constructor, which reads by position. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    static class UserRelationApplyMsgCreator implements Parcelable.Creator<UserRelationApplyMsg> {
        @Override
        public UserRelationApplyMsg createFromParcel(Parcel source) {
            return new UserRelationApplyMsg(source);
        }

        @Override
        public UserRelationApplyMsg[] newArray(int size) {
            return new UserRelationApplyMsg[size];
        }
    }
}
