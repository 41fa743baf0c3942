package com.tellato;

/**
 * What DrtcScreenCaptureService tells its owner about the video (isVideo) or audio stream.
 */
public interface DrtcScreenCaptureObserver {

    void onScreenCaptureStarted(boolean isVideo);

    void onScreenCaptureFirstFrame(boolean isVideo);

    void onScreenCaptureStopped(boolean isVideo, DrtcScreenStopReason reason);
}
