// Stand-in for the DRTC engine's screen-share audio capture (no registry serves it): playback
// audio capture is not available in this build, so start fails and no source is given.
package com.tellato.screenShared;

import android.content.Context;
import android.media.projection.MediaProjection;

import com.tellato.DrtcMediaSource;

public class ScreenAudioCapture {

    /** Told when the first captured audio frame arrives. */
    public interface Observer {
        void onFirstAudioFrameCaptured();
    }

    private final Observer observer;
    private boolean paused;

    public ScreenAudioCapture(Observer observer) {
        this.observer = observer;
    }

    /** Starts capturing the projection's playback audio: not available, so false. */
    public boolean start(Context context, MediaProjection mediaProjection, boolean openOnNormalAudioMode) {
        return false;
    }

    public void stop() {
    }

    public void setPause(boolean pause) {
        this.paused = pause;
    }

    /** The captured audio as a source to publish: none while nothing is captured. */
    public DrtcMediaSource getMediaSource() {
        return null;
    }

    public void release() {
    }
}
