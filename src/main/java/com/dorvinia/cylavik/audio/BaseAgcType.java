package com.dorvinia.cylavik.audio;

/**
 * Gain control setting; auto lets the engine choose.
 */
public enum BaseAgcType {
    auto(0);

    private final int value;

    private BaseAgcType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unmatched values fall back to auto.
     */
    public static BaseAgcType fromValue(int value) {
        for (BaseAgcType target : BaseAgcType.values()) {
            if (target.getValue() == value) {
                return target;
            }
        }
        return auto;
    }
}
