/*
 * Holds an invite chat message whose payload is a JSON string kept in content, carried with
 * optional sender user info and mention info. Messages arrive either as UTF-8 JSON bytes or as a
 * Parcel. Both paths store the raw content and then run parseContent, which copies inviteMsg,
 * countDownSec, birthday, registerDays and fromGender into the public fields. encode and
 * writeToParcel send only content, user info and mention info, so the parsed fields are rebuilt
 * from content on the receiving side rather than serialized on their own. The text shown for the
 * message comes from mInviteMsg, not from the raw content.
 */
package com.dorvinia.cylavik.socialbusiness.message.models.bean;

import android.os.Parcel;
import android.os.Parcelable;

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
 * The tag string identifies this message type on the wire, and the flags ask the messaging library
 * to store the message and count it as unread.
 */
@MessageTag(value = "HY:PLAYER_IM_INVITE", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class PlayerImInviteMessage extends MessageContent
{
    /**
     * These fields are filled only by parseContent, and a key absent from content leaves the Java
     * default; e.g. content {"inviteMsg":"hi","countDownSec":30} gives mInviteMsg "hi",
     * mCountDownSec 30, and mBirthday, mRegisterDay and mFromGender 0.
     */
    public String mInviteMsg;
    public long mBirthday;
    public int mFromGender;
    public int mCountDownSec;
    public int mRegisterDay;
    private String content;

    /**
     * Stores content without parsing it, so mInviteMsg and the other public fields keep their
     * defaults on this path.
     */
    public PlayerImInviteMessage(String content)
    {
        this.content = content;
    }

    public static PlayerImInviteMessage obtain(String content)
    {
        return new PlayerImInviteMessage(content);
    }

    public PlayerImInviteMessage(byte[] data)
    {
        String jsonStr = null;
        try
        {
            jsonStr = new String(data, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            Logger2.printException(e);
        }
        // Empty input returns early, leaving content, user info and mention info unset.
        if (StringUtils.isEmpty(jsonStr))
        {
            return;
        }
        try
        {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // All keys are read inside one try, so a JSONException on a later key, such as a user
            // value that is not an object, keeps what was already set and skips the rest.
            if (jsonObj.has("content"))
            {
                content = jsonObj.getString("content");
                parseContent(content);
            }
            if (jsonObj.has("user"))
            {
                this.setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("metioned"))
            {
                this.setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("metioned")));
            }
        }
        catch (JSONException e)
        {
            Logger2.printException(e);
        }
    }

    /**
     * Any exception, including malformed JSON, is printed and swallowed, so bad content keeps
     * whatever fields were set before the failure.
     */
    private void parseContent(String content)
    {
        try
        {
            if (!StringUtils.isEmpty(content))
            {
                JSONObject jsonObject = new JSONObject(content);
                // has() guards each key so an absent key keeps the current value, while optInt and
                // optLong return 0 for a value that is present but not numeric.
                if (jsonObject.has("inviteMsg"))
                {
                    mInviteMsg = jsonObject.optString("inviteMsg");
                }
                if (jsonObject.has("countDownSec"))
                {
                    mCountDownSec = jsonObject.optInt("countDownSec");
                }
                if (jsonObject.has("birthday"))
                {
                    mBirthday = jsonObject.optLong("birthday");
                }
                if (jsonObject.has("registerDays"))
                {
                    mRegisterDay = jsonObject.optInt("registerDays");
                }
                if (jsonObject.has("fromGender"))
                {
                    mFromGender = jsonObject.optInt("fromGender");
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public byte[] encode()
    {
        JSONObject json = new JSONObject();
        try
        {
            // Only the raw content string is written, so a change made to mInviteMsg or the other
            // public fields alone does not reach the encoded bytes.
            json.put("content", content);

            if (this.getJSONUserInfo() != null)
            {
                json.putOpt("user", this.getJSONUserInfo());
            }

            if (this.getJsonMentionInfo() != null)
            {
                json.putOpt("metioned", this.getJsonMentionInfo());
            }
        }
        catch (JSONException e)
        {
            Logger2.printException(e);
        }
        try
        {
            return json.toString().getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            Logger2.printException(e);
        }
        // Reached only when UTF-8 encoding is unavailable.
        return null;
    }

    /**
     * Returns the parsed invite text rather than the raw JSON in content, so it is null until
     * parseContent has found an inviteMsg key.
     */
    public String getContent()
    {
        return mInviteMsg;
    }

    public String getConversationTipsContent()
    {
        return mInviteMsg;
    }

    /**
     * The write order here must match the Parcel constructor below: content, then user info, then
     * mention info.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    public PlayerImInviteMessage(Parcel in)
    {
        content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        // Parsing after the reads restores the public fields, which are not themselves written to
        // the Parcel.
        parseContent(content);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild the message from a Parcel.
     */
    public static final Parcelable.Creator<PlayerImInviteMessage> CREATOR = new PlayerImInviteCreator();

    static class PlayerImInviteCreator implements Parcelable.Creator<PlayerImInviteMessage>
    {

        @Override
        public PlayerImInviteMessage createFromParcel(Parcel source)
        {
            return new PlayerImInviteMessage(source);
        }

        @Override
        public PlayerImInviteMessage[] newArray(int size)
        {
            return new PlayerImInviteMessage[size];
        }

    }

}
