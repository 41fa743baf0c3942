/*
 * Plain data holder for a chat bubble's effect id, text color and background image, filled field
 * by field or through the three-argument constructor.
 */
package com.zentezo.hy.live.service.roomChat.bean;

/**
 * @hide
 * 气泡
 */
public class BubbleEffect {
    public long effectId;//特效id
    public long textColor;//文字颜色rgba十进制
    public String backgroundImage;//背景图

    public BubbleEffect() {
    }

    public BubbleEffect(long effectId, long textColor, String backgroundImage) {
        this.effectId = effectId;
        this.textColor = textColor;
        this.backgroundImage = backgroundImage;
    }
}
