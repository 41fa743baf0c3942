package com.dorvinia.cylavik.liveinteractive;

import com.dorvinia.cylavik.audio.MediaCaptureStopReason;

/**
 * Camera capture events as the interactive engine hands them to the app.
 */
public interface CameraEventHandler {

    void onCameraCaptureStarted();

    void onCameraCaptureStopped(MediaCaptureStopReason reason);

    void onCameraCapturePaused();

    void onCameraCaptureResume(boolean success);

    /** The camera in use changed; true when it is now the front camera. */
    void onCameraDeviceChanged(boolean isFront);
}
