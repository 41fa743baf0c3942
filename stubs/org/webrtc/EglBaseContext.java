// Stand-in for the (modified) WebRTC Android SDK's EglBaseContext (a build-specific shared EGL context handle): carries no real EGL context here.
package org.webrtc;

public class EglBaseContext implements EglBase.Context {
    @Override
    public long getNativeEglContext() {
        return 0L;
    }
}
