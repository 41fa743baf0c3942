/*
 * Carries a link card string, plus an optional extra string, as a custom IM message flagged to be
 * stored and counted. encode writes the fields and the inherited user and mention info as UTF-8
 * JSON under the keys "metadata", "extra", "user" and "metioned", and the byte[] constructor reads
 * those same keys back. writeToParcel and the Parcel constructor copy the same four values in one
 * fixed order, and CREATOR drives the Parcel path.
 */
package com.dorvinia.cylavik.socialbusiness.message.models.bean;

import android.os.Parcel;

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

@MessageTag(value = "Lizhi:LinkCardMsg",
        flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LinkCardMessage extends MessageContent
{
  private static final String TAG = LinkCardMessage.class.getSimpleName();
  private String linkCard;
  private String extra;

  /**
   * Parcelable entry point; it rebuilds instances through the Parcel constructor, so it relies on
   * the order used in writeToParcel.
   */
  public static final Creator<LinkCardMessage> CREATOR = new LinkCardMessageCreator();

  private LinkCardMessage(String linkCard)
  {
    this.linkCard = linkCard;
  }

  /**
   * Builds an outgoing card; extra, user and mention info stay null until set.
   */
  public static LinkCardMessage obtain(String linkCard)
  {
    return new LinkCardMessage(linkCard);
  }

  public byte[] encode()
  {
    JSONObject jsonObject = new JSONObject();
    try
    {
      jsonObject.put("metadata", linkCard);
      // A null or empty extra is left out, so decoding these bytes leaves extra null rather than
      // "".
      if (!StringUtils.isNullOrEmpty(extra))
      {
        jsonObject.put("extra", extra);
      }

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
      // If a put fails, the object built so far is still serialized below, so the payload may lack
      // later keys.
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
    // Reached only if UTF-8 is unsupported; callers then get null instead of bytes.
    return null;
  }

  public String getExtra()
  {
    return extra;
  }

  public String getLinkCard()
  {
    return linkCard;
  }


  public void setExtra(String extra)
  {
    this.extra = extra;
  }

  public void setLinkCard(String linkCard)
  {
    this.linkCard = linkCard;
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags)
  {
    // Write order is linkCard, extra, user, mention; the Parcel constructor reads in exactly this
    // order, so both must change together.
    ParcelUtils.writeToParcel(dest, linkCard);
    ParcelUtils.writeToParcel(dest, extra);
    ParcelUtils.writeToParcel(dest, getUserInfo());
    ParcelUtils.writeToParcel(dest, getMentionedInfo());
  }

  public LinkCardMessage(Parcel in)
  {
    linkCard = ParcelUtils.readFromParcel(in);
    extra = ParcelUtils.readFromParcel(in);
    setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    setMentionedInfo((ParcelUtils.readFromParcel(in, MentionedInfo.class)));
  }

  public LinkCardMessage(byte[] data)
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

    // An empty or undecodable payload leaves every field null.
    if (!StringUtils.isNullOrEmpty(jsonStr))
    {
      try
      {
        JSONObject jsonObject = new JSONObject(jsonStr);
        if (jsonObject.has("metadata"))
        {
          linkCard = jsonObject.getString("metadata");
        }
        if (jsonObject.has("extra"))
        {
          extra = jsonObject.getString("extra");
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
        // A JSONException, for example when "user" is not an object, stops parsing at that key;
        // fields read before it keep their values.
        Logger2.error(e);
      }
    }
  }

  static class LinkCardMessageCreator implements Creator<LinkCardMessage>
  {
    public LinkCardMessage createFromParcel(Parcel source)
    {
      return new LinkCardMessage(source);
    }

    public LinkCardMessage[] newArray(int size)
    {
      return new LinkCardMessage[size];
    }
  }
}
