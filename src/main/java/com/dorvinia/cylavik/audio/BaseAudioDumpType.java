package com.dorvinia.cylavik.audio;

/**
 * Format of a debug audio dump.
 */
public enum BaseAudioDumpType {
    pcm;

    public int getValue() {
        return ordinal();
    }
}
