package com.tellato;

/**
 * Automatic gain control mode of the DRTC engine; the values follow the app's BaseAgcType: auto lets the engine
 * choose.
 */
public enum DrtcAgcType {
    auto(0);

    private final int value;

    DrtcAgcType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unmatched values fall back to auto.
     */
    public static DrtcAgcType fromValue(int value) {
        for (DrtcAgcType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return auto;
    }
}
