package com.dorvinia.cylavik.liveinteractive;

import android.content.Context;
import android.os.Handler;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAudioPlayerState;
import com.dorvinia.cylavik.audio.BaseKTVRoleType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.IRtcEngineListener;
import com.dorvinia.cylavik.audio.MediaChannelDestroyReson;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaPlayerInfo;
import com.dorvinia.cylavik.audio.MediaStreamInfo;
import com.dorvinia.cylavik.audio.MediaType;
import com.dorvinia.cylavik.audio.SingerStatus;
import com.dorvinia.cylavik.audio.AudioConfig2;
import com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver;
import com.dorvinia.cylavik.liveinteractive.internal.IInteractiveRtcListener;
import com.dorvinia.cylavik.liveinteractive.internal.RtcConfigHolder;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveAudioEngine;
import com.dorvinia.cylavik.liveinteractive.utils.GetIpv4Util;
import com.dorvinia.cylavik.liveinteractive.utils.LiveInteractiveDispatcherServer;
import com.dorvinia.cylavik.liveinteractive.utils.PollingUtil;
import com.dorvinia.cylavik.liveinteractive.utils.msg.LiveInteractiveMsg;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;
import com.dorvinia.cylavik.liveutilities.RtcEngineLoader;
import com.dorvinia.cylavik.utilities.RtcTelephoneManager;
import com.dorvinia.cylavik.utilities.audiomanager.AudioDeviceRouteRDSHelper;
import audio.interactive.info.RtcConfig;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveInteractiveEngine implements IInteractiveEngineInterface, RtcTelephoneManager.TelephoneEvents,
        IInteractiveRtcListener, LiveInteractiveDispatcherServer.ILiveRequestListener,
        PollingUtil.PollingStatusObserver, GetIpv4Util.GetIpv4StatusObserver, CameraCaptureEventObserver {

    @Override
    public void onGetIpv4(int code, String message) {
        MethodTracer.i(67473);
        AudioLogger.logInfo("LiveInteractiveEngine", "onGetIpv4 code=" + code + " ip=" + message);
        // Results arriving before a context and main handler exist are ignored, and deviceId is
        // left unchanged.
        if (context == null || mainHandler == null) {
            AudioLogger.logError("LiveInteractiveEngine", "onGetIpv4 context is null");
            MethodTracer.o(67473);
            return;
        }

        // The result is still stored as deviceId even on failure, so deviceId may be empty.
        // message must not be null, since isEmpty is called on it.
        if (code != 0 || message.isEmpty()) {
            AudioLogger.logError("LiveInteractiveEngine", "onGetIpv4 cannot get ip");
        }
        deviceId = message;
        MethodTracer.o(67473);
    }

    public Context context;
    public AudioDeviceRouteRDSHelper routeHelper;

    public String deviceId;

    public boolean isFirstJoin;

    public String channelName;

    public String appId;
    public boolean joinPending;
    public volatile long joinStartTime;

    public int retryCount;

    public ArrayList callbackList;

    public PollingUtil pollingUtil;
    public InteractiveConnectReporter engineState;
    public long localUid;

    public boolean inBackground;

    public final Handler callbackHandler2;
    public final Handler callbackHandler;
    public final Handler mainHandler;

    public LiveInteractiveDispatcherServer dispatcherServer;

    public volatile RtcConfig channelInfo;

    public RtcConfigHolder audioController;

    public InteractiveInvokeReason invokeReason;

    public final Handler timerHandler;

    public AudioConfig2 rtcEngine;

    public volatile InteractiveAudioEngine rtcEngine2;

    public RoomStatus roomStatus;

    public LiveInteractiveConstant.PlayerStatus playerStatus;


    @Override
    public void onJoinChannelSuccess(long uid) {
        MethodTracer.i(67450);
        AudioLogger.logInfo("LiveInteractiveEngine", "onJoinChannelSuccess " + uid);
        if (channelInfo == null) {
            AudioLogger.logError("LiveInteractiveEngine", "onJoinChannelSuccess mLiveInteractiveInfo is null");
            finishJoinAttempt();
            MethodTracer.o(67450);
            return;
        }
        // The first uid assigned is kept across rejoins. Later successes do not overwrite it.
        if (localUid == 0) {
            localUid = uid;
        }
        mainHandler.post(() -> setupAudioProcessor());
        restoreState();

        // This local shadows the joinStartTime field and holds how long the WebSocket connect
        // took. For example, wsConnectStartMs 1200 ms before now gives 1200. It stays 0 when
        // wsConnectStartMs was never set.
        long joinStartTime = 0l;
        if (!isFirstJoin) {
            mainHandler.post(() ->reportRejoinSuccess());
        } else {
            isFirstJoin = false;
            // The field, unlike the local above, records when the first join succeeded.
            this.joinStartTime = System.currentTimeMillis();
            if (channelInfo.wsConnectStartMs != 0) {
                joinStartTime = System.currentTimeMillis() - channelInfo.wsConnectStartMs;
            }

            routeHelper.onJoinSuccess();

            try {
                // The anonymous JSONObject initializer can only capture effectively final locals,
                // hence this copy.
                long finalJoinStartTime = joinStartTime;
                JSONObject jsonObject = new JSONObject() {
                    {
                        put("connTimeoutMs", finalJoinStartTime);
                        put("isWebSocketConnected", channelInfo.webSocketConnected);
                        put("clientType", getClientType());
                        put("info", "onJoinChannelSuccess " + finalJoinStartTime);
                        put("actionId", "80004");
                        put("actionInfo", "{\"timeoutMs\":" + finalJoinStartTime + ",\"clientRole\":\"" + getClientType() + "\", \"enableVideo\":1}");
                    }
                };
                RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A join that completes after a background period is reported as a rejoin, and the
            // flag is cleared so the next one is not.
            if (inBackground) {
                inBackground = false;
                mainHandler.post(() ->reportRejoinChannelSuccess());
            } else {
                mainHandler.post(() ->reportJoinChannelSuccess());
            }
        }
        // The join attempt is finished on both the success path and the null-channelInfo path
        // above.
        finishJoinAttempt();
        this.joinPending = false;
        audioController.setVideoEnabled(true);

        // Set last, so the status reads kJoined only after the join reports and video enabling
        // have been issued.
        roomStatus = RoomStatus.kJoined;
        MethodTracer.o(67450);
    }

    @Override
    public void onLeaveChannelSuccess() {
        MethodTracer.i(67451);
        AudioLogger.logInfo("LiveInteractiveEngine", "onLIELeaveChannelSuccess");
        MethodTracer.o(67451);
    }

    /**
     * Engine callbacks like this one are reposted to mainHandler, so listeners receive them on
     * that handler's thread in arrival order.
     */
    @Override
    public void onLIERecvExtraInfo(byte[] info) {
        MethodTracer.i(67456);
        mainHandler.post(() ->dispatchExtraInfo(info));
        MethodTracer.o(67456);
    }

    @Override
    public void onReceiveSyncInfo(byte[] info) {
        MethodTracer.i(67457);
        // The bytes are copied first so that handleLyricsBytes and the task posted for later both
        // read one snapshot, unaffected by any later change to the caller's array.
        byte[] infoCopy = new byte[info.length];
        System.arraycopy(info, 0, infoCopy, 0, info.length);
        handleLyricsBytes(infoCopy);
        mainHandler.post(() ->dispatchSyncInfo(infoCopy));
        MethodTracer.o(67457);
    }

    @Override
    public void onMusicPlayFinished() {
        MethodTracer.i(67459);
        AudioLogger.logInfo("LiveInteractiveEngine", "onMusicPlayFinished");
        mainHandler.post(() ->dispatchMusicPlayFinished());
        MethodTracer.o(67459);
    }

    @Override
    public void onKTVPitchValueUpdate(long uid, String lyric, int lineIndex, int pitch) {
        MethodTracer.i(67424);
        this.mainHandler.post(() ->dispatchKtvPitchValue(lineIndex, uid, lyric, pitch));
        MethodTracer.o(67424);
    }

    @Override
    public void onKTVLineScoreValue(long uid, String lyric, int lineIndex, int score, int totalScore) {
        MethodTracer.i(67425);
        this.mainHandler.post(() ->dispatchKtvLineScore(uid, lyric, lineIndex, score, totalScore));
        MethodTracer.o(67425);
    }

    @Override
    public void onKTVMediaPlayerInfo(MediaPlayerInfo info) {
        MethodTracer.i(67423);
        mainHandler.post(() ->dispatchKtvMediaPlayerInfo(info));
        MethodTracer.o(67423);
    }

    @Override
    public void onKTVMediaPlayerStateUpdate(BaseAudioPlayerState baseAudioPlayerState, int errorCode, String message) {
        MethodTracer.i(67422);
        mainHandler.post(() ->dispatchKtvMediaPlayerState(baseAudioPlayerState, errorCode, message));
        MethodTracer.o(67422);
    }

    @Override
    public void onKTVRemoteMusicPlayPosition(long postion) {
        MethodTracer.i(67461);
        mainHandler.post(() ->dispatchKtvRemoteMusicPosition(postion));
        MethodTracer.o(67461);
    }

    @Override
    public void onKTVLocalMusicPlayPosition(long postion) {
        MethodTracer.i(67460);
        mainHandler.post(() ->dispatchKtvLocalMusicPosition(postion));
        MethodTracer.o(67460);
    }

    @Override
    public void onKTVRoleChanged(long uid, long timeUs, BaseRoleType baseRoleType, BaseKTVRoleType baseKTVRoleType) {
        MethodTracer.i(67421);
        mainHandler.post(() ->dispatchKtvRoleChanged(uid, timeUs, baseRoleType, baseKTVRoleType));
        MethodTracer.o(67421);
    }

    @Override
    public void onKTVSingerStatus(SingerStatus singerStatus) {
        MethodTracer.i(67420);
        mainHandler.post(() ->dispatchKtvSingerStatus(singerStatus));
        MethodTracer.o(67420);
    }


    @Override
    public void onRecvLyrics(long uid, int type, int position, int duration, String lyric, String info) {
        // Unlike the neighbouring callbacks, lyrics are forwarded directly on the calling thread
        // without a handler post.
        InteractiveEngineCalls.dispatchRecvLyrics(this, uid, type, position, duration, lyric, info);
    }

    @Override
    public void onRemotePeerMsg(LiveInteractiveMsg msg) {
        MethodTracer.i(67435);
        mainHandler.post(() ->handleAiVoiceMessage(msg));
        MethodTracer.o(67435);
    }

    @Override
    public void onPlayerStateChanged(LiveInteractiveConstant.PlayerStatus playerStatus) {
        MethodTracer.i(67458);
        AudioLogger.logInfo("LiveInteractiveEngine", "onLIEPlayerStateChanged status=: " + playerStatus);


        // Repeated reports of the same status are dropped, so listeners see each change once.
        if (this.playerStatus != playerStatus) {
            this.playerStatus = playerStatus;
            callbackHandler.post(() ->dispatchPlayerStatus(playerStatus));

            // STATE_NORMAL gets a second callback, queued after the generic status one on the same
            // handler.
            if (this.playerStatus == LiveInteractiveConstant.PlayerStatus.STATE_NORMAL) {
                callbackHandler.post(() ->dispatchPlayerNormal());
            }
        }
        MethodTracer.o(67458);
    }

    @Override
    public void onRefreshToken(String token) {
        MethodTracer.i(67344);
        AudioLogger.logInfo("LiveInteractiveEngine", "onRefreshToken");
        if (this.pollingUtil != null) {
            // The polling refresh info is cleared before the new token is passed on. Each target
            // is skipped when it is null.
            this.pollingUtil.setRefreshInfo(0, 0L);
        }

        if (this.rtcEngine2 != null) {
            this.rtcEngine2.updateToken(token);
        }
        MethodTracer.o(67344);
    }

    @Override
    public void onRemoteRoleStateChange(long uid, BaseRoleType roleType) {
        MethodTracer.i(67434);
        this.mainHandler.post(() ->notifyRemoteRoleChange(uid, roleType));
        MethodTracer.o(67434);
    }

    @Override
    public void onRemoteMuteStateChange(long uid, long timeUs, boolean mute, MediaType mediaType, MediaContentType mediaContentType) {
        MethodTracer.i(67433);
        mainHandler.post(() ->notifyRemoteMuteStateChange(uid, timeUs, mute, mediaType, mediaContentType));
        MethodTracer.o(67433);
    }

    @Override
    public void onLocalMediaChannelDestroyed(MediaStreamInfo mediaStreamInfo, MediaChannelDestroyReson mediaChannelDestroyReson) {
        MethodTracer.i(67432);
        mainHandler.post(() ->dispatchLocalMediaChannelDestroyed(mediaStreamInfo, mediaChannelDestroyReson));
        MethodTracer.o(67432);
    }

    @Override
    public void onLocalAudioStats(IRtcEngineListener.LocalAudioStats2 audioStats) {
        MethodTracer.i(67465);
        mainHandler.post(() ->dispatchLocalAudioStats(audioStats));
        MethodTracer.o(67465);
    }

    @Override
    public void onRemoteAudioStats(IRtcEngineListener.RemoteAudioStats2 audioStats) {
        MethodTracer.i(67466);
        mainHandler.post(() ->reportRemoteAudioStats(audioStats));
        MethodTracer.o(67466);
    }

    @Override
    public void onNetworkQuality(long uid, int txQuality, int rxQuality) {
        MethodTracer.i(67444);
        AudioLogger.logDebug("LiveInteractiveEngine", "onNetworkQuality uid: " + uid + "; txQuality:" + txQuality + "; rxQuality:" + rxQuality);

        this.mainHandler.post(() ->dispatchNetworkQuality(uid, txQuality, rxQuality));
        MethodTracer.o(67444);
    }

    @Override
    public void onMusicPlayStateChanged(int state) {
        MethodTracer.i(67471);
        AudioLogger.logInfo("LiveInteractiveEngine", "onMusicPlayStateChanged state=" + state);

        mainHandler.post(() ->dispatchMusicPlayState(state));
        MethodTracer.o(67471);
    }


    @Override
    public void onRequestFailure(int code, String reason, String flowType) {
        MethodTracer.i(67340);
        AudioLogger.logInfo("LiveInteractiveEngine", "[net][" + flowType + "] request fail code=" + code + " msg=" + reason);
        // Failures arriving while not in a room are dropped before any state changes.
        if (roomStatus == RoomStatus.kUnjoined) {
            AudioLogger.logWarn("LiveInteractiveEngine", "[debug] onRequestFailure skip");
            MethodTracer.o(67340);
            return;
        }
        if(Objects.equals(flowType, "http")){
            this.invokeReason.markHttpRequestFailed();
        }
        this.engineState.postConnectResult(0, flowType);

        // WebSocket failures stop after the connect result. They post no event, no error callback
        // and no retry.
        if(Objects.equals(flowType, "ws")){
            MethodTracer.o(67340);
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject() {
                {
                    put("errMsg", reason);
                    put("errCode", code);
                    put("flowType", "http");
                    put("info", "onRequestFailure");
                }
            };
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (channelInfo == null) {
            AudioLogger.logInfo("LiveInteractiveEngine", "onRequestFailure mLiveInteractiveInfo is null");
            MethodTracer.o(67340);
            return;
        }

        if (code == 404) {
            callbackHandler.post(() ->reportLiveError());
        } else {
            // noPubDataFlag lets only the first non-404 failure for this channelInfo post the
            // event and report the error code. Later failures skip both until the flag is reset
            // elsewhere.
            if (channelInfo.noPubDataFlag == 0) {
                channelInfo.noPubDataFlag = 1;

                try {
                    JSONObject jsonObject = new JSONObject() {
                        {
                            put("noPubDataInRoom", 1);
                            String errCode = "none";
                            try {
                                // reason may or may not be JSON; when parsing fails, errCode stays
                                // "none".
                                JSONObject jsonObject1 = new JSONObject(reason);
                                errCode = jsonObject1.optString("errCode", "none");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            put("errCode", errCode);

                            // clientType is added only for SDK types other than Agora.
                            if(channelInfo != null && channelInfo.sdkType != RtcEngineLoader.AGORA_TYPE) {
                                put("clientType", getClientType());
                            }
                            put("flowType", "http");
                            put("info", "onRequestFailure error");
                        }
                    };
                    RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                callbackHandler.post(() ->reportLiveErrorCode(code));
            }
        }

        // Code 501 ends the join attempt without a retry. Every other code, 404 included, counts a
        // retry and schedules an unmute.
        if (code == 501) {
            AudioLogger.logError("LiveInteractiveEngine", "request parameters is invalid");
            finishJoinAttempt();
        } else {
            this.retryCount++;
            setLocalMuteDeferred(false);
        }
        MethodTracer.o(67340);
    }


    /**
     * Holds the single shared engine, built once when this class is initialized. getInstance
     * always returns that same object.
     */
    public static abstract class InstanceHolder {

        public static final LiveInteractiveEngine engine = new LiveInteractiveEngine(null);

        public static LiveInteractiveEngine getInstance() {
            return engine;
        }
    }

    /**
     * Only onJoinChannelSuccess sets kJoined here, and onRequestFailure ignores failures while
     * kUnjoined.
     */
    public enum RoomStatus {
        kJoining, kJoined, kUnjoined
    }

}
