/*
 * Order card IM message whose content string is a JSON document. encode and the byte[] constructor
 * use the keys "content", "user" and "metioned", and the Parcel path copies content, user and
 * mention info in a fixed order. getText builds an HTML snippet: a coloured label followed by the
 * "title" from content. updateButtonState records a button state in a Message's extra, both on the
 * object and through RongYunManager.
 */
package com.dorvinia.cylavik.socialbusiness.message.models.bean;

import android.os.Parcel;
import android.text.TextUtils;

import com.dorvinia.cylavik.sdk.platformtools.ColorUtils;
import common.StringUtils;
import app.common.Logger2;
import com.dorvinia.cylavik.socialbusiness.R;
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
 * 下单消息卡片
 */
@MessageTag(value = "PP:DatePlayOrderMsg",
        flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class OrderPlayMsg extends MessageContent
{
  private String content;

  public static final Creator<OrderPlayMsg> CREATOR = new OrderPlayMsgCreator();

  private OrderPlayMsg(String content)
  {
    this.content = content;
  }

  public static OrderPlayMsg obtain(String content)
  {
    return new OrderPlayMsg(content);
  }

  public byte[] encode()
  {
    JSONObject jsonObject = new JSONObject();
    try
    {
      // Keys here must match the byte[] constructor; user and mention info are added only when
      // present.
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
    // Null only if UTF-8 encoding fails.
    return null;
  }

  public String getContent()
  {
    return content;
  }

  public String getText()
  {
    // Returns markup, so the caller must render it as HTML for the colour to show. Example:
    // content {"title":"Game"} gives the font-wrapped label followed by "Game"; empty or invalid
    // content gives the label alone.
    String title = "";
    if (!TextUtils.isEmpty(content))
    {
      try
      {
        JSONObject jsonObject = new JSONObject(content);
        title = jsonObject.optString("title", "");
      }
      catch (JSONException e)
      {
        Logger2.error(e);
      }
    }
    // The label comes from R.string.ordersheet_msg_order through ColorUtils.getString, wrapped in
    // a font tag with colour #FF6D89.
    return "<font color=\"#FF6D89\">" + ColorUtils.getString(R.string.ordersheet_msg_order) + "</font>" + title;
  }

  public void setContent(String content)
  {
    this.content = content;
  }

  /**
   * 将按钮状态写入消息的extra字段并保存
   */
  public void updateButtonState(Message msg, int state)
  {
    // For state 2 this gives {"state": 2}; the value is inserted without quotes, so readers see a
    // JSON number.
    String status = String.format("{\"state\": %s}", String.valueOf(state));
    // Setting the in-memory Message first lets the current view see the state without a reload;
    // the next call passes the same string with the message id to RongYunManager.
    msg.setExtra(status);
    RongYunManager.getInstance().setMessageExtra2(msg.getMessageId(), status, null);
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags)
  {
    // Must match the read order in the Parcel constructor: content, user, mention.
    ParcelUtils.writeToParcel(dest, content);
    ParcelUtils.writeToParcel(dest, getUserInfo());
    ParcelUtils.writeToParcel(dest, getMentionedInfo());
  }

  public OrderPlayMsg(Parcel in)
  {
    content = ParcelUtils.readFromParcel(in);
    setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    setMentionedInfo((ParcelUtils.readFromParcel(in, MentionedInfo.class)));
  }

  public OrderPlayMsg(byte[] data)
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

    // An empty payload leaves all fields null; a JSONException stops parsing at the failing key.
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
        Logger2.error(e);
      }
    }
  }

  static class OrderPlayMsgCreator implements Creator<OrderPlayMsg>
  {
    public OrderPlayMsg createFromParcel(Parcel source)
    {
      return new OrderPlayMsg(source);
    }

    public OrderPlayMsg[] newArray(int size)
    {
      return new OrderPlayMsg[size];
    }
  }
}
