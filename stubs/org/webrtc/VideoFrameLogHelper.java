// Stand-in for the (modified) WebRTC Android SDK's VideoFrameLogHelper (a build-specific frame logger): reports size/rotation changes of the frames
// it sees, and frame-rate statistics once per interval.
package org.webrtc;

public class VideoFrameLogHelper {
    public interface FrameChangeListener {
        void onChange(int oldWidth, int oldHeight, int newWidth, int newHeight, int oldRotation, int newRotation);
    }

    public interface FrameStatListener {
        void onStat(long intervalMs, int frameCnt, float avgFrameRate);
    }

    private final long intervalMs;
    private int width;
    private int height;
    private int rotation;
    private long windowStartMs = -1;
    private int frameCount;

    public VideoFrameLogHelper(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public void reset() {
        width = 0;
        height = 0;
        rotation = 0;
        windowStartMs = -1;
        frameCount = 0;
    }

    public void onFrame(VideoFrame frame, FrameChangeListener changeListener, FrameStatListener statListener) {
        int w = frame.getBuffer().getWidth();
        int h = frame.getBuffer().getHeight();
        int r = frame.getRotation();
        if (w != width || h != height || r != rotation) {
            if (changeListener != null) {
                changeListener.onChange(width, height, w, h, rotation, r);
            }
            width = w;
            height = h;
            rotation = r;
        }
        long now = System.currentTimeMillis();
        if (windowStartMs < 0) {
            windowStartMs = now;
        }
        frameCount++;
        long elapsed = now - windowStartMs;
        if (elapsed >= intervalMs) {
            if (statListener != null) {
                statListener.onStat(elapsed, frameCount, elapsed > 0 ? frameCount * 1000f / elapsed : 0f);
            }
            windowStartMs = now;
            frameCount = 0;
        }
    }
}
