// Stand-in for the (modified) WebRTC Android SDK's VideoSink: receives video frames.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
