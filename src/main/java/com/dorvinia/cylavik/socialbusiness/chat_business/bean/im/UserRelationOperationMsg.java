/*
 * Carries a close-relation operation notice as a raw JSON string, plus user info and mention info.
 * encode and the byte-array constructor map between these fields and the wire JSON under the keys
 * content, user and metioned. writeToParcel and the Parcel constructor move the same three fields,
 * and each side must read exactly what the other writes, in the same order. getMsgTipsContent
 * parses content on each call and words the notice by operate and by whether the message was
 * received or sent. Instances come from obtain or from the byte-array and Parcel constructors.
 */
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
 * A close-relation operation notice: content is JSON with operate (1 recovered, 2 released),
 * relation (the relation's name) and recoveryTime (how long a released relation can still be
 * recovered). The user info is the other side of the relation.
 */
@MessageTag(value = "PP:UserRelationOperation", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class UserRelationOperationMsg extends MessageContent {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<UserRelationOperationMsg> CREATOR = new UserRelationOperationMsgCreator();

    private String content;

    /**
     * Private, so outside code creates an instance from a content string through obtain.
     */
    private UserRelationOperationMsg(String content) {
        this.content = content;
    }

    public static UserRelationOperationMsg obtain(String content) {
        return new UserRelationOperationMsg(content);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The notice as the conversation list shows it, worded for the receiving or the sending side.
     * An operate other than 1 or 2, or content that is no JSON, gives "".
     */
    public String getMsgTipsContent(Message message) {
        try {
            // A null content is parsed as an empty string, which throws JSONException and so ends
            // in the empty result below.
            JSONObject contentObj = new JSONObject(content == null ? "" : content);
            String relation = contentObj.optString("relation");
            String recoveryTime = contentObj.optString("recoveryTime");
            // optInt gives 0 when operate is missing, which matches neither branch and falls
            // through to "".
            int operate = contentObj.optInt("operate");
            String name = getUserInfo() == null ? "" : getUserInfo().getName();
            // A null message counts as sent, so the sender's wording is used.
            boolean isInMsg = message != null && message.getMessageDirection() == Message.MessageDirection.RECEIVE;
            if (operate == 1) {
                return isInMsg ? name + " 已恢复与你的 " + relation + " 关系" : "你已恢复与 " + name + " 的 " + relation + " 关系";
            } else if (operate == 2) {
                // recoveryTime is inserted as given; when the key is missing optString yields an
                // empty string, so the sentence has nothing before the suffix.
                return isInMsg ? name + " 已解除与你的 " + relation + " 关系，" + recoveryTime + " 内可恢复~"
                        : "你已解除与 " + name + " 的 " + relation + " 关系，" + recoveryTime + " 内可恢复~";
            }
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
            // put with a null value removes the key, so a message with null content encodes
            // without a content entry.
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
    public UserRelationOperationMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(e);
        }
        // An empty or undecodable payload skips parsing and leaves every field unset.
        if (!StringUtils.isNullOrEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                if (jsonObject.has("content")) {
                    // getString returns the string form of a non-string value. If user or metioned
                    // is present but not an object, getJSONObject throws and later keys are not
                    // read, but content assigned before that stays set.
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

    public UserRelationOperationMsg(Parcel in) {
        // Reads content, then user info, then mention info, in the order writeToParcel writes
        // them; changing one side alone would shift every later field.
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

    static class UserRelationOperationMsgCreator implements Parcelable.Creator<UserRelationOperationMsg> {
        @Override
        public UserRelationOperationMsg createFromParcel(Parcel source) {
            return new UserRelationOperationMsg(source);
        }

        @Override
        public UserRelationOperationMsg[] newArray(int size) {
            return new UserRelationOperationMsg[size];
        }
    }
}
