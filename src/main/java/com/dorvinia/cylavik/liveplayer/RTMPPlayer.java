/*
 * Provides a thin control surface over a single RtmpPlayThread. Playback, listener, mute and
 * diagnostic calls are forwarded to that thread, and most of them do nothing once playThread is
 * null. The player keeps its StreamInfo so reset can build a fresh thread with the same settings.
 * Creating a thread does not start it; play() starts it, and release() destroys it and drops the
 * context.
 */
package com.dorvinia.cylavik.liveplayer;

import android.content.Context;
import android.net.Uri;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.liveinteractive.internal.IRtmpPlayerInternalStateListener;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveBasePlayer;

public class RTMPPlayer {
    public Context context;

    public RtmpPlayThread playThread;
    public String tag = "RTMPPlayer";
    public LiveInteractiveBasePlayer.StreamInfo playerConfig;

    public RTMPPlayer(Context ctx) {
        AudioLogger.logInfo(tag, "RTMPPlayer");
        context = ctx;

        // These strings equal the defaults AudioPlayerThread applies when it parses the same
        // fields: speed-up 1.07, volume 0.5, 120 ms buffer, min 0.7 and max 1.2.
        playerConfig = new LiveInteractiveBasePlayer.StreamInfo();
        playerConfig.sessionId = "1.07";
        playerConfig.token = "0.5";
        playerConfig.url = "120";
        playerConfig.streamName = "0.7";
        playerConfig.appId = "1.2";

        // The thread is built here but not started until play().
        playThread = new RtmpPlayThread(context, this, 0,playerConfig);
    }

    public RTMPPlayer(Context ctx, LiveInteractiveBasePlayer.StreamInfo turnOnConfig) {
        AudioLogger.logInfo(tag, "RTMPPlayer");
        context = ctx;
        // The caller's StreamInfo is kept by reference and reused by reset.
        playerConfig = turnOnConfig;
        playThread = new RtmpPlayThread(context, this, 0,turnOnConfig);
    }

    //debug相关接口
    public int getBufferedMs() {
        // Returns 0 when there is no play thread.
        MethodTracer.onMethodEnter(68675);
        int durationInMs = 0;
        if (playThread != null) {
            durationInMs = playThread.getBufferDelay();
        }
        MethodTracer.onMethodExit(68675);
        return durationInMs;
    }

    public long getTcpPlayerDelayMs(){
        MethodTracer.onMethodEnter(68676);
        AudioLogger.logInfo(tag, "getTcpPlayerDelayms");
        if (playThread != null) {
            long delayTime = playThread.getTcpPlayerDelayMs();
            MethodTracer.onMethodExit(68676);
            return delayTime;
        }
        MethodTracer.onMethodExit(68676);
        return 0;
    }

    public long getAudioDelayMs(){
        MethodTracer.onMethodEnter(68677);
        if (playThread != null) {
            long delayTime = playThread.getNetworkDelay();
            MethodTracer.onMethodExit(68677);
            return delayTime;
        }
        MethodTracer.onMethodExit(68677);
        return 0;
    }



    public boolean isThreadAlive() {
        MethodTracer.onMethodEnter(68670);
        boolean isAlive = playThread.isAlive();
        MethodTracer.onMethodExit(68670);
        return isAlive;
    }

    public boolean isPlaying3() {
        MethodTracer.onMethodEnter(68669);
        boolean isRunning = playThread.isRunning();
        MethodTracer.onMethodExit(68669);
        return isRunning;
    }

    //播放控制相关接口
    public void setMuted(boolean muted) {
        MethodTracer.onMethodEnter(68664);
        AudioLogger.logInfo(tag, "mutePlayer muted=" + muted);
        if (playThread != null) {
            playThread.setMuted(muted);
        }
        MethodTracer.onMethodExit(68664);
    }

    public void play() {
        MethodTracer.onMethodEnter(68666);
        // Starts the thread only if it does not report itself as running.
        if (playThread != null && !playThread.isRunning()) {
            AudioLogger.logInfo(tag, "play thread start to run! isPlaying()=" + playThread.isRunning());
            playThread.start();
        }
        MethodTracer.onMethodExit(68666);
    }

    public void release() {
        MethodTracer.onMethodEnter(68672);
        AudioLogger.logInfo(tag, "release");
        if(playThread != null){
            // After this, the null-checked calls in this class become no-ops until a new player is
            // created.
            playThread.destroyPlayer();
            playThread = null;
        }
        context = null;
        MethodTracer.onMethodExit(68672);
    }

    public void reset() {
        MethodTracer.onMethodEnter(68673);
        AudioLogger.logInfo(tag, "reset");
        if (playThread != null) {
            AudioLogger.logError(tag, "reset mRTMPPlayThread " + playThread.toString());
            // Stops the old thread and replaces it with a new one built from the same config. The
            // new thread does not run until play() is called again.
            playThread.stopPlayback();
        }
        playThread = null;
        playThread = new RtmpPlayThread(context, this, 0,playerConfig);
        MethodTracer.onMethodExit(68673);
    }

    public void resume() {
        MethodTracer.onMethodEnter(68668);
        AudioLogger.logInfo(tag, "resume");
        if (playThread != null) {
            playThread.resumePlayback();
        }
        MethodTracer.onMethodExit(68668);
    }

    public void setVolume(float volume){
        MethodTracer.onMethodEnter(68679);
        if(playThread != null){
            playThread.setSpeed(volume);
        }
        MethodTracer.onMethodExit(68679);
    }

    //数据相关接口
    public void setDataSource(Context ctx, Uri url, int audioType) {
        // Forwards the URL and audio type to the current play thread.
        MethodTracer.onMethodEnter(68665);
        playThread.setDataSource(ctx, url, audioType);
        MethodTracer.onMethodExit(68665);
    }

    public void setPlayerListener(LivePlayerController.ILivePlayerListener listener) {
        MethodTracer.onMethodEnter(68674);
        if (playThread != null) {
            playThread.setPlayerListener(listener);
        }
        MethodTracer.onMethodExit(68674);
    }

    public void setInternalStateListener(IRtmpPlayerInternalStateListener listener) {
        MethodTracer.onMethodEnter(68678);
        if (playThread != null) {
            playThread.setInternalStateListener(listener);
        }
        MethodTracer.onMethodExit(68678);
    }

    public void stop() {
        MethodTracer.onMethodEnter(68671);
        AudioLogger.logInfo(tag, "stop");
        if (playThread != null) {
            playThread.stopPlayback();
        }
        MethodTracer.onMethodExit(68671);
    }

    /**
     * Callback set for play-thread events: play, pause, errors, prepare stages, statistic reports
     * and sync data.
     */
    public interface OnRTMPTheadListener {
        void onPlay();

        void onPause(int pos);

        void onError(String error);

        void reportData(long a_timestamp, long a_sum, long a_bufferLength, int a_errType, long a_errParam1, long a_errParam2);

        void onPrepare();

        void onPrepared();

        void onGetSynchronData(byte[] data, int length);
    }
}
