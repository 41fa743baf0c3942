package com.dorvinia.cylavik.audio;

/**
 * Why the engine destroyed a local media channel, as the engine's reason code. The code is kept
 * as given; no meaning is assigned to it here.
 */
public final class MediaChannelDestroyReson {
    private final int value;

    private MediaChannelDestroyReson(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MediaChannelDestroyReson fromValue(int value) {
        return new MediaChannelDestroyReson(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaChannelDestroyReson && ((MediaChannelDestroyReson) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "MediaChannelDestroyReson(" + value + ")";
    }
}
