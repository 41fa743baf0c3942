// Stand-in for the (modified) WebRTC Android SDK's camera enumerators: the shared body of this stand-in's enumerators, which find no camera.
package org.webrtc;

class NoCameraEnumerator implements CameraEnumerator {
    @Override
    public String[] getDeviceNames() {
        return new String[0];
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return false;
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        return false;
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return null;
    }
}
