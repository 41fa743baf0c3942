package com.dorvinia.cylavik.liveinteractive;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import com.tellato.LiveStateContext;
import com.tellato.MediaStatus;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.itnet.lthrift.websocket.ConnectStatus;
import com.dorvinia.cylavik.audio.AppContextHolder;
import com.dorvinia.cylavik.audio.AudioEngineHelper;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.AudioSettings;
import com.dorvinia.cylavik.audio.BaseAecType;
import com.dorvinia.cylavik.audio.BaseAgcType;
import com.dorvinia.cylavik.audio.BaseAgoraAudioProfilePar;
import com.dorvinia.cylavik.audio.BaseAnsType;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseAudioProcessPar;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BaseKTVRoleType;
import com.dorvinia.cylavik.audio.BasePullAudioStreamType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.BaseSceneType;
import com.dorvinia.cylavik.audio.LeaveChannelReason;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaType;
import com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver;
import com.dorvinia.cylavik.audio.camera.CameraCaptureServiceInterface;
import com.dorvinia.cylavik.liveinteractive.idl.IDLClientCenter;
import com.dorvinia.cylavik.liveinteractive.internal.AudioDeviceStateHandler;
import com.dorvinia.cylavik.liveinteractive.internal.AudioStatsHelper;
import com.dorvinia.cylavik.liveinteractive.internal.CameraEventHandlerAdapter;
import com.dorvinia.cylavik.liveinteractive.internal.CameraRtcController;
import com.dorvinia.cylavik.liveinteractive.internal.IInteractiveRtcListener;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveAudioEngine;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveEventNotifier;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveDoreEngine;
import com.dorvinia.cylavik.liveinteractive.internal.LiveLocalConfigs;
import com.dorvinia.cylavik.liveinteractive.internal.LiveScreenCaptureController;
import com.dorvinia.cylavik.liveinteractive.internal.LiveTextureViewPool;
import com.dorvinia.cylavik.liveinteractive.internal.LyricsParser;
import com.dorvinia.cylavik.liveinteractive.internal.MediaMuteTable;
import com.dorvinia.cylavik.liveinteractive.internal.RtcConfigHolder;
import com.dorvinia.cylavik.liveinteractive.utils.GetIpv4Util;
import com.dorvinia.cylavik.liveinteractive.utils.LiveInteractiveDispatcherServer;
import com.dorvinia.cylavik.liveinteractive.utils.PollingUtil;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;
import com.dorvinia.cylavik.liveutilities.RtcEngineLoader;
import com.dorvinia.cylavik.utilities.CpuInfoUtils;
import com.dorvinia.cylavik.utilities.RtcTelephoneManager;
import com.dorvinia.cylavik.utilities.audiomanager.AudioDeviceRouteRDSHelper;
import com.dorvinia.cylavik.utilities.audiomanager.AudioRouteManager;

import dispatch.DispatchRequest;
import audio.interactive.info.AudioRouterProvider;
import info.InteractiveConfig;
import audio.interactive.info.RtcConfig;
import stats.StatsCollector;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton engine front end. It receives telephone, RTC, dispatcher, polling, IPv4 and camera
 * callbacks itself, and guards public actions with lockEvent/unlockEvent.
 */
public class LiveInteractiveEngine
        implements IInteractiveEngineInterface, RtcTelephoneManager.TelephoneEvents, IInteractiveRtcListener, LiveInteractiveDispatcherServer.ILiveRequestListener, PollingUtil.PollingStatusObserver, GetIpv4Util.GetIpv4StatusObserver, CameraCaptureEventObserver {

    public enum RoomStatus {
        kJoining,
        kJoined,
        kUnjoined
    }

    /**
     * The instance is created when this holder class is first loaded, which gives one lazily
     * created, thread-safe singleton without locking.
     */
    public abstract static class InstanceHolder {
        public static final LiveInteractiveEngine instance = new LiveInteractiveEngine();

        public static LiveInteractiveEngine getInstance() {
            return instance;
        }
    }

    public ArrayList serverUrls;
    public String customServerIp;
    public String channelName;
    public String channelId;
    public LiveLocalConfigs localConfigs;
    public volatile long localUid;
    public boolean inBackground;
    public boolean isPause;
    public boolean isFirstJoin;
    public long joinStartTime;
    public int connectMode;
    public long publishTime;
    public boolean pubNoiseApplied;
    public CameraCaptureServiceInterface cameraService;
    public Context context;
    public CameraEventHandlerAdapter cameraEventHandler;
    public String appId;
    public LiveScreenCaptureController screenCaptureController;
    public EngineCallback engineCallback;
    public LiveInteractiveDoreEngine doreEngine;
    public Bundle cameraProperties;
    public RtcConfigHolder configHolder;
    public String pendingToken;
    public volatile InteractiveAudioEngine internalEngine;
    public LiveInteractiveDispatcherServer dispatcherServer;
    public AudioRouteManager audioRouteManager;
    public PollingUtil pollingUtil;
    public AudioDeviceStateHandler audioDeviceStateHandler;
    public DispatchRequest dispatchRequest;
    public GetIpv4Util ipv4Util;
    public AudioFocusRequest audioFocusRequest;
    public volatile RtcConfig rtcConfig;
    public long lastJoinTime;
    public ArrayList streamList;
    public AudioEngineHelper audioHelper;
    public LiveTextureViewPool textureViewPool;
    public final InteractiveEventNotifier eventNotifier;
    public RtcTelephoneManager telephoneManager;
    public BaseRoleType roleType;
    public Set channelTags;
    public String lastWarning;
    public String lastError;
    public float volume;
    public MediaMuteTable muteTable;
    public final AtomicBoolean eventLocked;
    public boolean micMuted;
    public LiveInteractiveConstant.SoundConsoleType soundConsoleType;
    public InteractiveConfig interactiveConfig;
    public final StatsCollector statsCollector;
    public volatile boolean engineReleased;
    public boolean audioEnabled;
    public boolean videoEnabled;
    public boolean speakerphoneEnabled;
    public boolean debugEnabled;
    public int retryCount;
    public boolean isMuteBgPlayer;
    public boolean autoRetryEnabled;
    public long startTime;
    public int playbackVolume;
    public String currentEvent;
    public String lastEvent;
    public boolean audioOnly;
    public int channelType;
    public long reconnectStartTime;
    public long reportTime;
    public long lastPingTime;
    public long deliveredBytes;
    public long lastLeaveTime;
    public long joinTimeMs;
    public boolean isRecordingAvailable;
    public boolean bgmPlaying;
    public volatile int audioFocusResult;
    public boolean audioRouteReady;
    public final ArrayList callbackList;
    public final HashMap attributes;
    public long lastReportTime;
    public String deviceId;
    public boolean swapEnabled;
    public String configPath;
    public boolean emulator;
    public int pcWorkMode;
    public boolean assignJanusIp;
    public boolean assignRecordDelay;
    public int recordVolume;
    public int playbackVolumeLevel;
    public int effectVolume;
    public boolean isChannelOpening;
    public LeaveChannelReason leaveReason;
    public CpuInfoUtils cpuInfoUtils;
    public AudioSettings audioSettings;
    public BaseAgoraAudioProfilePar audioProfile;
    public BaseSceneType sceneType;
    public AudioProfileConfig audioProfileConfig;
    public BaseAudioProcessPar audioProcessPar;
    public BaseAecType aecType;
    public BaseAnsType ansType;
    public BaseAgcType agcType;
    public final boolean debugMode;
    public LeaveChannelReason lastLeaveReason;
    public BaseKTVRoleType ktvRoleType;
    public RoomStatus roomStatus;
    public volatile AtomicBoolean audioRouteChanging;
    public LiveStateContext liveStateContext;
    public CameraCaptureServiceInterface cameraCaptureService;
    public CameraCaptureServiceInterface externalCameraService;
    public CameraRtcController cameraController;
    public AudioDeviceRouteRDSHelper routeHelper;
    public AudioStatsHelper audioStatsHelper;
    public AudioRouterProvider audioRouterProvider;
    public BaseAudioRouterType audioRouterType;
    public BaseAudioModeType audioModeType;
    public boolean isLouderSpeaker;
    public LyricsParser lyricsParser;
    public final Runnable audioRouteRunnable;
    public AudioRouteManager.Observer routeObserver;
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener;
    public int focusRequestCount;
    public LiveInteractiveConstant.PlayerStatus playerStatus;
    public final Handler mainHandler;
    public final Handler workHandler;
    public final Handler timerHandler;
    public final Handler audioHandler;
    public final Handler callbackHandler;
    public final Handler eventHandler;
    public final Handler audioRouterHandler;
    public InteractiveInvokeReason invokeReason;

    static {
        RtcEngineLoader.init();
    }

    /**
     * Fixed SDK version string reported by this build.
     */
    public static String getSdkVersion() {
        return "6.4.5.3";
    }

    public static void onWsConnectStatus(ConnectStatus connectStatus) {
        // Each MethodTracer.i id is paired with an o call of the same id on every exit path.
        MethodTracer.i(67650);
        if (connectStatus == ConnectStatus.CONNECTED) {
            AudioLogger.logInfo("LiveInteractiveEngine", "[net][ws] status connected");
        } else {
            AudioLogger.logInfo("LiveInteractiveEngine", "[net][ws] status " + connectStatus);
        }
        MethodTracer.o(67650);
    }

    /**
     * The logger is set up first so that later init steps can log. Only the application context is
     * passed on, so the long-lived singleton never holds a shorter-lived context.
     */
    public static void initEngine(Context appContext, String configFolderPath) {
        MethodTracer.i(67311);
        AudioLogger.init("/sdcard/Download/doreme/log/");
        AppContextHolder.init(appContext.getApplicationContext());
        obtain().initEngine2(appContext.getApplicationContext(), configFolderPath);
        MethodTracer.o(67311);
    }

    public static void registerConnectListener() {
        MethodTracer.i(67649);
        // The listener only logs status changes. Registering it also starts a pre-connect through
        // IDLClientCenter.
        IDLClientCenter.preConnect(connectStatus -> onWsConnectStatus(connectStatus));
        MethodTracer.o(67649);
    }

    public static void putTransactionId(JSONObject json) throws JSONException {
        MethodTracer.i(67342);
        // Adds the current transaction id so that reports can be linked together.
        json.put("transactionId", RdsAgentUtils.getInstance().getTransactionId());
        MethodTracer.o(67342);
    }

    public static LiveInteractiveEngine obtain() {
        MethodTracer.i(67317);
        LiveInteractiveEngine singleton = InstanceHolder.getInstance();
        MethodTracer.o(67317);
        return singleton;
    }

    public final void muteLocalMedia2(MediaType mediaType, MediaContentType contentType, boolean muted) {
        MethodTracer.i(67622);
        // A true result from lockEvent means the call is dropped. unlockEvent still runs on that
        // path, so every lockEvent is matched by exactly one unlockEvent.
        if (lockEvent(true, "muteLocalMedia")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: muteLocalAudioStream");
            unlockEvent();
            MethodTracer.o(67622);
        } else {
            AudioLogger.logInfo("LiveInteractiveEngine", "exec muteLocalMedia mediaType:" + mediaType + " contentType:" + contentType + " muted=" + muted);
            if (contentType == MediaContentType.screen && mediaType == MediaType.video) {
                // The screen-capture controller is told before the same-state check and the engine
                // check. It therefore always hears about a screen video mute, even when nothing
                // else changes.
                screenCaptureController.updateMuteState(true, muted);
            }
            if (muteTable.isMuted(mediaType, contentType) == muted) {
                AudioLogger.logWarn("LiveInteractiveEngine", "muteLocalMedia mute is same");
            } else {
                // The table is written even with no engine yet, so the requested state is kept and
                // can be applied once a channel is joined.
                muteTable.setMuted(mediaType, contentType, muted);
                if (this.internalEngine == null) {
                    AudioLogger.logWarn("LiveInteractiveEngine", "muteLocalAudioStream mInternalEngine or mLiveInteractiveInfo is null, will take effect after join");
                } else {
                    this.internalEngine.setMediaMuted(mediaType, contentType, muted);
                    if (contentType == MediaContentType.camera && mediaType == MediaType.video) {
                        // Only camera video changes the live state's camera field. The first two
                        // states are passed as NONE so that only the mute state is reported.
                        liveStateContext.updateCameraState(MediaStatus.MEDIA_STATUS_NONE, MediaStatus.MEDIA_STATUS_NONE, muted ? MediaStatus.MEDIA_STATUS_YES : MediaStatus.MEDIA_STATUS_NO);
                    }
                    try {
                        JSONObject json = new JSONObject();
                        json.put("muteLocalMedia", muted ? 1 : 0);
                        // The noise factor is reported at most once per pubNoiseApplied reset: on
                        // the first mute that comes before publishTime was ever set.
                        if (muted && publishTime == 0L && !pubNoiseApplied) {
                            pubNoiseApplied = true;
                            json.put("pubNoiseFactor", 1);
                        }
                        // clientType is added only when a config exists and its engine is not the
                        // Agora type.
                        if (rtcConfig != null && rtcConfig.engineType != RtcEngineLoader.AGORA_TYPE) {
                            json.put("clientType", getClientType());
                        }
                        json.put("info", "muteLocalMedia " + muted);
                        json.put("actionId", "80011");
                        json.put("actionInfo", "{\"muteLocalMedia\":" + muted + ",\"mediaType\":" + mediaType.getValue() + ",\"contentType\":" + contentType.getValue() + "}");
                        RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", json);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            unlockEvent();
            MethodTracer.o(67622);
        }
    }

    public final void dispatchVideoSize(int width, int height, int codecid, int audioFrameIndex) {
        MethodTracer.i(67532);
        // Same pattern as the other event entry points: a cancelled event still calls unlockEvent
        // before returning.
        if (lockEvent(false, "onVideoSizeChanged")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onVideoSizeChanged");
            unlockEvent();
            MethodTracer.o(67532);
        } else {
            AudioLogger.logInfo("LiveInteractiveEngine", "exec onLIEVideoSizeChanged");
            eventNotifier.onLIEVideoSizeChanged(width, height, codecid, audioFrameIndex);
            unlockEvent();
            MethodTracer.o(67532);
        }
    }

    public final void parsePullStreamType(String param, RtcConfig channelInfo2) {
        MethodTracer.i(67477);
        if (TextUtils.isEmpty(param)) {
            AudioLogger.logError("LiveInteractiveEngine", "parsePullType is empty");
            MethodTracer.o(67477);
            return;
        }
        String[] split = param.split(",");
        // A non-empty input made only of commas, such as ",,,", splits into an empty array because
        // String.split drops trailing empty strings.
        if (split.length <= 0) {
            AudioLogger.logError("LiveInteractiveEngine", "parsePullType length is zero");
            MethodTracer.o(67477);
            return;
        }
        // Reset first, so if no entry parses the type ends up invalid instead of keeping an older
        // value. An empty param returns earlier and leaves the previous value untouched.
        channelInfo2.pullStreamType = BasePullAudioStreamType.invalid;
        for (String pick2 : split) {
            try {
                // The first entry that parses as an integer wins and the rest are ignored. "x,2,3"
                // uses 2, while " 2" with a space does not parse and is skipped.
                channelInfo2.pullStreamType = BasePullAudioStreamType.fromValue(Integer.parseInt(pick2));
                break;
            } catch (NumberFormatException e) {
                AudioLogger.logError("LiveInteractiveEngine", String.format("parsePullType %s", new Object[]{param}));
            }
        }
        MethodTracer.o(67477);
    }

    /**
     * A type left invalid by parsePullStreamType does not count as HTTP pull.
     */
    public final boolean isHttpPull(RtcConfig channelInfo2) {
        return channelInfo2.pullStreamType == BasePullAudioStreamType.http;
    }

    public final void muteMic(boolean muted) {
        MethodTracer.i(67621);
        if (lockEvent(true, "muteMicRecord")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: muteMicRecord");
            unlockEvent();
            MethodTracer.o(67621);
        } else {
            AudioLogger.logInfo("LiveInteractiveEngine", "exec muteMicRecord muted=" + muted);
            // The report is posted before the engine check, so it goes out even when the mute
            // cannot be applied yet.
            try {
                JSONObject json = new JSONObject();
                json.put("muteMicRecord", muted ? 1 : 0);
                // Same rule as in muteLocalMedia2: clientType only for a non-Agora engine.
                if (rtcConfig != null && rtcConfig.engineType != RtcEngineLoader.AGORA_TYPE) {
                    json.put("clientType", getClientType());
                }
                json.put("info", "muteMicRecord " + muted);
                json.put("actionId", "80009");
                json.put("actionInfo", "{\"muteMicRecord\":" + muted + "}");
                RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", json);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            if (this.internalEngine == null) {
                AudioLogger.logWarn("LiveInteractiveEngine", "muteMicRecord mInternalEngine or mLiveInteractiveInfo is null, will take effect after join");
            } else {
                // micMuted is updated only when the mute reaches the engine, so it reflects what
                // was applied, not what was asked for.
                micMuted = muted;
                this.internalEngine.setLocalMute(muted);
            }
            unlockEvent();
            MethodTracer.o(67621);
        }
    }

    public final void pauseAudioEffect() {
        MethodTracer.i(67603);
        if (lockEvent(true, "pauseAudioEffectPlay")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: pauseAudioEffectPlay");
            unlockEvent();
            MethodTracer.o(67603);
        } else {
            AudioLogger.logInfo("LiveInteractiveEngine", "exec pauseAudioEffectPlay");
            onEffectStatusChanged(false);
            unlockEvent();
            MethodTracer.o(67603);
        }
    }

    // Parses "key:value" or "key=value" pairs into the object, keeping the type of an existing value
    public final void parseParamsInto(String optionsJson, JSONObject jsonObject) {
        MethodTracer.i(67478);
        String[] splits = optionsJson.split(",");
        for (int index = 0; index < splits.length; index++) {
            splits[index] = splits[index].trim();
        }
        for (String item : splits) {
            String[] split2;
            try {
                if (item.contains(":")) {
                    split2 = item.split(":");
                } else if (!item.contains("=")) {
                    continue;
                } else {
                    split2 = item.split("=");
                }
                if (jsonObject.has(split2[0])) {
                    // The new value takes the Java type of the value already under the key. Only
                    // Integer, Boolean, Double and Float are converted. Any other existing type,
                    // Long included, is overwritten with the raw string.
                    String className = jsonObject.get(split2[0]).getClass().getName();
                    // 65535 is the "no matching type" mark and falls through to the default string
                    // branch.
                    char c = 65535;
                    switch (className) {
                        case "java.lang.Integer":
                            c = 0;
                            break;
                        case "java.lang.Float":
                            c = 3;
                            break;
                        case "java.lang.Boolean":
                            c = 1;
                            break;
                        case "java.lang.Double":
                            c = 2;
                            break;
                    }
                    switch (c) {
                        case 0:
                            jsonObject.put(split2[0], Integer.parseInt(split2[1]));
                            break;
                        case 1:
                            // Only "1" or "true" in any case give true. Every other text stores
                            // false rather than failing.
                            jsonObject.put(split2[0], split2[1].equals("1") || split2[1].equalsIgnoreCase("true"));
                            break;
                        case 2:
                            jsonObject.put(split2[0], Double.parseDouble(split2[1]));
                            break;
                        case 3:
                            jsonObject.put(split2[0], Float.parseFloat(split2[1]));
                            break;
                        default:
                            jsonObject.put(split2[0], split2[1]);
                            break;
                    }
                } else {
                    jsonObject.put(split2[0], (Object) split2[1]);
                }
            } catch (JSONException e) {
                // A JSONException is rethrown unchecked, and the tracer exit is recorded first so
                // the enter/exit pair stays balanced.
                RuntimeException runtimeException = new RuntimeException(e);
                MethodTracer.o(67478);
                throw runtimeException;
            }
        }
        MethodTracer.o(67478);
    }

    public final boolean hasContext() {
        return this.context != null;
    }
}
