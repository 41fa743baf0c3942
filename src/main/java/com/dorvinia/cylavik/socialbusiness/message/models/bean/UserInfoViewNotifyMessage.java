/*
 * Carries a notice message whose content is JSON with a msg key, and that msg text is what
 * getContent and the conversation tip return. Each constructor that receives content stores the
 * raw string and then runs parseMsgContent to fill mMsg. encode and writeToParcel send only
 * content, user info and mention info, so mMsg is always rebuilt from content. The tag flag is
 * NONE, so the messaging library neither stores this message nor counts it as unread.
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

@MessageTag(value = "HY:INFO_BE_VIEW_NOTIFY", flag = MessageTag.NONE)
public class UserInfoViewNotifyMessage extends MessageContent
{
    private String mMsg;
    private String content;

    /**
     * Parses at once, so mMsg is ready as soon as obtain returns.
     */
    public UserInfoViewNotifyMessage(String content)
    {
        this.content = content;
        parseMsgContent(content);
    }

    public static UserInfoViewNotifyMessage obtain(String content)
    {
        return new UserInfoViewNotifyMessage(content);
    }

    public UserInfoViewNotifyMessage(byte[] data)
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
        if (StringUtils.isEmpty(jsonStr))
        {
            // Empty bytes return early, leaving content and mMsg null.
            return;
        }
        try
        {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content"))
            {
                content = jsonObj.getString("content");
                // When content has no msg key, mMsg stays null and getContent returns null.
                parseMsgContent(content);
            }
            if (jsonObj.has("user"))
            {
                this.setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            // A JSONException on user or metioned skips the keys after it, but content and mMsg,
            // already set above, are kept.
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
     * Any exception, including malformed content, is printed and swallowed, leaving mMsg
     * unchanged; e.g. content {"msg":"viewed"} sets mMsg to "viewed".
     */
    private void parseMsgContent(String content)
    {
        try
        {
            if (!StringUtils.isEmpty(content))
            {
                JSONObject jsonObject = new JSONObject(content);
                if (jsonObject.has("msg"))
                {
                    mMsg = jsonObject.getString("msg");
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
            // Only the raw content is written; mMsg is not, and it is derived again on decode.
            // Android's JSONObject removes the key when content is null.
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
     * Returns the parsed msg text, not the raw JSON held in content.
     */
    public String getContent()
    {
        return mMsg;
    }

    public String getConversationTipsContent()
    {
        return mMsg;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order must match the Parcel constructor: content, then user info, then mention
        // info.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    public UserInfoViewNotifyMessage(Parcel in)
    {
        content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        // Parsing after the reads restores mMsg, which is not itself written to the Parcel.
        parseMsgContent(content);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild the message from a Parcel.
     */
    public static final Parcelable.Creator<UserInfoViewNotifyMessage> CREATOR = new UserInfoViewNotifyCreator();

    static class UserInfoViewNotifyCreator implements Parcelable.Creator<UserInfoViewNotifyMessage>
    {

        @Override
        public UserInfoViewNotifyMessage createFromParcel(Parcel source)
        {
            return new UserInfoViewNotifyMessage(source);
        }

        @Override
        public UserInfoViewNotifyMessage[] newArray(int size)
        {
            return new UserInfoViewNotifyMessage[size];
        }

    }

}
