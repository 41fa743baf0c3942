package com.dorvinia.cylavik.liveinteractive.internal;

/**
 * Told when the audio play thread has waited too long for data while frames are still queued.
 */
public interface IRtmpPlayerBufferNotEnoughListener {
    void onPlayerBufferNotEnough(long waitingTimeMs, long frameCount);
}
