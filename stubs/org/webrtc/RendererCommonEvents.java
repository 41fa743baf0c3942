// Stand-in for the (modified) WebRTC Android SDK's RendererCommonEvents (a build-specific renderer event listener): first frame and resolution
// change; a renderer here never reports either, since it draws no video.
package org.webrtc;

public interface RendererCommonEvents {
    void onFirstFrameRendered();

    void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
}
