package com.tellato;

/**
 * The audio mode the DRTC device layer runs in; the values follow the app's BaseAudioModeType:
 * normal (media) playback, voice communication, or chosen by the engine.
 */
public enum DrtcAudioModeType {
    normal(0),
    communication(1),
    auto(2);

    private final int value;

    DrtcAudioModeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unmatched values fall back to auto.
     */
    public static DrtcAudioModeType fromValue(int value) {
        for (DrtcAudioModeType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return auto;
    }
}
