/*
 * Plays one RTMP interactive live stream by wrapping an RTMPPlayer and registering itself as that
 * player's listener. setUrl either reuses the current player or calls startPlay, which creates or
 * resets the RTMPPlayer and starts it. The player's callbacks are turned into PlayerStatusInternal
 * changes for the ILiveInteractivePlayerListener and into init and first-frame notices for the
 * protocol listener. playerStatus is shared by onPrepare, onStartPlay and onPause, so repeated
 * callbacks for the same state report only once. The init result is also posted through
 * RdsAgentUtils, timed from initStartTime.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import android.net.Uri;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.liveinteractive.utils.HttpDnsEngine;
import com.dorvinia.cylavik.liveplayer.LivePlayerController;
import com.dorvinia.cylavik.liveplayer.LivePlayerController.ILivePlayerListener;
import com.dorvinia.cylavik.liveplayer.LivePlayerController.ILiveProtocolListener;
import com.dorvinia.cylavik.liveplayer.RTMPPlayer;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RTMP 互动直播流的播放器，提供播放，单个流静音，设置流播放器监听等接口
 */
public class RtmpInteractivePlayer extends LiveInteractiveBasePlayer implements LivePlayerController.ILivePlayerListener {
    private static final String TAG = "LiveInteractiveRtmpPlayer";

    // 播放对象
    public RTMPPlayer player;
    /**
     * Compared in setUrl to tell a repeat request for the same stream from a new one.
     */
    public String url;

    // 播放状态监听
    public ILiveInteractivePlayerListener listener;
    // 播放状态内部监听
    public IRtmpPlayerInternalStateListener internalStateListener;

    /**
     * Passed as the third argument of setDataSource in startPlay and replaced through seekTo, so a
     * new value only affects the next startPlay.
     */
    public int timeout = 5;
    /**
     * Changed only in onPrepare, onStartPlay and onPause, and only while a listener is set;
     * without a listener it keeps its last value.
     */
    public PlayerStatusInternal playerStatus = PlayerStatusInternal.IDLE;

    /**
     * Given to the RTMPPlayer constructor only; when startPlay resets an existing player, a
     * setting stored later does not reach that player through this class.
     */
    public StreamInfo playerSetting = new StreamInfo();
    public LivePlayerController.ILiveProtocolListener protocolListener;
    /**
     * Set just before setDataSource; onInitResult subtracts it from the current time to get the
     * init duration.
     */
    public long initStartTime = 0;

    @Override
    public void setBufferTimeMs(int bufferTimeMs) {

    }

    @Override
    public long getCurrentPosition() {
        // Reports the player's buffered milliseconds as the position, or 0 when no player exists.
        MethodTracer.i(68204);
        if (player != null) {
            //当前位置时间就是已经缓冲的时间
            long position = player.getBufferedMs();
            MethodTracer.o(68204);
            return position;
        }
        MethodTracer.o(68204);
        return 0;
    }

    @Override
    public long getDuration() {
        // Returns the player's TCP delay in milliseconds, or 0 without a player.
        MethodTracer.i(68205);
        AudioLogger.logInfo(TAG, "getTcpPlayerDelayms");
        if (player != null) {
            long delay = player.getTcpPlayerDelayMs();
            MethodTracer.o(68205);
            return delay;
        }
        MethodTracer.o(68205);
        return 0;
    }

    @Override
    public long getBufferPosition() {
        // Returns the player's audio delay in milliseconds, or 0 without a player.
        MethodTracer.i(68206);
        if (player != null) {
            long delay = player.getAudioDelayMs();
            MethodTracer.o(68206);
            return delay;
        }
        MethodTracer.o(68206);
        return 0;
    }

    @Override
    public void seekTo(int timeout) {
        // Only stores the value as the connection timeout used by the next startPlay; nothing is
        // sought.
        this.timeout = timeout;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * 设置当前流是否静音
     */
    @Override
    public void setMuted(boolean muted) {
        MethodTracer.i(68199);
        AudioLogger.logInfo(TAG, "mutePlayer muted = " + muted);
        if (player != null) {
            player.setMuted(muted);
        }
        MethodTracer.o(68199);
    }

    @Override
    public void setPlayerConfig(MultiUrlManager wrap) {

    }

    @Override
    public void setProtocolListener(LivePlayerController.ILiveProtocolListener listener) {
        protocolListener = listener;
    }

    @Override
    public void setRtmpStateListener(IRtmpPlayerInternalStateListener internalStateListener) {
        this.internalStateListener = internalStateListener;
    }

    /**
     * 设置播放 url 并立即开始播放
     */
    @Override
    public void setUrl(String url) {
        MethodTracer.i(68198);
        AudioLogger.logInfo(TAG, "playStream url:: " + url);
        // For the same url: if the player is already playing, nothing is done; if its thread is
        // still alive, it is resumed. Otherwise its listeners are detached and it is released, so
        // startPlay builds a new one. An exception here is logged and the code still falls through
        // to startPlay. For a different url, the existing player is kept and reset in startPlay.
        if (this.url != null && this.url.equals(url)) { // 播放同一个房间
            try {
                if (player != null) {
                    if (player.isPlaying3()) {
                        MethodTracer.o(68198);
                        return;
                    }
                    if (player.isThreadAlive()) {
                        player.resume();
                        MethodTracer.o(68198);
                        return;
                    }
                    player.setPlayerListener(null);
                    player.setInternalStateListener(null);
                    player.release();
                    player = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                AudioLogger.logError(TAG, "playStream exception " + e.toString());
            }
        }

        this.url = url;
        // A null url is stored but starts nothing.
        if (url != null) {
            startPlay();
        }
        MethodTracer.o(68198);
    }

    @Override
    public void setVolume(float volume) {
        MethodTracer.i(68219);
        // The inherited volume is what startPlay applies to each new or reset player; the call on
        // player only changes the current one.
        super.setVolume(volume);
        if (player != null) {
            player.setVolume(volume);
        }
        MethodTracer.o(68219);
    }

    /**
     * 停止播放但未释放资源
     */
    @Override
    public void stop() {
        MethodTracer.i(68202);
        AudioLogger.logInfo(TAG, "stop");
        // The player object is kept, so a later setUrl with the same url can resume it if its
        // thread is still alive.
        if (player != null) {
            player.stop();
        }
        MethodTracer.o(68202);
    }

    /**
     * 停止播放并释放资源，不接收外部任何事件
     */
    @Override
    public void start() {
        MethodTracer.i(68203);
        AudioLogger.logInfo(TAG, "release");
        // Listeners are detached before stop and release so teardown raises no callbacks into this
        // class. After this, listener and internalStateListener are null, but protocolListener is
        // kept.
        if (player != null) {
            try {
                player.setPlayerListener(null);
                player.setInternalStateListener(null);
                player.stop();
                player.release();
                player = null;
            } catch (Exception e) {
                AudioLogger.logError(TAG, "release exception " + e.toString());
            }
        }
        listener = null;
        internalStateListener = null;
        MethodTracer.o(68203);
    }

    @Override
    public void setPlayerListener(ILiveInteractivePlayerListener listener) {
        MethodTracer.i(68207);
        AudioLogger.logInfo(TAG, "setPlayerListener listener " + listener);
        this.listener = listener;
        MethodTracer.o(68207);
    }

    @Override
    public void setStreamInfo(StreamInfo playerSetting) {
        MethodTracer.i(68208);
        AudioLogger.logInfo(TAG, "setPlayerSetting");
        // Read only when startPlay next creates a player.
        this.playerSetting = playerSetting;
        MethodTracer.o(68208);
    }

    @Override
    public void onInitResult(boolean result, String msg) {
        MethodTracer.i(68211);
        AudioLogger.logInfo(TAG, "onInitFinished player failed ");
        // Tells the protocol listener the result, then posts EVENT_AUDIO_INTERACTIVE_TCP. The
        // event holds the host resolved from url, result as 1 or 0, and the elapsed time. For
        // example, init started at 1000 ms and reported at 1350 ms gives timeoutMs 350. A
        // JSONException is only printed.
        if (protocolListener != null) {
            protocolListener.onInitFinished(this, result);
        }

        //把tcp事件上报给RDS
        String cdnPeerIp = HttpDnsEngine.getInstance().getUrlHost(url);

        try {
            long timeOutMs = System.currentTimeMillis() - initStartTime;
            JSONObject data = new JSONObject();
            data.put("timeoutMs", timeOutMs);
            data.put("result", result ? 1 : 0);
            data.put("cdnNodeIP", cdnPeerIp);
            data.put("info", "rtmp player init result " + result + ". " + msg);
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_TCP",
                    data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(68211);
    }

    @Override
    public void onPause(int status) {
        MethodTracer.i(68213);
        AudioLogger.logInfo(TAG, String.format("onPause what = %d", status));
        String errMsg = "";
        // Only statuses 201 and 203 get a message; any other status is reported with an empty
        // string.
        switch (status) {
            case 201:
                errMsg = "Rtmp Init failed callback!";
                break;
            case 203:
                errMsg = "Rtmp Init suc,but read data failed!";
                break;
            default:
                break;

        }

        // The error goes to the listener on every call. The PAUSE state is sent only on a change,
        // and the protocol listener is told that init failed on every pause.
        if (listener != null) {
            listener.onLivePlayerError(status, errMsg);
        }

        if (listener != null && playerStatus != PlayerStatusInternal.PAUSE) {
            playerStatus = PlayerStatusInternal.PAUSE;
            listener.onLivePlayerStateChanged(playerStatus);
        }

        if (protocolListener != null) {
            protocolListener.onInitFinished(this, false);
        }
        MethodTracer.o(68213);
    }

    @Override
    public void onPrepare() {
        MethodTracer.i(68209);
        // Reports PREPARING once, even when the player signals it repeatedly.
        if (listener != null && playerStatus != PlayerStatusInternal.PREPARING) {
            playerStatus = PlayerStatusInternal.PREPARING;
            listener.onLivePlayerStateChanged(playerStatus);
        }
        MethodTracer.o(68209);
    }

    @Override
    public void onPrepared() {
        MethodTracer.i(68210);
        try {
            // Playback continues on its own once the player is prepared; a failure here is only
            // logged.
            if (player != null) {
                player.resume();
            }
        } catch (Exception e) {
            AudioLogger.logError(TAG, String.format("onPrepared %s", e.toString()));
        }
        MethodTracer.o(68210);
    }

    @Override
    public void onStartPlay() {
        MethodTracer.i(68212);
        AudioLogger.logInfo(TAG, "onStartPlay");

        // The first-frame notice goes out on every call, while the PLAYING state is reported only
        // on a change.
        if (protocolListener != null) {
            protocolListener.onFirstFrameRecived(this);
        }

        if (listener != null && playerStatus != PlayerStatusInternal.PLAYING) {
            playerStatus = PlayerStatusInternal.PLAYING;
            listener.onLivePlayerStateChanged(playerStatus);
        }
        MethodTracer.o(68212);
    }

    @Override
    public void onError(String msg) {
        MethodTracer.i(68214);
        // Only logs; neither listener is told.
        AudioLogger.logError(TAG, String.format("onError: %s", msg));
        MethodTracer.o(68214);
    }

    @Override
    public void onNullStream(String msg) {
        MethodTracer.i(68215);
        AudioLogger.logInfo(TAG, String.format("onNullStream: %s", msg));
        if (listener != null) {
            listener.onNullStream(msg);
        }
        MethodTracer.o(68215);
    }

    @Override
    public void onReceiveSynchronData(byte[] data, int length) {
        MethodTracer.i(68216);
        // Passes the player's sync data bytes and length straight to the listener.
        if (listener != null) {
            listener.onGetSynchronData(data, length);
        }
        MethodTracer.o(68216);
    }

    @Override
    public void reportData(long flow, long buffer, long cache, int elapsedTimeMili, long audioFrames, long videoFrames) {

    }

    @Override
    public void onMemoryAllocFailed() {
        MethodTracer.i(68217);
        if (listener != null) {
            // Reported as error code 205 with the message out of memory.
            listener.onLivePlayerError(205, "out of memory");
        }
        MethodTracer.o(68217);
    }

    /**
     * 开始播放
     */
    public final void startPlay() {
        MethodTracer.i(68218);
        AudioLogger.logInfo(TAG, String.format("startPlay timeout = %d", timeout));
        try {
            // Creates a player with a null first argument and playerSetting, or resets the
            // existing one. The steps run in order: volume, init start time, data source with the
            // url and timeout, both listeners, then play, so callbacks raised by play reach this
            // object. Any exception is logged and leaves player in whatever state it reached.
            if (player == null) {
                player = new RTMPPlayer(null, playerSetting);
            } else {
                player.reset();
            }
            player.setVolume(volume);
            // 记录初始化开始时间，用于上报初始化耗时
            initStartTime = System.currentTimeMillis();
            player.setDataSource(null, Uri.parse(url), timeout);
            player.setPlayerListener(this);
            player.setInternalStateListener(internalStateListener);
            player.play();
        } catch (Exception e) {
            e.printStackTrace();
            AudioLogger.logError(TAG, "startPlayer: %s" + e.toString());
        }
        MethodTracer.o(68218);
    }
}
