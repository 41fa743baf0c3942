/*
 * Adapts an HttpPlayerThread to the LiveInteractiveBasePlayer API and relays the thread's
 * callbacks. setUrl and start go through startPlay, which stops any old thread and builds a new
 * one carrying the stored StreamInfo, internal state listener and volume. Thread callbacks arrive
 * through ILivePlayerListener and become state changes, errors and protocol notices. playerStatus
 * keeps the same state from being reported twice in a row. The position, duration and buffer
 * getters map onto the thread's buffer size, buffer time and cache time, and return 0 when there
 * is no thread.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import android.net.Uri;

import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.liveinteractive.utils.HttpDnsEngine;
import com.dorvinia.cylavik.liveplayer.LivePlayerController;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;

import app.buffer.HttpPlayerThread;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveInteractiveHttpPlayer extends LiveInteractiveBasePlayer implements LivePlayerController.ILivePlayerListener {
    /**
     * Last state sent to playerListener; it is changed only while a listener is set, so repeated
     * callbacks do not re-send it.
     */
    private PlayerStatusInternal playerStatus = PlayerStatusInternal.IDLE;
    private HttpPlayerThread httpPlayer;
    public LivePlayerController.ILiveProtocolListener protocolListener;
    public LiveInteractiveBasePlayer.ILiveInteractivePlayerListener playerListener;
    public IRtmpPlayerInternalStateListener internalStateListener;
    private StreamInfo playerSetting;
    private String url;
    /**
     * Set in startPlay and read in onInitResult to measure how long init took.
     */
    private long startTimeMs = 0;

    public LiveInteractiveHttpPlayer() {
        this.playerSetting = new StreamInfo();
    }

    @Override
    public void setPlayerConfig(MultiUrlManager manager) {

    }


    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public void setMuted(boolean muted) {
        AudioLogger.logInfo("LiveInteractiveHttpPlayer", "mutePlayer muted=" + muted);
        if (this.httpPlayer != null) {
            this.httpPlayer.setMuted(muted);
        }
    }

    @Override
    public void setUrl(String playUrl) {
        AudioLogger.logInfo("LiveInteractiveHttpPlayer", "playStream url=" + playUrl + " hascode=" + hashCode());
        // A new thread is started when the url is new or changed, or when there is no thread; a
        // null url is stored but nothing plays.
        if (this.url == null || !this.url.equals(playUrl) || this.httpPlayer == null) {
            this.url = playUrl;
            if (this.url != null) {
                startPlay(this.url);
                return;
            }
            return;
        }
        // Same url with a live thread: if playing, do nothing; if running, resume; otherwise
        // replace the thread.
        if (this.httpPlayer.isPlaying()) {
            AudioLogger.logInfo("LiveInteractiveHttpPlayer", "playStream playStream isPlaying");
        } else if (this.httpPlayer.isRunning()) {
            this.httpPlayer.resume();
            AudioLogger.logInfo("LiveInteractiveHttpPlayer", "playStream playStream isBuffering");
        } else {
            // Detaching the listeners first keeps late callbacks from the old thread away from
            // this player.
            this.httpPlayer.setLiveProtocolListener(null);
            this.httpPlayer.setLivePlayerListener(null);
            this.httpPlayer.setPlayerInternalStateListener(null);
            this.httpPlayer.stopHttp();
            this.httpPlayer = null;
            this.url = playUrl;
            if (this.url != null) {
                startPlay(this.url);
            }
        }
    }

    /** As for the RTMP player, the value passed here is the connect timeout. */
    @Override
    public void seekTo(int timeout) {
        setConnectTimeoutSec(timeout);
    }

    /** Plays the url last set, again from the start. */
    @Override
    public void start() {
        // With no url set this does nothing.
        if (this.url != null) {
            startPlay(this.url);
        }
    }

    public void setConnectTimeoutSec(int timeout) {
        AudioLogger.logInfo("LiveInteractiveHttpPlayer", "setConnectTimeoutSec timeout=" + timeout);
        // Only the current thread is changed; startPlay does not reapply it, so it must be set
        // again after a new thread is created.
        if (this.httpPlayer != null) {
            this.httpPlayer.setConnectTimeoutSeconds(timeout);
        }
    }

    @Override
    public long getCurrentPosition() {
        if (this.httpPlayer != null) {
            // Reports the thread's buffer size, not a playback position.
            return this.httpPlayer.getBufferSize();
        }
        return 0;
    }

    @Override
    public void setVolume(float volumeRatio) {
        // Updates the running thread; startPlay hands this.volume to each new thread.
        super.setVolume(volumeRatio);
        if (this.httpPlayer != null) {
            this.httpPlayer.setVolume(volumeRatio);
        }
    }

    @Override
    public long getDuration() {
        if (this.httpPlayer != null) {
            return this.httpPlayer.getBufferTime();
        }
        return 0;
    }

    @Override
    public long getBufferPosition() {
        if (this.httpPlayer != null) {
            return this.httpPlayer.getCacheTime();
        }
        return 0;
    }

    @Override
    public void stop() {
        AudioLogger.logInfo("LiveInteractiveHttpPlayer", "stop " + hashCode());
        if (this.httpPlayer != null) {
            AudioLogger.logInfo("LiveInteractiveHttpPlayer", "stopHttp 1");
            // The thread reference is kept, so getters still query the stopped thread until
            // release clears it.
            this.httpPlayer.stopHttp();
        }
    }

    @Override
    public void release() {
        AudioLogger.logInfo("LiveInteractiveHttpPlayer", "release " + hashCode());
        // With httpPlayer cleared, a later setUrl, even with the same url, starts a new thread.
        stop();
        this.playerListener = null;
        this.internalStateListener = null;
        this.httpPlayer = null;
    }

    @Override
    public void reportData(long timeout, long ip, long stat, int errcode, long loadcost, long parsecost) {
    }

    @Override
    public void setBufferTimeMs(int bufferTimeMs) {
        // http不做实现
    }

    @Override
    public void setProtocolListener(LivePlayerController.ILiveProtocolListener protocolListener2) {
        this.protocolListener = protocolListener2;
    }

    @Override
    public void setRtmpStateListener(IRtmpPlayerInternalStateListener internalStateListener2) {
        this.internalStateListener = internalStateListener2;
    }

    @Override
    public void setPlayerListener(LiveInteractiveBasePlayer.ILiveInteractivePlayerListener listener) {
        AudioLogger.logInfo("LiveInteractiveHttpPlayer", "setPlayerListener setPlayerListener=" + listener);
        this.playerListener = listener;
    }

    @Override
    public void setStreamInfo(StreamInfo settings) {
        AudioLogger.logInfo("LiveInteractiveHttpPlayer", "setPlayerSetting");
        this.playerSetting = settings;
    }

    private void startPlay(String url2) {
        AudioLogger.logInfo("LiveInteractiveHttpPlayer", "startPlay hascode" + hashCode() + " url=" + url2 + " mHttpPlayerThread=" + this.httpPlayer);
        if (this.httpPlayer != null) {
            this.httpPlayer.setLivePlayerListener(null);
            this.httpPlayer.stopHttp();
        }
        // StreamInfo is applied only when a thread is built, so setStreamInfo affects later
        // threads, not the running one.
        this.httpPlayer = new HttpPlayerThread(this.playerSetting);
        startTimeMs = System.currentTimeMillis();
        this.httpPlayer.init(Uri.parse(url2));
        // Listeners and volume are set before start() so the thread has them from its first
        // callback.
        this.httpPlayer.setLivePlayerListener(this);
        this.httpPlayer.setPlayerInternalStateListener(this.internalStateListener);
        this.httpPlayer.setVolume(this.volume);
        this.httpPlayer.start();
    }

    @Override
    public void onInitResult(boolean result, String desc) {
        String cdnNodeIP = HttpDnsEngine.getInstance().getUrlHost(url);
        try {
            // Example: startPlay at 1000 ms and init reported at 1350 ms give timeoutMs 350;
            // result is sent as 1 or 0.
            long timeoutMs = System.currentTimeMillis() - startTimeMs;
            JSONObject eventJson = new JSONObject();
            eventJson.put("timeoutMs", timeoutMs);
            eventJson.put("result", result ? 1 : 0);
            eventJson.put("cdnNodeIP", cdnNodeIP);
            eventJson.put("info", "http player init result " + result + ". " + desc);
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_TCP", eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMemoryAllocFailed() {
        if (this.playerListener != null) {
            // Allocation failure is reported as error 205.
            this.playerListener.onLivePlayerError(205, "out of memory");
        }
    }

    @Override
    public void onNullStream(String streamName) {
        AudioLogger.logInfo("LiveInteractiveHttpPlayer", "onNullStream errMsg=" + streamName);
        if (this.playerListener != null) {
            this.playerListener.onNullStream(streamName);
        }
    }

    @Override
    public void onPause(int code) {
        AudioLogger.logInfo("LiveInteractiveHttpPlayer", "onPause what=" + code + " hascode=" + hashCode());
        if (this.playerListener != null) {
            // Only codes 201 and 203 become errors; any code moves the state to PAUSE, reported
            // once.
            if (code == 201) {
                this.playerListener.onLivePlayerError(code, "init error");
            } else if (code == 203) {
                this.playerListener.onLivePlayerError(code, "read error");
            }
            if (this.playerStatus != PlayerStatusInternal.PAUSE) {
                this.playerStatus = PlayerStatusInternal.PAUSE;
                this.playerListener.onLivePlayerStateChanged(this.playerStatus);
            }
        }
        if (this.protocolListener != null) {
            // Sent on every pause, even when no player listener is set.
            this.protocolListener.onInitFinished(this, false);
        }
    }

    @Override
    public void onPrepare() {
        if (this.playerListener != null && this.playerStatus != PlayerStatusInternal.PREPARING) {
            this.playerStatus = PlayerStatusInternal.PREPARING;
            this.playerListener.onLivePlayerStateChanged(this.playerStatus);
        }
    }

    @Override
    public void onError(String what) {
        AudioLogger.logInfo("LiveInteractiveHttpPlayer", "onError errMsg=" + what + " hascode=" + hashCode());
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onStartPlay() {
        AudioLogger.logInfo("LiveInteractiveHttpPlayer", "onStartPlay " + hashCode());
        if (this.protocolListener != null) {
            // First-frame notice goes out on every onStartPlay, while PLAYING is reported only on
            // entering that state.
            this.protocolListener.onFirstFrameRecived(this);
        }
        if (this.playerListener != null && this.playerStatus != PlayerStatusInternal.PLAYING) {
            this.playerStatus = PlayerStatusInternal.PLAYING;
            this.playerListener.onLivePlayerStateChanged(this.playerStatus);
        }
    }

    @Override
    public void onReceiveSynchronData(byte[] data, int length) {
        if (this.playerListener != null) {
            this.playerListener.onGetSynchronData(data, length);
        }
    }
}
