// Stand-in for the live/VOD player SDK's TXVodPlayer: plays nothing. startVodPlay reports play
// begin (2004) and then play end (2006) to the listener on the main thread, as a finished video.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

public class TXVodPlayer {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_END = 2006;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private boolean playing;
    private int generation;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /**
     * Like the setters below down to seek, ignores its argument, where the SDK applies it.
     */
    public void setConfig(TXVodPlayConfig config) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setStartTime(float seconds) {
    }

    public ArrayList<TXBitrateItem> getSupportedBitrates() {
        return new ArrayList<>();
    }

    public void setBitrateIndex(int index) {
    }

    public void setLoop(boolean loop) {
    }

    public void setMute(boolean mute) {
    }

    public void setRate(float rate) {
    }

    public void setRenderMode(int mode) {
    }

    public void seek(float seconds, boolean accurate) {
    }

    public int startVodPlay(String url) {
        final int run = ++generation;
        playing = true;
        handler.post(() -> {
            if (run == generation) {
                event(PLAY_EVT_PLAY_BEGIN);
            }
        });
        handler.post(() -> {
            if (run == generation) {
                playing = false;
                event(PLAY_EVT_PLAY_END);
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        generation++;
        playing = false;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    /**
     * Does nothing, so after pause isPlaying stays false, where the SDK's resume restarts
     * playback.
     */
    public void resume() {
    }

    public boolean isPlaying() {
        return playing;
    }

    private void event(int id) {
        ITXVodPlayListener l = listener;
        if (l != null) {
            l.onPlayEvent(this, id, new Bundle());
        }
    }
}
