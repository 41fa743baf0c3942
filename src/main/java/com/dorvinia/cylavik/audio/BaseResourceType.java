package com.dorvinia.cylavik.audio;

/**
 * Where a media player resource comes from: a local file or a network url.
 */
public enum BaseResourceType {
    localFile(0),
    networkUrl(1);

    private final int value;

    BaseResourceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unmatched values fall back to localFile.
     */
    public static BaseResourceType fromValue(int value) {
        for (BaseResourceType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return localFile;
    }
}
