package com.dorvinia.cylavik.audio;

/**
 * Transport used to pull a channel's audio stream; invalid when none was parsed.
 */
public enum BasePullAudioStreamType {
    invalid(0),
    rtmp(1),
    http(2),
    udp(3);

    private final int value;

    private BasePullAudioStreamType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The name as reported to servers and logs.
     */
    public String getName() {
        return name();
    }

    /**
     * Unmatched values fall back to invalid.
     */
    public static BasePullAudioStreamType fromValue(int value) {
        for (BasePullAudioStreamType target : BasePullAudioStreamType.values()) {
            if (target.getValue() == value) {
                return target;
            }
        }
        return invalid;
    }
}
