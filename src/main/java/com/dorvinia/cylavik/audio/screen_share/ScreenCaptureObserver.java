package com.dorvinia.cylavik.audio.screen_share;

import com.dorvinia.cylavik.audio.MediaCaptureStopReason;

/**
 * Told about the screen capturer's video (isVideo) or audio stream: started, first frame, and
 * stopped with why.
 */
public interface ScreenCaptureObserver {

    void onScreenCaptureStarted(boolean isVideo);

    void onScreenCaptureFirstFrame(boolean isVideo);

    void onScreenCaptureStopped(boolean isVideo, MediaCaptureStopReason reason);
}
