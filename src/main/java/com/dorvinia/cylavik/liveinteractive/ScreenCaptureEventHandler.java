package com.dorvinia.cylavik.liveinteractive;

import com.dorvinia.cylavik.audio.MediaCaptureStopReason;

/**
 * The app's listener for screen sharing: a video (isVideo) or audio capture started or stopped.
 */
public interface ScreenCaptureEventHandler {

    void onScreenCaptureStarted(boolean isVideo);

    void onScreenCaptureStopped(boolean isVideo, MediaCaptureStopReason reason);
}
