/*
 * Media kinds, each with a name and an int code of -1, 0 or 1. fromValue converts an int back to a
 * constant.
 */
package com.dorvinia.cylavik.audio;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 *  多媒体文件类型
 */
public enum MediaType {
    /**
     * 没有
     */
    none("none", -1),
    /**
     * 纯音频
     */
    audio("audio", 0),
    /**
     * 音视频
     */
    video("video", 1);

    private final String mName;

    private final int mValue;

    private MediaType(String name, int value) {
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
     * Any code other than 0 or 1 gives none. For example, 2 gives none just as -1 does.
     */
    public static MediaType fromValue(int value) {
        MethodTracer.i(85195);
        MediaType[] values = MediaType.values();
        for (MediaType target : values) {
            if (target.getValue() == value) {
                MethodTracer.o(85195);
                return target;
            }
        }
        MethodTracer.o(85195);
        return none;
    }
}
