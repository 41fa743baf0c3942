package com.tellato;

/**
 * Format of a debug audio dump of the DRTC engine; the values follow the app's BaseAudioDumpType.
 */
public enum DrtcAudioDumpType {
    pcm(0);

    private final int value;

    DrtcAudioDumpType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unmatched values fall back to pcm.
     */
    public static DrtcAudioDumpType fromValue(int value) {
        for (DrtcAudioDumpType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return pcm;
    }
}
