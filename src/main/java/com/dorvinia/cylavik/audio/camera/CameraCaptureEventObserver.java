package com.dorvinia.cylavik.audio.camera;

/**
 * Events of the camera capture service: capture started or switched (with a result code and the
 * time it took), device state changes, lost frames, and events to report.
 */
public interface CameraCaptureEventObserver {

    void onCaptureStartDone(int result, long timeMs);

    void onCaptureChangeDone(int result, long timeMs);

    /** The camera in use changed; true when it is now the front camera. */
    void onCameraDeviceChanged(boolean isFront);

    void onCameraDevicePaused();

    void onCameraDeviceResume(boolean success);

    void onCameraDeviceDisconnected();

    void onCapturerDeviceErrored();

    void onCameraCaptureFrameLost();

    void onCameraEventRDS(String event, String value);
}
