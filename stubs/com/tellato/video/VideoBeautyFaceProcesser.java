// Stand-in for the DRTC engine's native beauty-face frame processer (no registry serves it): its
// native part is absent, so Init fails and the camera service sends frames on unprocessed.
package com.tellato.video;

import org.webrtc.EglBaseContext;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class VideoBeautyFaceProcesser {
    /** Init's answer when the native processer is absent. */
    public static final int ERR_NOT_AVAILABLE = -1;

    private final VideoSink sink;
    private float smoothStrength;

    /** sink receives the processed frames. */
    public VideoBeautyFaceProcesser(VideoSink sink) {
        this.sink = sink;
    }

    /** 0 on success; the native processer is absent, so it fails. */
    public int Init(EglBaseContext eglContext) {
        return ERR_NOT_AVAILABLE;
    }

    public void setSmoothStrength(float smoothStrength) {
        this.smoothStrength = smoothStrength;
    }

    /** Below 0 when the frame could not be processed. */
    public int processFrame(VideoFrame frame) {
        return ERR_NOT_AVAILABLE;
    }

    public void release() {
    }
}
