package com.tellato;

import org.webrtc.CapturerObserver;

/**
 * What DrtcCameraCaptureService tells its owner: the capturer's own start/stop and frames, plus
 * camera device events. For the first-frame callbacks, result 0 means a frame came after timeMs,
 * -1 that the camera closed first, -2 that no frame came in time (timeMs -1).
 */
public interface DrtcCameraCaptureObserver extends CapturerObserver {

    void onCapturerFromStartToFirstFrame(int result, long timeMs);

    void onCapturerFromChangedToFirstFrame(int result, long timeMs);

    void onCameraDeviceChanged(boolean isFront);

    void onCapturerDevicePaused();

    void onCapturerDeviceResumed(boolean success);

    void onCapturerFrameLost();

    void onCapturerDeviceErrored();

    void onCapturerDeviceDisconnected();

    /**
     * A camera event to be reported to RDS, by name and value.
     */
    void onCameraEventRDS(String event, String value);
}
