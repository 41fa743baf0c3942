/*
 * Plain holder pairing a user id with a bubble image URL and a font colour string; userId defaults
 * to 0 and both strings to null until set, with no checks.
 */
package com.dorvinia.cylavik.socialbusiness.message.models.bean;

// 兼容低版本的聊天装扮气泡配置
public class LowerVersionChatBubbleBean
{
  private long userId;
  private String bubbleUrl;
  private String fontColor;

  public String getBubbleUrl()
  {
    return bubbleUrl;
  }

  public String getFontColor()
  {
    return fontColor;
  }

  public long getUserId()
  {
    return userId;
  }

  public void setBubbleUrl(String bubbleUrl)
  {
    this.bubbleUrl = bubbleUrl;
  }

  public void setFontColor(String fontColor)
  {
    this.fontColor = fontColor;
  }

  public void setUserId(long userId)
  {
    this.userId = userId;
  }
}
