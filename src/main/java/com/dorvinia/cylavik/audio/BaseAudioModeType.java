package com.dorvinia.cylavik.audio;

/**
 * Audio mode of the device: normal (media) playback, voice communication, or chosen by the engine.
 */
public enum BaseAudioModeType {
    normal(0),
    communication(1),
    auto(2);

    private final int value;

    private BaseAudioModeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unmatched values fall back to auto.
     */
    public static BaseAudioModeType fromValue(int value) {
        for (BaseAudioModeType target : BaseAudioModeType.values()) {
            if (target.getValue() == value) {
                return target;
            }
        }
        return auto;
    }
}
