// Stand-in for the emoji store SDK's VideoPlayerView: an empty frame that plays nothing; the listeners are kept and never called.
package com.melink.bqmmsdk.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class VideoPlayerView extends FrameLayout {
    /** Player callbacks given at construction (never called in the stand-in). */
    public interface Callback {
    }

    /** Playback state listener (never called in the stand-in). */
    public interface VideoListener {
    }

    private final Callback callback;
    private VideoListener videoListener;
    private boolean fullScreen;
    private boolean detailButtonShown = true;

    public VideoPlayerView(Context context, int videoWidth, int videoHeight, String title, Callback callback) {
        super(context);
        this.callback = callback;
    }

    public void enterFullScreen() {
        fullScreen = true;
    }

    /** Plays nothing. */
    public void play(String videoUrl, int startPosition) {
    }

    public void hideDetailButton() {
        detailButtonShown = false;
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }
}
