package com.dorvinia.cylavik.audio;

/**
 * Usage scene the engine is tuned for.
 */
public enum BaseSceneType {
    entertainment(0),
    communication(1),
    media(2),
    auto(3);

    private final int value;

    private BaseSceneType(int value) {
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
     * Unmatched values fall back to auto.
     */
    public static BaseSceneType fromValue(int value) {
        for (BaseSceneType target : BaseSceneType.values()) {
            if (target.getValue() == value) {
                return target;
            }
        }
        return auto;
    }
}
