package com.tellato;

/**
 * What a DRTC media source carries; the values follow the app's MediaContentType.
 */
public enum DrtcMediaContentType {
    unknow(-1),
    mic(0),
    screen(1),
    camera(2),
    player(3);

    private final int value;

    DrtcMediaContentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unmatched values fall back to unknow.
     */
    public static DrtcMediaContentType fromValue(int value) {
        for (DrtcMediaContentType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return unknow;
    }
}
