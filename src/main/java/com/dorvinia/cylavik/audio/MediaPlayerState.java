/*
 * Player states keyed by the int codes 0 to 3, with fromValue converting a code back to a
 * constant.
 */
package com.dorvinia.cylavik.audio;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 媒体播放器状态
 */
public enum MediaPlayerState {
    kPlayerStateNoPlay(0),      // 未开始
    kPlayerStatePlaying(1),     // 播放中
    kPlayerStatePausing(2),     // 已暂停
    kPlayerStatePlayEnded(3);   // 播放结束

    private final int value;
    private MediaPlayerState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A code outside 0 to 3, such as -1 or 4, falls back to kPlayerStateNoPlay, so it cannot be
     * told apart from a real 0.
     */
    public static MediaPlayerState fromValue(int value) {
        MethodTracer.i(85188);
        MediaPlayerState[] values = MediaPlayerState.values();
        for (MediaPlayerState target : values) {
            if (target.getValue() == value) {
                MethodTracer.o(85188);
                return target;
            }
        }
        MethodTracer.o(85188);
        return kPlayerStateNoPlay;
    }
}
