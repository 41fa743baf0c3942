// Stand-in for the (modified) WebRTC Android SDK's EglBase: only its nested Context type (a shared EGL context handle) is used; no EGL here.
package org.webrtc;

public interface EglBase {
    interface Context {
        long getNativeEglContext();
    }
}
