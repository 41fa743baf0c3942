/*
 * Defines a RongCloud custom message whose payload is a single JSON string, content, sent
 * alongside the sender's user info and mention info. encode and the byte[] constructor carry these
 * as JSON for sending. writeToParcel, the Parcel constructor and CREATOR pass them between
 * components. Decoding from bytes also runs onDisplayMessage, which parses content into
 * dateInteractSkillList, while getText reads a title from the same string.
 */
package com.dorvinia.cylavik.socialbusiness.message.models.bean;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.Logger2;
import common.StringUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ISPERSISTED keeps the message in local storage and ISCOUNTED adds it to the unread count.
 */
@MessageTag(value = "PP:DatePlayInteract", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class DatePlayInteractMsg extends MessageContent {

    private String content;
    /**
     * Only onDisplayMessage fills this list, and it is never encoded or parceled. A copy made from
     * a Parcel therefore starts empty until onDisplayMessage runs again.
     */
    public List<DateInteractSkill> dateInteractSkillList = new ArrayList<>();

    public static class DateInteractSkill {
        public String name;
        public String price;
        public String cover;
        public String certImage; // 认证图标
        public String unit;
        public long id; // 技能
        public long userId;
        public boolean isSelect;
    }

    /**
     * Gson target for content shaped like {"skillList":[...]}, with each entry mapped onto
     * DateInteractSkill fields by name.
     */
    private static class DateInteractSkillList {
        public List<DateInteractSkill> skillList;
    }

    private DatePlayInteractMsg(String content) {
        this.content = content;
    }

    public static DatePlayInteractMsg obtain(String content) {
        return new DatePlayInteractMsg(content);
    }

    /**
     * Keys here must match those read by the byte[] constructor, including the spelling metioned.
     * A JSONException is logged, and any keys already put are still encoded.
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

    /**
     * Returns the title field of content. It returns an empty string when content is empty, is not
     * a JSON object or has no title.
     */
    public String getText() {
        String text = "";
        if (!TextUtils.isEmpty(content)) {
            try {
                text = new JSONObject(content).optString("title", "");
            } catch (JSONException e) {
                Logger2.error(e);
            }
        }
        return text;
    }

    /**
     * Replaces the list only when parsing gives a non-null skillList. Empty content, a failed
     * parse or a missing key leaves the previous entries in place.
     */
    public void onDisplayMessage() {
        if (!StringUtils.isNullOrEmpty(content)) {
            try {
                DateInteractSkillList skillList = new Gson().fromJson(content, DateInteractSkillList.class);
                if (skillList != null && skillList.skillList != null) {
                    dateInteractSkillList.clear();
                    dateInteractSkillList.addAll(skillList.skillList);
                }
            } catch (Exception e) {
                Logz.e(e);
            }
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The write order must match the read order in the Parcel constructor: content, then user
     * info, then mention info.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    public DatePlayInteractMsg(Parcel in) {
        this.content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    public static final Creator<DatePlayInteractMsg> CREATOR = new DatePlayInteractMsgCreator();

    public DatePlayInteractMsg(byte[] data) {
        String jssonStr = null;
        try {
            jssonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(e);
        }
        // If UTF-8 decoding failed, jssonStr is still null and the message is left with no
        // content.
        if (!StringUtils.isNullOrEmpty(jssonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jssonStr);
                // All reads share one try, so a malformed user or metioned entry stops parsing
                // after content is already set and onDisplayMessage has already run.
                if (jsonObject.has("content")) {
                    this.content = jsonObject.getString("content");
                    onDisplayMessage();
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

    static class DatePlayInteractMsgCreator implements Creator<DatePlayInteractMsg> {
        @Override
        public DatePlayInteractMsg createFromParcel(Parcel source) {
            return new DatePlayInteractMsg(source);
        }

        @Override
        public DatePlayInteractMsg[] newArray(int size) {
            return new DatePlayInteractMsg[size];
        }
    }
}
