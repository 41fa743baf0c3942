/*
 * Holds one user's chat bubble look: a bubble bitmap, a font colour kept as a string and the user
 * id, each set and read through plain accessors.
 */
package com.dorvinia.cylavik.socialbusiness.message.models.bean;

import android.graphics.Bitmap;

public class ChatBubbleBean {
    private String fontColor;
    private Bitmap bubble;
    private long userId;

    public Bitmap getBubble() {
        return bubble;
    }

    public String getFontColor() {
        return fontColor;
    }

    public long getUserId() {
        return userId;
    }

    public void setBubble(Bitmap bubble) {
        this.bubble = bubble;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
