package com.dorvinia.cylavik.plugin.imagepicker.imageloader.progress;

/**
 * Told how far a download has read: readBytes of totalBytes.
 */
public interface InputStreamReadCallback {
    void onRead(int readBytes, long totalBytes);
}
