package com.tellato;

/**
 * Noise suppression mode of the DRTC engine; the values follow the app's BaseAnsType: auto lets the engine
 * choose.
 */
public enum DrtcAnsType {
    auto(0);

    private final int value;

    DrtcAnsType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unmatched values fall back to auto.
     */
    public static DrtcAnsType fromValue(int value) {
        for (DrtcAnsType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return auto;
    }
}
