/*
 * Order review-invite IM message. The content string is JSON; onDisplayMessage parses it into
 * title, desc, orderId and action, and the byte[] constructor calls it right after reading
 * content, while the Parcel constructor does not, so on that path those fields stay null until
 * onDisplayMessage runs. Review state is kept apart from content, in the Message's extra:
 * updateFinishAppraiseStatus writes status, satisfy and anonymous there, and isMessageAppraise
 * reads them back and also copies satisfy and anonymous into this object for the review panel.
 * encode, writeToParcel and both constructors carry only content, user and mention info.
 */
package com.dorvinia.cylavik.socialbusiness.message.models.bean;

import android.os.Parcel;
import android.text.TextUtils;

import app.social.play.order.events.PlayOrderResultEvent;

import common.StringUtils;
import app.common.Logger2;
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单评价邀请消息
 */
@MessageTag(value = "PP:DatePlayOrderEvaluationInvite",
        flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class PlayOrderAppraiseMsg extends MessageContent
{
    private String content;

    //从content解析出的展示字段
    private String title;
    /**
     * Filled from the "content" key inside the content JSON, not from the raw content string.
     */
    private String desc;
    private String orderId;
    private String action;

    //评论面板展示依赖的字段
    private int satisfy;//满意度
    /**
     * Like satisfy, set only as a side effect of isMessageAppraise; both are 0 before that call.
     */
    private int anonymous;//是否匿名

    /**
     * Values of the "status" key in the message extra; any status other than
     * MESSAGE_APPRAISE_FINISH counts as not reviewed.
     */
    public static final int MESSAGE_APPRAISE_NORMAL         = 0;//未评论
    public static final int MESSAGE_APPRAISE_FINISH         = 1;//已评论

    /**
     * Uses the nested PlayInterestMsgCreator, which builds through the Parcel constructor.
     */
    public static final Creator<PlayOrderAppraiseMsg> CREATOR = new PlayInterestMsgCreator();

    private PlayOrderAppraiseMsg(String content)
    {
        this.content = content;
    }

    public static PlayOrderAppraiseMsg obtain(String content)
    {
        return new PlayOrderAppraiseMsg(content);
    }

    public byte[] encode()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("content", content);
            if (getJSONUserInfo() != null)
            {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null)
            {
                jsonObject.putOpt("metioned", getJsonMentionInfo());
            }

        }
        catch (JSONException e)
        {
            Logger2.error(e);
        }

        try
        {
            return jsonObject.toString().getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            Logger2.error(e);
        }
        return null;
    }

    public String getAction()
    {
        return action;
    }

    public int getAnonymous()
    {
        return anonymous;
    }

    public String getContent()
    {
        return content;
    }

    public String getDesc()
    {
        return desc;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public int getSatisfy()
    {
        return satisfy;
    }

    /**
     * Reads "title" from content on each call, so it works even when onDisplayMessage has not run;
     * returns "" for empty or invalid content.
     */
    public String getText()
    {
        String text = "";
        if (!TextUtils.isEmpty(content))
        {
            try
            {
                JSONObject jsonObject = new JSONObject(content);
                text = jsonObject.optString("title", "");
            }
            catch (JSONException e)
            {
                Logger2.error(e);
            }
        }
        return text;
    }

    /**
     * Null until onDisplayMessage has parsed content or setTitle was called.
     */
    public String getTitle()
    {
        return title;
    }

    /**
     * 是否已经评论过
     */
    public boolean isMessageAppraise(Message message)
    {
        // The message must be non-null; its extra is the string written by
        // updateFinishAppraiseStatus.
        String extra = message.getExtra();
        if (StringUtils.isNullOrEmpty(extra))
        {
            return false;
        }

        try
        {
            JSONObject jsonObject = new JSONObject(extra);
            int status = jsonObject.optInt("status", 0);
            // Missing keys default to satisfy 1 and anonymous 0, and both fields are overwritten
            // even when the status shows no review. Example: extra
            // {"status":1,"satisfy":3,"anonymous":1} returns true and sets satisfy 3 and anonymous
            // 1.
            satisfy = jsonObject.optInt("satisfy", 1);
            anonymous = jsonObject.optInt("anonymous", 0);
            return status == MESSAGE_APPRAISE_FINISH;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Reached when extra is not valid JSON; satisfy and anonymous then keep their earlier
        // values.
        return false;
    }

    public void onDisplayMessage()
    {
        // With empty content the four display fields keep their earlier values, null by default.
        if (StringUtils.isNullOrEmpty(content))
        {
            return;
        }

        try
        {
            JSONObject jsonObject = new JSONObject(content);
            title = jsonObject.optString("title", "");
            desc = jsonObject.optString("content", "");
            orderId = jsonObject.optString("orderId", "");
            // optString gives "" for absent keys, so after a successful parse none of the four
            // fields is null.
            action = jsonObject.optString("action", "");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * 修改评论完成的状态
     */
    public void updateFinishAppraiseStatus(Message message, PlayOrderResultEvent event)
    {
        // An id of 0 or below means the message has no stored id, so nothing is written.
        if (message == null || message.getMessageId() <= 0)
        {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try
        {
            // Storing the event's satisfy and anonymous lets isMessageAppraise restore them for
            // the panel later.
            jsonObject.put("status", MESSAGE_APPRAISE_FINISH);
            jsonObject.put("satisfy", event.getSatisfy());
            jsonObject.put("anonymous", event.getAnonymous());

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        String extra = jsonObject.toString();
        // Updating the in-memory message keeps isMessageAppraise in line with the saved value
        // without a reload.
        message.setExtra(extra);
        RongYunManager.getInstance().setMessageExtra2(message.getMessageId(), extra, null);
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        // Only content, user and mention info are written; the parsed display fields and review
        // fields are not.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    public PlayOrderAppraiseMsg(Parcel in)
    {
        content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo((ParcelUtils.readFromParcel(in, MentionedInfo.class)));
    }

    public PlayOrderAppraiseMsg(byte[] data)
    {
        String jsonStr = null;
        try
        {
            jsonStr = new String(data, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            Logger2.error(e);
        }

        if (!StringUtils.isNullOrEmpty(jsonStr))
        {
            try
            {
                JSONObject jsonObject = new JSONObject(jsonStr);
                if (jsonObject.has("content"))
                {
                    content = jsonObject.getString("content");
                    // Fills title, desc, orderId and action as soon as content is known, before
                    // user and mention info are parsed.
                    onDisplayMessage();
                }
                if (jsonObject.has("user"))
                {
                    setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
                }

                if (jsonObject.has("metioned"))
                {
                    setMentionedInfo((parseJsonToMentionInfo(jsonObject.getJSONObject("metioned"))));
                }
            }
            catch (JSONException e)
            {
                Logger2.error(e);
            }
        }
    }

    static class PlayInterestMsgCreator implements Creator<PlayOrderAppraiseMsg>
    {
        public PlayOrderAppraiseMsg createFromParcel(Parcel source)
        {
            return new PlayOrderAppraiseMsg(source);
        }

        public PlayOrderAppraiseMsg[] newArray(int size)
        {
            return new PlayOrderAppraiseMsg[size];
        }
    }
}
