package com.tellato;

/**
 * Echo cancellation mode of the DRTC engine; the values follow the app's BaseAecType: auto lets the engine
 * choose.
 */
public enum DrtcAecType {
    auto(0);

    private final int value;

    DrtcAecType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unmatched values fall back to auto.
     */
    public static DrtcAecType fromValue(int value) {
        for (DrtcAecType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return auto;
    }
}
