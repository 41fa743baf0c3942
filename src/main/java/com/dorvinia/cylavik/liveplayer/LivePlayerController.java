/*
 * Holds a primary RTMP play thread, a backup RTMP thread and two HTTP player threads, and forwards
 * playback commands to them. Most commands reach only the primary RTMP thread. No thread is
 * created here: callers assign the public fields, and each method skips any thread that is still
 * null. start initialises and starts the first HTTP thread with protocolListener, and a successful
 * onInitFinished then resumes both RTMP threads. release and reset both null the primary RTMP
 * reference, so later forwarding calls do nothing until a new thread is assigned.
 */
package com.dorvinia.cylavik.liveplayer;

import android.net.Uri;

import com.dorvinia.cylavik.liveinteractive.internal.IRtmpPlayerInternalStateListener;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveBasePlayer;

import app.buffer.HttpPlayerThread;
import app.common.Logger2;

import java.util.ArrayList;

/**
 * Controls the playback
 */
public class LivePlayerController {

    public String tag = "LivePlayerController";
    public RtmpPlayThread rtmpPlayThread;  // rtmp线程
    public HttpPlayerThread httpPlayerThread;  // http线程1
    public HttpPlayerThread httpPlayerThread1; // http线程2
    /**
     * start fills this list in the fixed order rtmp, first http, second http. Nulls are added
     * unchecked, and the element type is Object because the thread classes differ.
     */
    public ArrayList<Object> threads = new ArrayList<Object>();
    public boolean muted = false;
    /**
     * The only shown use of the backup thread is the resume in onInitFinished.
     */
    public RtmpPlayThread backupRtmpPlayThread;

    public ILiveProtocolListener protocolListener = new ILiveProtocolListener() {

        @Override
        public void onInitFinished(LiveInteractiveBasePlayer player, boolean isSuc) {

            Logger2.d("LivePlayerController onInitFinished isSuc = " + isSuc);

            // On failure neither RTMP thread is told to resume.
            if (isSuc && rtmpPlayThread != null) {
                rtmpPlayThread.resumePlayback();
            }
            if (isSuc && backupRtmpPlayThread != null) {
                backupRtmpPlayThread.resumePlayback();
            }
        }

        @Override
        public synchronized void onFirstFrameRecived(LiveInteractiveBasePlayer player) {

            Logger2.d("LivePlayerController onFirstFrameRecived  ");
        }
    };

    // 空实现的播放回调
    public ILivePlayerListener defaultPlayerListener = new ILivePlayerListener() {

        @Override
        public void onPrepare() {
        }

        @Override
        public void onPrepared() {
        }

        @Override
        public void onInitResult(boolean isSuc, String info) {
        }

        @Override
        public void onNullStream(String errMsg) {
        }

        @Override
        public void onError(String errMsg) {
        }

        @Override
        public void onPause(int actionType) {
        }

        @Override
        public void onMemoryAllocFailed() {
        }

        @Override
        public void onStartPlay() {
        }

        @Override
        public void reportData(long bufferLevel, long linkQuality, long playLevel, int retryLevel,
                               long gopBufferLevel, long gopLatancy) {
        }

        @Override
        public void onReceiveSynchronData(byte[] data, int type) {
        }
    };

    /**
     * 播放回调接口
     */
    public interface ILivePlayerListener {

        void onPrepare();

        void onPrepared();

        void onInitResult(boolean isSuc, String info); // 初始化播放的数据

        void onNullStream(String errMsg);    // 播放错误回调

        void onError(String errMsg);

        void onPause(int actionType);

        void onMemoryAllocFailed();

        void onStartPlay();

        void reportData(long bufferLevel, long linkQuality, long playLevel, int retryLevel,
                        long gopBufferLevel, long gopLatancy);

        void onReceiveSynchronData(byte[] data, int type);
    }

    public int getPlaybackState() {

        // Returns 0 when there is no primary RTMP thread, otherwise whatever that thread reports.
        int state = 0;
        if (rtmpPlayThread != null) {
            state = rtmpPlayThread.getPlaybackState();
        }
        return state;
    }

    public void start(Uri rtmpUri, Uri httpUri1, Uri httpUri2) {

        // Only httpUri1 is used here. The protocol listener is attached before the thread starts,
        // so its init callback has a listener to call.
        if (httpPlayerThread != null) {
            httpPlayerThread.init(httpUri1);
            httpPlayerThread.setLiveProtocolListener(protocolListener);
            httpPlayerThread.start();
        }
        // Clearing first keeps repeated start calls from piling up entries, so the list always
        // ends with exactly three.
        if (threads.size() != 0) {
            threads.clear();
        }
        threads.add(rtmpPlayThread);
        threads.add(httpPlayerThread);
        threads.add(httpPlayerThread1);
        Logger2.d("LivePlayerController onInitFinished mRTMPPlayThread = " + rtmpPlayThread);
        Logger2.d("LivePlayerController onInitFinished mHttpPlayerThread = " + httpPlayerThread);
        Logger2.d("LivePlayerController onInitFinished mHttpPlayerThread1 = " + httpPlayerThread1);
    }

    /**
     * Check if the RTMP play thread is alive.
     *
     * @return True if the RTMP play thread is alive, false otherwise
     */
    public boolean isRtmpAlive() {
        // Requires a non-null rtmpPlayThread. After release or reset this call throws
        // NullPointerException.
        return rtmpPlayThread.isAlive();
    }

    public boolean isRtmpStreaming() {
        return rtmpPlayThread.isRunning();
    }

    /**
     * Mute the audio of the RTMP stream.
     * 客户端静音逻辑
     *
     * @param muted True if the audio is muted, false otherwise
     */
    public void setMuted(boolean muted) {
        Logger2.info("LivePlayerController mutePlayer muted = %b", muted);
        // Only the primary RTMP thread is muted; HTTP and backup threads keep their audio.
        if (rtmpPlayThread != null) {
            rtmpPlayThread.setMuted(muted);
        }
    }

    /**
     * Pause the playback
     */
    public void pause() {

        Logger2.d("LivePlayerController pause");
        if (rtmpPlayThread != null) {
            rtmpPlayThread.pausePlayback();
        }
    }

    public void release() {

        Logger2.d("LivePlayerController release");
        if (rtmpPlayThread != null) {
            // Resources are released before the reference is dropped, so a second release call
            // does nothing.
            rtmpPlayThread.releaseResources();
            rtmpPlayThread = null;
        }
    }

    public void reset() {

        if (rtmpPlayThread != null) {
            Logger2.d("LivePlayerController reset mRTMPPlayThread=%s", rtmpPlayThread.toString());
            // Unlike release, this stops playback instead of releasing resources, and the
            // reference is nulled even when it was already null.
            rtmpPlayThread.stopPlayback();
        }
        rtmpPlayThread = null;
    }

    public void resume() {

        Logger2.d("LivePlayerController resume");
        if (rtmpPlayThread != null) {
            rtmpPlayThread.resumePlayback();
        }
    }

    public void setPlayerListener(ILivePlayerListener playerListener) {

        // The backup RTMP thread and the second HTTP thread never receive the listener. Call this
        // after the threads are assigned, because only current references are updated.
        if (rtmpPlayThread != null) {
            rtmpPlayThread.setPlayerListener(playerListener);
        }
        if (httpPlayerThread != null) {
            httpPlayerThread.setLivePlayerListener(playerListener);
        }
    }

    public void setInternalStateListener(IRtmpPlayerInternalStateListener stateListener) {
        if (rtmpPlayThread != null) {
            rtmpPlayThread.setInternalStateListener(stateListener);
        }
        if (httpPlayerThread != null) {
            httpPlayerThread.setPlayerInternalStateListener(stateListener);
        }
    }

    /**
     * Stops the playback.
     */
    public void stop() {

        Logger2.d("RTMPPlayer stop");
        // Unlike reset, stop keeps both thread references, so later calls still reach these
        // threads.
        if (rtmpPlayThread != null) {
            rtmpPlayThread.stopPlayback();
        }
        if (httpPlayerThread != null) {
            httpPlayerThread.stopHttp();
        }
    }

    public static interface ILiveProtocolListener {

        public void onInitFinished(LiveInteractiveBasePlayer player, boolean isSuc);

        public void onFirstFrameRecived(LiveInteractiveBasePlayer http);
    }
}
