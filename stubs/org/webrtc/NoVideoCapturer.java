// Stand-in for the (modified) WebRTC Android SDK's capturers (camera, file, screen): the shared body of this stand-in's capturers, which deliver
// no frames: starting reports onCapturerStarted(false), stopping reports onCapturerStopped.
package org.webrtc;

import android.content.Context;

class NoVideoCapturer implements VideoCapturer {
    private CapturerObserver observer;
    private boolean started;

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        this.observer = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        started = false;
        if (observer != null) {
            observer.onCapturerStarted(false);
        }
    }

    @Override
    public void stopCapture() {
        if (observer != null) {
            observer.onCapturerStopped();
        }
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate, int rotation) {
    }

    @Override
    public void dispose() {
        observer = null;
    }

    @Override
    public boolean isScreencast() {
        return false;
    }
}
