package com.dorvinia.cylavik.middleware.imagepicker.model;

/**
 * How the picker selects; its value is FunctionConfig's selectMode (0 several images with a
 * confirm footer, 1 a single image picked at once, 2 straight to the camera, where cancelling
 * closes the picker).
 */
public enum SelectMode {
    SELECT_MODE_MULTIPLE(0),
    SELECT_MODE_SINGLE(1),
    SELECT_MODE_CAMERA(2);

    private final int value;

    SelectMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
