// Stand-in for the (modified) WebRTC Android SDK's VideoSource: a local video source; its capturer observer drops the frames.
package org.webrtc;

public class VideoSource {
    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
        }

        @Override
        public void onCapturerStopped() {
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
        }
    };

    private final long nativeSource;

    public VideoSource() {
        this(0L);
    }

    /** A source over a native source handle (build-specific constructor). */
    public VideoSource(long nativeSource) {
        this.nativeSource = nativeSource;
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    /** Native track source handle: 0, there is no native side here. */
    public long getNativeVideoTrackSource() {
        return 0L;
    }

    public void dispose() {
    }
}
