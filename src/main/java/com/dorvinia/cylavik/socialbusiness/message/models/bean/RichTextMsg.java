/*
 * Wraps a chat message whose only payload is a content string, passed through unparsed, and
 * carries optional sender user info and mention info alongside it. Bytes from the wire are decoded
 * as UTF-8 JSON with the keys content, user and metioned. encode writes the same three keys back,
 * so both sides must change together. Parceling copies the same three values in a fixed order. The
 * tip text depends only on the message direction, never on content.
 */
package com.dorvinia.cylavik.socialbusiness.message.models.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvinia.cylavik.sdk.platformtools.ColorUtils;
import common.StringUtils;
import app.common.Logger2;
import com.dorvinia.cylavik.socialbusiness.R;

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
 * The tag string identifies this message type on the wire, and the flags ask the messaging library
 * to store the message and count it as unread.
 */
@MessageTag(value = "PP:RichText", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RichTextMsg extends MessageContent
{
    private String content;

    public RichTextMsg(String content)
    {
        this.content = content;
    }

    public static RichTextMsg obtain(String content)
    {
        return new RichTextMsg(content);
    }

    public RichTextMsg(byte[] data)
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
            // A JSONException partway through, for example when user is not a JSON object, keeps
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
            // Android's JSONObject removes the key when the value is null, so a message built with
            // null content encodes without a content field.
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

    /**
     * Chooses between two fixed string resources by direction. RECEIVE gives the receiver tip, and
     * any other direction, SEND included, gives the sender tip.
     */
    public String getMsgTipsContent(Message message)
    {
        if(message.getMessageDirection() == Message.MessageDirection.RECEIVE)
            return ColorUtils.getString(R.string.user_relation_apply_tips_receiver);
        else
            return ColorUtils.getString(R.string.user_relation_apply_tips_send);
    }

    /**
     * The write order must match the Parcel constructor: content, then user info, then mention
     * info.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }


    public RichTextMsg(Parcel in)
    {
        content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild the message from a Parcel.
     */
    public static final Parcelable.Creator<RichTextMsg> CREATOR = new RichTextCreator();

    static class RichTextCreator implements Parcelable.Creator<RichTextMsg>
    {

        @Override
        public RichTextMsg createFromParcel(Parcel source)
        {
            return new RichTextMsg(source);
        }

        @Override
        public RichTextMsg[] newArray(int size)
        {
            return new RichTextMsg[size];
        }

    }

}
