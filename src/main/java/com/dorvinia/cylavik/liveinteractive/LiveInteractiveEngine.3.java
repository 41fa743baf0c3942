package com.dorvinia.cylavik.liveinteractive;

import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;

import com.tellato.DrtcProbeUpdateType;
import com.tellato.LiveStateContext;
import com.tellato.MediaStatus;
import com.dorvinia.cylavik.audio.AudioConfig2;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BaseSceneType;
import com.dorvinia.cylavik.audio.LeaveChannelReason;
import com.dorvinia.cylavik.audio.LiveTextureView;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaType;
import com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver;
import com.dorvinia.cylavik.audio.camera.CameraCaptureServiceInterface;
import com.dorvinia.cylavik.liveinteractive.idl.IDLResultCallback;
import com.dorvinia.cylavik.liveinteractive.internal.CameraRtcController;
import com.dorvinia.cylavik.liveinteractive.internal.IInteractiveRtcListener;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveAudioEngine;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveEventNotifier;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveAudioProcessor;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveDoreEngine;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveRtcEngine;
import com.dorvinia.cylavik.liveinteractive.internal.LiveScreenCaptureController;
import com.dorvinia.cylavik.liveinteractive.internal.RtcConfigHolder;
import com.dorvinia.cylavik.liveinteractive.utils.GetIpv4Util;
import com.dorvinia.cylavik.liveinteractive.utils.LiveInteractiveDispatcherServer;
import com.dorvinia.cylavik.liveinteractive.utils.PollingUtil;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;
import com.dorvinia.cylavik.liveutilities.RtcEngineLoader;
import com.dorvinia.cylavik.utilities.RtcTelephoneManager;
import com.dorvinia.cylavik.utilities.audiomanager.AudioRouteManager;

import app.live.idl.LiveInteractiveDispatchRequest;
import audio.interactive.info.AiVoiceInfo;
import audio.interactive.info.AudioRouterProvider;
import audio.interactive.info.LatencyRecord;
import audio.interactive.info.RtcConfig;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event handlers wrap their work in lockEvent/unlockEvent. When lockEvent returns true, the event
 * is dropped, and unlockEvent still runs on every path so each lock is paired.
 */
public class LiveInteractiveEngine implements IInteractiveEngineInterface, RtcTelephoneManager.TelephoneEvents,
        IInteractiveRtcListener, LiveInteractiveDispatcherServer.ILiveRequestListener,
        PollingUtil.PollingStatusObserver, GetIpv4Util.GetIpv4StatusObserver, CameraCaptureEventObserver {
    private static final String TAG = "LiveInteractiveEngine";
    private static final String TAG_PROBE = "[probe] ";

    // 房间状态
    public enum RoomStatus {
        kJoining,   // 加入房间中
        kJoined,    // 加入房间
        kUnjoined   // 未加入房间
    }

    private static final String ENGINE_RDS_ID_SERVER = "EVENT_AUDIO_INTERACTIVE_SERVER";

    public ArrayList callbackList;
    public volatile long joinStartTime;
    public boolean isFirstJoin;
    public boolean useHttpRetryType;
    public CameraRtcController cameraCaptureController;
    public String appId;
    public LiveScreenCaptureController screenCaptureController;
    public InteractiveConnectReporter engineState;
    public LiveInteractiveDoreEngine doreEngine;
    public LiveInteractiveRtcEngine liveRtcEngine;
    public volatile InteractiveAudioEngine rtcEngine2;
    public LiveInteractiveDispatcherServer dispatcherServer;
    public AudioRouteManager audioRouteManager;
    public LiveInteractiveDispatchRequest eventListener2;
    public volatile RtcConfig roomInfo;
    public ArrayList serverUrls;
    public AudioConfig2 rtcEngine;
    public final InteractiveEventNotifier eventListener;
    public RtcTelephoneManager telephoneManager;
    public Set channelTags;
    public String channelId;
    public String channelName2;
    public LiveInteractiveConstant.SoundConsoleType soundConsoleType;
    public AiVoiceInfo aiVoiceInfo;
    public boolean inBackground;
    public int playbackVolume;
    public int channelType;
    public boolean autoResume;
    public volatile int audioFocusResult;
    public boolean ignoreAudioFocus;
    /**
     * Pending per-uid playback volumes, keyed by uid and then by content type, held until an
     * engine exists.
     */
    public final HashMap attributes;
    public long deliveredBytes;
    public boolean assignJanusIp;
    public String customServerIp;
    public boolean assignRecordDelay;
    public int recordDelay;
    public int pcWorkMode;
    public int quicMode;
    public LeaveChannelReason leaveReason2;
    public BaseSceneType scopeType;
    public final boolean emulator;
    public LeaveChannelReason currentLeaveReason;
    public RoomStatus roomStatus;
    public LiveStateContext liveStateContext;
    public CameraCaptureServiceInterface cameraCaptureService;
    public RtcConfigHolder audioController;
    public AudioRouterProvider audioMixer;
    public BaseAudioRouterType audioRouterType;
    public BaseAudioModeType audioModeType;
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener;
    public final Handler mainHandler;
    public final Handler callbackHandler2;
    public final Handler timerHandler;
    public InteractiveInvokeReason invokeReason;

    public final void onRecorderVolume(long uid, int volume, boolean vad) {
        if (lockEvent(false, "onLIERecvExtraInfo")) {
            AudioLogger.logWarn(TAG, "cancel event: onLIERecvExtraInfo");
        } else {
            LatencyRecord latencyInfo = new LatencyRecord();
            latencyInfo.uid = uid;
            latencyInfo.volume = volume;
            // The vad flag is carried in the mute field as 1 or 0.
            latencyInfo.mute = vad ? 1 : 0;
            eventListener.onLIERecorderVolume(latencyInfo);
        }
        unlockEvent();
    }

    public final void postStatusOnHandler(long uid, int reportId, int videoDuration, int duration, String text, String allText) {
        Handler handler = mainHandler;
        // Arguments are captured now, and onRecvLyrics2 runs later on the main handler's thread.
        handler.post(() -> onRecvLyrics2(uid, reportId, videoDuration, duration, text, allText));
    }

    public final void requestJoinOverHttp() {
        AudioLogger.logInfo(TAG, "[net][http] request");
        markRequestStart("joinChannel");
        invokeReason.markEngineReady();
        // Marked as HTTP before the request starts, so the request sees the right mode.
        roomInfo.useWebSocket = false;
        startHttpRequest();
        reportFlowEvent(false, "http");
        StringBuilder config = new StringBuilder();
        for (String server : (ArrayList<String>) serverUrls) {
            config.append(server).append(", ");
        }
        eventListener.onTestCallBack("requestHttpUrl", config.toString());
    }

    public final void joinChannelInternal(RtcConfig roomInfo) {
        AudioLogger.logInfo(TAG, "joinChannelInternal. lastLeaveReason:" + leaveReason2);

        // 房间状态校验
        if (roomStatus == RoomStatus.kUnjoined) {
            AudioLogger.logWarn(TAG, "[debug]joinChannelInternal skip");
            return;
        }

        // 引擎校验
        if (rtcEngine2 == null) {
            AudioLogger.logError(TAG, "joinChannelInternal mCurrentInternalEngine is null");
            return;
        }

        // 房间信息校验
        if (roomInfo == null) {
            AudioLogger.logError(TAG, "joinChannelInternal liveInteractiveInfo is null");
            return;
        }

        channelType = roomInfo.engineType;

        // Only keys already in the config are overwritten; a missing "signalServerIp" or
        // "stunServerIp" is not added. customServerIp must be non-null whenever assignJanusIp is
        // true.
        if (assignJanusIp && !customServerIp.isEmpty()) {
            try {
                JSONObject config = new JSONObject(roomInfo.configJson);
                if (config.has("signalServerIp")) {
                    config.put("signalServerIp", customServerIp);
                }
                if (config.has("stunServerIp")) {
                    config.put("stunServerIp", customServerIp);
                }

                roomInfo.configJson = config.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (assignRecordDelay && recordDelay > 0) {
            LiveInteractiveAudioProcessor.getInstance().setUserDelay(recordDelay);
        }

        // -1 leaves pcWorkMode untouched. Each JSON edit parses and re-serializes configJson on
        // its own, so a parse failure keeps the previous string and the later edits still run.
        if (pcWorkMode != -1) {
            try {
                JSONObject config = new JSONObject(roomInfo.configJson);
                config.put("pcWorkMode", pcWorkMode);
                roomInfo.configJson = config.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 0 leaves the config alone; 2 writes enableQuic=true; any other nonzero value writes
        // enableQuic=false.
        if (quicMode != 0) {
            try {
                JSONObject config = new JSONObject(roomInfo.configJson);
                config.put("enableQuic", quicMode == 2);
                roomInfo.configJson = config.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The capture controllers are bound only when the active engine is the Dore engine.
        if (rtcEngine2 == doreEngine) {
            cameraCaptureController.bindEngine(rtcEngine2);
            screenCaptureController.bindEngine(rtcEngine2);
        }

        // This runs after every configJson edit above, so the probe receives the final config. The
        // whole config travels as one string value under "interactiveCfg", not as a nested object.
        try {
            if (rtcEngine2 != null) {
                JSONObject json = new JSONObject();
                json.put("interactiveCfg", roomInfo.configJson);
                rtcEngine2.handleCustomEvent(DrtcProbeUpdateType.kUpdateParemeters.getValue(), json.toString());
            }
        } catch (JSONException e) {
            AudioLogger.logError(TAG, "Failed to create probe update JSON:" + e);
        } catch (Exception e) {
            AudioLogger.logError(TAG, "Unexpected error during probe update:" + e);
        }

        // The switching flag is read from and cleared on the field this.roomInfo, while everything
        // else here uses the parameter. It is cleared before the engine calls, so the next join
        // takes the setEventHandler path unless the flag is set again.
        if (this.roomInfo.switchingChannel) {
            AudioLogger.logInfo(TAG, "do switchChannel " + roomInfo.extraKey + " " + roomInfo.extraValue);
            this.roomInfo.switchingChannel = false;
            if (roomInfo.engineType == RtcEngineLoader.DORIME_TYPE) {
                rtcEngine2.setLogLevel(LeaveChannelReason.SDK_CHANGED.ordinal());
                rtcEngine2.setEventHandler(roomInfo);
            } else {
                rtcEngine2.setExtraInfo(roomInfo.extraKey, roomInfo.extraValue);
                unlockEvent();
            }
        } else {
            rtcEngine2.setEventHandler(roomInfo);
        }
    }

    public final void handleCallStateChanged(String state) {
        if (lockEvent(false, "onCallStateChanged")) {
            AudioLogger.logWarn(TAG, "cancel event: onCallStateChanged");
        } else {
            AudioLogger.logInfo(TAG, "exec onCallStateChanged " + state);
            eventListener.onLIECallStateChanged(state);
        }
        unlockEvent();
    }

    public final void handleAudioFocusLoss() {
        if (lockEvent(false, "onLIEAudioFocusChange")) {
            AudioLogger.logWarn(TAG, "cancel event: onLIEAudioFocusChange");
        } else {
            AudioLogger.logInfo(TAG, "exec onLIEAudioFocusChange");
            // Focus changes are not reported while in the background or when ignoreAudioFocus is
            // set. Loss is sent as -1 and gain as 1.
            if (!inBackground && !ignoreAudioFocus) {
                eventListener.onLIEAudioFocusChange(-1);
            }
        }
        unlockEvent();
    }

    public final void requestOverWebSocket() {
        AudioLogger.logInfo(TAG, "[net][ws] req");
        roomInfo.useWebSocket = true;
        // deliveredBytes holds the request start time in milliseconds here, not a byte count.
        deliveredBytes = System.currentTimeMillis();
        roomInfo.protocol = "ws";

        eventListener2 = new LiveInteractiveDispatchRequest(new IDLResultCallback() {
            @Override
            public void onResultSuccess(String config) {
                getEventHandler(LiveInteractiveEngine.this).postFailure(0, "");
                AudioLogger.logInfo(TAG, "[net][ws] req success");
                if (getRoomInfo(LiveInteractiveEngine.this) == null) {
                    return;
                }
                // Report websocket request successfully
                getPullStreamHelper(LiveInteractiveEngine.this).reportResult(getRoomInfo(LiveInteractiveEngine.this), 1, 0, "", "");

                // On success the room switches to requestMode 0 and protocol "http" before the
                // config is handed on.
                applyChannelName(LiveInteractiveEngine.this, "ws");
                getRoomInfo(LiveInteractiveEngine.this).requestMode = 0;
                getRoomInfo(LiveInteractiveEngine.this).protocol = "http";
                onRequestSuccess(config, "ws");
            }

            @Override
            public void onResultFailure(int error, String errorMsg, String requestId) {
                AudioLogger.logError(TAG, "[net][ws] req fail err=" + error + " msg=" + errorMsg);
                getEventHandler(LiveInteractiveEngine.this).postFailure(error, errorMsg);
                if (getRoomInfo(LiveInteractiveEngine.this) == null) {
                    return;
                }
                getPullStreamHelper(LiveInteractiveEngine.this).reportResult(getRoomInfo(LiveInteractiveEngine.this), 0, error, errorMsg, requestId);
                onRequestFailure(error, errorMsg, "ws");
                getInvokeReason(LiveInteractiveEngine.this).markIdlCallbackFailed();
                updateRoomToken(LiveInteractiveEngine.this, "idlCallback");
                completeDelayedTask(LiveInteractiveEngine.this);
            }
        });

        // The fail-start mark is posted before the request is sent.
        engineState.postFailStart();
        eventListener2.requestConfig(roomInfo, scopeType);
        reportFlowEvent(true, "ws");
        StringBuilder config = new StringBuilder();
        // Lists callbackList rather than serverUrls, each entry followed by ", ". For example,
        // entries a and b give "a, b, ".
        for (String callbackUrl : (ArrayList<String>) callbackList) {
            config.append(callbackUrl).append(", ");
        }
        eventListener.onTestCallBack("requestWsUrl", config.toString());
    }

    public final void setPlaybackSignalVolume(int volume) {
        if (lockEvent(true, "adjustPlaybackSignalVolume")) {
            AudioLogger.logWarn(TAG, "cancel event: adjustPlaybackSignalVolume");
            unlockEvent();
            return;
        }
        AudioLogger.logInfo(TAG, "exec adjustPlaybackSignalVolume volume=" + volume);
        // The volume is stored before the engine check, so a value set before joining is kept.
        playbackVolume = volume;
        if (rtcEngine2 == null) {
            AudioLogger.logWarn(TAG, "adjustPlaybackSignalVolume will take effect after joined channel");
            unlockEvent();
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "80015");
            json.put("info", "adjustPlaybackSignalVolume = " + volume);
            // Built by concatenation; volume 50 gives {"volume":50}. A failed report does not stop
            // the volume from being applied.
            json.put("actionInfo", "{\"volume\":" + volume + "}");
            RdsAgentUtils.getInstance().postEvent2(ENGINE_RDS_ID_SERVER, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        rtcEngine2.setAudioQuality(volume);
        unlockEvent();
    }

    public final void handleDispatchError(AtomicReference info) {
        if (lockEvent(true, "onDispatchError")) {
            AudioLogger.logWarn(TAG, "cancel event: onDispatchError");
            unlockEvent();
            return;
        }
        // The caller receives the room info as it was before leaving the channel.
        info.set(roomInfo);
        // currentLeaveReason is recorded in the same step that passes it to leaveChannelInternal.
        leaveChannelInternal(currentLeaveReason = LeaveChannelReason.DORE_DISPATCH_ERROR);
        eventListener.onLIEWarn(9004);
        audioController.setVideoEnabled(false);
        unlockEvent();
    }

    public final void handleAudioFocusGain() {
        if (lockEvent(false, "onLIEAudioFocusChange")) {
            AudioLogger.logWarn(TAG, "cancel event: onLIEAudioFocusChange");
        } else {
            AudioLogger.logInfo(TAG, "exec onLIEAudioFocusChange");
            if (!inBackground && !ignoreAudioFocus) {
                eventListener.onLIEAudioFocusChange(1);
            }
        }
        unlockEvent();
    }

    public final void restoreSpeakerPhoneOut() {
        AudioLogger.logInfo(TAG, "restoreSpeakerPhoneOut");
        // Reads the volatile field once so every check below sees the same object.
        RtcConfig info = this.roomInfo;
        // All four must be present; on an emulator the route is left as is.
        if (info == null || info.context == null || rtcEngine2 == null || audioRouteManager == null) {
            AudioLogger.logWarn(TAG, "restoreSpeakerPhoneOut fail cos info/context/engine is null");
            return;
        }
        if (emulator) {
            AudioLogger.logWarn(TAG, "restoreSpeakerPhoneOut skip");
            return;
        }
        audioRouteManager.postRestoreAudioRoute();
    }

    public final void setUserPlaybackSignalVolume(long uid, int volume, MediaContentType contentType) {
        if (lockEvent(true, "adjustUserPlaybackSignalVolume")) {
            AudioLogger.logWarn(TAG, "cancel event: adjustUserPlaybackSignalVolume");
            unlockEvent();
            return;
        }

        AudioLogger.logInfo(TAG, "exec adjustUserPlaybackSignalVolume uid=" + uid + " volume=" + volume);

        if (rtcEngine2 == null) {
            AudioLogger.logWarn(TAG, "adjustUserPlaybackSignalVolume will take effect after joined channel");
            // Before an engine exists, volumes are kept per uid and per content type, and the last
            // value wins. Setting uid 42 camera to 80 and then 60 leaves {42:{camera:60}}.
            if (attributes.containsKey(uid)) {
                HashMap contentTypeMap = (HashMap) attributes.get(uid);
                contentTypeMap.put(contentType, volume);
            } else {
                HashMap contentTypeMap = new HashMap<>();
                contentTypeMap.put(contentType, volume);
                attributes.put(uid, contentTypeMap);
            }
            unlockEvent();
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "80016");
            json.put("info", "adjustUserPlaybackSignalVolume uid=" + uid + " volume=" + volume);
            json.put("actionInfo", "{\"uid\":" + uid + ",\"volume\":" + volume + "}");
            RdsAgentUtils.getInstance().postEvent2(ENGINE_RDS_ID_SERVER, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        rtcEngine2.pushMediaData(uid, contentType, volume);

        unlockEvent();
    }

    public final void handleRejoinRequest(String serverAddress) {
        if (lockEvent(true, "onDispatchError")) {
            AudioLogger.logWarn(TAG, "cancel event: onDispatchError");
            unlockEvent();
            return;
        }
        AudioLogger.logInfo(TAG, "exec onDispatchError");
        // Servers are added only for a non-empty address. channelTags is a Set, so repeated
        // servers are kept once.
        if (serverAddress != null && !TextUtils.isEmpty(serverAddress)) {
            List servers = splitServerList(serverAddress);
            channelTags.addAll(servers);
        }
        AudioLogger.logWarn(TAG, TAG_PROBE + "rejoin with request interactive");
        invokeReason.markDispatchError();
        interactiveRequest(channelId, channelName2);
        unlockEvent();
    }

    public final void releaseRoomlessResources() {
        if (lockEvent(true, "releaseResourceOutsideRoom")) {
            AudioLogger.logWarn(TAG, "[device] cancel event: releaseResourceOutsideRoom");
            unlockEvent();
            return;
        }
        AudioLogger.logInfo(TAG, "[device] releaseResourceOutsideRoom mInternalEngine:" + rtcEngine2 + " mAudioFocusType:" + audioFocusResult);
        // Resources are released only outside a room. Focus is abandoned only if it was gained.
        if (roomStatus == RoomStatus.kUnjoined) {
            if (audioFocusResult == AudioManager.AUDIOFOCUS_GAIN) {
                abandonAudioFocus();
            }
            audioRouteManager.stop();
            // A null token removes every pending callback and message on this handler.
            callbackHandler2.removeCallbacksAndMessages(null);
            audioMixer.release();
            this.audioRouterType = null;
            this.audioModeType = null;
        }
        unlockEvent();
    }

    public final void restoreState() {
        AudioLogger.logInfo(TAG, "restoreState");
        Handler handler = mainHandler;
        handler.post(() -> restoreState2());
    }

    public final void resumeIfPending() {
        if (roomInfo == null) {
            return;
        }
        // Focus is dropped and requested again once, and the flag is cleared so later calls do
        // nothing until it is set again.
        if (autoResume) {
            abandonAudioFocus();
            registerAudioFocus();
            autoResume = false;
        }
    }

    public final void handleEngineError(int errorCode, int errorType) {
        AudioLogger.logInfo(TAG, "exec onLIEError");

        // The error report is sent before filtering, so suppressed errors are still reported.
        try {
            JSONObject json = new JSONObject();
            json.put("errCode", errorCode);
            json.put("info", "error " + errorCode);
            RdsAgentUtils.getInstance().postEvent2(ENGINE_RDS_ID_SERVER, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Agora error 1017 is not forwarded to the listener.
        if (channelType == RtcEngineLoader.AGORA_TYPE && errorCode == 1017) {
            unlockEvent();
            return;
        }

        // For Dorime, an error whose code equals errorType is not forwarded.
        if (channelType == RtcEngineLoader.DORIME_TYPE && errorCode == errorType) {
            unlockEvent();
            return;
        }

        eventListener.onLIEError(errorCode);
        unlockEvent();
    }

    public final void restoreLocalMute(MediaType mediaType, MediaContentType contentType, boolean mute) {
        rtcEngine2.setMediaEnabled(mediaType, contentType, mute);
        // Only camera video updates liveStateContext; mute maps to MEDIA_STATUS_YES in the last
        // slot.
        if (contentType == MediaContentType.camera && mediaType == MediaType.video) {
            liveStateContext.updateCameraState(MediaStatus.MEDIA_STATUS_NONE, MediaStatus.MEDIA_STATUS_NONE, mute ? MediaStatus.MEDIA_STATUS_YES : MediaStatus.MEDIA_STATUS_NO);
        }
        AudioLogger.logWarn(TAG, "restore muteLocalStream mediaType:" + mediaType + " contentType:" + contentType + " mute:" + mute);
    }

    public final void setLocalMuteDeferred(boolean mute) {
        // The lock is released before the retry is posted to the main thread.
        unlockEvent();
        runOnMainThread(() -> scheduleRetryToConnect(mute));
    }

    public final void bindRemoteVideoView2(long uid, MediaContentType contentType, LiveTextureView view) {
        AudioLogger.logInfo(TAG, "exec bindRemoteVideoView uid:" + uid + " contentType:" + contentType
                + " viewID:" + (view != null ? view.getViewID() : -1));
        if (rtcEngine2 == null) {
            AudioLogger.logWarn(TAG, "[api] without joinchannel");
            return;
        }
        if (view.isReleased()) {
            AudioLogger.logError(TAG, "[api] bindRemoteVideoView view already release");
            return;
        }
        // Any local preview on this view is stopped before the remote stream renders into it.
        cameraCaptureService.checkStopPreviewForView(view);
        rtcEngine2.startVideoRender(uid, contentType, view);
    }

    public final void handleFirstRemoteVideoFrame(int uid, int width, int height, int channel) {
        if (lockEvent(false, "onFirstRemoteVideoFrame")) {
            AudioLogger.logWarn(TAG, "cancel event: onFirstRemoteVideoFrame");
            unlockEvent();
            return;
        }
        AudioLogger.logInfo(TAG, "exec onFirstRemoteVideoFrame");
        eventListener.onLIEFirstRemoteVideoFrame(uid, width, height, channel);
        unlockEvent();
    }
}
