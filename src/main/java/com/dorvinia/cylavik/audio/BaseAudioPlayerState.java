package com.dorvinia.cylavik.audio;

/**
 * State of a media player. The order follows the engine's player state, which is mapped here by
 * ordinal.
 */
public enum BaseAudioPlayerState {
    initial(0),
    loading(1),
    stopped(2),
    playing(3),
    paused(4),
    playEnded(5);

    private final int value;

    private BaseAudioPlayerState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name();
    }

    /**
     * Unmatched values fall back to initial.
     */
    public static BaseAudioPlayerState fromValue(int value) {
        for (BaseAudioPlayerState target : BaseAudioPlayerState.values()) {
            if (target.getValue() == value) {
                return target;
            }
        }
        return initial;
    }
}
