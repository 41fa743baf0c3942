package com.dorvinia.cylavik.liveinteractive;

import android.content.Context;
import android.os.Bundle;

import com.dorvinia.cylavik.audio.LiveTextureView;

/**
 * Camera capture controls of the interactive engine.
 */
public interface CameraControllerInterface {

    /**
     * Starts capture from the front (isFront) or back camera, previewing into the view when one is
     * given.
     */
    void startCameraCapture(Context context, LiveTextureView previewTextureView, boolean isFront);

    void updateCameraView(LiveTextureView videoView);

    void changeCameraDevice(boolean isFrontCamera);

    void pauseCameraCapture();

    void resumeCameraCapture();

    void stopCameraCapture();

    /**
     * Capture attributes such as beauty strength, by key.
     */
    void setCameraProperty(Bundle attribute);
}
