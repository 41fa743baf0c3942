/*
 * Track statuses, each with a name and an int code from 0 to 3. fromValue converts a code back to
 * a constant.
 */
package com.dorvinia.cylavik.audio;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 *  音轨状态
 */
public enum MediaTrackStatus {
    /**
     * 没有
     */
    none("none", 0),
    /**
     * 正常
     */
    normal("normal", 1),

    /**
     * 停止
     */
    stopped("stopped", 2),

    /**
     * 暂停
     */
    paused("paused", 3);

    private final String mName;

    private final int mValue;

    private MediaTrackStatus(String name, int value) {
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
     * An unmatched code returns none, the constant that code 0 yields. For example, 9 and 0 both
     * give none, so a bad code cannot be told apart from a real none.
     */
    public static MediaTrackStatus fromValue(int value) {
        MethodTracer.i(85192);
        MediaTrackStatus[] values = MediaTrackStatus.values();
        for (MediaTrackStatus target : values) {
            if (target.getValue() == value) {
                MethodTracer.o(85192);
                return target;
            }
        }
        MethodTracer.o(85192);
        return none;
    }
}
