/*
 * Lists the sources an audio stream can come from, each with a display name and an int code, so
 * values can be converted to and from integers.
 */
package com.dorvinia.cylavik.audio;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 声音的内容类型
 */
public enum MediaContentType {
    /**
     * 未知
     */
    unknow("unknow", -1),
    /**
     * 麦克风
     */
    mic("mic", 0),
    /**
     * 屏幕
     */
    screen("screen", 1),
    /**
     * 摄像头
     */
    camera("camera", 2),
    /**
     * 媒体播放器（音效、背景声音）
     */
    player("player", 3);

    private final String mName;

    private final int mValue;

    private MediaContentType(String name, int value) {
        this.mName = name;
        this.mValue = value;
    }

    public String getName() {
        return this.mName;
    }

    public int getValue() {
        return this.mValue;
    }


    /**
     * Scans values() in order. For example, 1 gives screen, while 7 or -2 match nothing and give
     * unknow, the same result as passing -1.
     */
    public static MediaContentType fromValue(int value) {
        MethodTracer.i(85185);
        MediaContentType[] values = MediaContentType.values();
        for (MediaContentType target : values) {
            if (target.getValue() == value) {
                MethodTracer.o(85185);
                return target;
            }
        }
        MethodTracer.o(85185);
        return unknow;
    }
}
