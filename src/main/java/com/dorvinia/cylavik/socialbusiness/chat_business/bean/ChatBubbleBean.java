/*
 * Plain holder for a chat bubble style: the bubble image link, the font color, the tail-lamp
 * effect link and the id of the private-chat peer it applies to.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean;

public class ChatBubbleBean {

    private String bubbleUrl; // 气泡链接
    private String fontColor; //字体颜色
    private String tailLampEffectUrl; //挂尾灯
    /**
     * Defaults to 0 until setUserId is called; none of the setters check their input.
     */
    private long userId; //私聊对象id

    public String getBubbleUrl() {
        return bubbleUrl;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getTailLampEffectUrl() {
        return tailLampEffectUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setBubbleUrl(String bubbleUrl) {
        this.bubbleUrl = bubbleUrl;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setTailLampEffectUrl(String tailLampEffectUrl) {
        this.tailLampEffectUrl = tailLampEffectUrl;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
