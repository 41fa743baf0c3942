/*
 * Wraps one pull-audio player, rtmp or http by the type given at construction. It forwards the
 * player's callbacks to a single outside listener and posts playback statistics as analytics
 * events. Commands that touch the player (mute, play, stop, release) are posted to a private
 * HandlerThread, so they run one at a time and in the order they were called. playStream builds a
 * prioritized url list, then replaces the player on that thread. stop blocks its caller until the
 * worker has stopped the player. release clears mContext, and every later posted task checks it to
 * detect that the manager has been released.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BasePullAudioStreamType;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveBasePlayer.ILiveInteractivePlayerListener;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveBasePlayer.PlayerStatusInternal;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveBasePlayer.StreamInfo;
import com.dorvinia.cylavik.liveinteractive.utils.HttpDnsEngine;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;

import audio.interactive.info.RtcConfig;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveInteractivePlayerManager implements ILiveInteractivePlayerListener, IRtmpPlayerInternalStateListener {

    public Context mContext;

    public LiveInteractiveBasePlayer mPlayer;

    public MultiUrlManager mStreamConfig;

    /**
     * Chooses which factory playStream uses. It stays invalid when the constructor rejects the
     * type.
     */
    public BasePullAudioStreamType mPullType = BasePullAudioStreamType.invalid;
    /**
     * Read only when playStream configures a new player, so a change takes effect on the next
     * playStream call.
     */
    public int                     mBufferTimeMs     = 500;

    public ILiveInteractivePlayerListener mPlayerListener;

    /**
     * Counts sync packets so that only every 100th one triggers an analytics report.
     */
    public int     mSyncCnt = 0;
    /**
     * Holds the last requested value, so isMuted reflects it before the worker has applied it to
     * the player.
     */
    public boolean mMuted   = false;

    public RtcConfig mRtcConfig;

    public StreamInfo mPlayParams;

    /**
     * Written only by getRealUrl and read by the periodic sync report, so the report shows "none"
     * until getRealUrl has returned a non-empty url.
     */
    public String mRealUrl = "";

    /**
     * Makes sure only the first successful rtmp init event carries totalTimeoutMs.
     */
    public boolean mFirst = true;

    /**
     * Guards mPlayerListener, so setPlayerListener and release cannot swap the listener while a
     * callback is being forwarded.
     */
    public final Lock mListenerLock = new ReentrantLock();

    public final Lock mStateLock = new ReentrantLock();

    /**
     * Written only in onLivePlayerError, where it suppresses repeated DISCONNECTED notifications.
     */
    public PlayerStatusInternal mPlayerStatus = PlayerStatusInternal.IDLE;

    public Handler    mWorkHandler;
    public HandlerThread mWorkHandlerThread;

    /**
     * Reading rtcConfig.context throws NullPointerException when rtcConfig is null. Only rtmp and
     * http get a player. Any other type is logged and the rest of setup is skipped, including the
     * work thread.
     */
    public LiveInteractivePlayerManager(RtcConfig rtcConfig, BasePullAudioStreamType type) throws NullPointerException{
        AudioLogger.logInfo("LiveInteractivePlayerManager", "LiveInteractivePlayerManager " + this.hashCode());
        this.mRtcConfig = rtcConfig;
        this.mContext = rtcConfig.context;
        this.mStreamConfig = new MultiUrlManager();
        this.mStreamConfig.init(mContext);
        if (type==BasePullAudioStreamType.rtmp) {
            this.mPlayer = TcpMultiPlayer.PlayerFactory.createRtmpPlayer();
        } else if (type==BasePullAudioStreamType.http) {
            this.mPlayer = TcpMultiPlayer.PlayerFactory.createHttpPlayer();
        } else {
            AudioLogger.logError("LiveInteractivePlayerManager", "not support pullType " + type);
            return;
        }
        this.mPullType = type;
        // The initial player gets only the player listener. The rtmp state listener is attached to
        // the player that playStream creates.
        this.mPlayer.setPlayerListener(this);
        mWorkHandlerThread = new HandlerThread("LivePlayerManager");
        mWorkHandlerThread.start();
        mWorkHandler = new Handler(mWorkHandlerThread.getLooper());
    }

    /**
     * Returns the player's current position. The result is 0 when there is no player or when the
     * call throws.
     */
    public long getPlayerCacheMs() {
        long cacheMs = 0;
        try
        {
            if (mPlayer != null) {
                cacheMs = mPlayer.getCurrentPosition();
            }
        }
        catch (Exception e) {
            AudioLogger.logError("LiveInteractivePlayerManager", "getPlayerCacheMs e = " + e.toString());
        }

        return cacheMs;
    }

    /**
     * Returns the player's duration, or 0 without a player. Unlike getPlayerCacheMs, exceptions
     * are not caught here.
     */
    public long getPlayerDelayMs() {
        if (mPlayer != null) {
            return mPlayer.getDuration();
        }
        return 0;
    }

    public long getPlayerOffsetMs() {
        if (mPlayer != null) {
            return mPlayer.getBufferPosition();
        }
        return 0;
    }

    /**
     * Besides returning the player's url, it caches that url in mRealUrl for the sync analytics
     * report.
     */
    public String getRealUrl() {
        String url = "";
        try {
            if (mPlayer != null) {
                url = mPlayer.getUrl();
                mRealUrl = url;
            }
        } catch (Exception e) {
            AudioLogger.logError("LiveInteractivePlayerManager", "getUrl e = " + e.toString());
        }
        return url;
    }

    public boolean isMuted() {
        return mMuted;
    }

    /**
     * Applied on the worker thread. If release has already run, the posted task sees mContext null
     * and does nothing.
     */
    public void setMuted(final boolean muted) {
        AudioLogger.logInfo("LiveInteractivePlayerManager", String.format("mutePlayer muted = %b", muted));
        mMuted = muted;
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }
                if (mPlayer != null) {
                    mPlayer.setMuted(muted);
                }
            }
        });
    }

    /**
     * Underrun and normal are forwarded to the listener as BUFFER_UNDERRUN and BUFFER_NORMAL.
     * Speedup is only reported as an analytics event and never reaches the listener. Other states
     * are ignored.
     */
    @Override
    public void onAudioBufferStateChanged(IRtmpPlayerInternalStateListener.AudioBufferState state) {
        if (state == AudioBufferState.AUDIO_PLAYER_UNDERRUN) {
            mListenerLock.lock();
            try
            {
                if (mPlayerListener != null) {
                    mPlayerListener.onLivePlayerStateChanged(PlayerStatusInternal.BUFFER_UNDERRUN);
                }
            }
            finally
            {
                mListenerLock.unlock();
            }
            AudioLogger.logInfo("LiveInteractivePlayerManager", "AUDIO_PLAYER_UNDERRUN");
        } else if (state == AudioBufferState.AUDIO_PLAYER_NORMAL) {
            mListenerLock.lock();
            try
            {
                if (mPlayerListener != null) {
                    mPlayerListener.onLivePlayerStateChanged(PlayerStatusInternal.BUFFER_NORMAL);
                }
            }
            finally
            {
                mListenerLock.unlock();
            }
            AudioLogger.logError("LiveInteractivePlayerManager", "AUDIO_PLAYER_NORMAL");
        } else if (state == AudioBufferState.AUDIO_PLAYER_SPEEDUP) {
            AudioLogger.logError("LiveInteractivePlayerManager", "AUDIO_PLAYER_SPEEDUP");
            try {
                JSONObject info = new JSONObject();
                info.put("speedInfo", "begin speed up");
                RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_TCP", info);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Each packet is forwarded under the listener lock, then counted.
     */
    @Override
    public void onGetSynchronData(byte[] data, int len) {
        mListenerLock.lock();
        try
        {
            if (mPlayerListener != null) {
                mPlayerListener.onGetSynchronData(data, len);
            }
        }
        finally
        {
            mListenerLock.unlock();
        }

        // The counter goes 1 to 100. At 100 it resets to 0 and one report is sent, so with one
        // packet per call a report follows every 100 calls. The broad catch also absorbs a failure
        // reading the player position.
        mSyncCnt++;
        if (mSyncCnt == 100) {
            mSyncCnt = 0;
            try {
                JSONObject info = new JSONObject();
                info.put("delayMs", mPlayer.getCurrentPosition());
                info.put("realUrlInfo", TextUtils.isEmpty(mRealUrl) ? "none" : mRealUrl);
                RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_TCP", info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The error itself is always forwarded first.
     */
    @Override
    public void onLivePlayerError(int err, String msg) {
        AudioLogger.logError("LiveInteractivePlayerManager", "onLivePlayerError all tcp player failed ! " + mPlayerListener);
        mListenerLock.lock();
        try
        {
            if (mPlayerListener != null) {
                mPlayerListener.onLivePlayerError(err, msg);
            }
        }
        finally
        {
            mListenerLock.unlock();
        }

        // A DISCONNECTED state change is sent only when the status was not already DISCONNECTED. A
        // second error in a row forwards only the error and the analytics event.
        if (mPlayerStatus != PlayerStatusInternal.DISCONNECTED) {
            mPlayerStatus = PlayerStatusInternal.DISCONNECTED;
            mListenerLock.lock();
            try
            {
                if (mPlayerListener != null) {
                    mPlayerListener.onLivePlayerStateChanged(PlayerStatusInternal.DISCONNECTED);
                }
            }
            finally
            {
                mListenerLock.unlock();
            }
        }
        try {
            JSONObject info = new JSONObject();
            info.put("errMsg", msg);
            info.put("info", String.valueOf(err));
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_TCP", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLivePlayerStateChanged(PlayerStatusInternal state) {
        AudioLogger.logInfo("LiveInteractivePlayerManager", String.format("onLivePlayerStateChanged %s", state.toString()));
        mListenerLock.lock();
        try
        {
            if (mPlayerListener != null) {
                mPlayerListener.onLivePlayerStateChanged(state);
            }
        }
        finally
        {
            mListenerLock.unlock();
        }
    }

    @Override
    public void onNullStream(String stream) {
        mListenerLock.lock();
        try {
            if (mPlayerListener != null) {
                mPlayerListener.onNullStream(stream);
            }
        }
        finally
        {
            mListenerLock.unlock();
        }
    }

    /**
     * The success or failure and the timeout are posted on every call.
     */
    @Override
    public void onRtmpInit(boolean res, long timeoutMs) {
        try {
            JSONObject info = new JSONObject();
            info.put("result",res?1:0);
            info.put("timeoutMs",timeoutMs);
            if (mFirst && res) {
                mFirst = false;
                info.put("totalTimeoutMs",timeoutMs);
            }
            info.put("info","rtmp init result "+ res);
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_TCP", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the reported interval without data as noDataTimeOutMs.
     */
    @Override
    public void onRtmpTraffic(long intervalMs) {
        AudioLogger.logError("LiveInteractivePlayerManager", String.format("onRtmpTraffic intervalMs = %d", intervalMs));
        try {
            JSONObject info = new JSONObject();
            info.put("noDataTimeOutMs",intervalMs);
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_TCP", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty or null url is rejected on the caller's thread. Everything else runs on the worker.
     */
    public void playStream(final String url, final ArrayList ips) {
        AudioLogger.logInfo("LiveInteractivePlayerManager", String.format("playStream url = %s", url));
        if (TextUtils.isEmpty(url)) {
            AudioLogger.logError("LiveInteractivePlayerManager", "playStream url is empty");
            return;
        }
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    AudioLogger.logError("LiveInteractivePlayerManager", "already release");
                    return;
                }
                // Builds the url list in order: the cached host applied to the url template as
                // primary, then the extra ips, then the original url as backup, before merging.
                String host = mStreamConfig.readCachedIp();
                String streamUrl = HttpDnsEngine.getInstance().buildUrlFromTemplate(host, url);
                mStreamConfig.setPrimaryIp(streamUrl);
                mStreamConfig.addExtraIps(ips);
                mStreamConfig.setBackupIp(url);
                mStreamConfig.mergeUrlList();
                AudioLogger.logInfo("LiveInteractivePlayerManager", "playStream mPlayer="+ mPlayer +" hascode="+ LiveInteractivePlayerManager.this.hashCode());
                // The old player is stopped before the reference is replaced.
                if (mPlayer != null) {
                    mPlayer.stop();
                }
                if (mPullType == BasePullAudioStreamType.rtmp) {
                    mPlayer = TcpMultiPlayer.PlayerFactory.createRtmpPlayer();
                } else if (mPullType == BasePullAudioStreamType.http) {
                    mPlayer = TcpMultiPlayer.PlayerFactory.createHttpPlayer();
                } else {
                    // An unsupported pull type leaves the old, already stopped player in mPlayer.
                    return;
                }
                // The five stream parameters of RtcConfig map in order to token, sessionId,
                // streamName, url and appId.
                mPlayParams =
                        new StreamInfo();
                mPlayParams.token = mRtcConfig.streamFirstParam;
                mPlayParams.sessionId = mRtcConfig.streamSecondParam;
                mPlayParams.streamName = mRtcConfig.streamThirdParam;
                mPlayParams.url = mRtcConfig.streamFourthParam;
                mPlayParams.appId = mRtcConfig.streamFifthParam;
                mPlayer.setBufferTimeMs(mBufferTimeMs);
                // Both listeners are attached before stream info and config are set, so any
                // callback raised from those calls reaches this manager.
                mPlayer.setPlayerListener(LiveInteractivePlayerManager.this);
                mPlayer.setRtmpStateListener(LiveInteractivePlayerManager.this);
                mPlayer.setStreamInfo(mPlayParams);
                mPlayer.setPlayerConfig(mStreamConfig);
            }
        });
    }

    /**
     * Runs on the caller's thread rather than the worker and passes the value to the player's
     * setVolume.
     */
    public void setPlaybackSpeed(float speed) {
        if (mPlayer != null) {
            mPlayer.setVolume(speed);
        }
    }

    public final void stopPlayer(AtomicBoolean finish) {
        // Sets the flag and returns at once when the manager has been released.
        if(mContext == null) {
            finish.set(true);
            return;
        }

        // finish is set on every path, which is what ends the wait loop in stop.
        if (mPlayer != null) {
            mPlayer.stop();
        }
        finish.set(true);
    }

    /**
     * Blocks the caller until the worker has run stopPlayer, polling every 10 ms. For example, if
     * the worker is busy for 35 ms with an earlier playStream, the loop sleeps about four times.
     * It must not be called on the worker thread, because the posted task could never run while
     * this loop holds that thread.
     */
    public void stop() {
        AudioLogger.logInfo("LiveInteractivePlayerManager", "stop " + this.hashCode());
        HttpDnsEngine.getInstance().stopHttpDns();
        AtomicBoolean finish = new AtomicBoolean(false);
        // post returns false once the looper is quitting, as after release. The flag is then set
        // directly so the loop cannot wait forever.
        if (!mWorkHandler.post(()->{
            stopPlayer(finish);
        })) {
            finish.set(true);
        }
        while (!finish.get()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                AudioLogger.logError("LiveInteractivePlayerManager", "try sleep fail " + e.toString());
            }
        }
    }

    /**
     * The listener is cleared at once on the caller's thread, so no callbacks are forwarded even
     * before the posted teardown runs.
     */
    public void release() {
        AudioLogger.logInfo("LiveInteractivePlayerManager", "release " + this.hashCode());
        HttpDnsEngine.getInstance().stopHttpDns();
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }
                if (mPlayer != null) {
                    // The listener is removed before stop, so callbacks raised while stopping are
                    // not forwarded.
                    mPlayer.setPlayerListener(null);
                    mPlayer.stop();
                    mPlayer = null;
                }
                mContext = null;
            }
        });
        mListenerLock.lock();
        try
        {
            mPlayerListener = null;
        }
        finally
        {
            mListenerLock.unlock();
        }
        // quitSafely lets messages already queued finish, so the teardown posted above still runs.
        // Later posts are refused.
        mWorkHandlerThread.quitSafely();
    }

    /**
     * Only read inside the playStream worker task.
     */
    public void setBufferTimeMs(int buffer_time_ms) {
        this.mBufferTimeMs = buffer_time_ms;
    }

    /**
     * Swapped under the same lock that every forwarding callback holds.
     */
    public void setPlayerListener(ILiveInteractivePlayerListener listener) {
        mListenerLock.lock();
        try
        {
            mPlayerListener = listener;
        }
        finally
        {
            mListenerLock.unlock();
        }
    }

}
