package com.dorvinia.cylavik.audio;

/**
 * Noise suppression setting; auto lets the engine choose.
 */
public enum BaseAnsType {
    auto(0);

    private final int value;

    private BaseAnsType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unmatched values fall back to auto.
     */
    public static BaseAnsType fromValue(int value) {
        for (BaseAnsType target : BaseAnsType.values()) {
            if (target.getValue() == value) {
                return target;
            }
        }
        return auto;
    }
}
