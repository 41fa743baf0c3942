/*
 * Carries a message whose payload is a single content string, passed through without parsing,
 * together with optional sender user info and mention info. Instances come from obtain, from UTF-8
 * JSON bytes with the keys content, user and metioned, or from a Parcel. encode and writeToParcel
 * write the same three values back in matching form. setContent replaces the string in place, and
 * the next encode or parcel write picks it up.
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
@MessageTag(value = "PP:TrendSayHi", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TrendSayHiMsg extends MessageContent
{

    private String content;

    /**
     * Private, so outside code creates instances through obtain.
     */
    private TrendSayHiMsg(String content)
    {
        this.content = content;
    }

    public static TrendSayHiMsg obtain(String content)
    {
        return new TrendSayHiMsg(content);
    }

    public TrendSayHiMsg(byte[] data)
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

        // Empty bytes leave content null and return before any JSON parsing.
        if (StringUtils.isEmpty(jsonStr))
        {
            return;
        }

        try
        {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // A JSONException partway through, such as a user value that is not an object, keeps
            // the values already set and skips the remaining keys.
            if (jsonObj.has("content"))
            {
                content = jsonObj.getString("content");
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

    public int describeContents()
    {
        return 0;
    }

    public byte[] encode()
    {
        JSONObject json = new JSONObject();

        try
        {
            // Android's JSONObject removes the key when the value is null, so null content encodes
            // without a content field.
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

    public String getContent()
    {
        return this.content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order must match the Parcel constructor: content, then user info, then mention
        // info.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }


    public TrendSayHiMsg(Parcel in)
    {
        content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild the message from a Parcel.
     */
    public static final Parcelable.Creator<TrendSayHiMsg> CREATOR = new TrendSayHiMsgMsgCreator();

    static class TrendSayHiMsgMsgCreator implements Parcelable.Creator<TrendSayHiMsg>
    {

        @Override
        public TrendSayHiMsg createFromParcel(Parcel source)
        {
            return new TrendSayHiMsg(source);
        }

        @Override
        public TrendSayHiMsg[] newArray(int size)
        {
            return new TrendSayHiMsg[size];
        }

    }
}
