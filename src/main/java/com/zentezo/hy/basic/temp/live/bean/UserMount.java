package com.zentezo.hy.basic.temp.live.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

/**
 * The mount a user rides into a live room: its level, the effect played on entry and the entry
 * text with its colour and size.
 */
public class UserMount {

    public int level;
    public String effectUrl;
    public String enterContent;
    public String textColor;
    public int textSize;

    /**
     * Only fields present in the message are copied; absent ones keep their defaults (0 and null).
     */
    public static UserMount copyFrom(LZModelsPtlbuf.userMount userMount) {
        UserMount mount = new UserMount();
        if (userMount.hasLevel()) {
            mount.level = userMount.getLevel();
        }
        if (userMount.hasEffectUrl()) {
            mount.effectUrl = userMount.getEffectUrl();
        }
        if (userMount.hasEnterContent()) {
            mount.enterContent = userMount.getEnterContent();
        }
        if (userMount.hasTextColor()) {
            mount.textColor = userMount.getTextColor();
        }
        if (userMount.hasTextSize()) {
            mount.textSize = userMount.getTextSize();
        }
        return mount;
    }
}
