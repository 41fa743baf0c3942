package com.dorvinia.cylavik.middleware.imagepicker.model;

/**
 * How the image preview opens; its value is the "preview_model" extra the preview reads
 * (1 normal, 3 remove).
 */
public enum PreviewMode {
    PREVIEW_MODE_NORMAL(1),
    PREVIEW_MODE_REMOVE(3);

    private final int value;

    PreviewMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
