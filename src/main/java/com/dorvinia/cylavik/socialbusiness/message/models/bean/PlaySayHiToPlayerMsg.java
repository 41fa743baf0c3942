/*
 * Say-hi card IM message holding a JSON content string. encode and the byte[] constructor
 * round-trip the keys "content", "user" and "metioned", and the Parcel path copies content, user
 * and mention info in a fixed order. getText pulls the "title" field from content for display.
 * CREATOR uses this class's own nested PlayInterestMsgCreator, separate from the same-named class
 * in PlayOrderAppraiseMsg.
 */
package com.dorvinia.cylavik.socialbusiness.message.models.bean;

import android.os.Parcel;
import android.text.TextUtils;

import common.StringUtils;
import app.common.Logger2;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 向玩家打招呼卡片
 */
@MessageTag(value = "PP:DatePlaySayHiToPlayer",
        flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class PlaySayHiToPlayerMsg extends MessageContent
{
    private String content;

    /**
     * Parcelable entry point; it builds through the Parcel constructor below.
     */
    public static final Creator<PlaySayHiToPlayerMsg> CREATOR = new PlayInterestMsgCreator();

    private PlaySayHiToPlayerMsg(String content)
    {
        this.content = content;
    }

    /**
     * content is kept as given and parsed only in getText.
     */
    public static PlaySayHiToPlayerMsg obtain(String content)
    {
        return new PlaySayHiToPlayerMsg(content);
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
                // Omitted when no mention info is set, so a decoded copy keeps mention info null.
                jsonObject.putOpt("metioned", getJsonMentionInfo());
            }

        }
        catch (JSONException e)
        {
            // After a failure the keys put so far are still serialized.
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
        // Null means UTF-8 encoding failed.
        return null;
    }

    public String getContent()
    {
        return content;
    }

    public String getText()
    {
        // Example: content {"title":"Hello"} gives "Hello"; empty or non-JSON content, or a
        // missing title, gives "" with no fallback text.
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

    public void setContent(String content)
    {
        this.content = content;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        // Order must match the Parcel constructor: content, user, mention.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    public PlaySayHiToPlayerMsg(Parcel in)
    {
        content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo((ParcelUtils.readFromParcel(in, MentionedInfo.class)));
    }

    public PlaySayHiToPlayerMsg(byte[] data)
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

        // An empty or undecodable payload leaves all fields null.
        if (!StringUtils.isNullOrEmpty(jsonStr))
        {
            try
            {
                JSONObject jsonObject = new JSONObject(jsonStr);
                if (jsonObject.has("content"))
                {
                    content = jsonObject.getString("content");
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
                // A JSONException, such as "user" not being an object, ends parsing; fields read
                // before it keep their values.
                Logger2.error(e);
            }
        }
    }

    /**
     * Nested creator that rebuilds messages from a Parcel through the Parcel constructor.
     */
    static class PlayInterestMsgCreator implements Creator<PlaySayHiToPlayerMsg>
    {
        public PlaySayHiToPlayerMsg createFromParcel(Parcel source)
        {
            return new PlaySayHiToPlayerMsg(source);
        }

        public PlaySayHiToPlayerMsg[] newArray(int size)
        {
            return new PlaySayHiToPlayerMsg[size];
        }
    }
}
