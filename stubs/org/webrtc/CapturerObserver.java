// Stand-in for the (modified) WebRTC Android SDK's CapturerObserver: told when a capturer starts, stops and captures a frame.
package org.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
