package com.dorvinia.cylavik.audio;

/**
 * Echo cancellation setting; auto lets the engine choose.
 */
public enum BaseAecType {
    auto(0);

    private final int value;

    private BaseAecType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unmatched values fall back to auto.
     */
    public static BaseAecType fromValue(int value) {
        for (BaseAecType target : BaseAecType.values()) {
            if (target.getValue() == value) {
                return target;
            }
        }
        return auto;
    }
}
