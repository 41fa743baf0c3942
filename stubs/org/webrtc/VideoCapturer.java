// Stand-in for the (modified) WebRTC Android SDK's VideoCapturer: a video source device.
package org.webrtc;

import android.content.Context;

public interface VideoCapturer {
    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver);

    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void changeCaptureFormat(int width, int height, int framerate, int rotation);

    void dispose();

    boolean isScreencast();
}
