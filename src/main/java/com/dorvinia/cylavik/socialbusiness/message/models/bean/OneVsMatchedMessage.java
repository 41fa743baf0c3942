/*
 * Wraps a content string, itself a JSON document, as an IM message flagged to be stored and
 * counted. encode and the byte[] constructor share the keys "content", "user" and "metioned", and
 * the Parcel path writes and reads content, user and mention info in one order. getText parses
 * content on every call to pull its "text" field, and falls back to a string resource so the
 * caller never gets an empty string.
 */
package com.dorvinia.cylavik.socialbusiness.message.models.bean;

import android.os.Parcel;
import android.text.TextUtils;

import app.common.AppContextHolder;
import common.StringUtils;
import app.common.Logger2;
import com.dorvinia.cylavik.socialbusiness.R;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 匹配成功消息
 */
@MessageTag(value = "PP:OneVsOneMatchedMsg",
        flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class OneVsMatchedMessage extends MessageContent
{
  private static final String TAG = OneVsMatchedMessage.class.getSimpleName();
  private String content;

  public static final Creator<OneVsMatchedMessage> CREATOR = new OneVsMatchedMessageCreator();

  private OneVsMatchedMessage(String content)
  {
    this.content = content;
  }

  public static OneVsMatchedMessage obtain(String content)
  {
    // content is stored as given and is not parsed until getText runs.
    return new OneVsMatchedMessage(content);
  }

  public byte[] encode()
  {
    JSONObject jsonObject = new JSONObject();
    try
    {
      // Keys here must match those the byte[] constructor looks for; user and mention info are
      // added only when set.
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
      // After a failure the keys already put are still serialized below.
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
    // Null is returned only when UTF-8 encoding fails.
    return null;
  }

  public String getContent()
  {
    return content;
  }

  public String getText()
  {
    // Parsing is redone on each call, so a change made through setContent shows at once. Example:
    // content {"text":"Hi"} gives "Hi"; content "abc" fails to parse, is logged, and yields the
    // fallback.
    String text = "";
    if (!TextUtils.isEmpty(content))
    {
      try
      {
        JSONObject jsonObject = new JSONObject(content);
        text = jsonObject.optString("text", "");
      }
      catch (JSONException e)
      {
        Logger2.error(e);
      }
    }
    if (StringUtils.isNullOrEmpty(text))
    {
      // Needs the context held by AppContextHolder; used when content is empty, is not JSON, or
      // has no non-empty "text".
      return AppContextHolder.getContext().getString(R.string.one_vs_msg);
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

  public OneVsMatchedMessage(Parcel in)
  {
    content = ParcelUtils.readFromParcel(in);
    setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    setMentionedInfo((ParcelUtils.readFromParcel(in, MentionedInfo.class)));
  }

  public OneVsMatchedMessage(byte[] data)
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

    // An empty or undecodable payload leaves content, user and mention info null.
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
        // A JSONException ends parsing; fields read before it keep their values.
        Logger2.error(e);
      }
    }
  }

  static class OneVsMatchedMessageCreator implements Creator<OneVsMatchedMessage>
  {
    public OneVsMatchedMessage createFromParcel(Parcel source)
    {
      return new OneVsMatchedMessage(source);
    }

    public OneVsMatchedMessage[] newArray(int size)
    {
      return new OneVsMatchedMessage[size];
    }
  }
}
