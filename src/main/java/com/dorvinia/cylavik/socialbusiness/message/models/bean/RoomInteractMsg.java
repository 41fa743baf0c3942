/*
 * Carries a room interaction message whose content is JSON describing a room: name, cover, online
 * count, source, an action and a list of guest avatars. Decoding from bytes stores content and at
 * once maps it with Gson into mRoomInteract through onDisplayMessage. obtain, setContent and the
 * Parcel constructor only store the string, so on those paths mRoomInteract stays as it was until
 * onDisplayMessage is called. encode and writeToParcel send only content, user info and mention
 * info, so mRoomInteract is always rebuilt from content. getText reads a title key straight from
 * content and does not use mRoomInteract.
 */
package com.dorvinia.cylavik.socialbusiness.message.models.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.lzlogan.Logz;
import common.StringUtils;
import app.common.Logger2;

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
 * The tag string identifies this message type on the wire, and the flags ask the messaging library
 * to store the message and count it as unread.
 */
@MessageTag(value = "PP:RoomInteract", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RoomInteractMsg extends MessageContent
{
    private String content;
    public RoomInteract mRoomInteract;

    /**
     * Private, so outside code creates instances through obtain, and this path does not parse
     * content.
     */
    private RoomInteractMsg(String content)
    {
        this.content = content;
    }

    public static RoomInteractMsg obtain(String content)
    {
        return new RoomInteractMsg(content);
    }

    public RoomInteractMsg(byte[] data)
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
        // Empty input returns before parsing, leaving content and mRoomInteract null.
        if (StringUtils.isEmpty(jsonStr))
        {
            return;
        }

        try
        {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content"))
            {
                content = jsonObj.getString("content");
                // Mapping runs as soon as content is read, before the user and mention keys. A
                // later JSONException on those keys therefore does not undo mRoomInteract.
                onDisplayMessage();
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

        return null;
    }

    public String getContent()
    {
        return this.content;
    }

    /**
     * Parses content again on each call and returns its title value. The result is an empty string
     * when content is empty, has no title, or is not valid JSON; e.g. content {"title":"Live"}
     * gives "Live".
     */
    public String getText()
    {
        String text = "";
        if (!TextUtils.isEmpty(this.content))
        {
            try
            {
                text = new JSONObject(content).optString("title", "");
            }
            catch (JSONException e)
            {
                Logger2.printException(e);
            }
        }
        return text;
    }

    /**
     * Exceptions are logged and swallowed. If fromJson throws, the assignment never happens and
     * mRoomInteract keeps its previous value.
     */
    public void onDisplayMessage()
    {
        if (!StringUtils.isEmpty(this.content))
        {
            try
            {
                mRoomInteract = new Gson().fromJson(this.content, RoomInteract.class);
                // Replacing a missing list with an empty one lets callers iterate guestAvatarList
                // without a null check whenever mRoomInteract was mapped here.
                if (mRoomInteract.guestAvatarList == null)
                {
                    mRoomInteract.guestAvatarList = new ArrayList<>();
                }
            }
            catch (Exception e)
            {
                Logz.e(e);
            }
        }
    }

    /**
     * Only stores the string. Call onDisplayMessage afterwards if mRoomInteract must reflect the
     * new content.
     */
    public void setContent(String content)
    {
        this.content = content;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }


    /**
     * mRoomInteract is not rebuilt here, so a message read from a Parcel has it null until
     * onDisplayMessage runs.
     */
    public RoomInteractMsg(Parcel in)
    {
        content = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild the message from a Parcel.
     */
    public static final Parcelable.Creator<RoomInteractMsg> CREATOR = new RoomInteractMsgCreator();

    static class RoomInteractMsgCreator implements Parcelable.Creator<RoomInteractMsg>
    {

        @Override
        public RoomInteractMsg createFromParcel(Parcel source)
        {
            return new RoomInteractMsg(source);
        }

        @Override
        public RoomInteractMsg[] newArray(int size)
        {
            return new RoomInteractMsg[size];
        }

    }

    /**
     * Gson fills these fields by matching JSON keys to the field names, so renaming a field
     * changes which key it reads.
     */
    public static class RoomInteract
    {
        public String roomName;
        public String roomCover;
        public String onlineCount;
        public String msgSource;
        public Action action;
        public List<RoomInteractGuest> guestAvatarList;
    }

    public static class RoomInteractGuest
    {
        /**
         * Builds an entry that only sets showMore. Its avatar stays null and its userId stays 0.
         */
        public static RoomInteractGuest getMore()
        {
            RoomInteractGuest guest = new RoomInteractGuest();
            guest.showMore = true;
            return guest;
        }

        public boolean showMore;
        public String avatar;
        public long userId;
    }
}
