// Stand-in for the (modified) WebRTC Android SDK's RendererCommon: only its RendererEvents listener (first frame, resolution change) is used.
package org.webrtc;

public class RendererCommon {
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }
}
