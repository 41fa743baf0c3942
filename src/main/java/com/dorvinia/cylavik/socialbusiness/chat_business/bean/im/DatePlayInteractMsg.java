/*
 * Custom IM message whose content is a JSON string holding a "title" for display and a "skillList"
 * of skill entries. encode and the byte[] constructor move content, plus the base class's user and
 * mention info, to and from UTF-8 JSON. writeToParcel and the Parcel constructor copy the same
 * three values in a fixed order. dateInteractSkillList is derived state filled only by
 * onDisplayMessage, which the byte[] constructor calls and the Parcel constructor does not.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean.im;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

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

import app.common.Logger2;
import common.StringUtils;

/**
 * IM扩展消息 -> 陪玩下单交互类型 约玩技能和报价信息
 */
@MessageTag(value = "PP:DatePlayInteract", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class DatePlayInteractMsg extends MessageContent {


    public static final Creator<DatePlayInteractMsg> CREATOR = new DatePlayInteractMsgCreator();

    public static class DatePlayInteractMsgCreator implements Creator {

        @Override
        public DatePlayInteractMsg createFromParcel(Parcel parcel) {
            MethodTracer.i(22726);
            DatePlayInteractMsg result = new DatePlayInteractMsg(parcel);
            MethodTracer.o(22726);
            return result;
        }

        @Override
        public DatePlayInteractMsg[] newArray(int i) {
            return new DatePlayInteractMsg[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private String content; // 服务返回的消息体（用于Message的显示, 非Body体）

    /**
     * Never encoded or parceled; onDisplayMessage rebuilds it from content.
     */
    public List<DateInteractSkill> dateInteractSkillList = new ArrayList<>();

    private DatePlayInteractMsg(String content) {
        this.content = content;
    }

    /**
     * The argument is stored unchanged as content, the JSON string parsed later.
     */
    public static DatePlayInteractMsg obtain(String title) {
        MethodTracer.i(22729);
        DatePlayInteractMsg result = new DatePlayInteractMsg(title);
        MethodTracer.o(22729);
        return result;
    }

    @Override
    public byte[] encode() {
        MethodTracer.i(22731);
        JSONObject json = new JSONObject();
        try {
            // org.json's put with a null value removes the key, so a null content is omitted and
            // the byte[] constructor then leaves content null.
            json.put("content", content);
            if (getJSONUserInfo() != null) {
                json.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                // The key "metioned" must match the spelling the byte[] constructor reads.
                json.putOpt("metioned", getJsonMentionInfo());
            }

        } catch (JSONException e) {
            Logger2.d(e);
        }
        try {
            // Every Java platform must support UTF-8, so the null return below is not expected.
            byte[] bytes = json.toString().getBytes("UTF-8");
            MethodTracer.o(22731);
            return bytes;
        } catch (UnsupportedEncodingException e) {
            Logger2.d(e);
            MethodTracer.o(22731);
            return null;
        }
    }

    public String getContent() {
        return content;
    }

    /**
     * 展示文本
     */
    public String getText() {
        MethodTracer.i(22733);
        String text = "";
        // Empty content, non-JSON content or a missing "title" all give ""; {"title":"Pick one"}
        // gives "Pick one".
        if (!TextUtils.isEmpty(content)  ) {
            try {
                text = new JSONObject(content).optString("title", "");
            } catch (JSONException e) {
                Logger2.d(e);
            }
        }
        MethodTracer.o(22733);
        return text;
    }

    public void onDisplayMessage() {
        MethodTracer.i(22730);
        if (!StringUtils.isEmpty(content)) {
            try {
                // Gson maps skillList entries onto DateInteractSkill fields by name and ignores
                // other keys. For example, {"title":"t","skillList":[{"id":7,"name":"x"}]} yields
                // one skill with id 7, name "x" and isSelect false.
                DateInteractSkillList dateInteractSkills = new Gson().fromJson(content, DateInteractSkillList.class);
                // The list is replaced only after a parse that yields a skillList; a failure or a
                // missing array keeps the previous items.
                if (dateInteractSkills != null && dateInteractSkills.skillList != null) {
                    dateInteractSkillList.clear();
                    dateInteractSkillList.addAll(dateInteractSkills.skillList);
                }
            } catch (Exception e) {
                Logz.e(e);
            }

        }
        MethodTracer.o(22730);
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodTracer.i(22732);
        // Write order must match the Parcel constructor's reads: content, user info, mention info.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
        MethodTracer.o(22732);
    }

    public static class DateInteractSkill {
        public long id;
        public String cover;
        public String name;
        public String price;
        public String unit;
        public String certImage;
        public boolean isSelect;
        public long userId;
    }

    public static class DateInteractSkillList {
        public List<DateInteractSkill> skillList;

        private DateInteractSkillList() {}
    }

    public DatePlayInteractMsg(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }


    /**
     * Absent keys leave their fields unset. A key of the wrong JSON type throws, which skips the
     * keys after it and keeps the values already set.
     */
    public DatePlayInteractMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.d(e);
        }

        if (!StringUtils.isEmpty(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                if (json.has("content")) {
                    this.content = json.getString("content");
                    // Messages decoded from bytes therefore already have their skill list filled.
                    onDisplayMessage();;
                }

                if (json.has("user")) {
                    this.setUserInfo(this.parseJsonToUserInfo(json.getJSONObject("user")));
                }

                if (json.has("metioned")) {
                    this.setMentionedInfo(this.parseJsonToMentionInfo(json.getJSONObject("metioned")));
                }
            } catch (JSONException e) {
                Logger2.d(e);
            }

        }
    }
}
