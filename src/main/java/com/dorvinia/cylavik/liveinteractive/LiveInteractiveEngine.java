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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Looper;
import com.dorvinia.cylavik.audio.AudioConfig2;
import com.dorvinia.cylavik.utilities.audiomanager.base.StrategyType;
import audio.interactive.info.RemoteMuteState;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import com.tellato.DrtcProbeUpdateType;
import com.dorvinia.cylavik.audio.LiveTextureView;
import com.dorvinia.cylavik.liveinteractive.idl.IDLResultCallback;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveAudioProcessor;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveRtcEngine;
import app.live.idl.LiveInteractiveDispatchRequest;
import audio.interactive.info.AiVoiceInfo;
import audio.interactive.info.LatencyRecord;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import android.os.Environment;
import android.os.HandlerThread;
import com.tellato.device.DeviceScore;
import com.dorvinia.cylavik.audio.BaseAudioDumpType;
import com.dorvinia.cylavik.audio.BaseRtcMode;
import com.dorvinia.cylavik.liveinteractive.internal.InternalEngine;
import app.retry.RetryDecision;
import app.retry.RetryPolicy;
import audio.interactive.info.HardwareCodecInfo;
import deviceid.DeviceIdManager;
import java.io.File;
import com.dorvinia.cylavik.audio.BaseAudioPlayerState;
import com.dorvinia.cylavik.audio.MediaPlayerInfo;
import java.util.Random;
import com.dorvinia.cylavik.audio.IRtcEngineListener;
import com.dorvinia.cylavik.audio.MediaChannelDestroyReson;
import com.dorvinia.cylavik.audio.MediaStreamInfo;
import com.dorvinia.cylavik.audio.SingerStatus;
import com.dorvinia.cylavik.audio.ChannelConfig;
import com.dorvinia.cylavik.audio.PitchScoreType;
import audio.interactive.info.SignalLevelUtil;
import com.dorvinia.cylavik.audio.BaseResourceType;
import com.dorvinia.cylavik.audio.PitchScoreDifficulty;
import com.dorvinia.cylavik.liveinteractive.utils.msg.LiveInteractiveMsg;
import com.dorvinia.cylavik.liveinteractive.utils.msg.SetAiVoiceMsg;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;
import java.lang.reflect.Constructor;
import com.dorvinia.cylavik.audio.AudioConfig;
import com.dorvinia.cylavik.audio.AudioJsonUtil;
import rtcext.RtcExtension;
import android.content.IntentFilter;
import com.tellato.modules.DrtcNtpManager;
import com.dorvinia.cylavik.audio.AudioModule;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveEngineHelper;
import com.dorvinia.cylavik.liveinteractive.utils.NetworkStateReceive;
import monitor.EngineMonitor;
import rtc.RouteReporter;
import rtc.ServerHostManager;
import com.zentezo.component.basetool.env.Component;
import com.zentezo.component.basetool.env.Environments;
import info.EngineStateStore;
import com.dorvinia.cylavik.audio.EmulatorDetector;
import com.dorvinia.cylavik.audio.camera.CameraCaptureService;
import audio.interactive.info.JoinConfig;
import java.util.HashSet;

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


        public static final LiveInteractiveEngine engine = instance;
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
   /**
    * 0 means no join has been recorded, which reportLeaveChannel reports as duration -1. It is
    * reset to 0 on every join request.
    */
   public volatile long joinStartTime;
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
    /**
     * Remote mute states that restoreState2 replays onto the engine.
     */
    public final ArrayList<RemoteMuteState> streamList;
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
    public final RetryPolicy statsCollector;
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
    public final ArrayList callbackList = new ArrayList();
    public final HashMap<Long, HashMap<MediaContentType, Integer>> attributes;
    public long lastReportTime;
    public String deviceId;
    public boolean swapEnabled;
    public String configPath;
    public final boolean emulator;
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
    public BaseAgoraAudioProfilePar audioProfileConfig;
    public BaseAudioProcessPar audioProcessPar;
    public BaseAecType aecType;
    public BaseAnsType ansType;
    public BaseAgcType agcType;
    public boolean debugMode;
    public LeaveChannelReason lastLeaveReason;
    public BaseKTVRoleType ktvRoleType;
    public RoomStatus roomStatus;
    public volatile AtomicBoolean audioRouteChanging;
    public LiveStateContext liveStateContext;
    public CameraCaptureServiceInterface cameraCaptureService;
    public CameraCaptureServiceInterface externalCameraService;
    public CameraRtcController cameraController;
    public AudioDeviceRouteRDSHelper routeHelper;
    public CameraEventHandlerAdapter audioStatsHelper;
    public AudioRouterProvider audioRouterProvider;
    public BaseAudioRouterType audioRouterType;
    public BaseAudioModeType audioModeType;
    public boolean isLouderSpeaker;
    public LyricsParser lyricsParser;
    public Runnable audioRouteRunnable;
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
    public Handler audioRouterHandler;
    public InteractiveInvokeReason invokeReason;

    static {
        RtcEngineLoader.loadAll();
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
     * Context-bound setup made before the engine's services start: the audio package's context
     * holder, which registerAudioFocus and disableDebugBuild read.
     */
    public final void initComponents() {
        AppContextHolder.init(this.context.getApplicationContext());
    }

    public final void initEngine(Context context, String configFolderPath) {
        MethodTracer.i(67318);
        AudioLogger.logInfo("LiveInteractiveEngine",
                "SDK_VERSION = 6.4.5.3 Emulator = " + this.emulator + " configFolderPath:" + configFolderPath);
        // A second call returns early, so the config folder, receivers and observers are set up
        // only once.
        if (this.hasContext()) {
            AudioLogger.logWarn("LiveInteractiveEngine", "already init");
            MethodTracer.o(67318);
            return;
        }
        this.configFolderPath = configFolderPath;
        File folder = new File(this.configFolderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File configFile = new File(this.configFolderPath, "doremeLocalConfig.json");
        AudioLogger.logDebug("LiveInteractiveEngine", "config file path:" + configFile);
        // A missing or unreadable config file yields null. Defaults are then created for the same
        // path, so localConfigs is never null after this block.
        this.localConfigs = LiveLocalConfigs.loadFromFile(configFile.getAbsolutePath());
        if (this.localConfigs == null) {
            AudioLogger.logInfo("LiveInteractiveEngine", "loadConfigs failed use default config");
            this.localConfigs = LiveLocalConfigs.ofPath(configFile.getAbsolutePath());
        }
        // context must be assigned before initComponents and RdsAgentUtils.init, which read this
        // field.
        this.context = context;
        this.initComponents();
        new LiveEngineLoader();
        // The URL list must be filled before initServerConfig runs and before it is handed to
        // ServerHostManager.
        this.serverUrls = new ArrayList<>();
        this.serverUrls.add("https://interaction-wx.example");
        this.serverUrls.add("https://interaction.example");
        this.probeHost = "probe-pre.example";
        this.loadServerConfig();
        // Hosts set on ServerHostManager before the engine starts stay; each join asks it for them.
        if (ServerHostManager.getInstance().getServerUrls().isEmpty()) {
            ServerHostManager.getInstance().setServerUrls(this.serverUrls);
        }
        RdsAgentUtils.getInitialized(this.context);
        this.engineState = new InteractiveConnectReporter(this.context);
        IDLClientCenter.setInteractiveClient(this.engineState);
        // A custom NTP server is applied only when set, and it must be set before Start so the
        // first sync uses it.
        String server = this.ntpServer;
        if (server != null) {
            DrtcNtpManager.SetNtpServer(server);
        }
        DrtcNtpManager.Start();
        // The IPv4 lookup runs once per engine. The result arrives through the
        // GetIpv4StatusObserver callbacks on this object, and 3000 is passed as the request's time
        // limit.
        if (this.ipv4Util == null) {
            this.ipv4Util = new GetIpv4Util();
            this.ipv4Util.requestIp("https://myip.example", this, 3000);
        }
        // Audio module files live in the "dore/" subfolder of the same config folder.
        AudioModule.init(context, new File(this.configFolderPath, "dore/").getAbsolutePath());
        // The render context must be initialized before the screen capture controller and camera
        // service take it.
        this.rtcEngine.getEglBaseContext();
        if (this.screenCaptureController == null) {
            this.screenCaptureController = new LiveScreenCaptureController(this.rtcEngine.getEglBaseContext(), this.screenCaptureHandler);
            this.screenCaptureController.setScreenAudioNormalMode(this.localConfigs.isOpenScreenAudioOnNormalAudioMode());
        }
        // initEngine(context) runs later on the timer handler, so code after this line must not
        // rely on its work being finished.
        this.timerHandler.post(() -> this.initEngine(context));
        NetworkStateReceive.register(this.context, connected -> this.onNetworkChanged(connected));
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.intent.action.AIRPLANE_MODE");
        this.context.registerReceiver(new NetworkStateReceive(), filter);
        // The camera service gets the render context before the controller is built around it.
        this.cameraService.init(this.rtcEngine);
        if (this.cameraCaptureController == null) {
            this.cameraCaptureController = new CameraRtcController(this.liveStateContext, this.cameraHandler);
            this.cameraCaptureController.setCaptureService(this.cameraService);
        }
        // This engine is registered as a camera observer before the controller, which fixes the
        // order of their callbacks on the same service.
        this.cameraCaptureService.addObserver(this);
        this.cameraCaptureService.addObserver(this.cameraCaptureController);
        MethodTracer.o(67318);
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
                screenCaptureController.setOnlyCapture(true, muted);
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
        channelInfo2.pullType = BasePullAudioStreamType.invalid;
        for (String pick2 : split) {
            try {
                // The first entry that parses as an integer wins and the rest are ignored. "x,2,3"
                // uses 2, while " 2" with a space does not parse and is skipped.
                channelInfo2.pullType = BasePullAudioStreamType.fromValue(Integer.parseInt(pick2));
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
        return channelInfo2.pullType == BasePullAudioStreamType.http;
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
   public boolean firstRemoteAudioPending;
   public long lastEventTime;
   public boolean noiseFactorReported;
   public CameraRtcController cameraCaptureController;
   public InteractiveConnectReporter engineState;
   public volatile InteractiveAudioEngine rtcEngine2;
    // 互动直播请求后的返回信息
    public volatile RtcConfig channelInfo;
    public AudioConfig2 rtcEngine;
   public final InteractiveEventNotifier eventListener;
   public CpuInfoUtils cpuInfo;

   /**
    * Unlike most methods here, this one does not call lockEvent.
    */
   public final void pauseCameraCapture2() {
      MethodTracer.i(67589);
      AudioLogger.logInfo("LiveInteractiveEngine", "[api] pauseCameraCapture");

      try {
         JSONObject event = new JSONObject();
         event.put("actionId", "90031");
         event.put("info", "pauseCameraCapture");
         event.put("actionInfo", "{}");
         // The event is posted before pausing, and a JSON failure only logs, so the pause always
         // runs.
         RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", event);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      this.cameraCaptureController.pauseCameraStream();
      MethodTracer.o(67589);
   }

   public final boolean isRtmpStream(RtcConfig config) {
      return config.pullType == BasePullAudioStreamType.rtmp;
   }

   public final boolean isUdpStream(RtcConfig config) {
      return config.pullType == BasePullAudioStreamType.udp;
   }

   public final void onAecLatencyPredictUpdate2(int latency) {
      MethodTracer.i(67574);
      // Every path calls unlockEvent exactly once after lockEvent, including the cancel path. New
      // branches and early returns must keep that pairing.
      if (this.lockEvent(false, "onAecLatencyPredictUpdate")) {
         AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onAecLatencyPredictUpdate");
         this.unlockEvent();
         MethodTracer.o(67574);
      } else {
         try {
            JSONObject actionInfo = new JSONObject();
            actionInfo.put("aecLatency", latency);
            BaseAudioRouterType router = this.audioRouterType;
            // A missing route is reported as an empty string.
            actionInfo.put("route", router == null ? "" : router.getName());
            JSONObject event = new JSONObject();
            event.put("actionId", "80080");
            event.put("actionInfo", actionInfo.toString());
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", event);
         } catch (JSONException e) {
            e.printStackTrace();
         }

         AudioLogger.logInfo("LiveInteractiveEngine", "onAecLatencyPredictUpdate delay:" + latency);
         this.eventListener.onLIEAecLatencyPredictUpdate(latency);
         this.unlockEvent();
         MethodTracer.o(67574);
      }
   }

   public final void pauseMusicPlay2() {
      MethodTracer.i(67611);
      if (this.lockEvent(true, "pauseMusicPlay")) {
         AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: pauseMusicPlay");
         this.unlockEvent();
         MethodTracer.o(67611);
      } else {
         AudioLogger.logInfo("LiveInteractiveEngine", "exec pauseMusicPlay");
         this.onMusicStatusChanged(false);
         this.unlockEvent();
         MethodTracer.o(67611);
      }
   }

   public final void onRecvLyrics2(long uid, int type, int lineNum, int offset, String sid, String lyrics) {
      MethodTracer.i(67525);
      if (this.lockEvent(false, "onRecvLyrics")) {
         AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onRecvLyrics");
         this.unlockEvent();
         MethodTracer.o(67525);
      } else {
         // lyrics must be non-null, because its length is read for this log line.
         AudioLogger.logInfo("LiveInteractiveEngine", "[lyr][rx]uid=" + uid + " type=" + type + " lineNum=" + lineNum + " offset=" + offset + " sid=" + sid + " size=" + lyrics.length() + " lyrics=" + lyrics);
         this.eventListener.onLIERecvLyrics(uid, type, lineNum, offset, sid, lyrics);
         this.unlockEvent();
         MethodTracer.o(67525);
      }
   }

   public final void onAudioMixingStateChanged2(int state, int reason) {
      MethodTracer.i(67531);
      if (this.lockEvent(false, "onAudioMixingStateChanged")) {
         AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onAudioMixingStateChanged");
         this.unlockEvent();
         MethodTracer.o(67531);
      } else {
         AudioLogger.logInfo("LiveInteractiveEngine", "exec onAudioMixingStateChanged");
         this.eventListener.onLIEAudioMixingStateChanged(state, reason);
         this.unlockEvent();
         MethodTracer.o(67531);
      }
   }

   public final void onAudioEffectPlayStateChanged2(int state) {
      MethodTracer.i(67529);
      if (this.lockEvent(false, "onAudioEffectPlayStateChanged")) {
         AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onAudioEffectPlayStateChanged");
         this.unlockEvent();
         MethodTracer.o(67529);
      } else {
         AudioLogger.logInfo("LiveInteractiveEngine", "exec onAudioEffectPlayStateChanged");
         this.eventListener.onLIEAudioEffectPlayStateChanged(state);
         this.unlockEvent();
         MethodTracer.o(67529);
      }
   }

   public final void onAudioEffectPlayFinished2() {
      MethodTracer.i(67536);
      if (this.lockEvent(false, "onAudioEffectPlayFinished")) {
         AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onAudioEffectPlayFinished");
         this.unlockEvent();
         MethodTracer.o(67536);
      } else {
         AudioLogger.logInfo("LiveInteractiveEngine", "exec onLIEAudioEffectPlayFinished");
         this.eventListener.onLIEAudioEffectPlayFinished();
         this.unlockEvent();
         MethodTracer.o(67536);
      }
   }

   /**
    * Records the requested mute for a remote uid's mic in streamList and applies it to the engine
    * when one exists. A master volume of 0 skips everything, including the record. An unmute for a
    * uid with no mic record is dropped. When the uid also has a player stream, the engine call
    * targets the player content instead of the mic.
    */
   public final void muteRemoteAudioStream2(int uid, boolean mute) {
      MethodTracer.i(67594);
      if (this.lockEvent(true, "muteRemoteAudioStream")) {
         AudioLogger.logWarn("LiveInteractiveEngine", "[api] muteRemoteAudioStream cancel event: muteRemoteAudioStream");
         this.unlockEvent();
         MethodTracer.o(67594);
      } else {
         RemoteMuteState micState = null;
         RemoteMuteState playerState = null;
         Iterator iterator = this.streamList.iterator();

         while(iterator.hasNext()) {
            RemoteMuteState state = (RemoteMuteState)iterator.next();
            if (state.uid == uid && state.mediaType == MediaType.audio) {
               MediaContentType contentType = state.contentType;
               if (contentType == MediaContentType.mic) {
                  micState = state;
               } else if (contentType == MediaContentType.player) {
                  playerState = state;
               }
            }
         }

         if (this.volume == 0.0F) {
            AudioLogger.logInfo("LiveInteractiveEngine", "[api] muteRemoteAudioStream mute all audio, not call mute remote audio uid: " + uid + " mute: " + mute);
            this.unlockEvent();
            MethodTracer.o(67594);
         } else {
            if (micState == null && !mute) {
               AudioLogger.logInfo("LiveInteractiveEngine", "[api] muteRemoteAudioStream not set mute, ignore unmute");
               this.unlockEvent();
               MethodTracer.o(67594);
            } else {
               if (micState == null) {
                  micState = new RemoteMuteState(uid, MediaType.audio, MediaContentType.mic, 0);
                  this.streamList.add(micState);
               }

               // 0 silences the remote mic, 100 restores full volume
               micState.volume = !mute ? 100 : 0;
               // Without an engine the mic record already holds the new volume, so the requested
               // state is kept even though nothing reaches the engine here.
               if (this.rtcEngine2 == null) {
                  AudioLogger.logWarn("LiveInteractiveEngine", "[api] muteRemoteAudioStream will take effect after joined channel");
                  this.unlockEvent();
                  MethodTracer.o(67594);
               } else {
                  // The player stream takes precedence, so in this branch the mic content is never
                  // touched on the engine.
                  if (playerState != null) {
                     AudioLogger.logInfo("LiveInteractiveEngine", "[api] muteRemoteAudioStream have play stream, set uid: " + uid + ", mute: " + mute + ", don't set mic mute state");
                     this.rtcEngine2.setUserMediaEnabled(uid, MediaType.audio, MediaContentType.player, mute);
                     this.unlockEvent();
                     MethodTracer.o(67594);
                  } else {
                     AudioLogger.logInfo("LiveInteractiveEngine", "[api] muteRemoteAudioStream not play stream, set uid=" + uid + " muted=" + mute);
                     this.rtcEngine2.setUserMediaEnabled(uid, MediaType.audio, MediaContentType.mic, mute);
                     this.unlockEvent();
                     MethodTracer.o(67594);
                  }
               }
            }
         }
      }
   }

   public final void onAllUserNetworkQuality2(long[] uids, int[] txQualities, int[] rxQualities) {
      MethodTracer.i(67556);
      if (this.lockEvent(false, "onAllUserNetworkQuality")) {
         AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onAllUserNetworkQuality");
         this.unlockEvent();
         MethodTracer.o(67556);
      } else {
         StringBuilder builder = new StringBuilder();
         // Arrays of different lengths are cut to the shortest one. With 3 uids, 2 tx and 3 rx
         // values, only the first 2 entries are reported.
         int count = Math.min(uids.length, Math.min(txQualities.length, rxQualities.length));

         for(int index = 0; index < count; ++index) {
            long uid = uids[index];
            int quality;
            // uid 0 or the own uid stands for the local user
            if (uid != 0L && uid != this.localUid) {
               quality = txQualities[index];
               this.eventListener.onLIERemoteAudioQualityOfUid(uids[index], quality);
            } else {
               // Local quality is the larger of the tx and rx values, while remote users report tx
               // only.
               quality = Math.max(txQualities[index], rxQualities[index]);
               this.eventListener.onLIELocalAudioQuality(quality);
            }

            builder.append("(");
            builder.append(uids[index]);
            builder.append(" tx:");
            builder.append(txQualities[index]);
            builder.append(",rx:");
            builder.append(rxQualities[index]);
            builder.append(")");
         }

         AudioLogger.logInfo("LiveInteractiveEngine", "exec onAllUserNetworkQuality:" + builder.toString());
         this.unlockEvent();
         MethodTracer.o(67556);
      }
   }

   public final void reportLeaveChannel(LeaveChannelReason reason) {
      MethodTracer.i(67416);
      // channelInfo must already be set. joinDuration counts from the join request and is 0 if no
      // request time was stored. duration counts from joinStartTime and is -1 when that is 0. Both
      // are whole seconds, truncated, so 90,500 ms gives 90.
      long joinDuration = this.channelInfo.requestStartTime == 0L ? 0L : (System.currentTimeMillis() - this.channelInfo.requestStartTime) / 1000L;
      long duration = this.joinStartTime == 0L ? -1L : (System.currentTimeMillis() - this.joinStartTime) / 1000L;

      try {
         JSONObject event = new JSONObject();
         event.put("durationSec", duration);
         event.put("durationSecOfJoin", joinDuration);
         event.put("reportedNoPubData", this.channelInfo.reportedNoPubData);
         event.put("noPubVideoData", this.channelInfo.noPubVideoData);
         event.put("reportedTotalMs", this.channelInfo.reportedTotalMs);
         event.put("flowType", this.channelInfo.flowType);
         event.put("info", "leave" + reason.toString());
         event.put("reportedNoiseFactor", this.noiseFactorReported ? 1 : 0);
         // clientType is added only for engines other than AGORA_TYPE, the same rule used for the
         // join params and the total-time report.
         if (this.channelInfo.engineType != RtcEngineLoader.AGORA_TYPE) {
            event.put("clientType", this.getClientType());
         }

         RdsAgentUtils.getInstance().postEventReadTime2("EVENT_AUDIO_INTERACTIVE_SERVER", event);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      MethodTracer.o(67416);
   }

   public final void disableDebugBuild() {
      MethodTracer.i(67319);
      // Mode 4 is Context.MODE_MULTI_PROCESS. apply() writes the flag asynchronously.
      AppContextHolder.getContext().getSharedPreferences("doreme_sp", 4).edit().putBoolean("build_type_debug", false).apply();
      MethodTracer.o(67319);
   }

   public void dispatchAsync() {
      MethodTracer.i(67313);
      this.runOnMainThread(() -> registerConnectListener());
      MethodTracer.o(67313);
   }

   public void registerAudioFocus() {
      MethodTracer.i(67439);
      AudioLogger.logInfo("LiveInteractiveEngine", "registerAudioFocus");
      AudioManager audioManager = (AudioManager)AppContextHolder.getContext().getSystemService("audio");
      // Without an AudioManager, audioFocusResult keeps its previous value and no callback is
      // posted.
      if (audioManager == null) {
         MethodTracer.o(67439);
      } else {
         int result;
         // AudioFocusRequest exists only from API 26. Older versions use the listener form with a
         // stream type and a gain type.
         if (Build.VERSION.SDK_INT >= 26) {
            AudioAttributes attributes = (new AudioAttributes.Builder()).setUsage(1).setContentType(2).build();
            // Focus changes are delivered on a handler bound to the main looper.
            this.audioFocusRequest = (new AudioFocusRequest.Builder(1)).setAudioAttributes(attributes).setAcceptsDelayedFocusGain(true).setWillPauseWhenDucked(true).setOnAudioFocusChangeListener(this.audioFocusListener, new Handler(Looper.getMainLooper())).build();
            result = audioManager.requestAudioFocus(this.audioFocusRequest);
         } else {
            result = audioManager.requestAudioFocus(this.audioFocusListener, 3, 1);
         }

         AudioLogger.logInfo("LiveInteractiveEngine", "[device] registerAudioFocus, result is " + result);
         this.audioFocusResult = result;
         // 1 means the focus request was granted
         if (result != 1) {
            // Any result other than 1 takes the denied path. That includes a delayed grant, which
            // setAcceptsDelayedFocusGain allows.
            this.mainHandler.post(() -> this.handleAudioFocusLoss());
         } else {
            // Posting instead of calling directly means the granted and denied handlers run later
            // on mainHandler's thread, even when called from that thread.
            this.mainHandler.post(() -> this.handleAudioFocusGain());
         }

         MethodTracer.o(67439);
      }
   }

   public final void prepareResourceOutsideRoom2() {
      MethodTracer.i(67565);
      if (this.lockEvent(true, "prepareResourceOutsideRoom")) {
         AudioLogger.logWarn("LiveInteractiveEngine", "[device] cancel event: prepareResourceOutsideRoom");
         this.unlockEvent();
         MethodTracer.o(67565);
      } else {
         AudioLogger.logInfo("LiveInteractiveEngine", "[device] prepareResourceOutsideRoom mInternalEngine:" + this.rtcEngine2 + " mAudioFocusType:" + this.audioFocusResult);
         // Route setup runs only outside a room. In kJoining or kJoined, only the event lock is
         // released.
         if (this.roomStatus == RoomStatus.kUnjoined) {
            // The previous audio state is stored before the route manager switches modes.
            this.audioRouteManager.postStorePreAudioState();
            // Focus is requested again only when the last result was not a grant.
            if (this.audioFocusResult != 1) {
               this.registerAudioFocus();
            }

            // Every route is mapped to communication mode.
            HashMap modes = new HashMap();
            BaseAudioModeType communication = BaseAudioModeType.communication;
            modes.put(BaseAudioRouterType.speaker, communication);
            modes.put(BaseAudioRouterType.handset, communication);
            modes.put(BaseAudioRouterType.wiredEarphone, communication);
            modes.put(BaseAudioRouterType.bluetooth, communication);
            this.audioRouteManager.postStartOrUpdate(StrategyType.MULTI_STRATEGY, modes, null);
         }

         this.unlockEvent();
         MethodTracer.o(67565);
      }
   }

   public final void interactiveRequest(String appId, String channelName) {
      MethodTracer.i(67330);
      AudioLogger.logInfo("LiveInteractiveEngine", "interactiveRequest appid=" + appId + " channel=" + channelName);
      // Each request replaces channelInfo with a fresh config and resets the per-join counters
      // below, so values from an earlier channel do not carry over.
      this.channelInfo = new RtcConfig();
      this.channelInfo.context = this.context;
      this.channelInfo.appId = appId;
      this.channelInfo.uid = this.localUid;
      this.channelInfo.role = this.roleType;
      this.channelInfo.channelName = channelName;
      this.channelInfo.engineType = -1;
      this.channelInfo.engineVersion = "6.4.5.3";
      this.channelInfo.token = "";
      this.channelInfo.rtcParams = "";
      this.channelInfo.dispatchInfo = "";
      this.channelInfo.audioProfile = 66;
      this.channelInfo.audioEnabled = this.audioEnabled;
      this.channelInfo.joinTimeout = 999999;
      this.channelInfo.requestTimeout = 999999;
      this.channelInfo.reportedNoPubData = 0;
      this.channelInfo.noPubVideoData = 0;
      this.channelInfo.reportedTotalMs = 0;
      this.channelInfo.statsInterval = 10;
      this.channelInfo.reconnecting = false;
      this.channelInfo.sdkVersion = getSdkVersion();
      this.channelInfo.requestStartTime = System.currentTimeMillis();
      this.channelInfo.tags = this.joinSetWithSeparator(this.channelTags, ",");
      this.channelInfo.needDispatch = true;
      this.channelInfo.deviceId = this.deviceId;
      this.channelInfo.cpuName = this.cpuInfo.getCpuName();
      AudioLogger.logDebug("LiveInteractiveEngine", "[scene] scene=" + this.sceneType.getName() + " cpu=" + this.channelInfo.cpuName);
      // Common event params are cleared before this room's params are registered, so later events
      // carry only this channel's ids.
      RdsAgentUtils.getInstance().clearEventParams();

      JSONObject params;
      try {
         params = new JSONObject();
         params.put("vendorKey", appId);
         params.put("engineVersion", "6.4.5.3");
         params.put("roomId", channelName);
         params.put("userId", this.localUid);
         // broadcaster maps to liveMode 2, and any other role maps to 3.
         params.put("liveMode", this.roleType == BaseRoleType.broadcaster ? 2 : 3);
         if (this.channelInfo.engineType != RtcEngineLoader.AGORA_TYPE) {
            params.put("clientType", this.getClientType());
         }

         RdsAgentUtils.getInstance().putEventParams("EVENT_AUDIO_INTERACTIVE_SERVER", params);
         RdsAgentUtils.getInstance().putEventParams("EVENT_VIDEO_RTC_STATUS", params);
         RdsAgentUtils.getInstance().putEventParams("EVENT_AUDIO_DEVICE_COMPATIBILITY", params);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      try {
         params = new JSONObject();
         params.put("vendorKey", appId);
         params.put("engineVersion", "6.4.5.3");
         params.put("roomId", channelName);
         params.put("userId", this.localUid);
         RdsAgentUtils.getInstance().putEventParams("EVENT_AUDIO_INTERACTIVE_DNS", params);
         RdsAgentUtils.getInstance().putEventParams("EVENT_AUDIO_PUSH", params);
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         params = new JSONObject();
         params.put("vendorKey", appId);
         params.put("engineVersion", "6.4.5.3");
         params.put("roomId", channelName);
         params.put("userId", this.localUid);
         RdsAgentUtils.getInstance().putEventParams("EVENT_AUDIO_INTERACTIVE_TCP", params);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      try {
         params = new JSONObject();
         params.put("firstJoinEvent", 1);
         params.put("module", Build.MODEL);
         params.put("info", "firstJoinEvent");
         params.put("actionId", "80003");
         if (this.channelInfo.engineType != RtcEngineLoader.AGORA_TYPE) {
            params.put("clientType", this.getClientType());
         }

         RdsAgentUtils.getInstance().postEventReadTime2("EVENT_AUDIO_INTERACTIVE_SERVER", params);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      this.joinStartTime = 0L;
      this.lastEventTime = 0L;
      this.noiseFactorReported = false;
      this.retryCount = 0;
      this.firstRemoteAudioPending = true;
      this.playerStatus = LiveInteractiveConstant.PlayerStatus.STATE_IDLE;
      this.startTime = System.currentTimeMillis();
      // A new dispatcher server is built for every request, using the current engineState.
      this.dispatcherServer = new LiveInteractiveDispatcherServer(this.engineState);
      this.invokeReason.markJoinFlowStarted();
      // 1: HTTP only, 2: WebSocket only, otherwise WebSocket when connected, else HTTP
      if (this.connectMode == 1) {
         this.requestJoinOverHttp();
      } else if (this.connectMode == 2) {
         // In mode 2 with no connection, no join request is sent at all; only the error is logged.
         if (IDLClientCenter.isConnected()) {
            this.requestOverWebSocket();
         } else {
            AudioLogger.logError("LiveInteractiveEngine", "interactive idl pre connect not ready");
         }
      } else if (IDLClientCenter.isConnected()) {
         this.requestOverWebSocket();
      } else {
         this.requestJoinOverHttp();
      }

      MethodTracer.o(67330);
   }

   public final void reportFlowEvent(boolean webSocketConnected, String flowType) {
      MethodTracer.i(67338);

      try {
         JSONObject event = new JSONObject();
         event.put("isWebSocketConnected", webSocketConnected);
         event.put("isWebSocketConfiged", IDLClientCenter.isWebSocketEnabled());
         event.put("flowType", flowType);
         RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_FLOW", event);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      MethodTracer.o(67338);
   }

   public final void reportInteractiveTotalTime(String flowType) {
      // Does nothing when channelInfo is null. totalTimeoutMs is the time since the join request,
      // so a request made 2,300 ms earlier reports 2300.
      MethodTracer.i(67343);
      // reportedTotalMs doubles as a flag so the total time is reported once
      if (this.channelInfo != null && this.channelInfo.reportedTotalMs == 0) {
         this.channelInfo.reportedTotalMs = 1;

         try {
            JSONObject event = new JSONObject();
            event.put("totalTimeoutMs", System.currentTimeMillis() - this.channelInfo.requestStartTime);
            event.put("flowType", flowType);
            event.put("isWebSocketConnected", this.channelInfo.webSocketConnected);
            if (this.channelInfo.engineType != RtcEngineLoader.AGORA_TYPE) {
               event.put("clientType", this.getClientType());
            }

            event.put("info", "reportInteractiveTotalTime");
            RdsAgentUtils.getInstance().postEventReadTime2("EVENT_AUDIO_INTERACTIVE_SERVER", event);
         } catch (JSONException e) {
            e.printStackTrace();
         }

         MethodTracer.o(67343);
      } else {
         MethodTracer.o(67343);
      }
   }

   public void handleLyricsBytes(byte[] bytes) {
      MethodTracer.i(67490);
      // Invalid UTF-8 sequences become replacement characters rather than throwing.
      String lyrics = new String(bytes, StandardCharsets.UTF_8);
      // Each parsed lyric line is forwarded through dispatchRecvLyrics.
      this.lyricsParser.parseLyrics(lyrics, (uid, type, lineNum, offset, sid, text) -> this.onRecvLyrics2(uid, type, lineNum, offset, sid, text));
      MethodTracer.o(67490);
   }

   public final boolean isOnMainThread() {
      MethodTracer.i(67312);
      // True only when the current thread's looper is mainHandler's looper. A thread without a
      // looper gives false.
      boolean onMainThread = Looper.myLooper() == this.mainHandler.getLooper();
      MethodTracer.o(67312);
      return onMainThread;
   }

    private static final String TAG = "LiveInteractiveEngine";
    private static final String TAG_PROBE = "[probe] ";

    private static final String ENGINE_RDS_ID_SERVER = "EVENT_AUDIO_INTERACTIVE_SERVER";
    public boolean useHttpRetryType;
    public LiveInteractiveRtcEngine liveRtcEngine;
    public LiveInteractiveDispatchRequest eventListener2;
    public String channelName2;
    public AiVoiceInfo aiVoiceInfo;
    public boolean autoResume;
    public boolean ignoreAudioFocus;
    public int recordDelay;
    public int quicMode;
    public LeaveChannelReason leaveReason2;
    public BaseSceneType scopeType;
    public LeaveChannelReason currentLeaveReason;
    public RtcConfigHolder audioController;
    public AudioRouterProvider audioMixer;
    public final Handler callbackHandler2;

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
        reportHttpFlowStart("joinChannel");
        invokeReason.markEngineReady();
        // Marked as HTTP before the request starts, so the request sees the right mode.
        channelInfo.useWebSocket = false;
        requestLiveInfo();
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
            cameraCaptureController.onInternalEngineBeforeJoin(rtcEngine2);
            screenCaptureController.notifyInternalEngineReadyToJoin(rtcEngine2);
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

        // The switching flag is read from and cleared on the field this.channelInfo, while everything
        // else here uses the parameter. It is cleared before the engine calls, so the next join
        // takes the plain join path unless the flag is set again.
        if (this.channelInfo.switchingChannel) {
            AudioLogger.logInfo(TAG, "do switchChannel " + roomInfo.extraKey + " " + roomInfo.extraValue);
            this.channelInfo.switchingChannel = false;
            if (roomInfo.engineType == RtcEngineLoader.DORIME_TYPE) {
                rtcEngine2.setLogLevel(LeaveChannelReason.SDK_CHANGED.ordinal());
                rtcEngine2.joinChannel(roomInfo);
            } else {
                rtcEngine2.setExtraInfo(roomInfo.extraKey, roomInfo.extraValue);
                unlockEvent();
            }
        } else {
            rtcEngine2.joinChannel(roomInfo);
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
        channelInfo.useWebSocket = true;
        // deliveredBytes holds the request start time in milliseconds here, not a byte count.
        deliveredBytes = System.currentTimeMillis();
        channelInfo.protocol = "ws";

        eventListener2 = new LiveInteractiveDispatchRequest(new IDLResultCallback() {
            @Override
            public void onResultSuccess(String config) {
                LiveInteractiveEngine.this.engineState.postFailure(0, "");
                AudioLogger.logInfo(TAG, "[net][ws] req success");
                if (LiveInteractiveEngine.this.channelInfo == null) {
                    return;
                }
                // Report websocket request successfully
                LiveInteractiveEngine.this.eventListener2.reportResult(LiveInteractiveEngine.this.channelInfo, 1, 0, "", "");

                // On success the room switches to requestMode 0 and protocol "http" before the
                // config is handed on.
                reportInteractiveTotalTime("ws");
                LiveInteractiveEngine.this.channelInfo.requestMode = 0;
                LiveInteractiveEngine.this.channelInfo.protocol = "http";
                onRequestSuccess(config, "ws");
            }

            @Override
            public void onResultFailure(int error, String errorMsg, String requestId) {
                AudioLogger.logError(TAG, "[net][ws] req fail err=" + error + " msg=" + errorMsg);
                LiveInteractiveEngine.this.engineState.postFailure(error, errorMsg);
                if (LiveInteractiveEngine.this.channelInfo == null) {
                    return;
                }
                LiveInteractiveEngine.this.eventListener2.reportResult(LiveInteractiveEngine.this.channelInfo, 0, error, errorMsg, requestId);
                onRequestFailure(error, errorMsg, "ws");
                LiveInteractiveEngine.this.invokeReason.markIdlCallbackFailed();
                reportHttpFlowStart("idlCallback");
                requestLiveInfo();
            }
        });

        // The fail-start mark is posted before the request is sent.
        engineState.postFailStart();
        eventListener2.requestConfig(channelInfo, sceneType);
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
        info.set(channelInfo);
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
        RtcConfig info = this.channelInfo;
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
                unregisterAudioFocus();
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
        if (channelInfo == null) {
            return;
        }
        // Focus is dropped and requested again once, and the flag is cleared so later calls do
        // nothing until it is set again.
        if (autoResume) {
            unregisterAudioFocus();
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

    public boolean audioDumpEnabled;

    public String token;
    public boolean channelJoined;
    public InteractiveConnectReporter connectReporter;
    public volatile boolean effectsLoaded;
    public boolean voiceMonitorEnabled;
    /**
     * True from the start of a delayed retry attempt until the policy is exhausted.
     */
    public boolean retrying;


    /**
     * Re-applies the cached local and remote state to rtcEngine2 after an engine (re)join. Each
     * step is guarded separately against a null engine. The audio-processor steps run even without
     * an engine.
     */
    public final void restoreState2() {
        MethodTracer.onMethodEnter(67560);
        AudioLogger.logInfo(TAG, "do restoreState");
        // One try block wraps every step. The first exception abandons all the steps after it, so
        // the order decides what still gets restored when something fails.
        try {
            if (this.rtcEngine2 != null && this.channelInfo != null) {
                if (channelInfo.rtcMode == BaseRtcMode.sfu && sceneType == BaseSceneType.communication) {
                    this.rtcEngine2.setClientRole(roleType);
                    AudioLogger.logWarn(TAG, "restore RoleType=" + getClientType());
                }
            }
            // bgmPlaying is cleared here, so this role restore happens only once per flagged
            // session.
            if (bgmPlaying) {
                bgmPlaying = false;
                if (rtcEngine2 != null) {
                    AudioLogger.logWarn(TAG, "restore RoleType=" + getClientType() + " for old The business");
                    rtcEngine2.setClientRole(roleType);
                }
            }

            // The KTV role is restored only for non-audience roles, and only after the client role
            // has been set above.
            if (roleType != BaseRoleType.audience && rtcEngine2 != null) {
                AudioLogger.logInfo(TAG, "restore setKTVRole(" + ktvRoleType + ")");
                rtcEngine2.setKTVRole(ktvRoleType);
            }

            if (rtcEngine2 != null) {
                cameraCaptureController.onInternalEngineJoinSuccess(rtcEngine2);
            }

            if (rtcEngine2 != null) {
                muteTable.forEachMuteState(this::restoreLocalMute);
            }

            for (RemoteMuteState item : streamList) {
                if (rtcEngine2 != null) {
                    // A muteFlag of 0 means the remote stream is enabled. Any other value disables
                    // it.
                    rtcEngine2.setUserMediaEnabled(item.uid, item.mediaType, item.contentType, item.volume == 0 || item.mutedForPlayer);
                    AudioLogger.logInfo(TAG,
                            "restore muteRemoteStream uid=" + item.uid + " muted= " + (item.volume == 0 || item.mutedForPlayer ? 1 : 0));
                }
            }

            // attributes maps uid to content type to a value that is pushed back per stream.
            // Entries whose inner map is null are skipped.
            for (Long uid : attributes.keySet()) {
                long uidCur = Long.parseLong(uid.toString());
                HashMap<MediaContentType, Integer> attributeMap = attributes.get(uid);
                if (attributeMap == null) {
                    continue;
                }
                Set<MediaContentType> typeKeys = attributeMap.keySet();
                for (MediaContentType contentType : typeKeys) {
                    Integer value = attributeMap.get(contentType);
                    if (value != null && rtcEngine2 != null) {
                        rtcEngine2.pushMediaData(uidCur, contentType, value);
                        AudioLogger.logWarn(TAG,
                                "restore adjustUserPlaybackSignalVolume uid=" + uidCur + "contentType:" + contentType + " volume=" + value);
                    }
                }
            }
            if (rtcEngine2 != null) {
                rtcEngine2.setAudioQuality(playbackVolume);
                AudioLogger.logWarn(TAG, "restore adjustPlaybackSignalVolume=" + playbackVolume);
            }

            AudioLogger.logWarn(TAG, "[ap] restore exec muteLocalVoice=" + audioOnly);
            LiveInteractiveAudioProcessor.getInstance().muteLocalVoice(audioOnly);

            AudioLogger.logWarn(TAG, "[ap] restore exec SoundConsoleType=" + soundConsoleType);
            LiveInteractiveAudioProcessor.getInstance().setSoundConsoleType(soundConsoleType);

            AudioLogger.logWarn(TAG, "[ap] restore exec aiVoiceInfo=" + aiVoiceInfo);
            setAIVoice(aiVoiceInfo.enable, aiVoiceInfo.assetPath, aiVoiceInfo.moduleName, aiVoiceInfo.roleName);

            // The monitor is restored only when it is enabled. A disabled monitor is not sent to
            // the processor at all.
            if (voiceMonitorEnabled) {
                LiveInteractiveAudioProcessor.getInstance().setVoiceMonitor(voiceMonitorEnabled);
                AudioLogger.logWarn(TAG, "[ap] restore monitor=" + voiceMonitorEnabled);
            }

            // Dumps are written under external storage in Download/debug_audio_dump, and the
            // directory is created when it is missing. The dump is started with 100 and the pcm
            // type.
            if (audioDumpEnabled && rtcEngine2 != null) {
                String storePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                File fileDir = new File(storePath + File.separator + "Download/debug_audio_dump");
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                String pathCache = storePath + "/Download/debug_audio_dump/";
                rtcEngine2.startAudioDump(localUid, channelName2, true, 100, pathCache,
                        BaseAudioDumpType.pcm);
            }

            AudioLogger.logWarn(TAG, "[ap] restore exec setAllRemoteAudioVolume=" + volume);
            this.applyRemoteAudioVolume();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        MethodTracer.onMethodExit(67560);
    }

    public final void retryToConnect(boolean isHttpPolling) {
        MethodTracer.onMethodEnter(67475);
        AudioLogger.logInfo(TAG, "[backoff] retryToConnect");
        // Each call consumes one decision from the retry policy. An exhausted decision ends
        // retrying for good; any other decision schedules exactly one delayed attempt.
        RetryDecision decision = statsCollector.nextDecision();
        if (decision.exhausted) {
            AudioLogger.logWarn(TAG,
                    "[backoff] retryToConnect exhausted attempt_index=" + decision.attemptIndex
                            + " max_retry_count=" + statsCollector.getMaxRetryCount());
            // On exhaustion the dispatcher and polling service are torn down and retrying is
            // cleared before the error is reported, so no request remains that could still report
            // success.
            if (this.dispatcherServer != null) {
                this.dispatcherServer.cancelRequest(true);
                this.dispatcherServer = null;
            }
            if (pollingUtil != null) {
                pollingUtil.stopPollingService();
                pollingUtil = null;
            }
            retrying = false;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("retryAttemptIndex", decision.attemptIndex);
                jsonObject.put("maxRetryCount", statsCollector.getMaxRetryCount());
                JSONObject extra = new JSONObject();
                extra.put("errMsg", jsonObject.toString());
                extra.put("errCode", 8008);
                extra.put("flowType", "http");
                extra.put("info", "retryToConnect exhausted");
                RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", extra);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            // The error callback is posted to callbackHandler rather than called inline.
            // onLIEError(8008) therefore never runs on the caller's stack, and it uses the same
            // code as the posted report.
            this.callbackHandler.post(this::onRetryExhausted);
            MethodTracer.onMethodExit(67475);
            return;
        }
        long delayMs = decision.delayMs;
        // The policy's reset count is captured at scheduling time. onRetryDelayElapsed compares it
        // with the current count, so a reset in between makes this scheduled attempt a no-op.
        long scheduleGeneration = decision.resetCount;
        AudioLogger.logInfo(TAG,
                "[backoff] retryToConnect schedule delay_ms=" + delayMs + " attempt_index=" + decision.attemptIndex);
        this.mainHandler.postDelayed(() -> this.onRetryDelayElapsed(scheduleGeneration, isHttpPolling, delayMs, decision), delayMs);
        MethodTracer.onMethodExit(67475);
    }



    public final void reportCameraDeviceChange(boolean isFront) {
        MethodTracer.onMethodEnter(67587);
        AudioLogger.logInfo(TAG, "[api] changeCameraDevice isFront:" + isFront);
        try {
            JSONObject infoObject = new JSONObject();
            infoObject.put("actionId", "90012");
            infoObject.put("info", "changeCameraDevice isFront:" + isFront);
            infoObject.put("actionInfo", "{\"isFront\":" + (isFront ? 1 : 0) + "}");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", infoObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The report is posted before the switch, so it is sent even if the switch fails.
        cameraCaptureService.changeCameraDevice(isFront);
        MethodTracer.onMethodExit(67587);
    }

    public final void reportRejoinChannelSuccess() {
        MethodTracer.onMethodEnter(67550);
        // lockEvent returning true cancels the event. unlockEvent is still called on that path, so
        // each lockEvent is paired with exactly one unlockEvent.
        if (lockEvent(false, "onLIERejoinChannelSuccess")) {
            AudioLogger.logWarn(TAG, "cancel event: onLIERejoinChannelSuccess");
            unlockEvent();
            MethodTracer.onMethodExit(67550);
            return;
        }
        AudioLogger.logInfo(TAG, "exec onLIERejoinChannelSuccess");
        eventListener.onLIERejoinChannelSuccess(this.localUid);
        unlockEvent();
        MethodTracer.onMethodExit(67550);
    }

    public final void resumeCameraCapture2() {
        MethodTracer.onMethodEnter(67588);
        AudioLogger.logInfo(TAG, "[api] resumeCameraCapture");
        try {
            JSONObject infoObject = new JSONObject();
            infoObject.put("actionId", "90032");
            infoObject.put("info", "resumeCameraCapture");
            infoObject.put("actionInfo", "{}");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", infoObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cameraCaptureController.resumeCameraStream();
        MethodTracer.onMethodExit(67588);
    }

    /**
     * Runs synchronously when already on the main thread. Otherwise it is queued on mainHandler,
     * so the caller must not rely on the runnable having run on return.
     */
    public final void runOnMainThread(Runnable runnable) {
        MethodTracer.onMethodEnter(67314);
        if (isOnMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
        MethodTracer.onMethodExit(67314);
    }

    public final void debugMessage(String message) {
        MethodTracer.onMethodEnter(67572);
        if (lockEvent(false, "debug")) {
            AudioLogger.logWarn(TAG, "cancel event: debug");
            unlockEvent();
            MethodTracer.onMethodExit(67572);
            return;
        }
        AudioLogger.logInfo(TAG, "[debug]debugMsg=" + message);
        rtcEngine2.setChannelName(message);
        unlockEvent();
        MethodTracer.onMethodExit(67572);
    }

    public final void reportJoinChannelSuccess() {
        MethodTracer.onMethodEnter(67549);
        if (lockEvent(false, "onLIEJoinChannelSuccess")) {
            AudioLogger.logWarn(TAG, "cancel event: onLIEJoinChannelSuccess");
            unlockEvent();
            MethodTracer.onMethodExit(67549);
            return;
        }
        AudioLogger.logInfo(TAG, "exec onLIEJoinChannelSuccess");
        eventListener.onLIEJoinChannelSuccess(localUid);
        unlockEvent();
        MethodTracer.onMethodExit(67549);
    }

    /**
     * Delegates directly. The actual delay comes from the retry policy inside retryToConnect.
     */
    public final void scheduleRetryToConnect(boolean isHttpPolling) {
        MethodTracer.onMethodEnter(67528);
        retryToConnect(isHttpPolling);
        MethodTracer.onMethodExit(67528);
    }

    /**
     * The volume always reaches the audio processor. The engine calls are skipped when there is no
     * engine, and restoreState2 applies them again later.
     */
    public final void applyRemoteAudioVolume() {
        MethodTracer.onMethodEnter(67352);
        AudioLogger.logInfo(TAG, "setAllRemoteAudioStreamVolume mMuteAllRemoteAudioStreamVolume=" + volume);
        LiveInteractiveAudioProcessor.getInstance().setAllRemoteAudioVolume(volume);
        if (rtcEngine2 != null) {
            rtcEngine2.setMicVolume(volume);
            // The flag passed on is true exactly when the volume is 0.
            boolean muted = volume == 0;
            rtcEngine2.setRemoteMediaEnabled(MediaType.audio, MediaContentType.mic, muted);
        }
        MethodTracer.onMethodExit(67352);
    }

    /**
     * Every call starts a new HandlerThread. The route manager and device state handler are only
     * created while they are null, so on later calls they keep the looper of the first thread.
     */
    public final void initEngine(Context context) {
        MethodTracer.onMethodEnter(67648);
        HandlerThread audioDeviceThread = new HandlerThread("audioDeviceThread");
        audioDeviceThread.start();

        if (this.audioRouteManager == null) {
            // The route manager is built from the context field, while the probe path and the dore
            // engine below use the context parameter.
            this.audioRouteManager = new AudioRouteManager(this.context, audioDeviceThread.getLooper(), this.routeObserver,
                    this.routeRdsHelper);
        }
        if (this.audioDeviceStateHandler == null) {
            this.audioDeviceStateHandler =
                    new AudioDeviceStateHandler(audioDeviceThread.getLooper(), this.routeRdsHelper, this.audioRouteManager);
            this.audioDeviceStateHandler.init(this.roleType, this.eventListener);
        }

        this.doreEngine = new LiveInteractiveDoreEngine(context, this.rtcEngine,
                this.audioDeviceStateHandler.getAudioDeviceModule(), this.liveStateContext);
        // The listener is attached before the engine is published through the volatile rtcEngine2,
        // so anything that sees rtcEngine2 already has callbacks wired.
        this.doreEngine.setRtcListener(this);
        this.rtcEngine2 = this.doreEngine;
        // lastError holds the probe config path here, under the app files directory.
        lastError = context.getFilesDir().getAbsolutePath() + "/probe_config.ini";
        AudioLogger.logInfo(TAG, "[probe]" + "Probe File Path=" + lastError);
        doreEngine.startProbe(channelName, lastError, DeviceIdManager.INSTANCE.getDeviceId());
        try {
            JSONObject jsonObject = new JSONObject();
            String hwEncodeType = HardwareCodecInfo.getHWEncodeType();
            String codecList = HardwareCodecInfo.getSupportHWCodecList();
            // Hardware encode counts as supported whenever the encode type string is non-empty.
            boolean isSupportHWEncode = !TextUtils.isEmpty(hwEncodeType);
            jsonObject.put("isSupportHWEncode", isSupportHWEncode);
            jsonObject.put("HWEncodeType", hwEncodeType);
            jsonObject.put("HWType", HardwareCodecInfo.getCpuModel());
            jsonObject.put("deviceScoreInfo", DeviceScore.getInstance().getScoreInfoString());
            RdsAgentUtils.getInstance().postEvent2("EVENT_RTC_DEVICE", jsonObject);

            JSONObject videoJsonObject = new JSONObject();
            videoJsonObject.put("cpuModel", HardwareCodecInfo.getCpuModel());
            // A null or empty codec list is reported as "unSupportHWCodec", so the event never
            // carries an empty value.
            if (codecList == null || TextUtils.isEmpty(codecList)) {
                codecList = "unSupportHWCodec";
            }
            videoJsonObject.put("supportHWCodecList", codecList);
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", videoJsonObject);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        MethodTracer.onMethodExit(67648);
    }

    /**
     * Same listener callback as reportRejoinChannelSuccess, but it also posts a rejoin-success
     * report first.
     */
    public final void reportRejoinSuccess() {
        MethodTracer.onMethodEnter(67548);
        if (lockEvent(false, "onLIERejoinChannelSuccess")) {
            AudioLogger.logWarn(TAG, "cancel event: onLIERejoinChannelSuccess");
            unlockEvent();
            MethodTracer.onMethodExit(67548);
            return;
        }
        AudioLogger.logInfo(TAG, "exec onLIERejoinChannelSuccess");
        try {
            JSONObject infoObject = new JSONObject();
            infoObject.put("actionId", "80005");
            infoObject.put("info", "rejoin channel success");
            infoObject.put("actionInfo", "{\"status\":\"success\"}");
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", infoObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        eventListener.onLIERejoinChannelSuccess(localUid);
        unlockEvent();
        MethodTracer.onMethodExit(67548);
    }

    public final void onRetryExhausted() {
        MethodTracer.onMethodEnter(67527);
        AudioLogger.logInfo(TAG, "[backoff] exec onLIEError retry exhausted");
        eventListener.onLIEError(8008);
        MethodTracer.onMethodExit(67527);
    }

    public final void updateNetworkStatus(boolean isConnected) {
        MethodTracer.onMethodEnter(67647);
        // Unlike the listener callbacks, this lock is taken with true.
        if (lockEvent(true, "doInit")) {
            AudioLogger.logWarn(TAG, "cancel event: doInit");
            unlockEvent();
            MethodTracer.onMethodExit(67647);
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("isConnected", isConnected ? "1" : "0");
            json.put("networkType", "1");
            // As with the join-status probes: initEngine(context) builds doreEngine on the internal
            // thread, so the first network report (made while registering) may come before it.
            if (doreEngine != null) doreEngine.probeUpdate(DrtcProbeUpdateType.kUpdateNetworkStatus.getValue(), json.toString());
        } catch (JSONException e) {
            RuntimeException wrapped = new RuntimeException(e);
            MethodTracer.onMethodExit(67647);
            throw wrapped;
        }
        unlockEvent();
        MethodTracer.onMethodExit(67647);
    }

    public final void setupAudioProcessor() {
        MethodTracer.onMethodEnter(67551);
        if (lockEvent(true, "createAudioProcessor")) {
            AudioLogger.logWarn(TAG, "cancel event: createAudioProcessor");
            unlockEvent();
            MethodTracer.onMethodExit(67551);
            return;
        }
        // Recreation is skipped after a DORE_DISPATCH_ERROR leave or for OTHER_TYPE channels. The
        // mic flag below is applied in every case.
        if (this.leaveReason != LeaveChannelReason.DORE_DISPATCH_ERROR && this.channelType != RtcEngineLoader.OTHER_TYPE) {
            // Resetting the retry policy here also makes any retry still waiting on mainHandler
            // stale, through the generation check in onRetryDelayElapsed.
            this.statsCollector.reset();
            AudioLogger.logDebug(TAG, String.format("onJoinChannelSuccess mIsLoadEffects=%b", effectsLoaded));
            // The audio processor is released before it is created again, so a rejoin replaces the
            // processor instead of stacking a second one.
            LiveInteractiveAudioProcessor.getInstance().releaseAudioProcessor();
            LiveInteractiveAudioProcessor.getInstance().createAudioProcessor(audioOnly, effectsLoaded, this);
        }
        LiveInteractiveAudioProcessor.getInstance().setMic(roleType == BaseRoleType.broadcaster);
        unlockEvent();
        MethodTracer.onMethodExit(67551);
    }

    /**
     * Runs on mainHandler once the backoff delay has elapsed. A null channelInfo means there is no
     * channel to reconnect to, so the attempt is dropped without touching the dispatcher.
     */
    public final void onRetryDelayElapsed(long scheduleGeneration, boolean isHttpPolling, long delayMs, RetryDecision decision) {
        MethodTracer.onMethodEnter(67526);
        if (this.channelInfo == null) {
            MethodTracer.onMethodExit(67526);
            return;
        }
        // A retry scheduled before the policy was reset is outdated and skipped.
        if (scheduleGeneration != statsCollector.getResetCount()) {
            AudioLogger.logInfo(TAG,
                    "[backoff] retryToConnect skip stale callback schedule_generation=" + scheduleGeneration + " gate_generation=" + statsCollector.getResetCount());
            MethodTracer.onMethodExit(67526);
            return;
        }
        AudioLogger.logInfo(TAG, "[backoff] retryToConnect run");
        retrying = true;
        // Any previous dispatcher request and polling service are stopped before a new dispatcher
        // is built, so only one request is ever in flight for a retry.
        if (this.dispatcherServer != null) {
            this.dispatcherServer.cancelRequest(true);
            this.dispatcherServer = null;
        }
        if (pollingUtil != null) {
            pollingUtil.stopPollingService();
            pollingUtil = null;
        }
        startTime = System.currentTimeMillis();
        this.dispatcherServer = new LiveInteractiveDispatcherServer(this.engineState);
        this.dispatcherServer.setRoleType(this.roleType);
        channelInfo.roleType = roleType;
        try {
            JSONObject message = new JSONObject();
            message.put("flowType", isHttpPolling ? "http" : "ws");
            message.put("info", "retryToConnect");
            message.put("retryDelayMs", delayMs);
            message.put("retryAttemptIndex", decision.attemptIndex);
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", message);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        if (isHttpPolling) {
            LiveInteractiveDispatcherServer.httpStartTime = System.currentTimeMillis();
            reportHttpFlowStart("retryToConnect");
        }
        channelInfo.flowType = "http";
        // The reason is read from invokeReason before resetFlags clears it, so this request
        // carries the flags gathered since the last one. Swapping the two lines would always send
        // a cleared reason.
        this.dispatcherServer.requestLiveInfo(serverUrls, channelInfo, this.sceneType, this,
                this.invokeReason.resolveReason());
        this.invokeReason.resetFlags();
        eventListener.onLIEWarn(9004);
        MethodTracer.onMethodExit(67526);
    }

    // Splits a ';'-separated list into its parts.
    public List splitServerList(String uris) {
        MethodTracer.onMethodEnter(67446);
        List<String> list = new ArrayList();
        if (uris == null || uris.isEmpty()) {
            MethodTracer.onMethodExit(67446);
            return list;
        }
        int offset = 0;

        while (true) {
            int index = uris.indexOf(59, offset);
            if (index == -1) {
                list.add(uris.substring(offset));
                MethodTracer.onMethodExit(67446);
                return list;
            }

            list.add(uris.substring(offset, index));
            offset = index + 1;
        }
    }

    public final void onNetworkChanged(boolean isConnected) {
        MethodTracer.onMethodEnter(67646);
        AudioLogger.logInfo(TAG, "[probe]" + "net " + "connect:" + isConnected + ", type: none");
        this.engineState.updateNetEnable(isConnected);
        // A dispatch is only triggered when the network comes back, not when it is lost.
        if (isConnected) {
            this.dispatchAsync();
        }
        try {
            JSONObject json = new JSONObject();
            String status = isConnected ? "connected" : "disconnect";
            json.put("network", status);
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", json);
        } catch (JSONException exception) {
            AudioLogger.logError(TAG, "[net]" + " error " + exception.getMessage());
        }
        // The probe update is posted to mainHandler, so updateNetworkStatus always runs on the
        // main thread, after this method's own reporting.
        this.mainHandler.post(() -> this.updateNetworkStatus(isConnected));
        MethodTracer.onMethodExit(67646);
    }

    public boolean earReturnEnabled;

    public MediaPlayerInfo audioConfig;

    public final void notifyKtvLineScoreValue(final long uid, final String songId,
                                              final int averageScore, final int totalScore,
                                              final int previousScore) {
        // When lockEvent returns true the event is dropped, but unlockEvent still runs before
        // returning. All notify and API methods below follow the same pattern.
        if (lockEvent(false, "onKTVLineScoreValue")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onKTVLineScoreValue");
            unlockEvent();
            return;
        }

        AudioLogger.logDebug("LiveInteractiveEngine",
                "onKTVLineScoreValue uid:" + uid + " songId:" + songId + " averageScore:" + averageScore + " totalScore:" + totalScore + " previousScore:" + previousScore);
        eventListener.onLIEKTVLineScoreValue(uid, songId, averageScore, totalScore, previousScore);
        unlockEvent();
    }

    public final void notifyKtvLocalMusicPlayPosition(final long per_ms) {
        if (lockEvent(false, "onKTVLocalMusicPlayPosition")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onKTVLocalMusicPlayPosition");
            unlockEvent();
            return;
        }

        eventListener.onKTVLocalMusicPlayPosition(per_ms);
        unlockEvent();
    }

    public final void notifyKtvRemoteMusicPlayPosition(final long per_ms) {
        if (lockEvent(false, "onKTVRemoteMusicPlayPosition")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onKTVRemoteMusicPlayPosition");
            unlockEvent();
            return;
        }
        eventListener.onKTVRemoteMusicPlayPosition(per_ms);
        unlockEvent();
    }

    public final void notifyKtvMediaPlayerInfo(final MediaPlayerInfo mediaPlayerInfo) {
        if (lockEvent(false, "onKTVMediaPlayerInfo")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onKTVMediaPlayerInfo");
            unlockEvent();
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "onKTVMediaPlayerInfo mediaPlayerInfo:" + mediaPlayerInfo.toString());
        eventListener.onLIEKTVMediaPlayerInfo(mediaPlayerInfo);
        // The player info is stored after listeners have been notified; mediaPlayerInfo must be
        // non-null for the log above.
        audioConfig = mediaPlayerInfo;
        unlockEvent();
    }

    public final void notifyKtvMediaPlayerStateUpdate(final BaseAudioPlayerState playerState,final int errorCode,final String errorMsg){
        if (lockEvent(false, "onKTVMediaPlayerStateUpdate")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onKTVMediaPlayerStateUpdate");
            unlockEvent();
            return;
        }

        // playerState must be non-null for getName.
        AudioLogger.logInfo("LiveInteractiveEngine", "onKTVMediaPlayerStateUpdate playerState:" + playerState.getName()+" errorCode:"+errorCode+" errorMsg:"+errorMsg);
        eventListener.onLIEKTVMediaPlayerStateUpdate(playerState, errorCode, errorMsg);
        unlockEvent();
    }

    public final void notifyKtvPitchValueUpdate(final int prog, final long uid, final String songId,
                                                final int pitchValue) {
        if (lockEvent(false, "onKTVPitchValueUpdate")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onKTVPitchValueUpdate");
            unlockEvent();
            return;
        }

        long now = System.currentTimeMillis();
        // Window start, receive count and last progress reuse lastJoinTime, reconnectStartTime and
        // reportTime; a zero lastJoinTime opens the first window and seeds reportTime with the
        // current prog.
        if(lastJoinTime == 0){
            lastJoinTime = now;
            reconnectStartTime = 0;
            reportTime = prog;
        }

        // A prog that goes backwards is only logged. The update is still stored and forwarded.
        if(prog < reportTime){
            AudioLogger.logWarn("LiveInteractiveEngine","[onKTVPitchValueUpdate]prog NOT increasing! last:"+reportTime+" current:"+prog);
        }
        reportTime = prog;
        reconnectStartTime++;
        JSONObject jo = new JSONObject();
        try {
            jo.put("uid", uid);
            jo.put("songId", songId);
            jo.put("prog", prog);
            jo.put("pitchValue", pitchValue);
        }catch (JSONException e){
            throw new RuntimeException(e);
        }
        // The summary is logged at most once per window of at least 1000 ms, and then the window
        // restarts at now with a zero count. The JSON object is built only for this log line.
        if(now - lastJoinTime >= 1000){
            long intervalTime = now - lastJoinTime;
            int avg_interval = 0;
            if(intervalTime > 0){
                // The count was already incremented above, so it is at least 1 and the division
                // cannot be by zero. For example, 1200 ms with 40 updates logs an average of 30
                // ms.
                avg_interval = (int)(intervalTime/reconnectStartTime);
            }
            AudioLogger.logInfo("LiveInteractiveEngine","[onKTVPitchValueUpdate] receive_count:"+reconnectStartTime+" avg_interval_ms:"+avg_interval+" time_window_ms:"+intervalTime+" latest_json:"+jo);
            lastJoinTime = now;
            reconnectStartTime = 0;
        }

        eventListener.onLIEKTVPitchValueUpdate(uid, songId, prog, pitchValue);
        unlockEvent();
    }

    /**
     * Posted by sendSyncInfo: hands the sync info to the joined engine when it is the RTC engine,
     * the one that can send it.
     */
    public final void execSendSyncInfo(byte[] data) {
        if (lockEvent(true, "sendSyncInfo")) {
            AudioLogger.logWarn(TAG, "cancel event: sendSyncInfo");
            unlockEvent();
            return;
        }
        AudioLogger.logInfo(TAG, "exec sendSyncInfo");
        if (rtcEngine2 instanceof LiveInteractiveRtcEngine) {
            ((LiveInteractiveRtcEngine) rtcEngine2).sendSyncInfo(data);
        } else {
            AudioLogger.logWarn(TAG, "sendSyncInfo skip, engine=" + rtcEngine2);
        }
        unlockEvent();
    }

    @Override
    public int sendSyncInfo(byte[] data) {
        MethodTracer.i(67376);
        // data must be non-null, because it is turned into a String for the log before any check.
        // The default charset is used for that text only.
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] sendSyncInfo info=" + new String(data));
        if (!this.hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "does not init!");
            MethodTracer.o(67376);
            return -2;
        }
        this.mainHandler.post(() -> {
            this.execSendSyncInfo(data);
        });
        MethodTracer.o(67376);
        return 0;
    }
    public int retryCount2;

    /**
     * Every lockEvent-guarded method calls this once on each return path, including the cancel
     * path. Each call lowers lockEventCnt by one, releases the lock lockEvent took and clears
     * joinTimeMs, so an added early return must keep that pairing.
     */
    public final synchronized void unlockEvent(){
        this.lockEventBlocked=false;
        this.joinTimeMs=0;
        this.lockEventCnt--;
    }

    public final void prepareJoin(final String channel,final String user,final long uid){
        AudioLogger.logInfo("LiveInteractiveEngine","exec doJoinChannel lastLeaveReason="+this.leaveReason);

        final int sdkType=this.localConfigs.getSdkType(channel,this.roleType);

        // Route, focus and device setup run only when the previous leave was a USER_CALL. Other
        // leave reasons keep the current device state.
        if(this.leaveReason==LeaveChannelReason.USER_CALL){
            this.routeRdsHelper.onJoinChannel(channel,user,uid,this.roleType);
            this.audioRouteManager.postStorePreAudioState();
            registerAudioFocus();
            this.audioDeviceStateHandler.joinChannel(sdkType);

            // The stored route and mode are pushed only when both are known. Listeners get the
            // route value, then a boolean that is true only for speaker or handset.
            if(this.audioModeType!=null&&this.audioRouterType!=null){
                AudioLogger.logInfo("LiveInteractiveEngine","current have route and mode, setting to device...");
                this.audioDeviceStateHandler.updateRouteAndMode(this.audioRouterType,this.audioModeType);
                this.eventListener.onLIEAudioDeviceChange(this.audioRouterType.getValue());
                final boolean v= this.audioRouterType ==BaseAudioRouterType.speaker || this.audioRouterType ==BaseAudioRouterType.handset;
                this.eventListener.onLIEAudioDeviceChange(v);
            }
        }

        final String sceneConfig=this.localConfigs.getSceneConfig(channel,this.roleType,this.sceneType);
        final String communicateModel=this.localConfigs.getCommunicateModel(channel,this.roleType);
        BaseRtcMode rtcMode;
        // Only an exact "SFU" selects sfu, and any other non-null model selects mcu. A null model
        // leaves rtcMode null, so no Singer is built.
        if(communicateModel!=null){
            if(communicateModel.equals("SFU")){
                rtcMode=BaseRtcMode.sfu;
            }else{
                rtcMode=BaseRtcMode.mcu;
            }
        }else{
            rtcMode=null;
        }

        Singer singer=null;
        if(sceneConfig!=null&&rtcMode!=null){
            singer=new Singer();
            singer.setup(this.sceneType,this.roleType,rtcMode);
            // An empty scene config keeps the defaults from setup.
            if(!sceneConfig.isEmpty())
                singer.setScenario(sceneConfig);
        }

        // The route manager is prestarted only for a non-negative sdkType. The device handler
        // still receives the Singer either way.
        if(sdkType>=0&&singer!=null&&rtcMode!=null){
            AudioLogger.logInfo("LiveInteractiveEngine","prestart route manager, sdkType:"+sdkType+" sceneConfigStr:"+sceneConfig+" rtcMode:"+rtcMode);
            this.startOrUpdateRouteManager(sdkType,singer,rtcMode);
        }
        if(singer!=null){
            AudioLogger.logInfo("LiveInteractiveEngine","update sceneConfig for audio device");
            this.audioDeviceStateHandler.updateSceneConfig(singer);
        }

        // The telephone manager is created and registered once, then reused on later joins.
        if (this.telephoneManager == null) {
            AudioLogger.logInfo("LiveInteractiveEngine", "[phone] RtcTelephoneManager.create");
            this.telephoneManager = RtcTelephoneManager.create(this.context);
            this.telephoneManager.registerListener(this);
        }
    }

    public final void requestLiveInfo(){
        invokeReason.markSdkReady();
        dispatcherServer.setRoleType(this.roleType);
        // channelInfo must be non-null here.
        this.channelInfo.flowType = "http";
        // The start time is stamped before the request is sent. resolveReason is read before
        // resetFlags, so markSdkReady and earlier marks are included in it.
        LiveInteractiveDispatcherServer.httpStartTime = System.currentTimeMillis();
        dispatcherServer.requestLiveInfo(this.serverUrls, this.channelInfo, this.sceneType, this, invokeReason.resolveReason());
        invokeReason.resetFlags();
    }

    public final void reportHttpFlowStart(final String reason){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("requestStartEvent", 1);
            jsonObject.put("module", Build.MODEL);
            jsonObject.put("flowType", "http");
            jsonObject.put("info", "startHttpFlowReport from "+reason);
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void reportAddressMissing(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("errMsg", "interactive addr is null");
            // The server report carries 8007, while the listener receives error 8004.
            jsonObject.put("errCode", 8007);
            jsonObject.put("info", "onRequestFailure");
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        eventListener.onLIEError(8004);
    }

    /**
     * Checks run in this order: context, appId, channel, server list. The first one that fails
     * decides the return code, so an empty appId yields -1 even when the server list is also
     * empty.
     */
    public final int doJoinChannel(String appId, String channelName, long uid) {
        MethodTracer.i(67335);
        AudioLogger.logInfo("LiveInteractiveEngine", "doJoinChannel appid=" + appId + " channel=" + channelName + " uid=" + uid);
        serverUrls = new ArrayList<>(ServerHostManager.getInstance().getServerUrls());
        if (!hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "does not init!");
            MethodTracer.o(67335);
            return -2;
        } else if (TextUtils.isEmpty(appId)) {
            AudioLogger.logError("LiveInteractiveEngine", "doJoinChannel appid is empty");
            MethodTracer.o(67335);
            return -1;
        } else if (TextUtils.isEmpty(channelName)) {
            AudioLogger.logError("LiveInteractiveEngine", "doJoinChannel channel is empty");
            MethodTracer.o(67335);
            return -1;
        } else if (serverUrls.isEmpty()) {
            AudioLogger.logError("LiveInteractiveEngine", "doJoinChannel interactive addr is null");
            callbackHandler.post(() -> reportAddressMissing());
            MethodTracer.o(67335);
            return -2;
        }

        // reset transactionId
        RdsAgentUtils.getInstance().resetTransactionId();
        AudioLogger.logInfo("LiveInteractiveEngine", "new transactionId = " + RdsAgentUtils.getInstance().getTransactionId());

        // Both tasks go to the same handler, so postJoinChannelSetup always runs after
        // prepareJoin has returned.
        mainHandler.post(() -> prepareJoin(appId, channelName, uid));
        mainHandler.post(() -> postJoinChannelSetup(appId, channelName, uid));
        MethodTracer.o(67335);
        return 0;
    }

    /**
     * Posted by doJoinChannel after prepareJoin: keeps the channel, user and uid that rejoins reuse,
     * then sends the interactive request for them.
     */
    public final void postJoinChannelSetup(String appId, String channelName, long uid) {
        if (lockEvent(true, "joinChannel")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: joinChannel");
            unlockEvent();
            return;
        }
        AudioLogger.logInfo("LiveInteractiveEngine", "exec joinChannel request appid=" + appId + " channel=" + channelName + " uid=" + uid);
        this.channelId = appId;
        this.channelName2 = channelName;
        this.localUid = uid;
        this.isFirstJoin = true;
        interactiveRequest(appId, channelName);
        unlockEvent();
    }

    /**
     * Posted by joinChannel before the join work: the room counts as joining from here until the
     * join succeeds or the user leaves.
     */
    public final void prepareJoinState() {
        AudioLogger.logInfo("LiveInteractiveEngine", "prepareJoinState from " + roomStatus);
        roomStatus = RoomStatus.kJoining;
    }

    /**
     * The join attempt is over (joined, or ended without a retry): no retry is under way any more.
     */
    public final void finishJoinAttempt() {
        retrying = false;
    }

    /**
     * After a user leave: the audio processing parameters, the channel profile and the KTV role go
     * back to the values the engine starts with.
     */
    public final void restoreDefaultState() {
        audioProcessPar = new BaseAudioProcessPar();
        audioProfile = new BaseAgoraAudioProfilePar();
        ktvRoleType = BaseKTVRoleType.guest;
    }

    public final void setEffectStatus(final boolean effectOn) {
        if(lockEvent(true, "effectStatusChanged")){
            AudioLogger.logWarn("LiveInteractiveEngine","cancel event: effectStatusChanged");
            unlockEvent();
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "exec effectStatusChanged isEffectOn=: " + effectOn);
        LiveInteractiveAudioProcessor.getInstance().setEffectOn(effectOn);
        unlockEvent();
    }

    public final void setAiVoicePitchOffset(int pitchOffset) {
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setAIVCPitchOffset offset=" + pitchOffset + " mRoomStatus="+this.roomStatus);
        // Unlike setAiVoice, the offset is not stored, so a call made before joining is lost.
        if(this.roomStatus!=RoomStatus.kJoined){
            return;
        }
        this.liveStateContext.updateAiVoiceOffset(pitchOffset);
    }

    public final void setAiVoice(boolean enable, String assetPath, String moduleName, String referenceAudioFilename) {
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setAIVoice enable: " + enable + " assert_path: " + assetPath + " module_name: " + moduleName + " role_name: " + referenceAudioFilename);
        // A module name without the ".mnn" extension gets it appended, so "voice" becomes
        // "voice.mnn". An empty name stays empty, and a null name throws.
        if(!moduleName.isEmpty()&&!moduleName.endsWith(".mnn")){
            moduleName=moduleName+".mnn";
        }
        // The AI voice settings are stored whatever the room status. They reach liveStateContext
        // only while the room is kJoined.
        this.aiVoiceInfo.enable=enable;
        this.aiVoiceInfo.assetPath=assetPath;
        this.aiVoiceInfo.moduleName=moduleName;
        this.aiVoiceInfo.roleName=referenceAudioFilename;
        if(this.roomStatus!=RoomStatus.kJoined){
            return;
        }
        this.liveStateContext.updateAiVoiceType(enable, assetPath, moduleName, referenceAudioFilename);
    }

    @Override
    public boolean setAudioProcessPar(BaseAudioProcessPar par) {
        AudioLogger.logInfo("LiveInteractiveEngine", "[api][scene] setAudioProcessPar par=" + par);
        mainHandler.post(() -> execSetAudioProcessPar(par));
        return true;
    }

    public final void execSetAudioProcessPar(BaseAudioProcessPar par) {
        if(lockEvent(true, "setAudioProcessPar")){
            AudioLogger.logWarn("LiveInteractiveEngine","cancel event: setAudioProcessPar");
            unlockEvent();
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "[api][scene] exec setAudioProcessPar par=" + par);
        // This is a reference comparison, so passing the current value again is a no-op.
        if(par==this.audioProcessPar){
            AudioLogger.logWarn("LiveInteractiveEngine", "[api][scene] same as prv ");
            unlockEvent();
            return;
        }
        // only allowed before joining
        if(this.channelInfo!=null){
            AudioLogger.logError("LiveInteractiveEngine", "setAudioProcessPar unsupported invoker after join");
            unlockEvent();
            return;
        }
        this.audioProcessPar=par;
        unlockEvent();
    }

    public final void setAudioProfileAgora(int profile, int scenario) {
        if(lockEvent(true, "setAudioProfileAgora")){
            AudioLogger.logWarn("LiveInteractiveEngine","cancel event: setAudioProfileAgora");
            unlockEvent();
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "exec setAudioProfileAgora profile=" + profile + " scenario=" + scenario);
        // The profile and scenario are only stored here; audioProfile must be non-null.
        this.audioProfile.audioProfile=profile;
        this.audioProfile.audioScenario=scenario;
        unlockEvent();
    }

    public final void setChannelProfileAgora(int profile) {
        if(lockEvent(true, "setChannelProfileAgora")){
            AudioLogger.logWarn("LiveInteractiveEngine","cancel event: setChannelProfileAgora");
            unlockEvent();
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "exec setChannelProfileAgora profile=" + profile);
        this.audioProfile.channelProfile=profile;
        unlockEvent();
    }

    public final void rejoinChannel(){
        if(lockEvent(true, "dynamicRejoinChannel")){
            AudioLogger.logWarn("LiveInteractiveEngine","cancel event: dynamicRejoinChannel");
            unlockEvent();
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "exec dynamicRejoinChannel");
        AudioLogger.logWarn("LiveInteractiveEngine", "[probe] rejoin with request interactive");
        invokeReason.markDynamicRejoin();
        // The request reuses the channel and user saved by doJoinChannel.
        interactiveRequest(this.channelId, this.channelName2);
        unlockEvent();
    }

    public final void requestDynamicRejoin(AtomicReference lastRtcConfig){
        if(lockEvent(true, "dynamicRejoinChannel")){
            AudioLogger.logWarn("LiveInteractiveEngine","cancel event: dynamicRejoinChannel");
            unlockEvent();
            return;
        }

        // The caller's reference receives the channelInfo in effect before the leave, so the
        // previous config is still available for the rejoin.
        lastRtcConfig.set(this.channelInfo);
        // The assignment inside the argument sets leaveReason2 before leaveChannelInternal runs.
        this.leaveChannelInternal(this.leaveReason2=LeaveChannelReason.DYNAMIC_REJOIN_CHANNEL);
        eventListener.onLIEWarn(9004);
        unlockEvent();
    }

    public final void updateSoft3AConfig(BaseAudioRouterType audioRouterType, BaseAudioModeType audioModeType) {
        AudioLogger.logInfo("LiveInteractiveEngine", "updateSoft3AConfig route:" + audioRouterType + " audioMode:" + audioModeType);
        // Only kUnjoined is skipped, so a call during kJoining goes ahead when the engine and
        // soft3A config exist.
        if(this.roomStatus == RoomStatus.kUnjoined){
            AudioLogger.logInfo("LiveInteractiveEngine","skip");
            return;
        }
        if (this.rtcEngine2 != null && this.channelInfo!=null && this.channelInfo.processing != null) {
            // On an emulator the route is always forced to others, whatever route is passed in. On
            // a device, others and unknown abort without touching any 3A setting.
            if (this.emulator) {
                this.channelInfo.processing.setRouterType(BaseAudioRouterType.others);
            } else {
                if (audioRouterType == BaseAudioRouterType.others || audioRouterType == BaseAudioRouterType.unknown) {
                    AudioLogger.logError("LiveInteractiveEngine", "updateSoft3AConfig. index is other style");
                    return;
                }
                this.channelInfo.processing.setRouterType(audioRouterType);
            }
            BaseAecType softAec = this.channelInfo.processing.getAecType();
            BaseAnsType softAns = this.channelInfo.processing.getAnsType();
            BaseAgcType softAgc = this.channelInfo.processing.getAgcType();
            AudioLogger.logInfo("LiveInteractiveEngine", "updateSoft3AConfig exec. source: route:"+audioRouterType+" softAec:" + softAec + " softAns:" + softAns + " softAgc:" + softAgc);
            // AEC, ANS and AGC are applied first, and the audio mode with the soft3A input and
            // output params comes last.
            this.rtcEngine2.setAecType(softAec);
            this.rtcEngine2.setAns(softAns);
            this.rtcEngine2.setAgc(softAgc, this.channelInfo.processing.getAgcLevel());
            this.rtcEngine2.setAudioMode(audioModeType,
                    this.channelInfo.processing.getInputParam(),
                    this.channelInfo.processing.getOutputParam());
        }else{
            AudioLogger.logInfo("LiveInteractiveEngine", "update3AConfig skip");
        }
    }

    public final void unregisterAudioFocus() {
        AudioManager audioManager = (AudioManager) AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) return;
        int result = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        // From Android O, abandoning focus needs the stored AudioFocusRequest. Without one this
        // returns early, so audioFocusResult stays as it was and nothing is logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (this.audioFocusRequest != null) {
                result = audioManager.abandonAudioFocusRequest(this.audioFocusRequest);
            } else {
                return;
            }
        }else{
            result = audioManager.abandonAudioFocus(audioFocusListener);
        }
        // audioFocusResult becomes -1 only when the abandon call is granted.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            this.audioFocusResult = -1;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "[device] unregisterAudioFocus " + this.audioFocusResult);
    }

    public LiveInteractiveRtcEngine connectionState;
    public long lastSingerProgress;


    /**
     * When lockEvent reports the event as cancelled, the handler is skipped but unlockEvent still
     * runs before returning.
     */
    public final void dispatchExtraInfo(byte[] data) {
        MethodTracer.i(67543);
        if (lockEvent(false, "onLIERecvExtraInfo")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onLIERecvExtraInfo");
            unlockEvent();
            MethodTracer.o(67543);
            return;
        }
        eventListener.onLIERecvExtraInfo(data);
        unlockEvent();
        MethodTracer.o(67543);
    }

    public final void dispatchClientRoleChanged(BaseRoleType oldRole, BaseRoleType newRole) {
        MethodTracer.i(67639);
        if (lockEvent(false, "onLIEClientRoleChanged")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onLIEClientRoleChanged");
            unlockEvent();
            MethodTracer.o(67639);
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "exec onLIEClientRoleChanged old=" + oldRole + " new=" + newRole);
        eventListener.onLIEClientRoleChanged(oldRole, newRole);
        unlockEvent();
        MethodTracer.o(67639);
    }

    public final void dispatchKtvRoleChanged(long remoteUid, long setUid, BaseRoleType roleType, BaseKTVRoleType ktvRoleType) {
        MethodTracer.i(67579);
        if (lockEvent(false, "onKTVRoleChanged")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onKTVRoleChanged");
            unlockEvent();
            MethodTracer.o(67579);
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine",
                "onKTVRoleChanged"
                        + " localUserId:" + remoteUid
                        + " changeUserId:" + setUid
                        + " roleType:" + roleType
                        + " keyRoleType:" + ktvRoleType);
        eventListener.onLIEKTVRoleChanged(remoteUid, setUid, roleType, ktvRoleType);
        unlockEvent();
        MethodTracer.o(67579);
    }


    /**
     * Not gated by lockEvent, so the error reaches the listeners even when other events are being
     * cancelled. Listeners always receive the fixed code -3.
     */
    public final void dispatchEngineError() {
        MethodTracer.i(67638);
        AudioLogger.logInfo("LiveInteractiveEngine", "exec onLIEError");
        eventListener.onLIEError(-3);
        MethodTracer.o(67638);
    }

    public final void dispatchLocalAudioStats(IRtcEngineListener.LocalAudioStats2 stats) {
        MethodTracer.i(67535);
        if (lockEvent(false, "onLocalAudioStats")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onLocalAudioStats");
            unlockEvent();
            MethodTracer.o(67535);
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "exec onLIELocalAudioQuality");
        eventListener.onLIELocalAudioQuality(stats.quality);
        unlockEvent();
        MethodTracer.o(67535);
    }

    public final void dispatchMusicPlayFinished() {
        MethodTracer.i(67539);
        if (lockEvent(false, "onMusicPlayFinished")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onMusicPlayFinished");
            unlockEvent();
            MethodTracer.o(67539);
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "exec onLIEMusicPlayFinished");
        eventListener.onLIEMusicPlayFinished();
        unlockEvent();
        MethodTracer.o(67539);
    }

    /**
     * Not gated by lockEvent either, so destroy notifications are always forwarded.
     * mediaStreamInfo must be non-null because it is dereferenced for the log line.
     */
    public final void dispatchLocalMediaChannelDestroyed(MediaStreamInfo mediaStreamInfo, MediaChannelDestroyReson reson) {
        MethodTracer.i(67570);
        AudioLogger.logInfo("LiveInteractiveEngine", "onLocalMediaChannelDestroyed mediaType=" + mediaStreamInfo.getMediaType() + " contentType:" + mediaStreamInfo.getContentType() + " streamid:" + mediaStreamInfo.getStreamId() + " resion:" + reson);
        eventListener.onLIELocalMediaChannelDestroyed(mediaStreamInfo, reson);
        MethodTracer.o(67570);
    }

    public final void dispatchKtvSingerStatus(SingerStatus singerStatus) {
        MethodTracer.i(67580);
        if (lockEvent(false, "onKtvSingerStatus")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onKtvSingerStatus");
            unlockEvent();
            MethodTracer.o(67580);
            return;
        }
        // lastPingTime and lastLeaveTime are reused here as the start of the logging window and
        // the count of statuses received in it.
        long nowPingTime = System.currentTimeMillis();
        // First status after a reset opens a window and takes its progress as the baseline, so the
        // first call never triggers the decreasing-progress warning.
        if (lastPingTime == 0) {
            lastPingTime = nowPingTime;
            lastLeaveTime = 0;
            lastSingerProgress = singerStatus.playerProgress;
        }
        // A backwards progress value is only logged and the status is still forwarded. The
        // baseline then moves down to the new value.
        if (singerStatus.playerProgress < lastSingerProgress) {
            AudioLogger.logWarn("LiveInteractiveEngine", "[onKTVSingerStatus]prog NOT increasing! last:" + lastSingerProgress + " current:" + singerStatus.playerProgress);
        }
        lastSingerProgress = singerStatus.playerProgress;
        lastLeaveTime++;
        // Log the receive count and average interval once per window of at least one second
        if (nowPingTime - lastPingTime >= 1000) {
            long delay = nowPingTime - lastPingTime;
            // The count is at least 1 after the increment above, so the division cannot be by
            // zero. For example, 50 statuses over a 1000 ms window give an average of 20 ms.
            int avgInterval = delay > 0 ? (int) (delay / lastLeaveTime) : 0;
            AudioLogger.logInfo("LiveInteractiveEngine", "[onKTVSingerStatus] receive_count:" + lastLeaveTime + " avgIntervalMs:" + avgInterval + " timeWindow:" + delay + " latestSingerStatus:" + singerStatus.toString());
            lastPingTime = nowPingTime;
            lastLeaveTime = 0;
        }
        eventListener.onLIEKTVSingerStatus(singerStatus);
        unlockEvent();
        MethodTracer.o(67580);
    }

    @Override
    public void addEventHandler(IInteractiveEventHandler iInteractiveEventHandler) {
        MethodTracer.i(67321);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] addEventHandler eventHandler=" + iInteractiveEventHandler);
        eventListener.addEventHandler(iInteractiveEventHandler);
        MethodTracer.o(67321);
    }

    @Override
    public int adjustAudioMixingVolume(int i) {
        MethodTracer.i(67406);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] adjustAudioMixingVolume volume = " + i);
        if (rtcEngine2 == null) {
            AudioLogger.logWarn("LiveInteractiveEngine", "adjustAudioMixingVolume will take effect after joined channel");
            MethodTracer.o(67406);
            return -1;
        }
        int setAudioProfile = rtcEngine2.setAudioProfile(i);
        MethodTracer.o(67406);
        return setAudioProfile;
    }

    @Override
    public int adjustPlaybackSignalVolume(final int i) {
        MethodTracer.i(67380);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] adjustPlaybackSignalVolume volume=" + i);
        // The volume is stored synchronously and applied later on mainHandler. The 0 returned only
        // means the request was queued.
        playbackVolume = i;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                setPlaybackSignalVolume(i);
            }
        });
        MethodTracer.o(67380);
        return 0;
    }

    @Override
    public int adjustUserPlaybackSignalVolume(final long uid, final MediaContentType mediaContentType, final int signalVolume) {
        MethodTracer.i(67381);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] adjustUserPlaybackSignalVolume uid=" + uid + " volume=" + signalVolume);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                setUserPlaybackSignalVolume(uid, signalVolume, mediaContentType);
            }
        });
        MethodTracer.o(67381);
        return 0;
    }

    @Override
    public void appResumeForeground() {
        MethodTracer.i(67377);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] appResumeForeground");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                resumeIfPending();
            }
        });
        MethodTracer.o(67377);
    }

    @Override
  public void bindRemoteVideoView(final long uid, final MediaContentType mediaContentType, final LiveTextureView liveTextureView) {
        MethodTracer.i(67398);
        AudioLogger.logInfo("LiveInteractiveEngine",
                "[api] bindRemoteVideoView uid:"
                        + uid
                        + " contentType:"
                        + mediaContentType
                        + " viewID:"
                        + (liveTextureView != null ? liveTextureView.getViewID() : -1));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                bindRemoteVideoView2(uid, mediaContentType, liveTextureView);
            }
        });
        MethodTracer.o(67398);
    }

    @Override
    public void changeCameraDevice(final boolean isFrontCamera) {
        MethodTracer.i(67395);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                reportCameraDeviceChange(isFrontCamera);
            }
        });
        MethodTracer.o(67395);
    }

    @Override
    public LiveTextureView createTextureView(Context context) {
        MethodTracer.i(67397);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] CreateTextureView");
        // The pool may return null. Only success is logged, and the null is passed back to the
        // caller.
        LiveTextureView liveTextureView = textureViewPool.createTextureView(context);
        if (liveTextureView != null) {
            AudioLogger.logInfo("LiveInteractiveEngine", "[api] createTextureView success viewid:" + liveTextureView.getViewID());
        }
        MethodTracer.o(67397);
        return liveTextureView;
    }

    @Override
    public void debug(final String message) {
        MethodTracer.i(67429);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                debugMessage(message);
            }
        });
        MethodTracer.o(67429);
    }

    @Override
    public int disableVideo() {
        MethodTracer.i(67386);
        AudioLogger.logDebug("LiveInteractiveEngine", "[api] disableVideo");
        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "90008");
            json.put("info", "disable video");
            json.put("actionInfo", "{\"result\":0}");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(67386);
        return 0;
    }

    public final void applyAudioEffectPath(String musicPath) {
        MethodTracer.i(67605);
        if (lockEvent(true, "importAudioEffectPath")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: importAudioEffectPath");
            unlockEvent();
            MethodTracer.o(67605);
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "exec setEffectPath musicPath=" + musicPath);

        LiveInteractiveAudioProcessor.getInstance().setEffectPath(musicPath);

        unlockEvent();
        MethodTracer.o(67605);
    }

    public final void applyKtvAccompanyMode(final LiveInteractiveConstant.MusicTrackType musicTrackType) {
        MethodTracer.i(67614);
        if (lockEvent(true, "setKTVAccompanyMode")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: setKTVAccompanyMode");
            unlockEvent();
            MethodTracer.o(67614);
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "exec setKTVAccompanyMode mode=: " + musicTrackType);
        // Accompany always selects track 0. Any other mode selects track 1 only when audioConfig
        // reports more than one track, otherwise (and before any player info came) it falls back to
        // track 0.
        switch (musicTrackType) {
            case Accompany:
                obtain().mediaPlayerSetAudioTrackIndex(0);
                break;
            default:
                if (audioConfig != null && audioConfig.mAudioTrackCount > 1) {
                    obtain().mediaPlayerSetAudioTrackIndex(1);
                } else {
                    obtain().mediaPlayerSetAudioTrackIndex(0);
                    AudioLogger.logWarn("LiveInteractiveEngine", "Only one audio track available, using accompany");
                }
                break;
        }
        unlockEvent();
        MethodTracer.o(67614);
    }

    public final void applyVoiceMonitor(boolean enable) {
        MethodTracer.i(67619);
        if (lockEvent(true, "enableVoiceMonitor")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: enableVoiceMonitor");
            unlockEvent();
            MethodTracer.o(67619);
            return;
        }

        // Unlike AEC, ANS and AGC, the requested state is dropped before join. voiceMonitorEnabled
        // only changes once the engine has accepted the value.
        if (channelInfo == null || rtcEngine2 == null) {
            AudioLogger.logWarn("LiveInteractiveEngine", "enableVoiceMonitor will take effect after joined");
            unlockEvent();
            MethodTracer.o(67619);
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "exec enableVoiceMonitor isMonitor=" + enable);
        rtcEngine2.setVoiceMonitor(enable);
        voiceMonitorEnabled = enable;

        unlockEvent();
        MethodTracer.o(67619);
    }

    public final void applyAecType(BaseAecType aecType) {
        MethodTracer.i(67642);
        if (lockEvent(true, "enableAEC")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: enableAEC");
            unlockEvent();
            MethodTracer.o(67642);
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "[api][scene] exec enableAEC type=" + aecType + " current type=" + this.aecType);
        // An unchanged type returns early, so repeated calls do not reapply it to the engine.
        if (aecType == this.aecType) {
            AudioLogger.logDebug("LiveInteractiveEngine", "[api][scene] same as prv " + aecType.name());
            unlockEvent();
            MethodTracer.o(67642);
            return;
        }
        // The new type is stored before the joined check. A call made before join is therefore
        // kept in this field even though the engine is not touched.
        this.aecType = aecType;
        if (channelInfo == null || channelInfo.processing == null || rtcEngine2 == null) {
            AudioLogger.logWarn("LiveInteractiveEngine", "[api][scene] enableAEC will take effect after join");
            unlockEvent();
            MethodTracer.o(67642);
            return;
        }

        channelInfo.processing.setAecType(aecType);
        rtcEngine2.setAec(aecType);
        unlockEvent();
        MethodTracer.o(67642);
    }

    public final void applyAnsType(BaseAnsType ansType) {
        MethodTracer.i(67641);
        if (lockEvent(true, "enableANS")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: enableANS");
            unlockEvent();
            MethodTracer.o(67641);
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "[api][scene] exec enableANS type=" + ansType + " current type=" + this.ansType);
        if (ansType == this.ansType) {
            AudioLogger.logDebug("LiveInteractiveEngine", "[api][scene] same as prv " + ansType.name());
            unlockEvent();
            MethodTracer.o(67641);
            return;
        }
        // Stored before the joined check, just as for AEC.
        this.ansType = ansType;
        if (channelInfo == null || channelInfo.processing == null || rtcEngine2 == null) {
            AudioLogger.logWarn("LiveInteractiveEngine", "[api][scene] enableANS will take effect after join");
            unlockEvent();
            MethodTracer.o(67641);
            return;
        }

        channelInfo.processing.setAnsType(ansType);
        rtcEngine2.setAns(ansType);
        unlockEvent();
        MethodTracer.o(67641);
    }

    public final void applyAgcType(BaseAgcType agcType) {
        MethodTracer.i(67640);
        if (lockEvent(true, "enableAGC")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: enableAGC");
            unlockEvent();
            MethodTracer.o(67640);
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "[api][scene] exec enableAGC type=" + agcType + " current type=" + this.agcType);
        if (agcType == this.agcType) {
            AudioLogger.logDebug("LiveInteractiveEngine", "[api][scene] same as prv " + agcType.name());
            unlockEvent();
            MethodTracer.o(67640);
            return;
        }
        // Stored before the joined check, just as for AEC.
        this.agcType = agcType;
        if (channelInfo == null || channelInfo.processing == null || rtcEngine2 == null) {
            AudioLogger.logWarn("LiveInteractiveEngine", "[api][scene] enableAGC will take effect after join");
            unlockEvent();
            MethodTracer.o(67640);
            return;
        }

        channelInfo.processing.setAgcType(agcType);
        // The AGC level always comes from channelInfo.processing, not from the caller.
        rtcEngine2.setAgc(agcType, channelInfo.processing.getAgcLevel());
        unlockEvent();
        MethodTracer.o(67640);
    }

    public final void applyClientRole(BaseRoleType roleType) {
        MethodTracer.i(67637);
        if (lockEvent(true, "setClientRole")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: setClientRole");
            unlockEvent();
            MethodTracer.o(67637);
            return;
        }
        AudioLogger.logInfo("LiveInteractiveEngine", "exec setClientRole roleType=" + roleType + " current roleType=" + this.roleType);
        // An unchanged role returns before the report below, so repeated calls post no duplicate
        // role-change event.
        if (this.roleType == roleType) {
            AudioLogger.logDebug("LiveInteractiveEngine", "setClientRole skip");
            unlockEvent();
            MethodTracer.o(67637);
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("interruptEvent", "client role changed to " + roleType.getName());
            json.put("info", "client role changed to " + roleType.getName());
            json.put("clientType", roleType.getName());
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The old role is captured before this.roleType is overwritten. The posted callback
        // therefore receives the real previous role even though it runs later on mainHandler.
        final BaseRoleType oldRole = this.roleType;
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                dispatchClientRoleChanged(oldRole, roleType);
            }
        });
        // Local role state, the device handler, the route helper, the audio processor and
        // audioController are all updated even before join. Only the engine call further down
        // waits for a channel.
        this.roleType = roleType;
        audioDeviceStateHandler.changeRoleType(roleType);
        routeRdsHelper.onRoleChanged(this.roleType);
        // KTV processing is off for audience members and for KTV guests, and on for every other
        // combination.
        boolean ktvEnable = (this.roleType == BaseRoleType.audience || ktvRoleType == BaseKTVRoleType.guest) ? false : true;
        LiveInteractiveAudioProcessor.getInstance().setKtvMode(ktvEnable);
        // The microphone in the audio processor is enabled only for the broadcaster role.
        LiveInteractiveAudioProcessor.getInstance().setMic(this.roleType == BaseRoleType.broadcaster);
        audioController.setRole(this.roleType);
        if (channelInfo == null || rtcEngine2 == null) {
            AudioLogger.logWarn("LiveInteractiveEngine", "setClientRole will take effect after joined");
            unlockEvent();
            MethodTracer.o(67637);
            return;
        }

        // In MCU mode the new role is applied by leaving and joining the channel again
        if (channelInfo.rtcMode == BaseRtcMode.mcu) {
            // The event is released here, before leaving and rejoining. This path returns without
            // a second unlockEvent.
            unlockEvent();

            // The leave reason is stored in leaveReason2 before leaving, so the leave is recorded
            // as a role change.
            leaveReason2 = LeaveChannelReason.ROLE_CHANGE;
            leaveChannelInternal(leaveReason2);

            // For the DORIME engine type, the audio processor is recreated with the current
            // audioOnly and effectsLoaded flags before rejoining.
            if (channelType == RtcEngineLoader.DORIME_TYPE) {
                LiveInteractiveAudioProcessor.getInstance().releaseAudioProcessor();
                AudioLogger.logDebug("LiveInteractiveEngine", "setClientRole mIsLoadEffects=" + effectsLoaded);
                LiveInteractiveAudioProcessor.getInstance().createAudioProcessor(audioOnly, effectsLoaded, this);
            }
            bgmPlaying = true;
            invokeReason.markSetClientRoleCalled();
            // Rejoins with the stored channelId, channelName2 and localUid, so these must still
            // hold the current channel.
            doJoinChannel(channelId, channelName2, localUid);
            MethodTracer.o(67637);
            return;
        }
        // On a non-zero result, the error is posted to callbackHandler and pollingUtil keeps the
        // old user info. this.roleType has already changed at this point.
        int setRole = rtcEngine2.setRole(this.roleType);
        if (setRole != 0) {
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatchEngineError();
                }
            });
            unlockEvent();
            MethodTracer.o(67637);
            return;
        }

        // pollingUtil is updated only after the engine accepted the role.
        pollingUtil.setUserInfo(localUid, this.roleType);
        unlockEvent();
        MethodTracer.o(67637);
    }

    public final void applyDefaultAudioRoute(int routeType) {
        MethodTracer.i(67566);
        if (lockEvent(true, "setDefaultAudioRoute")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "[device] cancel event: setDefaultAudioRoute");
            unlockEvent();
            MethodTracer.o(67566);
            return;
        }
        AudioLogger.logInfo("LiveInteractiveEngine", "[device] setDefaultAudioRoute exec " + routeType);
        // routeType is an int that is converted with BaseAudioRouterType.fromValue. It only
        // changes the default built-in route.
        audioRouteManager.setDefaultBuiltinRoute(BaseAudioRouterType.fromValue(routeType));
        unlockEvent();
        MethodTracer.o(67566);
    }

    public final void applySyncInfoEnabled(boolean enabled) {
        MethodTracer.i(67582);
        if (lockEvent(true, "setEnableSyncInfo")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: setEnableSyncInfo");
            unlockEvent();
            MethodTracer.o(67582);
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "exec setEnableSyncInfo enableSyncInfo=" + enabled);
        // Only stores the flag in audioEnabled. Nothing is sent to the engine here.
        audioEnabled = enabled;

        unlockEvent();
        MethodTracer.o(67582);
    }

    @Override
    public void addCameraEventHandler(CameraEventHandler cameraEventHandler) {
        MethodTracer.i(67388);
        // Camera event handlers are registered with audioStatsHelper directly on the calling
        // thread, not posted to mainHandler.
        audioStatsHelper.addHandler(cameraEventHandler);
        MethodTracer.o(67388);
    }

    public boolean aiVoiceOpened;
    public EngineStateTracker stateTracker;
    public float muteAllRemoteAudioStream;
    public final RetryPolicy rtcStats;
    public boolean channelLeft;
    public LeaveChannelReason LeaveChannelReason2;
    public AudioDeviceRouteRDSHelper deviceRouteRdsHelper;
    public final Handler mMainHandler;

    public final void resetRtcStats() {
        // Each method brackets its body with MethodTracer.i and MethodTracer.o using the same id.
        // Every return and throw calls MethodTracer.o first, so any new exit path must do the
        // same.
        MethodTracer.i(67636);
        rtcStats.reset();
        MethodTracer.o(67636);
    }

    public final void notifyJoinedToProbe() {
        MethodTracer.i(67635);
        // The identity check means the probe is updated only while the Dore engine is the active
        // engine. When both fields are null, nothing is sent.
        if (rtcEngine2 == doreEngine && doreEngine != null) {
            try {
                JSONObject dataJson = new JSONObject();
                // The join state is sent as the string "1" or "0", not as a boolean.
                dataJson.put("isJoined", "1");
                doreEngine.probeUpdate(DrtcProbeUpdateType.kUpdateJoinStatus.getValue(), dataJson.toString());
            } catch (JSONException e) {
                AudioLogger.logError(TAG, "Failed to create probe update JSON:" + e);
            } catch (Exception e) {
                AudioLogger.logError(TAG, "Unexpected error during probe update:" + e);
            }
        }
        // Stats are reset on the main handler whether or not the probe update ran.
        // notifyLeftToProbe does not reset them.
        mMainHandler.post(this::resetRtcStats);
        MethodTracer.o(67635);
    }

    public final void notifyLeftToProbe() {
        MethodTracer.i(67631);
        if (rtcEngine2 == doreEngine && doreEngine != null) {
            try {
                JSONObject dataJson = new JSONObject();
                dataJson.put("isJoined", "0");
                doreEngine.probeUpdate(DrtcProbeUpdateType.kUpdateJoinStatus.getValue(), dataJson.toString());
            } catch (JSONException e) {
                AudioLogger.logError(TAG, "Failed to create probe update JSON:" + e);
            } catch (Exception e) {
                AudioLogger.logError(TAG, "Unexpected error during probe update:" + e);
            }
        }
        MethodTracer.o(67631);
    }

    public final void importMusicPathInternal(String musicPath) {
        MethodTracer.i(67613);
        // When lockEvent returns true the event is cancelled, yet unlockEvent still runs before
        // returning. Every exit after lockEvent, including this cancel path and the later early
        // returns, must call unlockEvent exactly once.
        if (lockEvent(true, "importMusicPath")) {
            AudioLogger.logWarn(TAG, "cancel event: importMusicPath");
            unlockEvent();
            MethodTracer.o(67613);
            return;
        }

        // effectsLoaded is volatile and is read here, at execution time on the main handler.
        AudioLogger.logInfo(TAG, String.format("exec importMusicPath musicPath=%s, mIsLoadEffects=%b", musicPath, effectsLoaded));
        LiveInteractiveAudioProcessor.getInstance().setMusicPath(musicPath, effectsLoaded);

        unlockEvent();
        MethodTracer.o(67613);
    }

    public final void setKTVRecordDelayInternal(int delay) {
        MethodTracer.i(67615);
        if (lockEvent(true, "setKTVRecordDelay")) {
            AudioLogger.logWarn(TAG, "cancel event: setKTVRecordDelay");
            unlockEvent();
            MethodTracer.o(67615);
            return;
        }

        AudioLogger.logInfo(TAG, "exec setKTVRecordDelay delay=: " + delay);
        LiveInteractiveAudioProcessor.getInstance().setUserDelay(delay);

        unlockEvent();
        MethodTracer.o(67615);
    }

    public final void onMusicPlayStateChangedInternal(int audioMixingPlayState) {
        MethodTracer.i(67530);
        // Engine callbacks here (music state, network quality, sync info) pass false to lockEvent.
        // User-initiated setters pass true.
        if (lockEvent(false, "onMusicPlayStateChanged")) {
            AudioLogger.logWarn(TAG, "cancel event: onMusicPlayStateChanged");
            unlockEvent();
            MethodTracer.o(67530);
            return;
        }

        AudioLogger.logInfo(TAG, "exec onMusicPlayStateChanged");
        this.eventNotifier.onLIEMusicPlayStateChanged(audioMixingPlayState);

        unlockEvent();
        MethodTracer.o(67530);
    }

    public final void onNetworkQualityInternal(long uid, int txQuality, int rxQuality) {
        MethodTracer.i(67557);
        if (lockEvent(false, "onNetworkQuality")) {
            AudioLogger.logWarn(TAG, "cancel event: onNetworkQuality");
            unlockEvent();
            MethodTracer.o(67557);
            return;
        }

        AudioLogger.logInfo(TAG, "exec onLIENetworkQuality uid: " + uid + "; txQuality:" + txQuality + "; rxQuality:" + rxQuality);
        // A uid of 0 or the local uid counts as the local user. A remote uid reports only
        // txQuality.
        if (uid != 0 && uid != this.localUid) {
            this.eventNotifier.onLIERemoteAudioQualityOfUid(uid, txQuality);
        } else {
            // Local quality reports the larger of the two values; for example, tx 2 and rx 5 give
            // 5.
            int contextView = Math.max(txQuality, rxQuality);
            this.eventNotifier.onLIELocalAudioQuality(contextView);
        }

        unlockEvent();
        MethodTracer.o(67557);
    }

    public final void setKTVRoleInternal(BaseKTVRoleType ktvRole) {
        MethodTracer.i(67523);
        if (lockEvent(true, "setKTVRole")) {
            AudioLogger.logWarn(TAG, "cancel event: setKTVRole");
            unlockEvent();
            MethodTracer.o(67523);
            return;
        }

        // ktvRole must not be null, because it is dereferenced for logging before any check.
        AudioLogger.logInfo(TAG, "exec setKTVRole ktvRole=" + ktvRole.getName());

        // The audience role cannot set a KTV role, and ktvRoleType is left unchanged.
        if (this.roleType == BaseRoleType.audience) {
            AudioLogger.logError(TAG, "not support setKTVRole on audience role");
            unlockEvent();
            MethodTracer.o(67523);
            return;
        }

        // The role is stored even when rtcEngine2 is null; only the engine call is skipped.
        this.ktvRoleType = ktvRole;
        if (rtcEngine2 != null) {
            rtcEngine2.setKTVRole(this.ktvRoleType);
        }

        AudioLogger.logDebug(TAG, "setKTVRole mRoleType=" + this.roleType.getName() + ", mKTVRoleType=" + this.ktvRoleType.getName());

        // KTV mode is enabled for every KTV role except guest.
        boolean monitorEnable = this.roleType == BaseRoleType.audience || this.ktvRoleType == BaseKTVRoleType.guest ? false : true;
        LiveInteractiveAudioProcessor.getInstance().setKtvMode(monitorEnable);

        unlockEvent();
        MethodTracer.o(67523);
    }

    public final void setMonitorVolumeInternal(int volume) {
        MethodTracer.i(67618);
        if (lockEvent(true, "setMonitorVolume")) {
            AudioLogger.logWarn(TAG, "cancel event: setMonitorVolume");
            unlockEvent();
            MethodTracer.o(67618);
            return;
        }

        // Before joining, the call returns without passing the volume to any engine.
        if (this.channelInfo == null || rtcEngine2 == null) {
            AudioLogger.logWarn(TAG, "setMonitorVolume will take effect after joined");
            unlockEvent();
            MethodTracer.o(67618);
            return;
        }

        AudioLogger.logInfo(TAG, "exec setMonitorVolume volume=" + volume);
        rtcEngine2.setMonitorVolume(volume);

        unlockEvent();
        MethodTracer.o(67618);
    }

    public final void setMicVolumeInternal(float volume) {
        MethodTracer.i(67620);
        if (lockEvent(true, "setMicVolume")) {
            AudioLogger.logWarn(TAG, "cancel event: setMicVolume");
            unlockEvent();
            MethodTracer.o(67620);
            return;
        }

        AudioLogger.logInfo(TAG, "exec setMicVolume volume=: " + volume);
        // The analytics event is posted before the engine check, so it is reported even when
        // rtcEngine2 is null.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("actionId", "80010");
            jsonObject.put("info", "set mic volume "+ volume);
            // actionInfo is a JSON string built by concatenation; for example, 0.5f gives
            // {"volume":0.5}.
            jsonObject.put("actionInfo", "{\"volume\":"+volume+"}");
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (rtcEngine2 == null) {
            AudioLogger.logWarn(TAG, "setMicVolume mInternalEngine or mLiveInteractiveInfo is null, will take effect after join");
            unlockEvent();
            MethodTracer.o(67620);
            return;
        } else {
            rtcEngine2.setMicVolume(volume);
        }

        unlockEvent();
        MethodTracer.o(67620);
    }


    /**
     * Unlike the other callback handlers, this one is not gated by lockEvent and has no
     * unlockEvent, so it is never cancelled.
     */
    public final void onPlayerStateChangedInternal(LiveInteractiveConstant.PlayerStatus status) {
        MethodTracer.i(67541);
        AudioLogger.logInfo(TAG, "exec onLIEPlayerStateChanged");

        this.eventNotifier.onLIEPlayerStateChanged(status);

        MethodTracer.o(67541);
    }


    public final void reportPlayerStateChanged() {
        MethodTracer.i(67540);
        if (this.channelInfo == null) {
            MethodTracer.o(67540);
            return;
        }

        AudioLogger.logInfo(TAG, "onLIEPlayerStateChanged muteAllRemoteAudioStream=" + this.muteAllRemoteAudioStream);
        // Remote volume is re-applied on every call once channelInfo is set, not only the first
        // time.
        applyRemoteAudioVolume();
        // This is a one-shot report. The flag is cleared before the event is built, so only the
        // first call after it is set posts the event, even if building the JSON fails.
        if (this.firstRemoteAudioPending) {
            this.firstRemoteAudioPending = false;
            AudioLogger.logInfo(TAG, "onLIEPlayerStateChanged realPullType=: " + this.channelInfo.realPullType.getName());
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("protocolInterval", channelInfo.protocolInterval);
                // Without braces, this condition guards only the next put. subTimeoutMs is the
                // time elapsed since subscribeStartTime; for example, a start of 1000 and a
                // current time of 1350 give 350.
                if(channelInfo.subscribeState == 0)
                jsonObject.put("subTimeoutMs", System.currentTimeMillis() - channelInfo.subscribeStartTime);
                // clientType is omitted for the Agora engine type.
                if (this.channelInfo.engineType != RtcEngineLoader.AGORA_TYPE) {
                    jsonObject.put("clientType", getClientType());
                }
                jsonObject.put("info", "onPlayerStateChanged ");
                RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER",jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodTracer.o(67540);
    }

    public final void receiveSyncInfoInternal(byte[] syncInfoBuffer) {
        MethodTracer.i(67542);
        if (lockEvent(false, "onReceiveSyncInfo")) {
            AudioLogger.logWarn(TAG, "cancel event: onReceiveSyncInfo");
            unlockEvent();
            MethodTracer.o(67542);
            return;
        }

        this.eventNotifier.onLIEReceiveSyncInfo(syncInfoBuffer);

        unlockEvent();
        MethodTracer.o(67542);
    }

    public final void leaveChannelFromUser() {
        MethodTracer.i(67630);
        // This is cleared before lockEvent, so it is false even when the leave event is cancelled.
        this.channelLeft = false;
        if (lockEvent(true, "leaveChannel")) {
            AudioLogger.logWarn(TAG, "cancel event: leaveChannel");
            unlockEvent();
            MethodTracer.o(67630);
            return;
        }

        AudioLogger.logInfo(TAG, "exec leaveChannel");
        rtcStats.reset();
        this.channelTags.clear();
        this.bgmPlaying = false;

        // The reason is stored in the field before leaveChannelInternal runs, so it is already
        // USER_CALL during the leave.
        leaveChannelInternal(this.LeaveChannelReason2 = LeaveChannelReason.USER_CALL);
        if (this.cameraCaptureController != null) {
            cameraCaptureController.stopCameraStream();
        }
        if (this.screenCaptureController != null) {
            this.screenCaptureController.stopCapture(3);
            this.screenCaptureController.setOnlyCapture(true, false);
            this.screenCaptureController.setOnlyCapture(false, false);
        }
        this.textureViewPool.clearAllUnusedRenders();
        LiveInteractiveAudioProcessor.getInstance().releaseAudioProcessor();

        SignalLevelUtil.getInstance().stopListening();

        // Clearing channelInfo only after the capture and audio resources are released makes later
        // checks on it (setMonitorVolume, reportPlayerStateChanged) treat the engine as not
        // joined.
        this.channelInfo = null;
        this.roleType = BaseRoleType.broadcaster;
        this.aiVoiceOpened = false;
        // After leaving, the role goes back to broadcaster. Each holder is reset first and then
        // given the role, so the role is the last state written. textureViewPool, channelTags,
        // audioController and routeRdsHelper are used without null checks and must exist
        // here; only audioDeviceStateHandler may be null.
        this.audioController.resetSettings();
        this.audioController.setRole(this.roleType);
        if (this.audioDeviceStateHandler != null) {
            this.audioDeviceStateHandler.leaveChannel();
            this.audioDeviceStateHandler.changeRoleType(this.roleType);
        }
        this.routeRdsHelper.reset();
        this.routeRdsHelper.setRoleType(this.roleType);
        unlockEvent();
        MethodTracer.o(67630);
    }


    public final void setMusicPitchInternal(int musicPitch) {
        MethodTracer.i(67609);
        if (lockEvent(true, "setMusicPitch")) {
            AudioLogger.logWarn(TAG, "cancel event: setMusicPitch");
            unlockEvent();
            MethodTracer.o(67609);
            return;
        }

        AudioLogger.logInfo(TAG, "exec setMusicPitch pitch=: " + musicPitch);
        LiveInteractiveAudioProcessor.getInstance().setMusicPitch(musicPitch);

        unlockEvent();
        MethodTracer.o(67609);
    }

    @Override
    public boolean enableAEC(BaseAecType aecType) {
        MethodTracer.i(67325);
        AudioLogger.logInfo(TAG, "[api][scene][xapm] enableAEC type=" + aecType);
        // The setting is applied later on mMainHandler. The true result means only that the task
        // was queued, not that the setting was applied.
        mMainHandler.post(() -> applyAecType(aecType));
        MethodTracer.o(67325);
        return true;
    }

    @Override
    public boolean enableAGC(BaseAgcType mode) {
        MethodTracer.i(67327);
        AudioLogger.logInfo(TAG, "[api][scene][xapm] enableAGC type=" + mode);
        mMainHandler.post(() -> applyAgcType(mode));
        MethodTracer.o(67327);
        return true;
    }

    @Override
    public boolean enableANS(BaseAnsType ansType) {
        MethodTracer.i(67326);
        AudioLogger.logInfo(TAG, "[api][scene][xapm] enableANS type=" + ansType);
        mMainHandler.post(() -> applyAnsType(ansType));
        MethodTracer.o(67326);
        return true;
    }

    @Override
    public int enableVideo() {
        MethodTracer.i(67385);
        AudioLogger.logDebug(TAG, "[api] enableVideo");

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("actionId", "90007");
            jsonObject.put("info", "enable video");
            jsonObject.put("actionInfo", "{\"result\":0}");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodTracer.o(67385);
        return 0;
    }

    @Override
    public int enableVoiceMonitor(boolean isMonitor) {
        MethodTracer.i(67349);
        AudioLogger.logInfo(TAG, "[api] enableVoiceMonitor isMonitor=" + isMonitor);
        // Return codes: -2 means there is no context, and 0 means the change was queued for
        // mMainHandler.
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67349);
            return -2;
        }

        mMainHandler.post(() -> applyVoiceMonitor(isMonitor));
        MethodTracer.o(67349);
        return 0;
    }

    @Override
    public int getAudioMixingCurrentPosition() {
        MethodTracer.i(67407);
        AudioLogger.logInfo(TAG, "[api] getAudioMixingCurrentPosition");
        // The mixing getters return -1 while no engine exists.
        if (rtcEngine2 == null) {
            AudioLogger.logWarn(TAG, "getAudioMixingCurrentPosition will take effect after joined channel");
            MethodTracer.o(67407);
            return -1;
        }

        int currentPosition = rtcEngine2.getAudioMixingCurrentPosition();
        MethodTracer.o(67407);
        return currentPosition;
    }

    @Override
    public int getAudioMixingDuration() {
        MethodTracer.i(67409);
        AudioLogger.logInfo(TAG, "[api] getAudioMixingDuration");
        if (rtcEngine2 == null) {
            AudioLogger.logWarn(TAG, "getAudioMixingDuration will take effect after joined channel");
            MethodTracer.o(67409);
            return -1;
        }

        int duration = rtcEngine2.getAudioMixingDuration();
        MethodTracer.o(67409);
        return duration;
    }

    @Override
    public int getAudioMixingPlayoutVolume() {
        MethodTracer.i(67410);
        AudioLogger.logInfo(TAG, "[api] getAudioMixingPlayoutVolume");
        if (rtcEngine2 == null) {
            AudioLogger.logWarn(TAG, "getAudioMixingPlayoutVolume will take effect after joined channel");
            MethodTracer.o(67410);
            return -1;
        }

        int playoutVolume = rtcEngine2.getAudioMixingPlayoutVolume();
        MethodTracer.o(67410);
        return playoutVolume;
    }

    @Override
    public ChannelConfig getChannelStatus() {
        MethodTracer.i(67430);
        ChannelConfig channelConfig = this.audioController.getSettings();
        MethodTracer.o(67430);
        return channelConfig;
    }

    @Override
    public BaseAudioRouterType[] getDeviceRoutes() {
        MethodTracer.i(67353);
        BaseAudioRouterType[] routes = this.audioMixer.getDeviceRoutes();
        MethodTracer.o(67353);
        return routes;
    }

    @Override
    public long getMusicDuration() {
        MethodTracer.i(67359);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67359);
            // 0 is returned when there is no context, the same value an empty track would give.
            return 0;
        }

        long totalLength = LiveInteractiveAudioProcessor.getInstance().getMusicLength();
        MethodTracer.o(67359);
        return totalLength;
    }

    @Override
    public long getMusicPosition() {
        MethodTracer.i(67369);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67369);
            return 0;
        }

        long currentPosition = LiveInteractiveAudioProcessor.getInstance().getMusicPosition();
        MethodTracer.o(67369);
        return currentPosition;
    }

    @Override
    public float getMusicVolume() {
        MethodTracer.i(67367);
        AudioLogger.logInfo(TAG, "[api] getMusicVolume");
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67367);
            return 0.f;
        }

        float musicVolume = LiveInteractiveAudioProcessor.getInstance().getCurrentVolume();
        MethodTracer.o(67367);
        return musicVolume;
    }


    @Override
    public int getPitchScore(PitchScoreType pitchScoreType) {
        MethodTracer.i(67507);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67507);
            return -2;
        }

        // Both the no-context case and the missing-engine case return -2.
        if (rtcEngine2 == null) {
            AudioLogger.logError(TAG, "mediaPlayerLoadWithScoring not called!");
            MethodTracer.o(67507);
            return -2;
        }

        int pitchScore = rtcEngine2.getPitchScore(pitchScoreType);
        MethodTracer.o(67507);
        return pitchScore;
    }

    @Override
    public ScreenCaptureControllerInterface getScreenCapture() {
        MethodTracer.i(67387);
        if (this.screenCaptureController != null) {
            MethodTracer.o(67387);
            return this.screenCaptureController;
        }

        // Callers must not request screen capture before the controller exists, or this throws.
        IllegalStateException e = new IllegalStateException("without inited");
        MethodTracer.o(67387);
        throw e;
    }

    @Override
    public int importAudioEffectPath(String effectPath) {
        MethodTracer.i(67370);
        AudioLogger.logInfo(TAG, "[api] setEffectPath musicPath=: " + effectPath);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67370);
            return -2;
        }

        // Path methods return -1 for a null or empty path, checked on the caller's thread before
        // anything is posted.
        if (TextUtils.isEmpty(effectPath)) {
            MethodTracer.o(67370);
            return -1;
        }

        mMainHandler.post(() -> applyAudioEffectPath(effectPath));
        MethodTracer.o(67370);
        return 0;
    }


    @Override
    public int importMusicPath(String musicPath) {
        MethodTracer.i(67358);
        AudioLogger.logInfo(TAG, "[api] importMusicPath musicPath=: " + musicPath);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67358);
            return -2;
        }

        if (TextUtils.isEmpty(musicPath)) {
            MethodTracer.o(67358);
            return -1;
        }

        // The import itself runs later on mMainHandler. effectsLoaded is read when that task runs,
        // not when this method is called.
        mMainHandler.post(() -> importMusicPathInternal(musicPath));
        MethodTracer.o(67358);
        return 0;
    }

    @Override
    public boolean isAudioEffectPlaying() {
        MethodTracer.i(67373);
        AudioLogger.logInfo(TAG, "[api] isAudioEffectPlaying");
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67373);
            return false;
        }

        boolean isPlaying = LiveInteractiveAudioProcessor.getInstance().isEffectPlaying();
        MethodTracer.o(67373);
        return isPlaying;
    }

    // #endregion

    /**
     * 判断是否正在播放伴奏
     * @return 是否正在播放伴奏
     */
    @Override
    public boolean isMusicPlaying() {
        MethodTracer.i(67363);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67363);
            return false;
        }

        // This is read synchronously on the caller's thread, not through mainHandler. Before init
        // it returns false, which looks the same as "not playing".
        boolean playing = LiveInteractiveAudioProcessor.getInstance().isMusicPlaying();
        MethodTracer.o(67363);
        return playing;
    }

    // #region live connection apis

    /**
     * 加入频道
     * @param channelId
     * @param uid
     * @return code
     */
    @Override
    public int joinChannel(String appId, String channelId, long uid) {
        MethodTracer.i(67333);
        AudioLogger.logInfo(TAG, "[api] joinChannel appid=" + appId + " channel=" + channelId + " uid=" + uid);
        // Delegates to the four-argument overload, with null as the last argument.
        int ret = joinChannel(appId, channelId, uid, null);
        MethodTracer.o(67333);
        return ret;
    }

    /**
     * 离开频道
     * @return code
     */
    @Override
    public int leaveChannel() {
        MethodTracer.i(67339);
        AudioLogger.logInfo(TAG, "[api] leaveChannel");
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67339);
            // -2 means the engine was not initialised. The media-player and event APIs use the
            // same code.
            return -2;
        }

        InteractiveConnectReporter engineState = this.engineState;
        if (null != engineState) {
            // The config reset is posted before the leave work is queued.
            engineState.postReset();
        }

        // The status becomes kUnjoined at once on the caller's thread, before any queued leave
        // work has run.
        roomStatus = RoomStatus.kUnjoined;
        // Drops every callback and message still queued on the main handler, so media-player and
        // event work posted by earlier API calls does not run after leaving; the callback handler
        // is cleared the same way.
        mainHandler.removeCallbacksAndMessages(null);
        callbackHandler2.removeCallbacksAndMessages(null);

        channelLeft = true;

        mainHandler.post(() -> leaveChannelFromUser());

        // Posted after the purge above, so this step is not removed by it and runs after anything
        // already running on the main handler.
        mainHandler.post(() -> notifyLeftToProbe());

        MethodTracer.o(67339);
        return 0;
    }

    // #endregion

    // #region sound frame data callBack methods

    @Override
    public void localSpeakerData(
        int streamId,
        short[] data,
        int length,
        byte[] buffers,
        int[] pcmData
    ) {
        MethodTracer.i(67427);
        // When the mute flag is set, the caller's array is zeroed in place. Only data is cleared;
        // buffers and pcmData are left as they are.
        if (eventLocked.get()) {
            // A null or empty array has nothing to clear, so it returns early.
            if (null == data || 0 == data.length) {
                MethodTracer.o(67427);
                return;
            }

            Arrays.fill(data, (short) 0);
        }
        MethodTracer.o(67427);
    }

    // #endregion

    // #region media player apis

    @Override
    public int mediaPlayerSetPublishVolume(final int volume) {
        MethodTracer.i(67502);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerSetPublishVolume volume=: " + volume);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67502);
            return -2;
        }

        // A return of 0 only means the request was queued on mainHandler. The result of the actual
        // call is not returned to the caller.
        mainHandler.post(() -> setMediaPlayerPublishVolume(volume));
        MethodTracer.o(67502);
        return 0;
    }

    /**
     * Unlike the other APIs, this one has no hasContext check; the return code comes straight from
     * muteLocalMedia.
     */
    @Override
    public int muteLocalAudioStream(boolean mute) {
        MethodTracer.i(67345);
        AudioLogger.logInfo(TAG, "[api] muteLocalAudioStream muted=" + mute);

        // The flag is set before muteLocalMedia and is not guarded by hasContext, so local capture
        // is zeroed even when the engine is not initialised or the mute call fails. The previous
        // value from getAndSet is not used.
        eventLocked.getAndSet(mute);

        int ret = muteLocalMedia(MediaType.audio, MediaContentType.mic, mute);
        MethodTracer.o(67345);
        return ret;
    }

    @Override
    public int muteAllRemoteAudioStream(final float volume) {
        MethodTracer.i(67351);
        AudioLogger.logInfo(TAG, "[api] muteAllRemoteAudioStream volume=" + volume);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67351);
            return -2;
        }

        // As with the other APIs, 0 means the request was queued, not that it was applied.
        mainHandler.post(() -> doMuteAllRemoteAudioStream(volume));
        MethodTracer.o(67351);
        return 0;
    }

    @Override
    public int mediaPlayerLoadWithScoring(
        final String resId,
        final ByteBuffer scoreMediaInfo,
        final int scoreInfoLength,
        final String filePath,
        final String pitchInfo,
        final PitchScoreDifficulty difficulty,
        final int algorithmVersion,
        final int algorithmLevel,
        final int algorithmExp
    ) {
        MethodTracer.i(67494);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerLoadWithScoring sid=: " + resId);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67494);
            return -2;
        }

        // The argument order differs from this method's: the score buffer and its length come
        // first, then resId.
        mainHandler.post(() -> loadSongWithScoring(
            scoreMediaInfo,
            scoreInfoLength,
            resId,
            filePath,
            pitchInfo,
            difficulty,
            algorithmVersion,
            algorithmLevel,
            algorithmExp
        ));
        MethodTracer.o(67494);
        return 0;
    }

    @Override
    public int mediaPlayerSetPlayVolume(final int volume) {
        MethodTracer.i(67501);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerSetPlayVolume volume=: " + volume);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67501);
            return -2;
        }

        mainHandler.post(() -> setMediaPlayerPlayVolume(volume));
        MethodTracer.o(67501);
        return 0;
    }

    @Override
    public int mediaPlayerSetAudioTrackPublishIndex(final int audioTrackPublishIndex) {
        MethodTracer.i(67504);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerSetAudioTrackPublishIndex index=: " + audioTrackPublishIndex);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67504);
            return -2;
        }

        mainHandler.post(() -> setAudioTrackPublishIndex(audioTrackPublishIndex));
        MethodTracer.o(67504);
        return 0;
    }

    @Override
    public int mediaPlayerSetAudioTrackIndex(final int audioTrackIndex) {
        MethodTracer.i(67503);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerSetAudioTrackIndex index=: " + audioTrackIndex);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67503);
            return -2;
        }

        mainHandler.post(() -> setMediaPlayerAudioTrackInternal(audioTrackIndex));
        MethodTracer.o(67503);
        return 0;
    }

    @Override
    public int mediaPlayerEnableRepeat(final boolean enabled) {
        MethodTracer.i(67500);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerEnableRepeat enabled=: " + enabled);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67500);
            return -2;
        }

        mainHandler.post(() -> execMediaPlayerEnableRepeat(enabled));
        MethodTracer.o(67500);
        return 0;
    }

    @Override
    public int mediaPlayerGetInfo() {
        MethodTracer.i(67505);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerGetInfo");
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67505);
            return -2;
        }

        mainHandler.post(() -> execMediaPlayerGetInfo());
        MethodTracer.o(67505);
        return 0;
    }

    @Override
    public int mediaPlayerLoad(final String sid, final String filePathOrUrl, final BaseResourceType resourceType) {
        MethodTracer.i(67492);
        AudioLogger.logInfo(
            TAG,
            "[api] mediaPlayerLoad sid=: " + sid + " filePath=: " + filePathOrUrl + " type=: " + resourceType
        );
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67492);
            return -2;
        }

        mainHandler.post(() -> execMediaPlayerLoad(sid, filePathOrUrl, resourceType));
        MethodTracer.o(67492);
        return 0;
    }

    @Override
    public int mediaPlayerLoadMemory(final String sid, final ByteBuffer mediaData) {
        MethodTracer.i(67493);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerLoadMemory sid=: " + sid);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67493);
            return -2;
        }

        // The order is reversed here: the buffer comes first, then sid.
        mainHandler.post(() -> execMediaPlayerLoadMemory(mediaData, sid));
        MethodTracer.o(67493);
        return 0;
    }

    @Override
    public int mediaPlayerPlay() {
        MethodTracer.i(67495);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerPlay");
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67495);
            return -2;
        }

        mainHandler.post(() -> playMediaPlayer());
        MethodTracer.o(67495);
        return 0;
    }

    @Override
    public int mediaPlayerStop() {
        MethodTracer.i(67496);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerStop");
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67496);
            return -2;
        }

        mainHandler.post(() -> stopMediaPlayer());
        MethodTracer.o(67496);
        return 0;
    }

    @Override
    public int mediaPlayerPause() {
        MethodTracer.i(67497);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerPause");
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67497);
            return -2;
        }

        mainHandler.post(() -> pauseMediaPlayer());
        MethodTracer.o(67497);
        return 0;
    }

    @Override
    public int mediaPlayerResume() {
        MethodTracer.i(67498);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerResume");
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67498);
            return -2;
        }

        mainHandler.post(() -> execMediaPlayerResume());
        MethodTracer.o(67498);
        return 0;
    }

    @Override
    public int mediaPlayerSeek(final int positionMs) {
        MethodTracer.i(67499);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerSeek positionMs=: " + positionMs);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67499);
            return -2;
        }

        mainHandler.post(() -> seekMediaPlayerInternal(positionMs));
        MethodTracer.o(67499);
        return 0;
    }

    @Override
    public int mediaPlayerSetProgressInterval(final int progressIntervalMs) {
        MethodTracer.i(67506);
        AudioLogger.logInfo(TAG, "[api] mediaPlayerSetProgressInterval ms= " + progressIntervalMs);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67506);
            return -2;
        }

        mainHandler.post(() -> setMediaPlayerProgressInterval(progressIntervalMs));
        MethodTracer.o(67506);
        return 0;
    }

    // #endregion

    // #region event apis

    public final void execMediaPlayerEnableRepeat(boolean enabled) {
        MethodTracer.i(67514);
        // A true result cancels the event. unlockEvent is still called on that path, as on every
        // other exit, so each lockEvent is matched by exactly one unlockEvent. Keep this pairing
        // when adding early returns.
        if (lockEvent(true, "mediaPlayerEnableRepeat")) {
            AudioLogger.logWarn(TAG, "cancel event: mediaPlayerEnableRepeat");
            unlockEvent();
            MethodTracer.o(67514);
            return;
        }

        // Acts only when the channel info and the engine both exist. Otherwise only a warning is
        // logged, and the value is not kept by this method.
        if (channelInfo != null && rtcEngine2 != null) {
            AudioLogger.logInfo(TAG, "exec mediaPlayerEnableRepeat enabled:" + enabled);
            rtcEngine2.mediaPlayerEnableRepeat(enabled);
            unlockEvent();
            MethodTracer.o(67514);
            return;
        }

        AudioLogger.logWarn(TAG, "mediaPlayerEnableRepeat will take effect after joined");
        unlockEvent();
        MethodTracer.o(67514);
    }

    public final void handleRemoteAudioStats(IRtcEngineListener.RemoteAudioStats2 stats) {
        MethodTracer.i(67534);
        // The first argument is false here, unlike the exec methods, which pass true.
        if (lockEvent(false, "onRemoteAudioStats")) {
            AudioLogger.logWarn(TAG, "cancel event: onRemoteAudioStats");
            unlockEvent();
            MethodTracer.o(67534);
            return;
        }

        // The stats are forwarded without checking the channel state.
        eventListener.onLIERemoteAudioQualityOfUid(stats.uid, stats.quality);
        unlockEvent();
        MethodTracer.o(67534);
    }

    public final void execSetMusicPosition(long position) {
        MethodTracer.i(67606);
        if (lockEvent(true, "setMusicPosition")) {
            AudioLogger.logWarn(TAG, "cancel event: setMusicPosition");
            unlockEvent();
            MethodTracer.o(67606);
            return;
        }

        AudioLogger.logInfo(TAG, "exec setMusicPosition position=: " + position);
        // No channel check is made; this goes straight to the audio processor singleton.
        LiveInteractiveAudioProcessor.getInstance().setMusicPosition(position);
        unlockEvent();
        MethodTracer.o(67606);
    }

    public final void execMediaPlayerGetInfo() {
        MethodTracer.i(67509);
        if (lockEvent(true, "mediaPlayerGetInfo")) {
            AudioLogger.logWarn(TAG, "cancel event: mediaPlayerGetInfo");
            unlockEvent();
            MethodTracer.o(67509);
            return;
        }

        if (channelInfo != null && rtcEngine2 != null) {
            AudioLogger.logInfo(TAG, "exec mediaPlayerGetInfo");
            rtcEngine2.mediaPlayerGetInfo();
            unlockEvent();
            MethodTracer.o(67509);
            return;
        }

        AudioLogger.logWarn(TAG, "mediaPlayerGetInfo will take effect after joined");
        unlockEvent();
        MethodTracer.o(67509);
    }

    public final void notifyRemoteMuteStateChange(
        long userId,
        long operatorId,
        boolean mute,
        MediaType mediaType,
        MediaContentType contentType
    ) {
        MethodTracer.i(67569);
        // Forwarded without lockEvent or unlockEvent, so no cancellation check applies to this
        // event.
        eventListener.onLIERemoteMuteStateChange(userId, operatorId, mute, mediaType, contentType);
        MethodTracer.o(67569);
    }

    public final void execSetMusicVolume(float volume) {
        MethodTracer.i(67607);
        if (lockEvent(true, "setMusicVolume")) {
            AudioLogger.logWarn(TAG, "cancel event: setMusicVolume");
            unlockEvent();
            MethodTracer.o(67607);
            return;
        }

        AudioLogger.logInfo(TAG, "exec setMusicVolume volume=: " + volume);
        // No channel check is made; the volume goes straight to the audio processor singleton.
        LiveInteractiveAudioProcessor.getInstance().setMusicVolume(volume);
        unlockEvent();
        MethodTracer.o(67607);
    }

    public final void execMediaPlayerLoad(String sid, String filePathOrUrl, BaseResourceType resourceType) {
        MethodTracer.i(67522);
        if (lockEvent(true, "mediaPlayerLoad")) {
            AudioLogger.logWarn(TAG, "cancel event: mediaPlayerLoad");
            unlockEvent();
            MethodTracer.o(67522);
            return;
        }

        if (channelInfo != null && rtcEngine2 != null) {
            AudioLogger.logInfo(TAG,
                    "exec mediaPlayerLoad sid=" + sid + ", filePath=" + filePathOrUrl + ", ResourceType=" + resourceType.name());
            rtcEngine2.mediaPlayerLoad(sid, filePathOrUrl, resourceType);
            unlockEvent();
            MethodTracer.o(67522);
            return;
        }

        AudioLogger.logWarn(TAG, "mediaPlayerLoad will take effect after joined");
        unlockEvent();
        MethodTracer.o(67522);
    }

    public final void handleAiVoiceMessage(LiveInteractiveMsg msg) {
        MethodTracer.i(67567);
        // Only the set-AI-voice message type is handled; any other type is ignored. The cast below
        // relies on this check.
        if (msg.msgType == LiveInteractiveMsg.LZLiveInteractiveMsgType.kLZMsgSetAiVoiceType) {
            SetAiVoiceMsg aiVoiceMsg = (SetAiVoiceMsg) msg;
            // 这几种变声使用通讯类型 0，其余使用 1
            if (!Objects.equals(aiVoiceMsg.voiceName, "Ghost") && !Objects.equals(aiVoiceMsg.voiceName, "Damon")
                    && !Objects.equals(aiVoiceMsg.voiceName, "Dark")) {
                liveStateContext.updateCommunicationType(1);
            } else {
                liveStateContext.updateCommunicationType(0);
            }
            // The listener is told after the communication type has been updated.
            eventListener.onLIERemoteSetAiVoice(msg.timestamp, aiVoiceMsg.voiceName);
        }
        MethodTracer.o(67567);
    }

    public final void execSetScene(BaseSceneType sceneType) {
        MethodTracer.i(67644);
        if (lockEvent(true, "setScene")) {
            AudioLogger.logWarn(TAG, "cancel event: setScene");
            unlockEvent();
            MethodTracer.o(67644);
            return;
        }

        AudioLogger.logInfo(TAG, "[api][scene] exec setScene sceneType=" + sceneType);
        // The scene can only change before joining. Once channelInfo is set, the call is rejected
        // and the field keeps its old value.
        if (channelInfo != null) {
            AudioLogger.logError(TAG, "setScene unsupported invoker after join");
            unlockEvent();
            MethodTracer.o(67644);
            return;
        }

        // Setting the same scene again is a no-op and only logs a warning.
        if (sceneType == this.sceneType) {
            AudioLogger.logWarn(TAG, "[api][scene] same as prv " + sceneType.getName());
            unlockEvent();
            MethodTracer.o(67644);
            return;
        }

        // The new scene is stored only here, after both checks have passed.
        this.sceneType = sceneType;
        unlockEvent();
        MethodTracer.o(67644);
    }

    public final void execMediaPlayerLoadMemory(ByteBuffer mediaData, String sid) {
        MethodTracer.i(67521);
        if (lockEvent(true, "mediaPlayerLoadMemory")) {
            AudioLogger.logWarn(TAG, "cancel event: mediaPlayerLoadMemory");
            unlockEvent();
            MethodTracer.o(67521);
            return;
        }

        if (channelInfo != null && rtcEngine2 != null) {
            // The buffer must be non-null and have bytes between its position and its limit. The
            // logged size is remaining(), not capacity, so the caller's position matters.
            if (mediaData != null && mediaData.hasRemaining()) {
                AudioLogger.logInfo(TAG,
                        "exec mediaPlayerLoadMemory sid=" + sid + ", mediaData=" + mediaData.remaining());
                rtcEngine2.mediaPlayerLoadMemory(sid, mediaData);
                unlockEvent();
                MethodTracer.o(67521);
                return;
            }

            AudioLogger.logError(TAG, "mediaData is null or empty");
            unlockEvent();
            MethodTracer.o(67521);
            return;
        }

        AudioLogger.logWarn(TAG, "mediaPlayerLoadMemory will take effect after joined");
        unlockEvent();
        MethodTracer.o(67521);
    }

    public final void notifyRemoteRoleChange(long userId, BaseRoleType roleType) {
        MethodTracer.i(67568);
        StringBuffer buffer = new StringBuffer().append("\u8fdc\u7aef\u7528\u6237: ").append(userId)
                .append(", \u89d2\u8272\u5207\u6362\u4e3a: ").append(roleType.getName());
        // Sent only through the test callback, under the key "remoteRole".
        eventListener.onTestCallBack("remoteRole", buffer.toString());
        MethodTracer.o(67568);
    }

    public final void execSetSoundConsoleType(LiveInteractiveConstant.SoundConsoleType soundConsoleType) {
        MethodTracer.i(67601);
        if (lockEvent(true, "setSoundConsoleType")) {
            AudioLogger.logWarn(TAG, "cancel event: setSoundConsoleType");
            unlockEvent();
            MethodTracer.o(67601);
            return;
        }

        // Without an audio processor, the call is dropped and the field is not updated, so
        // soundConsoleType only holds a value that was actually applied.
        if (!LiveInteractiveAudioProcessor.getInstance().isInitialized()) {
            AudioLogger.logError(TAG, "setSoundConsoleType ap is null start");
            unlockEvent();
            MethodTracer.o(67601);
            return;
        }

        this.soundConsoleType = soundConsoleType;
        AudioLogger.logInfo(TAG, "exec setSoundConsoleType type=" + soundConsoleType);
        LiveInteractiveAudioProcessor.getInstance().setSoundConsoleType(soundConsoleType);
        unlockEvent();
        MethodTracer.o(67601);
    }
    private static final int MSG_CODE_ERROR = 500;
    public boolean cpuLimited;
    public CameraCaptureServiceInterface cameraService2;

    @Override
    public int muteLocalMedia(MediaType mediaType, MediaContentType contentType, final boolean muted) {
        MethodTracer.i(67346);
        AudioLogger.logInfo(TAG, "[api] muteLocalMedia mediaType:" + mediaType
                + " contentType:" + contentType + " muted=" + muted);
        // Before init this returns -2. Otherwise the work is posted to the main handler, so 0
        // means queued, not applied.
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67346);
            return -2;
        }
        mainHandler.post(() -> LiveInteractiveEngine.this.muteLocalMedia2(mediaType, contentType, muted));
        MethodTracer.o(67346);
        return 0;
    }

    @Override
    public void onAecLatencyPredictUpdate(final int latency) {
        MethodTracer.i(67426);
        mainHandler.post(() -> LiveInteractiveEngine.this.onAecLatencyPredictUpdate2(latency));
        MethodTracer.o(67426);
    }

    @Override
    public void onAllUserNetworkQuality(final long[] uids, final int[] txQualities, final int[] rxQualities) {
        MethodTracer.i(67445);
        // uids is dereferenced on the calling thread before posting, so it must not be null.
        AudioLogger.logDebug(TAG, "onAllUserNetworkQuality uid size:" + uids.length);
        mainHandler.post(() -> LiveInteractiveEngine.this.onAllUserNetworkQuality2(uids, txQualities, rxQualities));
        MethodTracer.o(67445);
    }

    @Override
    public void onAudioEffectPlayFinished() {
        MethodTracer.i(67462);
        AudioLogger.logInfo(TAG, "onAudioEffectPlayFinished");
        mainHandler.post(() -> LiveInteractiveEngine.this.onAudioEffectPlayFinished2());
        MethodTracer.o(67462);
    }

    @Override
    public void onAudioEffectPlayStateChanged(final int state) {
        MethodTracer.i(67472);
        AudioLogger.logInfo(TAG, "onAudioEffectPlayStateChanged state=" + state);
        mainHandler.post(() -> LiveInteractiveEngine.this.onAudioEffectPlayStateChanged2(state));
        MethodTracer.o(67472);
    }

    @Override
    public void onAudioMixingStateChanged(final int state, final int reason) {
        MethodTracer.i(67470);
        AudioLogger.logInfo(TAG, "onAudioMixingStateChanged state=" + state + " reason=" + reason);
        mainHandler.post(() -> LiveInteractiveEngine.this.onAudioMixingStateChanged2(state, reason));
        MethodTracer.o(67470);
    }

    @Override
    public void onAudioRecoderVolume(final long uid, final int volume, final boolean vad) {
        MethodTracer.i(67455);
        this.mainHandler.post(() -> LiveInteractiveEngine.this.onRecorderVolume(uid, volume, vad));
        MethodTracer.o(67455);
    }

    @Override
    public void onCallStateChanged(final String callState) {
        MethodTracer.i(67419);
        mainHandler.post(() -> LiveInteractiveEngine.this.handleCallStateChanged(callState));
        MethodTracer.o(67419);
    }

    @Override
    public void onCameraCaptureFrameLost() {
        MethodTracer.i(67485);
        AudioLogger.logInfo(TAG, "onCameraCaptureFrameLost");
        // Camera callbacks run on the calling thread and are not posted to the main handler.
        audioStatsHelper.onCameraCaptureFrameLost();
        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "90016");
            json.put("info", "onCameraCaptureFrameLost");
            json.put("actionInfo", "");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(67485);
    }

    @Override
    public void onCameraDeviceChanged(boolean isFront) {
        MethodTracer.i(67483);
        AudioLogger.logInfo(TAG, "onCameraDeviceChanged isFront:" + isFront);
        audioStatsHelper.onCameraDeviceChanged(isFront);
        MethodTracer.o(67483);
    }

    @Override
    public void onCameraDeviceDisconnected() {
        MethodTracer.i(67484);
        AudioLogger.logInfo(TAG, "onCameraDeviceDisconnected");
        audioStatsHelper.onCameraDeviceDisconnected();
        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "90015");
            json.put("info", "onCameraDeviceDisconnected");
            json.put("actionInfo", "");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(67484);
    }

    @Override
    public void onCameraDevicePaused() {
        MethodTracer.i(67486);
        AudioLogger.logWarn(TAG, "onCameraDevicePaused");
        audioStatsHelper.onCameraDevicePaused();
        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "90017");
            json.put("info", "onCameraDevicePaused");
            // actionInfo is a JSON string embedded as text, not a nested object.
            json.put("actionInfo", "{\"interrupt\":\"begin\"}");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(67486);
    }

    @Override
    public void onCameraDeviceResume(boolean success) {
        MethodTracer.i(67487);
        AudioLogger.logInfo(TAG, "onCameraDeviceResume success:" + success);
        audioStatsHelper.onCameraDeviceResume(success);
        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "90018");
            json.put("info", "onCameraDeviceResume success=" + success);
            json.put("actionInfo", "{\"interrupt\":\"end\",\"success\":" + success + "}");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(67487);
    }

    @Override
    public void onCameraEventRDS(String actionEvent, String actionInfo) {
        MethodTracer.i(67489);
        // actionEvent must be non-empty and actionInfo non-null. An empty actionInfo is still
        // posted.
        if (actionEvent == null || actionEvent.isEmpty() || actionInfo == null) {
            AudioLogger.logError(TAG, "onCameraEventRDS data involid");
            MethodTracer.o(67489);
            return;
        }
        AudioLogger.logInfo(TAG, "onCameraEventRDS actionEvent:" + actionEvent + " actionInfo:" + actionInfo);
        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "90030");
            json.put("info", actionEvent);
            json.put("actionInfo", actionInfo);
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(67489);
    }

    @Override
    public void onCaptureChangeDone(int result, long time) {
        MethodTracer.i(67482);
        AudioLogger.logInfo(TAG, "onCaptureChangeDone result:" + result + " time:" + time + "ms");
        audioStatsHelper.onCaptureChangeDone(result, time);
        // A negative result is reported as the error code, otherwise the elapsed time is reported.
        // For example result=0, time=120 gives 120, and result=-3 gives -3.
        long resultOrTime = result >= 0 ? time : result;
        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "90014");
            json.put("info", "onCaptureChangeDone result=" + result + ", time=" + time);
            json.put("actionInfo", "{\"resultOrTime\":" + resultOrTime + "}");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(67482);
    }

    @Override
    public void onCaptureStartDone(int result, long time) {
        MethodTracer.i(67481);
        AudioLogger.logInfo(TAG, "onCaptureStartDone result:" + result + " time:" + time + "ms");
        audioStatsHelper.onCaptureStartDone(result, time);
        // Same rule as onCaptureChangeDone: a negative result replaces the time in the report.
        long resultOrTime = result >= 0 ? time : result;
        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "90013");
            json.put("info", "onCaptureStartDone result=" + result + ", time=" + time);
            json.put("actionInfo", "{\"resultOrTime\":" + resultOrTime + "}");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(67481);
    }

    @Override
    public void onCapturerDeviceErrored() {
        MethodTracer.i(67488);
        AudioLogger.logInfo(TAG, "onCapturerDeviceErrored");
        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "90033");
            json.put("info", "onCapturerDeviceErrored");
            json.put("actionInfo", "");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(67488);
    }

    @Override
    public void onDispatchError(String client) {
        MethodTracer.i(67447);
        AudioLogger.logInfo(TAG, "onDispatchError " + "retry: " + client);
        unlockEvent();
        // An empty reference is handed over; anything handleDispatchError stores in it is not read
        // here.
        final AtomicReference<InternalEngine> temRef = new AtomicReference<>();
        mainHandler.post(() -> LiveInteractiveEngine.this.handleDispatchError(temRef));
        // Both tasks go to the same handler, and the rejoin is delayed by 200 ms, so it runs after
        // handleDispatchError. unlockEvent runs on the calling thread before either is queued.
        mainHandler.postDelayed(() -> LiveInteractiveEngine.this.handleRejoinRequest(client), 200);
        MethodTracer.o(67447);
    }

    @Override
    public void onError(int err) {
        MethodTracer.i(67449);
        AudioLogger.logError(TAG, "onLIEError err=" + err);
        // Code 500 triggers a rejoin on the calling thread, and the error is still forwarded to
        // handleEngineError afterwards.
        if (err == MSG_CODE_ERROR)
            dynamicRejoinChannel();
        mainHandler.post(() -> LiveInteractiveEngine.this.handleEngineError(err, MSG_CODE_ERROR));
        MethodTracer.o(67449);
    }

    @Override
    public void onFirstLocalAudioFrame() {
        MethodTracer.i(67463);
        AudioLogger.logInfo(TAG, "onFirstLocalAudioFrame");
        if (channelInfo == null) {
            AudioLogger.logInfo(TAG, "onFirstLocalAudioFrame mLiveInteractiveInfo is null");
            MethodTracer.o(67463);
            return;
        }

        try {
            JSONObject json = new JSONObject();
            // A zero joinTimestamp leaves lastEventTime at its previous value. For example, a join
            // at 10 000 ms and a frame at 10 450 ms report 450.
            if (channelInfo.joinTimestamp != 0L)
                lastEventTime = System.currentTimeMillis() - channelInfo.joinTimestamp;
            json.put("pubTimeoutMs", lastEventTime);
            // clientType is added only for engines other than the Agora type.
            if (channelInfo.clientType != RtcEngineLoader.AGORA_TYPE)
                json.put("clientType", getClientType());
            json.put("info", "onFirstLocalAudioFrame " + lastEventTime);

            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(67463);
    }

    @Override
    public void onFirstRemoteAudioFrame() {
        MethodTracer.i(67464);
        AudioLogger.logInfo(TAG, "onFirstRemoteAudioFrame");
        if (channelInfo == null) {
            AudioLogger.logInfo(TAG, "onFirstRemoteAudioFrame mLiveInteractiveInfo is null");
            MethodTracer.o(67464);
            return;
        }

        // The first remote frame is reported only while this flag is set, and clearing it keeps
        // later frames from reporting again.
        if (firstRemoteAudioPending) {
            firstRemoteAudioPending = false;
            try {
                JSONObject json = new JSONObject();
                long subElapsed = System.currentTimeMillis() - channelInfo.joinTimestamp;
                json.put("subTimeoutMs", subElapsed);
                // This carries whatever lastEventTime holds, which is the publish delay only if
                // the first local frame arrived earlier.
                json.put("pubElapsedMs", lastEventTime);
                if (channelInfo.clientType != RtcEngineLoader.AGORA_TYPE)
                    json.put("clientType", getClientType());
                json.put("info", "onFirstRemoteAudioFrame " + subElapsed);

                RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodTracer.o(67464);
    }

    @Override
    public void onFirstRemoteVideoFrame(final int uid, final int width, final int height, final int elapsed) {
        MethodTracer.i(67468);
        AudioLogger.logInfo(TAG, "onFirstRemoteVideoFrame uid=" + uid
                + " width=" + width + " height=" + height + " elapsed=" + elapsed);
        mainHandler.post(() -> LiveInteractiveEngine.this.handleFirstRemoteVideoFrame(uid, width, height, elapsed));
        MethodTracer.o(67468);
    }

    @Override
    public int muteMicRecord(final boolean mute) {
        MethodTracer.i(67347);
        AudioLogger.logInfo(TAG, "[api] muteMicRecord muted=" + mute);
        if (!hasContext()) {
            AudioLogger.logError(TAG, "does not init!");
            MethodTracer.o(67347);
            return -2;
        }
        mainHandler.post(() -> LiveInteractiveEngine.this.muteMic(mute));
        MethodTracer.o(67347);
        return 0;
    }

    @Override
    public int muteRemoteAudioStream(final int uid, final boolean muted) {
        MethodTracer.i(67382);
        AudioLogger.logInfo(TAG, "[api] muteRemoteAudioStream uid=" + uid + " muted=" + muted);
        // This posts without the hasContext check used by muteMicRecord and always returns 0.
        mainHandler.post(() -> LiveInteractiveEngine.this.muteRemoteAudioStream2(uid, muted));
        MethodTracer.o(67382);
        return 0;
    }

    public final void loadSongWithScoring(ByteBuffer songData, int songDataLength,
            final String songId, final String songName, final String artistName,
            final PitchScoreDifficulty difficulty,
            final int startSeconds, final int missBegin, final int missEnd) {
        MethodTracer.i(67520);
        // Every exit path below calls unlockEvent, including cancellation, invalid input and not
        // yet joined.
        if (lockEvent(true, "mediaPlayerLoadWithScoring")) {
            AudioLogger.logWarn(TAG, "cancel event: mediaPlayerLoadWithScoring");
            unlockEvent();
            MethodTracer.o(67520);
            return;
        }
        // Playback needs both channel info and the engine. Before joining, the call only logs and
        // finishes the event.
        if (channelInfo != null && rtcEngine2 != null) {
            if (songData == null || !songData.hasRemaining()) {
                AudioLogger.logError(TAG, "songData is null or empty");
                unlockEvent();
                MethodTracer.o(67520);
                return;
            }
            // The declared length must equal the bytes between position and limit. For example,
            // position 0 and limit 4096 require 4096.
            if (songDataLength != songData.remaining()) {
                AudioLogger.logError(TAG, "songDataLength mismatch with actual buffer size");
                unlockEvent();
                MethodTracer.o(67520);
                return;
            }
            AudioLogger.logInfo(TAG, "exec mediaPlayerLoadWithScoring sid=" + songId + ", songData length=" + songDataLength);
            rtcEngine2.mediaPlayerLoadWithScoring(songId, songData, songDataLength, songName, artistName,
                    difficulty, startSeconds, missBegin, missEnd);
            unlockEvent();
            MethodTracer.o(67520);
            return;
        }
        AudioLogger.logWarn(TAG, "mediaPlayerLoadWithScoring will take effect after joined");
        unlockEvent();
        MethodTracer.o(67520);
    }

    public final void reportLiveError() {
        MethodTracer.i(67629);
        AudioLogger.logInfo(TAG, "exec onLIEError");
        // This always reports the fixed code 8004. Use reportLiveErrorCode to pass another code.
        eventListener.onLIEError(8004);
        MethodTracer.o(67629);
    }

    public final void startAudioEffect() {
        MethodTracer.i(67604);
        if (lockEvent(true, "startAudioEffectPlay")) {
            AudioLogger.logWarn(TAG, "cancel event: startAudioEffectPlay");
            unlockEvent();
            MethodTracer.o(67604);
            return;
        }
        AudioLogger.logInfo(TAG, "exec startAudioEffectPlay");
        // Only the effect status is flipped here. Unlike the media player calls, this does not
        // require a joined channel.
        onEffectStatusChanged(true);
        unlockEvent();
        MethodTracer.o(67604);
    }

    public final void pauseMediaPlayer() {
        MethodTracer.i(67517);
        if (lockEvent(true, "mediaPlayerPause")) {
            AudioLogger.logWarn(TAG, "cancel event: mediaPlayerPause");
            unlockEvent();
            MethodTracer.o(67517);
            return;
        }
        // Same join requirement as loading a song: before joining, the pause is only logged.
        if (channelInfo != null && rtcEngine2 != null) {
            AudioLogger.logInfo(TAG, "exec mediaPlayerPause ");
            rtcEngine2.mediaPlayerPause();
            unlockEvent();
            MethodTracer.o(67517);
            return;
        }
        AudioLogger.logWarn(TAG, "mediaPlayerPause will take effect after joined");
        unlockEvent();
        MethodTracer.o(67517);
    }

    public final void reportLiveErrorCode(int ret) {
        MethodTracer.i(67628);
        AudioLogger.logInfo(TAG, "exec onLIEError");
        eventListener.onLIEError(ret);
        MethodTracer.o(67628);
    }

    public final void startCameraCapture2(LiveTextureView view, boolean isFront, Context context) {
        MethodTracer.i(67592);
        // -1 marks a missing view in both the log and the status event.
        int viewid = (view == null) ? -1 : view.getViewID();
        AudioLogger.logInfo(TAG, "[api] startCameraCapture viewid:" + viewid);
        try {
            JSONObject json = new JSONObject();
            json.put("actionId", "90010");
            json.put("info", "startCameraCapture viewid=" + viewid + ", isFront=" + isFront);
            // isFront is sent as 1 or 0 inside the actionInfo text.
            json.put("actionInfo", "{\"viewId\":" + viewid + ",\"isFront\":" + (isFront ? 1 : 0) + "}");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A released view aborts the start after the status event is already posted. A null view
        // passes through and is logged as viewid -1.
        if (view != null && view.isReleased()) {
            AudioLogger.logError(TAG, "[api] startCameraCapture view already released");
            MethodTracer.o(67592);
            return;
        }
        if (view != null && rtcEngine2 != null) {
            rtcEngine2.setVideoView(view);
        }
        // Switch to the UVC capturer only when CPU is limited and the normal service is still the
        // current one. Observers are detached from the old service before they are attached to the
        // new one, so events are not delivered twice.
        if (cpuLimited && cameraCaptureService == cameraService) {
            AudioLogger.logInfo(TAG, "need switch uvc camera capturer");
            cameraCaptureService.removeObserver(this);
            cameraCaptureService.removeObserver(cameraCaptureController);
            // The UVC service is created once and reused by later switches. init with rtcEngine
            // runs only on that first creation.
            if (cameraService2 == null) {
                AudioLogger.logInfo(TAG, "create new uvc capture service");
                try {
                    // The UVC capturer lives in an optional module, so it is loaded reflectively
                    Class<? extends CameraCaptureServiceInterface> clazz =
                            (Class<? extends CameraCaptureServiceInterface>) Class.forName("com.dorvinia.cylavik.audio.uvccamera.UVCCameraCaptureService");
                    Constructor<? extends CameraCaptureServiceInterface> constructor = clazz.getConstructor();
                    cameraService2 = constructor.newInstance();
                    AudioLogger.logDebug(TAG, "uvccapture = " + cameraService2);
                } catch (Exception e) {
                    AudioLogger.logError(TAG, "create uvc capture failed:" + e);
                }
                if (cameraService2 != null) {
                    cameraService2.init(rtcEngine);
                }
            }
            if (cameraService2 != null) {
                cameraCaptureService = cameraService2;
            }
            cameraCaptureService.addObserver(this);
            cameraCaptureService.addObserver(cameraCaptureController);
            cameraCaptureController.setCaptureService(cameraCaptureService);
        } else if (!cpuLimited && cameraCaptureService != cameraService) {
            AudioLogger.logInfo(TAG, "need switch normal camera capturer");
            if (cameraCaptureService != null) {
                cameraCaptureService.removeObserver(this);
                cameraCaptureService.removeObserver(cameraCaptureController);
            }
            cameraCaptureService = cameraService;
            cameraCaptureService.addObserver(this);
            cameraCaptureService.addObserver(cameraCaptureController);
            cameraCaptureController.setCaptureService(cameraCaptureService);
        }

        // The smoothing strength from local configs is only applied when no camera properties are
        // set. It goes to whichever service was selected above.
        if (cameraProperties == null) {
            Bundle properties = new Bundle();
            properties.putFloat("beautyFaceSmoothStrength",
                    localConfigs.getCameraSmoothStrength());
            cameraCaptureService.setProperty(properties);
        }
        // The stream starts last so that it uses the capturer chosen above.
        cameraCaptureController.startCameraStream(context, view, isFront);
        MethodTracer.o(67592);
    }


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
    public boolean joinPending;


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

            routeRdsHelper.onJoinSuccess();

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
        mainHandler.post(() ->receiveSyncInfoInternal(infoCopy));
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
        this.mainHandler.post(() ->notifyKtvPitchValueUpdate(lineIndex, uid, lyric, pitch));
        MethodTracer.o(67424);
    }

    @Override
    public void onKTVLineScoreValue(long uid, String lyric, int lineIndex, int score, int totalScore) {
        MethodTracer.i(67425);
        this.mainHandler.post(() ->notifyKtvLineScoreValue(uid, lyric, lineIndex, score, totalScore));
        MethodTracer.o(67425);
    }

    @Override
    public void onKTVMediaPlayerInfo(MediaPlayerInfo info) {
        MethodTracer.i(67423);
        mainHandler.post(() ->notifyKtvMediaPlayerInfo(info));
        MethodTracer.o(67423);
    }

    @Override
    public void onKTVMediaPlayerStateUpdate(BaseAudioPlayerState baseAudioPlayerState, int errorCode, String message) {
        MethodTracer.i(67422);
        mainHandler.post(() ->notifyKtvMediaPlayerStateUpdate(baseAudioPlayerState, errorCode, message));
        MethodTracer.o(67422);
    }

    @Override
    public void onKTVRemoteMusicPlayPosition(long postion) {
        MethodTracer.i(67461);
        mainHandler.post(() ->notifyKtvRemoteMusicPlayPosition(postion));
        MethodTracer.o(67461);
    }

    @Override
    public void onKTVLocalMusicPlayPosition(long postion) {
        MethodTracer.i(67460);
        mainHandler.post(() ->notifyKtvLocalMusicPlayPosition(postion));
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
            callbackHandler.post(() ->onPlayerStateChangedInternal(playerStatus));

            // STATE_NORMAL gets a second callback, queued after the generic status one on the same
            // handler.
            if (this.playerStatus == LiveInteractiveConstant.PlayerStatus.STATE_NORMAL) {
                callbackHandler.post(() ->reportPlayerStateChanged());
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
        mainHandler.post(() ->handleRemoteAudioStats(audioStats));
        MethodTracer.o(67466);
    }

    @Override
    public void onNetworkQuality(long uid, int txQuality, int rxQuality) {
        MethodTracer.i(67444);
        AudioLogger.logDebug("LiveInteractiveEngine", "onNetworkQuality uid: " + uid + "; txQuality:" + txQuality + "; rxQuality:" + rxQuality);

        this.mainHandler.post(() ->onNetworkQualityInternal(uid, txQuality, rxQuality));
        MethodTracer.o(67444);
    }

    @Override
    public void onMusicPlayStateChanged(int state) {
        MethodTracer.i(67471);
        AudioLogger.logInfo("LiveInteractiveEngine", "onMusicPlayStateChanged state=" + state);

        mainHandler.post(() ->onMusicPlayStateChangedInternal(state));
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
    public String configFolderPath;
    public boolean channelConfigReset;
    public RtcExtension rtcExtension;
    public String appSecret;
    public boolean localFileMode;
    public boolean recordScreenForTest;
    public int connectScene;
    public Singer sessionState;
    public volatile AtomicBoolean joinConfirmed;
    public final Runnable pendingRunnable;
    public Handler internalHandler;

    @Override
    public void onRequestSuccess(String msg, String clientType) {
        AudioLogger.logInfo("LiveInteractiveEngine", "[net][" + clientType + "] onRequestSuccess msg=" + msg);
        // A response that arrives after the room has been left is dropped before anything is
        // marked, reported or parsed.
        if (roomStatus == RoomStatus.kUnjoined) {
            AudioLogger.logWarn("LiveInteractiveEngine", "[debug]onRequestSuccess skip");
            return;
        }
        // Success is marked and posted before the body is parsed, so a response that later fails
        // validation still counts as a successful request.
        invokeReason.markHttpRequestSucceeded();
        engineState.postConnectResult(1, clientType);
        eventListener.onTestCallBack("requestInfo", msg);
        if ("http".equals(clientType)) {
            // Total connect time is reported only for http responses.
            reportInteractiveTotalTime(clientType);
        }
        // An empty body skips parsing entirely. The deferred call is told whether the response
        // came over ws.
        if (TextUtils.isEmpty(msg)) {
            AudioLogger.logError("LiveInteractiveEngine", "onRequestSuccess msg is empty");
            setLocalMuteDeferred("ws".equals(clientType));
        } else if (channelInfo == null) {
            AudioLogger.logError("LiveInteractiveEngine", "onRequestSuccess interactive Info is empty");
        } else {
            try {
                JSONObject response = new JSONObject(msg);
                int sdkType = response.optInt("sdkType", -1);
                String urlInfo = response.optString("urlInfo");
                String cdnFirm = response.optString("cdnFirm");
                String vendorKey = response.optString("vendorKey");
                String token = response.optString("token");
                int noPubData = response.optInt("noPubData", 0);
                int noPubVideoData = response.optInt("noPubVideoData", 0);
                String callId = response.optString("callId");
                String pullType = response.optString("pullType");
                int protocolInterval = response.optInt("protocolInterval", -1);
                int tcpPullInterval = response.optInt("tcpPullInterval", -1);
                int volIndicateType = response.optInt("volIndicateType", -1);
                int heartbeatInterval = response.optInt("heartbeatInterval", -1);
                String speedUpThres = response.optString("speedUpThres");
                String speedNormalThres = response.optString("speedNormalThres");
                String speedStatisticsDuration = response.optString("speedStatisticsDuration");
                String speedDataDelay = response.optString("speedDataDelay");
                String speedUpRate = response.optString("speedUpRate");
                String communicateModel = response.optString("communicateModel");
                String doreConfigInfo = response.optString("doreConfigInfo");
                String device = response.optString("device");
                String requestId = response.optString("requestId");
                // The default of 10 applies when the key is missing and also when optInt cannot
                // read the value as a number. The value is applied on the main thread, after this
                // method has returned.
                final int maxRetryCount;
                if (response.has("maxRetryCount")) {
                    maxRetryCount = response.optInt("maxRetryCount", 10);
                } else {
                    maxRetryCount = 10;
                }
                runOnMainThread(() -> {
                    applyEngineIntParam(maxRetryCount);
                });
                int captureInterval = response.optInt("captureInterval", -1);
                int captureWidth = response.optInt("captureWidth", -1);
                int captureHeight = response.optInt("captureHeight", -1);
                int mediaDelay = response.optInt("mediaDelay", -1);
                int commDelay = response.optInt("commDelay", -1);
                // MCU and SFU are matched case-sensitively, and any other non-empty value falls
                // back to mcu. An empty model forces sfu only for OTHER_TYPE. Otherwise the
                // current rtcMode is kept.
                if (!TextUtils.isEmpty(communicateModel)) {
                    if (communicateModel.equals("MCU")) {
                        channelInfo.rtcMode = BaseRtcMode.mcu;
                    } else if (communicateModel.equals("SFU")) {
                        channelInfo.rtcMode = BaseRtcMode.sfu;
                    } else {
                        AudioLogger.logWarn("LiveInteractiveEngine", "onRequestSuccess communicateModel invalid " + communicateModel);
                        channelInfo.rtcMode = BaseRtcMode.mcu;
                    }
                    AudioLogger.logDebug("LiveInteractiveEngine", "[mode] onRequestSuccess rtcMode=" + channelInfo.rtcMode.name());
                } else if (sdkType == RtcEngineLoader.OTHER_TYPE) {
                    channelInfo.rtcMode = BaseRtcMode.sfu;
                }

                channelInfo.callId = callId;
                channelInfo.requestId = requestId;
                //设置callId上报信息
                RdsAgentUtils.getInstance().setCallId(callId);
                JSONObject doreInfoJson = AudioJsonUtil.parseDoreConfigInfo(doreConfigInfo);

                // When the config cannot be parsed, configJson keeps its previous value. In debug
                // builds, parameters from pendingToken are merged in last and may override the
                // keys set above.
                if (doreInfoJson != null) {
                    doreInfoJson.put("device", device);
                    doreInfoJson.put("noPubData", noPubData);
                    doreInfoJson.put("noPubVideoData", noPubVideoData);
                    doreInfoJson.put("localFileModel", localFileMode);
                    doreInfoJson.put("recordScreenForTest", recordScreenForTest);
                    doreInfoJson.put("requestId", requestId);
                    if (debugEnabled && pendingToken != null) {
                        parseParamsInto(pendingToken, doreInfoJson);
                    }
                    channelInfo.configJson = doreInfoJson.toString();
                }
                 // rtcEngine2 must be chosen here, before setScene and joinChannelInternal use it
                 // below. The OTHER_TYPE engine is created once and then reused on later
                 // responses.
                 if (sdkType == RtcEngineLoader.DORIME_TYPE) {
                    rtcEngine2 = doreEngine;
                    channelInfo.sdkType = RtcEngineLoader.DORIME_TYPE;
                    parseDispatchConfig(response, channelInfo);
                    audioController.setToken("dore");
                } else if (sdkType == RtcEngineLoader.OTHER_TYPE) {  // 当前使用otherSDK
                    if (connectionState == null) {
                        File zegoFile = new File(configFolderPath, "zego/");
                        connectionState = new LiveInteractiveRtcEngine(zegoFile.getAbsolutePath());
                        connectionState.setListener(this);
                    }
                    rtcEngine2 = connectionState;
                    channelInfo.sdkType = RtcEngineLoader.OTHER_TYPE;
                    channelInfo.pullType = BasePullAudioStreamType.invalid;
                    audioController.setToken("zego");
                } else {
                    // Fields such as rtcMode, callId, requestId and configJson have already been
                    // written to channelInfo before this early return. The error is posted to
                    // callbackHandler rather than raised on this thread.
                    callbackHandler.post(() -> notifyErrorCode8003());
                    try {
                        JSONObject reportJson = new JSONObject();
                        reportJson.put("errMsg", "not support sdkType: " + sdkType);
                        // channelInfo.sdkType has not been updated in this branch, so this checks
                        // the sdkType from before this response, not the unsupported value that
                        // was just received.
                        if (channelInfo.sdkType != RtcEngineLoader.AGORA_TYPE) {
                            reportJson.put("clientType", getClientType());
                        }
                        reportJson.put("info", "not support sdkType: " + sdkType);
                        RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER",
                                reportJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AudioLogger.logError("LiveInteractiveEngine", String.format("not support sdkType: %d", Integer.valueOf(sdkType)));
                    setLocalMuteDeferred("ws".equals(clientType));
                    return;
                }
                // Only an audience member on the DORIME_TYPE engine uses pull streams. The
                // intervals are replaced only when positive, because -1 means the key was absent.
                if (roleType == BaseRoleType.audience && sdkType == RtcEngineLoader.DORIME_TYPE) {
                    if (protocolInterval > 0) {
                        channelInfo.protocolInterval = protocolInterval;
                    }
                    if (tcpPullInterval > 0) {
                        channelInfo.tcpPullInterval = tcpPullInterval;
                    }
                    parsePullStreamType(pullType, channelInfo);

                    // With no usable pullType the join is abandoned and error 8006 is reported.
                    if (channelInfo.pullType == BasePullAudioStreamType.invalid) {
                        AudioLogger.logError("LiveInteractiveEngine", "interactive param error: no pullType");
                        callbackHandler.post(() -> notifyErrorCode8006());
                        setLocalMuteDeferred("ws".equals(clientType));
                        return;
                    }

                    // UDP pull needs the vendor key, so an empty key aborts with error 8005.
                    if (isUdpStream(channelInfo) && vendorKey.isEmpty()) {
                        AudioLogger.logError("LiveInteractiveEngine", "interactive param error: vendorKey is empty");
                        callbackHandler.post(() -> notifyErrorCode8005());
                        try {
                            JSONObject reportJson = new JSONObject();
                            reportJson.put("errMsg", "vendorKey is empty");
                            if (channelInfo.sdkType != RtcEngineLoader.AGORA_TYPE) {
                                reportJson.put("clientType", getClientType());
                            }
                            reportJson.put("info", "vendorKey is empty1");
                            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER",
                                    reportJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        setLocalMuteDeferred("ws".equals(clientType));
                        return;
                    }

                    if ((isRtmpStream(channelInfo) || isHttpPull(channelInfo)) && !urlInfo.isEmpty()) {
                        if (isRtmpStream(channelInfo)) {
                            channelInfo.baseUrlInfo = "rtmp://" + urlInfo;
                        } else {
                            channelInfo.baseUrlInfo = "http://" + urlInfo + ".flv";
                        }
                    }
                } else {
                    // Every path outside audience-on-DORIME_TYPE requires a vendor key. Its URL is
                    // always treated as RTMP.
                    if (vendorKey.isEmpty()) {
                        AudioLogger.logError("LiveInteractiveEngine", "interactive param error: vendorKey is empty");
                        callbackHandler.post(() -> reportLIEError());
                        try {
                            JSONObject reportJson = new JSONObject();
                            reportJson.put("errMsg", "vendorKey is empty");
                            if (channelInfo.sdkType != RtcEngineLoader.AGORA_TYPE) {
                                reportJson.put("clientType", getClientType());
                            }
                            reportJson.put("info", "vendorKey is empty2");
                            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER",
                                    reportJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        setLocalMuteDeferred("ws".equals(clientType));
                        return;
                    }
                    if (!urlInfo.isEmpty()) {
                        channelInfo.baseUrlInfo = "rtmp://" + urlInfo;
                    }
                }
                // The token is always overwritten, even with an empty string. The fields below
                // change only when the server sends a non-empty string or a positive number, so
                // values from earlier responses survive otherwise.
                channelInfo.token = token;
                if (!cdnFirm.isEmpty()) {
                    channelInfo.cdnFirm = cdnFirm;
                }
                if (!vendorKey.isEmpty()) {
                    channelInfo.rtcKey = vendorKey;
                }
                if (volIndicateType > 0) {
                    channelInfo.volIndicateType = volIndicateType;
                }
                if (heartbeatInterval > 0) {
                    channelInfo.heartbeatInterval = heartbeatInterval;
                }
                if (mediaDelay > 0) {
                    channelInfo.mediaDelay = mediaDelay;
                }
                if (commDelay > 0) {
                    channelInfo.commDelay = commDelay;
                }
                if (!speedUpThres.isEmpty()) {
                    channelInfo.speedUpThres = speedUpThres;
                }
                if (!speedNormalThres.isEmpty()) {
                    channelInfo.speedNormalThres = speedNormalThres;
                }
                if (!speedStatisticsDuration.isEmpty()) {
                    channelInfo.speedStatisticsDuration = speedStatisticsDuration;
                }
                if (!speedDataDelay.isEmpty()) {
                    channelInfo.speedDataDelay = speedDataDelay;
                }
                if (!speedUpRate.isEmpty()) {
                    channelInfo.speedUpRate = speedUpRate;
                }
                if (captureInterval > 0) {
                    channelInfo.captureInterval = captureInterval;
                }
                if (captureWidth > 0) {
                    channelInfo.captureWidth = captureWidth;
                }
                if (captureHeight > 0) {
                    channelInfo.captureHeight = captureHeight;
                }

                try {
                    JSONObject json = new JSONObject();
                    json.put("pullType", channelInfo.pullType.getName());
                    RdsAgentUtils.getInstance().putEventParams("EVENT_AUDIO_INTERACTIVE_TCP", json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject reportJson = new JSONObject();
                    reportJson.put("failConnectCount", retryCount);
                    // timeoutMs is the time since startTime. A request started 1500 ms ago reports
                    // 1500. retryCount is reported here, before it is reset to 0 below.
                    reportJson.put("timeoutMs", System.currentTimeMillis() - startTime);
                    reportJson.put("sdkType", channelInfo.sdkType);
                    reportJson.put("pullType", channelInfo.pullType.getName());
                    reportJson.put("baseUrlInfo", channelInfo.baseUrlInfo);
                    reportJson.put("cdnFirm", channelInfo.cdnFirm);
                    reportJson.put("rtcKey", channelInfo.rtcKey);
                    reportJson.put("flowType", clientType);
                    // These flags only latch from 0 to 1 and are reported only on that transition.
                    // A later response with 0 never clears them here.
                    if (noPubData == 1 && channelInfo.noPubDataInRoom == 0) {
                        channelInfo.noPubDataInRoom = 1;
                        reportJson.put("noPubDataInRoom", 1);
                    }
                    if (noPubVideoData == 1 && channelInfo.noPubVideoData == 0) {
                        channelInfo.noPubVideoData = 1;
                        reportJson.put("noPubVideoData", 1);
                    }
                    reportJson.put("volIndicateType", channelInfo.volIndicateType);
                    reportJson.put("protocolInterval", channelInfo.protocolInterval);
                    reportJson.put("info", "onRequestSuccess");
                    reportJson.put("testInfo", callId);
                    if (channelInfo.sdkType != RtcEngineLoader.AGORA_TYPE) {
                        reportJson.put("clientType", getClientType());
                    }
                    RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER",
                            reportJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Polling is started only once per engine instance. Later responses only refresh
                // the user info.
                if (pollingUtil == null) {
                    pollingUtil = new PollingUtil();
                    pollingUtil.startPollingService(serverUrls, channelInfo, LiveInteractiveEngine.this);
                    pollingUtil.setUserInfo(localUid, channelInfo.role);
                } else {
                    pollingUtil.setUserInfo(localUid, channelInfo.role);
                }
                // Clear stopFlag before scheduling pendingRunnable, so the runnable sees
                // false 2000 ms later and keeps polling until the leave sets it.
                stopFlag.set(false);
                // One poll a room: a poll still waiting from an earlier answer is dropped first.
                eventHandler.removeCallbacks(pendingRunnable);
                eventHandler.postDelayed(pendingRunnable, 2000L);
                retryCount = 0;
                putTransactionId(response);
                channelInfo.interactiveJson = response.toString();
                channelInfo.audioProfileConfig.channelProfile = audioProfile.channelProfile;
                channelInfo.audioProfileConfig.audioProfile = audioProfile.audioProfile;
                channelInfo.audioProfileConfig.audioScenario = audioProfile.audioScenario;
                sessionState.setup(sceneType, roleType, channelInfo.rtcMode);
                // A scenario key from the server overrides the one derived from scene, role and
                // mode.
                if (response.has("scenario")) {
                    sessionState.setScenario(response.optString("scenario"));
                }
                AudioLogger.logInfo("LiveInteractiveEngine", "[scene] interactive config: " + sessionState.describe());
                // audioConfig is the same object as sessionState, so the setters below also change
                // sessionState, which persists across responses.
                AudioConfig audioConfig = sessionState;
                rtcEngine2.setScene(sceneType);
                // The sample rate and channel count are applied only as a pair, and only when both
                // are set to something other than auto. Otherwise the scene defaults stand.
                if (audioProcessPar.channels() != null
                        && audioProcessPar.channels() != BaseAudioProcessPar.InteractiveAudioChannels.auto
                        && audioProcessPar.sampleRate() != null
                        && audioProcessPar.sampleRate() != BaseAudioProcessPar.InteractiveAudioSampleRate.auto) {
                    audioConfig.setSampleRateAndChannels(audioProcessPar.sampleRate(), audioProcessPar.channels());
                }
                // An auto setting leaves the AEC, ANS or AGC chosen by the scene configuration
                // untouched.
                if (this.aecType != BaseAecType.auto) {
                    audioConfig.setAecType(this.aecType);
                }
                if (this.ansType != BaseAnsType.auto) {
                    audioConfig.setAnsType(this.ansType);
                }
                if (this.agcType != BaseAgcType.auto) {
                    audioConfig.setAgcType(this.agcType);
                }
                channelInfo.audioConfig = audioConfig;
                AudioLogger.logInfo("LiveInteractiveEngine", "[scene] used config:" + audioConfig);

                // The device handler must learn the sdkType and the final config before the route
                // manager is started or updated with them.
                audioDeviceStateHandler.changeSdkType(sdkType);
                audioDeviceStateHandler.updateSceneConfig(channelInfo.audioConfig);
                startOrUpdateRouteManager(sdkType, channelInfo.audioConfig, channelInfo.rtcMode);

                // Without both an explicit router and mode, output defaults to the speaker.
                if (audioRouterType != null && audioModeType != null) {
                    updateSoft3AConfig(audioRouterType, audioModeType);
                }
                else {
                    channelInfo.audioConfig.setRouter(BaseAudioRouterType.speaker);
                }

                // Any nonzero value enables screen audio, and a missing key disables it.
                boolean isOpenScreenAudio = response.optInt("isOpenScreenAudioOnNormalAudioMode", 0) != 0;
                localConfigs.setOpenScreenAudioOnNormalAudioMode(isOpenScreenAudio);
                screenCaptureController.setScreenAudioNormalMode(isOpenScreenAudio);

                float localCameraSmoothStrength = (float) response.optDouble("cameraSmoothStrength", 0.0);
                localConfigs.setCameraSmoothStrength(localCameraSmoothStrength);

                // These settings are stored per channelId and role. sdkType is read raw from the
                // response, so it is -1 when absent.
                localConfigs.setSceneConfig(channelId, roleType, sceneType,
                        response.optString("scenario", ""));
                localConfigs.setSdkType(channelId, roleType, response.optInt("sdkType", -1));
                localConfigs.setCommunicateModel(channelId, roleType, response.optString("communicateModel"));
                // Joining comes last, so the engine sees every field set above.
                joinChannelInternal(channelInfo);
            } catch (JSONException e) {
                // A JSONException can come from any put above, so channelInfo may be partly
                // updated when the join is abandoned.
                e.printStackTrace();
                setLocalMuteDeferred("ws".equals(clientType));
            }
        }
    }

    @Override
    public void onSdkTypeChanged(int sdkType) {
    }

    @Override
    public void onSetAiVoiceResult(String result, boolean success, int errorCode) {
        // Engine callbacks may arrive on any thread, so they are handed to mainHandler with their
        // arguments captured.
        mainHandler.post(() -> setAiVoiceResult(result, success, errorCode));
    }

    @Override
    public void onSpeakingStates(List volumeInfo) {
        mainHandler.post(() -> handleSpeakingStates(volumeInfo));
    }

    @Override
    public void onTestRds(String errorCode, HashMap errorData) {

    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        AudioLogger.logInfo("LiveInteractiveEngine", "onTokenPrivilegeWillExpire token=" + token);
        // Ask polling for a token refresh. If polling has not started yet, this does nothing.
        if (pollingUtil != null) {
            pollingUtil.setRefreshInfo(1, localUid);
        }
    }

    @Override
    public void onUserJoined(long uid) {
        AudioLogger.logInfo("LiveInteractiveEngine", "onUserJoined uid=" + uid);
        mainHandler.post(() -> {
            handleUserJoined(uid);
        });
    }

    @Override
    public void onUserMediaTrackUpdate(long uid, MediaStreamInfo[] streams) {
        mainHandler.post(() -> handleUserMediaTrackUpdate(streams, uid));
    }

    @Override
    public void onUserMuteAudio(long uid, boolean muted) {
        mainHandler.post(() -> handleUserMuteAudio(uid, muted));
    }

    @Override
    public void onUserOffline(long uid) {
        AudioLogger.logInfo("LiveInteractiveEngine", "onUserOffline uid=" + uid);
        mainHandler.post(() -> {
            doUserOffline(uid);
        });
    }

    @Override
    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
        AudioLogger.logInfo("LiveInteractiveEngine", "onVideoSizeChanged uid=" + uid + " width=" + width + " height=" + height + " " +
                "rotation=" + rotation);
        mainHandler.post(() -> dispatchVideoSize(uid, width, height, rotation));
    }

    public final void playMediaPlayer() {
        // A locked event cancels this call. unlockEvent runs on both the cancel path and the
        // normal path.
        if (lockEvent(true, "mediaPlayerPlay")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: mediaPlayerPlay");
            unlockEvent();
            return;
        }
        // Before a channel and engine exist the request is only logged, and nothing is queued in
        // this method.
        if (channelInfo != null && rtcEngine2 != null) {
            AudioLogger.logInfo("LiveInteractiveEngine", "exec mediaPlayerPlay ");
            rtcEngine2.playMediaPlayer();
        } else {
            AudioLogger.logWarn("LiveInteractiveEngine", "mediaPlayerPlay will take effect after joined");
        }
        unlockEvent();
    }

    public String qosParams;
    public String ntpServer;
    public String probeHost;
    public InteractiveConnectReporter idlClientDelegate;
    public InteractiveEngineHelper engineHelper;
    public EngineMonitor engineMonitor;
    public AudioConfig2 renderContextManager;
    public int signalSelect; //信令通道选择
    public final Handler screenCaptureHandler;
    public final Handler cameraHandler;

    public final void applyEngineIntParam(int value) {
        MethodTracer.i(67627);
        // The value is applied on top of a copy of the current config rather than the live one.
        RetryPolicy policy = this.statsCollector;
        policy.configure(policy.copyConfig(), value);
        MethodTracer.o(67627);
    }

    public final void execStartMusicPlay() {
        MethodTracer.i(67612);
        // A true result from lockEvent means the event is cancelled. unlockEvent is still required
        // on this path.
        if (this.lockEvent(true, "startMusicPlay")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: startMusicPlay");
            this.unlockEvent();
        } else {
            AudioLogger.logInfo("LiveInteractiveEngine", "exec startMusicPlay");
            // Music status is reported as started without checking that a channel is joined.
            this.onMusicStatusChanged(true);
            this.unlockEvent();
        }
        MethodTracer.o(67612);
    }

    @Override
    public int pauseAudioEffectPlay() {
        MethodTracer.i(67372);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] pauseAudioEffectPlay");
        if (!this.hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "does not init!");
            MethodTracer.o(67372);
            return -2;
        }
        // The work runs later on the main handler. A return of 0 only means it was queued.
        this.mainHandler.post(() -> {
            this.pauseAudioEffect();
        });
        MethodTracer.o(67372);
        return 0;
    }

    @Override
    public int pauseAudioMixing() {
        MethodTracer.i(67403);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] pauseAudioMixing");
        // Unlike most calls, mixing control runs on the caller's thread against the engine
        // directly, with no main handler post.
        if (this.rtcEngine2 == null) {
            AudioLogger.logWarn("LiveInteractiveEngine", "pauseAudioMixing will take effect after joined channel");
            MethodTracer.o(67403);
            return -1;
        }
        int ret = this.rtcEngine2.pauseAudioMixing();
        MethodTracer.o(67403);
        return ret;
    }

    @Override
    public void pauseCameraCapture() {
        MethodTracer.i(67393);
        this.mainHandler.post(() -> {
            this.pauseCameraCapture2();
        });
        MethodTracer.o(67393);
    }

    @Override
    public int pauseMusicPlay() {
        MethodTracer.i(67361);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] pauseMusicPlay");
        if (!this.hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "does not init!");
            MethodTracer.o(67361);
            return -2;
        }
        this.mainHandler.post(() -> {
            this.pauseMusicPlay2();
        });
        MethodTracer.o(67361);
        return 0;
    }

    @Override
    public int prepareResourceOutsideRoom() {
        MethodTracer.i(67437);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] prepareResourceOutsideRoom");
        if (!this.hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "[device] does not init!");
            MethodTracer.o(67437);
            return -2;
        }
        // Emulators skip outside-room resources entirely and report -1, the same code used for
        // "not joined".
        if (this.emulator) {
            AudioLogger.logWarn("LiveInteractiveEngine", "[api] prepareResourceOutsideRoom skip");
            MethodTracer.o(67437);
            return -1;
        }
        this.mainHandler.post(() -> {
            this.prepareResourceOutsideRoom2();
        });
        MethodTracer.o(67437);
        return 0;
    }

    public final void releaseEngineMonitor() {
        MethodTracer.i(67418);
        EngineMonitor monitor = this.engineMonitor;
        // Safe to call before the monitor is created. Nothing happens then.
        if (monitor != null) {
            monitor.release();
        }
        MethodTracer.o(67418);
    }

    public final void execMediaPlayerResume() {
        MethodTracer.i(67516);
        if (this.lockEvent(true, "mediaPlayerResume")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: mediaPlayerResume");
            this.unlockEvent();
        } else if (this.channelInfo != null && this.rtcEngine2 != null) {
            AudioLogger.logInfo("LiveInteractiveEngine", "exec mediaPlayerResume ");
            this.rtcEngine2.mediaPlayerResume();
            this.unlockEvent();
        } else {
            AudioLogger.logWarn("LiveInteractiveEngine", "mediaPlayerResume will take effect after joined");
            this.unlockEvent();
        }
        MethodTracer.o(67516);
    }

    public final void notifyErrorCode8003() {
        MethodTracer.i(67626);
        AudioLogger.logInfo("LiveInteractiveEngine", "exec onLIEError");
        this.eventListener.onLIEError(8003);
        MethodTracer.o(67626);
    }

    public final void stopCameraCaptureInternal() {
        MethodTracer.i(67590);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] stopCameraCapture");
        // A JSON failure only skips the status event. The camera stream is still stopped.
        try {
            JSONObject object = new JSONObject();
            object.put("actionId", "90011");
            object.put("info", "stopCameraCapture");
            object.put("actionInfo", "{}");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", object);
        } catch (JSONException err) {
            err.printStackTrace();
        }
        this.cameraCaptureController.stopCameraStream();
        MethodTracer.o(67590);
    }

    public final String joinSetWithSeparator(Set<String> strings, String separator) {
        MethodTracer.i(67329);
        // Null or empty input gives "". Otherwise, for example, {"a","b"} with "," gives "a,b" in
        // the set's iteration order.
        if (strings != null && !strings.isEmpty()) {
            String joined = String.join(separator, strings);
            MethodTracer.o(67329);
            return joined;
        }
        MethodTracer.o(67329);
        return "";
    }

    public final void seekMediaPlayerInternal(int position) {
        MethodTracer.i(67515);
        if (this.lockEvent(true, "mediaPlayerSeek")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: mediaPlayerSeek");
            this.unlockEvent();
        } else if (this.channelInfo != null && this.rtcEngine2 != null) {
            AudioLogger.logInfo("LiveInteractiveEngine", "exec mediaPlayerSeek positionMs:" + position);
            this.rtcEngine2.mediaPlayerSeek(position);
            this.unlockEvent();
        } else {
            AudioLogger.logWarn("LiveInteractiveEngine", "mediaPlayerSeek will take effect after joined");
            this.unlockEvent();
        }
        MethodTracer.o(67515);
    }

    public final void notifyErrorCode8006() {
        MethodTracer.i(67625);
        AudioLogger.logInfo("LiveInteractiveEngine", "exec onLIEError");
        this.eventListener.onLIEError(8006);
        MethodTracer.o(67625);
    }

    public final void stopMusicPlayInternal() {
        MethodTracer.i(67610);
        if (this.lockEvent(true, "stopMusicPlay")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: stopMusicPlay");
            this.unlockEvent();
        } else {
            AudioLogger.logInfo("LiveInteractiveEngine", "exec stopMusicPlay");
            // Stopping music resets the shared decoder singleton, which affects every user of
            // LiveInteractiveAudioProcessor.
            LiveInteractiveAudioProcessor.getInstance().resetMusicDecoder();
            this.unlockEvent();
        }
        MethodTracer.o(67610);
    }

    @Override
    public int releaseResourceOutsideRoom() {
        MethodTracer.i(67438);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] releaseResourceOutsideRoom");
        if (!this.hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "[device] does not init!");
            MethodTracer.o(67438);
            return -2;
        }
        if (this.emulator) {
            AudioLogger.logWarn("LiveInteractiveEngine", "[api] releaseResourceOutsideRoom skip");
            MethodTracer.o(67438);
            return -1;
        }
        this.mainHandler.post(() -> {
            this.releaseRoomlessResources();
        });
        MethodTracer.o(67438);
        return 0;
    }

    @Override
    public void remoteSpeakerData(short[] shorts, int length, byte[] data, int remainLen) {

    }

    @Override
    public void removeCameraEventHandler(CameraEventHandler eventHandler) {
        MethodTracer.i(67389);
        this.audioStatsHelper.removeHandler(eventHandler);
        MethodTracer.o(67389);
    }

    @Override
    public void removeEventHandler(IInteractiveEventHandler eventHandler) {
        MethodTracer.i(67322);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] removeEventHandler eventHandler=" + eventHandler);
        this.eventListener.removeEventHandler(eventHandler);
        MethodTracer.o(67322);
    }

    @Override
    public int resumeAudioMixing() {
        MethodTracer.i(67404);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] resumeAudioMixing");
        if (this.rtcEngine2 == null) {
            AudioLogger.logWarn("LiveInteractiveEngine", "resumeAudioMixing will take effect after joined channel");
            MethodTracer.o(67404);
            return -1;
        }
        int ret = this.rtcEngine2.resumeAudioMixing();
        MethodTracer.o(67404);
        return ret;
    }

    @Override
    public void resumeCameraCapture() {
        MethodTracer.i(67394);
        this.mainHandler.post(() -> {
            this.resumeCameraCapture2();
        });
        MethodTracer.o(67394);
    }

    public final void setMediaPlayerAudioTrackInternal(int index) {
        MethodTracer.i(67511);
        if (this.lockEvent(true, "mediaPlayerSetAudioTrackIndex")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: mediaPlayerSetAudioTrackIndex");
            this.unlockEvent();
        } else if (this.channelInfo != null && this.rtcEngine2 != null) {
            AudioLogger.logInfo("LiveInteractiveEngine", "exec mediaPlayerSetAudioTrackIndex index:" + index);
            this.rtcEngine2.mediaPlayerSetAudioTrackIndex(index);
            this.unlockEvent();
        } else {
            AudioLogger.logWarn("LiveInteractiveEngine", "mediaPlayerSetAudioTrackIndex will take effect after joined");
            this.unlockEvent();
        }
        MethodTracer.o(67511);
    }

    public final void notifyErrorCode8005() {
        MethodTracer.i(67624);
        AudioLogger.logInfo("LiveInteractiveEngine", "exec onLIEError");
        this.eventListener.onLIEError(8005);
        MethodTracer.o(67624);
    }

    public final void switchCallRouterInternal(int route) {
        MethodTracer.i(67616);
        // Every branch below calls unlockEvent, including the cancel branch. A new branch that
        // returns without unlocking would leave the event lock held.
        if (this.lockEvent(true, "switchCallRouter")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "[device] cancel event: switchCallRouter");
            this.unlockEvent();
        } else {
            AudioLogger.logInfo("LiveInteractiveEngine", "[device] exec switchCallRouter route=" + route);
            // 未入会且未获得音频焦点时先申请焦点
            if (this.rtcEngine2 == null && this.audioFocusResult != 1) {
                AudioLogger.logWarn("LiveInteractiveEngine", "[device] switchCallRouter has no focus");
                this.registerAudioFocus();
            }

            this.audioRouteManager.postSwitchRoute(BaseAudioRouterType.fromValue(route));
            // The route is reported as its numeric value in string form.
            RouteReporter.getInstance().report("" + route, 0);
            this.unlockEvent();
        }
        MethodTracer.o(67616);
    }

    @Override
    public void setAIVCPitchOffset(int pitchOffset) {
        MethodTracer.i(67401);
        this.mainHandler.post(() -> {
            this.setAiVoicePitchOffset(pitchOffset);
        });
        MethodTracer.o(67401);
    }

    @Override
    public void setAIVoice(boolean enable, String voiceName, String voiceConfig, String voiceExtra) {
        MethodTracer.i(67400);
        this.mainHandler.post(() -> {
            this.setAiVoice(enable, voiceName, voiceConfig, voiceExtra);
        });
        MethodTracer.o(67400);
    }

    @Override
    public int setAudioMixingPosition(int pos) {
        MethodTracer.i(67408);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setAudioMixingPosition pos=" + pos);
        if (this.rtcEngine2 == null) {
            AudioLogger.logWarn("LiveInteractiveEngine", "setAudioMixingPosition will take effect after joined channel");
            MethodTracer.o(67408);
            return -1;
        }
        int ret = this.rtcEngine2.setAudioMixingPosition(pos);
        MethodTracer.o(67408);
        return ret;
    }

    @Override
    public void setCameraProperty(Bundle attribute) {
        MethodTracer.i(67396);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setCameraProperty attribute:" + attribute);
        // The bundle is kept and forwarded immediately on the caller's thread, not through the
        // main handler.
        this.cameraProperties = attribute;
        this.cameraCaptureService.setProperty(attribute);
        MethodTracer.o(67396);
    }

    @Override
    public int setClientRole(BaseRoleType roleType) {
        MethodTracer.i(67328);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setClientRole roleType=" + roleType);
        if (!this.hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "setClientRole sdk not init");
            MethodTracer.o(67328);
            return -2;
        }
        this.mainHandler.post(() -> {
            this.applyClientRole(roleType);
        });
        MethodTracer.o(67328);
        return 0;
    }

    @Override
    public void setDebugParam(String param) {
        MethodTracer.i(67412);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setDebugParam param=" + param);
        // Invalid JSON leaves every debug field unchanged. Missing boolean keys become false;
        // pcWorkMode falls back to -1 and connectMode and signalSelect to 0.
        try {
            JSONObject object = new JSONObject(param);
            this.assignJanusIp = object.optBoolean("assignJanusIp");
            this.customServerIp = object.optString("janusIp");
            this.assignRecordDelay = object.optBoolean("mAssignRecordDelay");
            // A missing or non-numeric "recordDelay" keeps the previous value, and parsing goes on.
            this.recordDelay = object.optInt("recordDelay", this.recordDelay);
            this.debugEnabled = object.optBoolean("enableAutoTest");
            this.qosParams = object.optString("qosParams");
            this.audioDumpEnabled = object.optBoolean("debugDumpAudioEnable");
            this.pcWorkMode = object.optInt("pcWorkMode", -1);
            this.connectMode = object.optInt("interactiveConnectMode", 0);
            this.signalSelect = object.optInt("signalSelect", 0);
            this.cpuLimited = object.optBoolean("useUVCCapture", false);
            AudioLogger.logInfo("LiveInteractiveEngine",
                    "setDebugParam assignJanusIp=" + this.assignJanusIp + " janusIp=" + this.customServerIp
                    + " mAssignRecordDelay=" + this.assignRecordDelay + " janusIp=" + this.customServerIp
                    + " recordDelay=" + this.recordDelay + " enableAutoTest=" + this.debugEnabled
                    + " qosParams=" + this.qosParams + " debugDumpAudioEnable=" + this.audioDumpEnabled
                    + " pcWorkMode=" + this.pcWorkMode + " interactiveConnectMode=" + this.connectMode
                    + " mDrtcsignalSelect=" + this.signalSelect);
        } catch (Exception err) {
            err.printStackTrace();
        }
        MethodTracer.o(67412);
    }

    /**
     * On an emulator this returns -1, while setSpeakerphone and switchCallRouter return 0 there. A
     * caller treating nonzero as failure sees them differently.
     */
    @Override
    public int setDefaultAudioRoute(int audioRoute) {
        MethodTracer.i(67436);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setDefaultAudioRoute route=" + audioRoute);
        if (!hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "[device] does not init!");
            MethodTracer.o(67436);
            return -2;
        } else if (emulator) {
            AudioLogger.logWarn("LiveInteractiveEngine", "[api] setDefaultAudioRoute skip");
            MethodTracer.o(67436);
            return -1;
        } else {
            mainHandler.post(() -> applyDefaultAudioRoute(audioRoute));
            MethodTracer.o(67436);
            return 0;
        }
    }

    /**
     * There is no init check here, so the flag is posted even before the engine has a context.
     */
    @Override
    public void setEnableSyncInfo(boolean enableSync) {
        MethodTracer.i(67411);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setEnableSyncInfo enableSyncInfo=" + enableSync);
        mainHandler.post(() -> applySyncInfoEnabled(enableSync));
        MethodTracer.o(67411);
    }

    @Override
    public int setKTVAccompanyMode(LiveInteractiveConstant.MusicTrackType musicTrackType) {
        MethodTracer.i(67357);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setKTVAccompanyMode mode=: " + musicTrackType);
        if (!hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "does not init!");
            MethodTracer.o(67357);
            return -2;
        }
        mainHandler.post(() -> applyKtvAccompanyMode(musicTrackType));
        MethodTracer.o(67357);
        return 0;
    }

    @Override
    public int setKTVRecordDelay(int delayMills) {
        MethodTracer.i(67356);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setKTVRecordDelay delay=: " + delayMills);
        if (!hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "does not init!");
            MethodTracer.o(67356);
            return -2;
        }

        mainHandler.post(() -> setKTVRecordDelayInternal(delayMills));
        MethodTracer.o(67356);
        return 0;
    }

    @Override
    public int setKTVRole(BaseKTVRoleType ktvRole) {
        MethodTracer.i(67491);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setKTVRole ktvRole=: " + ktvRole);
        if (!hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "does not init!");
            MethodTracer.o(67491);
            return -2;
        }
        mainHandler.post(() -> setKTVRoleInternal(ktvRole));
        MethodTracer.o(67491);
        return 0;
    }

    /**
     * Both bounds are inclusive: 0 and 1 are posted, while 1.01 returns -1 and queues nothing.
     */
    @Override
    public int setMicVolume(float volume) {
        MethodTracer.i(67348);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setMicVolume volume=: " + volume);
        if (!hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "does not init!");
            MethodTracer.o(67348);
            return -2;
        } else if (volume < 0 || volume > 1) {
            MethodTracer.o(67348);
            return -1;
        }
        mainHandler.post(() -> setMicVolumeInternal(volume));
        MethodTracer.o(67348);
        return 0;
    }

    /**
     * Unlike the float volume setters there is no range check, so any int is posted.
     */
    @Override
    public int setMonitorVolume(int volume) {
        MethodTracer.i(67350);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setMonitorVolume volume=" + volume);
        if (!hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "does not init!");
            MethodTracer.o(67350);
            return -2;
        }

        mainHandler.post(() -> setMonitorVolumeInternal(volume));
        MethodTracer.o(67350);
        return 0;
    }

    /**
     * Accepts -12 to 12 inclusive. A pitch of 12 is posted, 13 returns -1.
     */
    @Override
    public int setMusicPitch(int pitch) {
        MethodTracer.i(67364);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setMusicPitch pitch=: " + pitch);
        if (!hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "does not init!");
            MethodTracer.o(67364);
            return -2;
        } else if (pitch < -12 || pitch > 12) {
            MethodTracer.o(67364);
            return -1;
        }
        mainHandler.post(() -> setMusicPitchInternal(pitch));
        MethodTracer.o(67364);
        return 0;
    }

    @Override
    public int setMusicPosition(long position) {
        MethodTracer.i(67368);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setMusicPosition position=: " + position);
        if (!hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "does not init!");
            MethodTracer.o(67368);
            return -2;
        }

        mainHandler.post(() -> execSetMusicPosition(position));
        MethodTracer.o(67368);
        return 0;
    }

    @Override
    public int setMusicVolume(float volume) {
        MethodTracer.i(67366);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setMusicVolume volume=: " + volume);
        if (!hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "does not init!");
            MethodTracer.o(67366);
            return -2;
        } else if (volume < 0 || volume > 1) {
            MethodTracer.o(67366);
            return -1;
        }

        mainHandler.post(() -> execSetMusicVolume(volume));
        MethodTracer.o(67366);
        return 0;
    }

    /**
     * Always returns true, even before init, because it only queues the scene change.
     */
    @Override
    public boolean setScene(BaseSceneType sceneType) {
        MethodTracer.i(67323);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api][scene] setScene sceneType=" + sceneType);
        mainHandler.post(() -> execSetScene(sceneType));
        MethodTracer.o(67323);
        return true;
    }

    /**
     * While the audio processor is not initialized, the requested type is kept in soundConsoleType
     * and -2 is still returned. The value is remembered but reported as not applied.
     */
    @Override
    public int setSoundConsoleType(LiveInteractiveConstant.SoundConsoleType type) {
        MethodTracer.i(67375);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setSoundConsoleType type=" + type + " audioProcesser is started=" + LiveInteractiveAudioProcessor.getInstance().isInitialized());
        if (!hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "does not init!");
            MethodTracer.o(67375);
            return -2;
        } else if (!LiveInteractiveAudioProcessor.getInstance().isInitialized()) {
            soundConsoleType = type;
            MethodTracer.o(67375);
            return -2;
        }
        mainHandler.post(() -> execSetSoundConsoleType(type));
        MethodTracer.o(67375);
        return 0;
    }

    /**
     * Unlike the other device setters this runs on the calling thread rather than through
     * mainHandler. The built-in route becomes handset when enable is false.
     */
    @Override
    public int setSpeakerphone(boolean enable) {
        MethodTracer.i(67355);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api][device][sp] setSpeakerphone isSpeaker=" + enable);
        if (!hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "[device][sp] LiveInteractiveEngine haven't init");
            MethodTracer.o(67355);
            return -2;
        } else if (emulator) {
            AudioLogger.logInfo("LiveInteractiveEngine", "[api][device][sp] setSpeakerphone skip");
            MethodTracer.o(67355);
            return 0;
        }
        // Records the last requested speaker state before the route manager is told.
        audioRouteReady = enable;
        audioRouteManager.setDefaultBuiltinRoute(enable ? BaseAudioRouterType.speaker : BaseAudioRouterType.handset);
        MethodTracer.o(67355);
        return 0;
    }

    /**
     * The whole string is added as one entry and is not split. Adding the same string twice leaves
     * a single entry, since channelTags is a Set.
     */
    @Override
    public void setUnavailableIpList(String ipList) {
        MethodTracer.i(67384);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setUnavailableIpList ipList=" + ipList);
        channelTags.add(ipList);
        MethodTracer.o(67384);
    }

    @Override
    public int startAudioEffectPlay() {
        MethodTracer.i(67371);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] startAudioEffectPlay");

        if (!hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "does not init!");
            MethodTracer.o(67371);
            return -2;
        }
        mainHandler.post(() -> startAudioEffect());
        MethodTracer.o(67371);
        return 0;
    }


    /**
     * Needs rtcEngine2. Before a join it returns -1 and nothing is queued, so the call has to be
     * repeated after joining.
     */
    @Override
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, int startPos) {
        MethodTracer.i(67402);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] startAudioMixing filePath=" + filePath + " loopback=" + loopback + " replace=" + replace + " cycle=" + cycle + " startPos=" + startPos);
        if (rtcEngine2 == null) {
            AudioLogger.logWarn("LiveInteractiveEngine", "startAudioMixing will take effect after joined channel");
            MethodTracer.o(67402);
            return -1;
        }

        // Runs synchronously on the caller thread and hands back the engine's result instead of
        // posting.
        int ret = rtcEngine2.joinChannel(filePath, loopback, replace, cycle, startPos);
        MethodTracer.o(67402);
        return ret;
    }

    @Override
    public void startCameraCapture(Context context, LiveTextureView previewTextureView, boolean on) {
        MethodTracer.i(67390);
        mainHandler.post(() -> startCameraCapture2(previewTextureView, on, context));
        MethodTracer.o(67390);
    }


    @Override
    public int startMusicPlay() {
        MethodTracer.i(67360);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] startMusicPlay");
        if (!hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "does not init!");
            MethodTracer.o(67360);
            return -2;
        }
        mainHandler.post(() -> execStartMusicPlay());
        MethodTracer.o(67360);
        return 0;
    }

    /**
     * Same rule as startAudioMixing: -1 and no effect until rtcEngine2 exists.
     */
    @Override
    public int stopAudioMixing() {
        MethodTracer.i(67405);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] stopAudioMixing");

        if (rtcEngine2 == null) {
            AudioLogger.logWarn("LiveInteractiveEngine", "stopAudioMixing will take effect after joined channel");
            MethodTracer.o(67405);
            return -1;
        }

        int ret = rtcEngine2.leaveChannel();
        MethodTracer.o(67405);
        return ret;
    }

    @Override
    public void stopCameraCapture() {
        MethodTracer.i(67392);
        mainHandler.post(() -> stopCameraCaptureInternal());
        MethodTracer.o(67392);
    }

    @Override
    public int stopMusicPlay() {
        MethodTracer.i(67362);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] stopMusicPlay");
        if (!hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "does not init!");
            MethodTracer.o(67362);
            return -2;
        }

        mainHandler.post(() -> stopMusicPlayInternal());
        MethodTracer.o(67362);
        return 0;
    }

    /**
     * On an emulator the request is dropped but 0 is still returned.
     */
    @Override
    public int switchCallRouter(int callRouter) {
        MethodTracer.i(67354);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api][device] switchCallRouter route=" + callRouter);
        if (!hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "[device] does not init!");
            MethodTracer.o(67354);
            return -2;
        } else if (emulator) {
            AudioLogger.logInfo("LiveInteractiveEngine", "[api][device] switchCallRouter skip");
            MethodTracer.o(67354);
            return 0;
        }
        mainHandler.post(() -> switchCallRouterInternal(callRouter));
        MethodTracer.o(67354);
        return 0;
    }

    /**
     * The role is checked on the caller thread before posting. -5 keeps the broadcaster rejection
     * apart from the -2 init error used elsewhere.
     */
    @Override
    public int switchChannel(String channelName) {
        MethodTracer.i(67383);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] switchChannel channel=" + channelName);
        if (roleType == BaseRoleType.broadcaster) {
            AudioLogger.logError("LiveInteractiveEngine", "switchChannel invoke fail, current role is not audience");
            MethodTracer.o(67383);
            return -5;
        }
        mainHandler.post(() -> execSwitchChannel(channelName));
        MethodTracer.o(67383);
        return 0;
    }

    /**
     * Runs on mainHandler. A true result from lockEvent means the event is cancelled. unlockEvent
     * is called on every exit path to keep each lockEvent paired with a unlockEvent.
     */
    public final void setAudioTrackPublishIndex(int index) {
        MethodTracer.i(67510);
        if (lockEvent(true, "mediaPlayerSetAudioTrackPublishIndex")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: mediaPlayerSetAudioTrackPublishIndex");
            unlockEvent();
            MethodTracer.o(67510);
            return;
        }
        // Either being null means no channel is joined. The index is dropped and not kept for
        // later.
        if (channelInfo == null || rtcEngine2 == null) {
            AudioLogger.logWarn("LiveInteractiveEngine", "mediaPlayerSetAudioTrackPublishIndex will take effect after joined");
            unlockEvent();
            MethodTracer.o(67510);
            return;
        }
        AudioLogger.logInfo("LiveInteractiveEngine", "exec mediaPlayerSetAudioTrackPublishIndex index:" + index);
        rtcEngine2.setAudioTrackPublishIndex(index);

        unlockEvent();
        MethodTracer.o(67510);
    }

    /**
     * Always reports the same fixed code, 8005, through eventListener.
     */
    public final void reportLIEError() {
        MethodTracer.i(67623);
        AudioLogger.logInfo("LiveInteractiveEngine", "exec onLIEError");
        eventListener.onLIEError(8005);
        MethodTracer.o(67623);
    }

    /**
     * Posted from switchChannel. Uses the same lockEvent and unlockEvent pairing on its early
     * exits.
     */
    public final void execSwitchChannel(String channelName) {
        MethodTracer.i(67593);
        if (lockEvent(true, "switchChannel")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: switchChannel");
            unlockEvent();
            MethodTracer.o(67593);
            return;
        }
        AudioLogger.logInfo("LiveInteractiveEngine", "exec switchChannel channel=" + channelName);
        // A null rtcEngine2 or channelInfo means no channel is joined, so the switch is refused
        // here rather than at the API call.
        if (rtcEngine2 == null || channelInfo == null) {
            AudioLogger.logError("LiveInteractiveEngine", "switchChannel invoke fail, not joined channel");
            unlockEvent();
            MethodTracer.o(67593);
            return;
        }

        // The new name, the switching flag and the start time are written before the old handler
        // is released and the new request is sent.
        this.channelName2 = channelName;
        this.channelInfo.channelName = channelName;
        this.channelInfo.switching = true;
        this.channelInfo.switchStartMs = System.currentTimeMillis();

        // Any existing dispatcher has its request cancelled and is replaced by a fresh instance
        // built from engineState.
        if (dispatcherServer != null) {
            dispatcherServer.cancelRequest(false);
            dispatcherServer = null;
            dispatcherServer = new LiveInteractiveDispatcherServer(engineState);
        }

        releaseEngineMonitor();

        // Each switch starts over on http and restamps httpStartTime.
        channelInfo.protocol = "http";
        LiveInteractiveDispatcherServer.httpStartTime = System.currentTimeMillis();

        // Tracing starts before the transactionId reset below.
        reportHttpFlowStart("switchChannel");

        // reset transactionId
        RdsAgentUtils.getInstance().resetTransactionId();
        // A JSON failure here is only printed. The switch request still goes out.
        try {
            JSONObject jInfo = new JSONObject();
            jInfo.put("actionId", "80018");
            jInfo.put("info", "switch channel : " + channelName);
            jInfo.put("actionInfo", "{\"channel\":" + JSONObject.quote(channelName) + "}");
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", jInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Order matters: the switch flag is marked, resolveReason reads it for this request, and
        // resetFlags then clears it so later requests do not inherit it.
        invokeReason.markSwitchChannelCalled();
        dispatcherServer.requestLiveInfo(serverUrls, channelInfo, sceneType, this, invokeReason.resolveReason());
        invokeReason.resetFlags();
        MethodTracer.o(67593);
    }

    /**
     * Picks the route strategy from sdkType. AGORA_TYPE uses the Agora strategy and OTHER_TYPE the
     * external one. Any other type uses multi for sfu and builtin for every other rtcMode.
     */
    public final void startOrUpdateRouteManager(int sdkType, AudioConfig sceneConfig, BaseRtcMode rtcMode) {
        MethodTracer.i(67480);
        AudioLogger.logInfo("LiveInteractiveEngine", "doStartOrUpdateRouteManager sdkType:" + sdkType + " sceneConfig:" + sceneConfig + " rtcMode:" + rtcMode);
        if (sdkType == RtcEngineLoader.AGORA_TYPE) {
            audioRouteManager.postStartOrUpdate(StrategyType.AGORA_STRATEGY, sceneConfig.getExtras(), null);
        } else if (sdkType == RtcEngineLoader.OTHER_TYPE) {
            // the external strategy only applies while the composite engine is the active one
            if (connectionState != null && rtcEngine2 == connectionState) {
                audioRouteManager.postStartOrUpdate(StrategyType.EXTERN_STRATEGY, sceneConfig.getExtras(), rtcEngine2.getThirdDeviceStrategy());
            }
        } else {
            if (rtcMode == BaseRtcMode.sfu) {
                audioRouteManager.postStartOrUpdate(StrategyType.MULTI_STRATEGY, sceneConfig.getExtras(), null);
            } else {
                audioRouteManager.postStartOrUpdate(StrategyType.BUILTIN_STRATEGY, sceneConfig.getExtras(), null);
            }
        }
        MethodTracer.o(67480);
    }

    /**
     * Same pattern as setAudioTrackPublishIndex: a cancelled or unjoined state drops the volume,
     * and unlockEvent runs on every path.
     */
    public final void setMediaPlayerPlayVolume(int volume) {
        MethodTracer.i(67513);
        if (lockEvent(true, "mediaPlayerSetPlayVolume")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: mediaPlayerSetPlayVolume");
            unlockEvent();
            MethodTracer.o(67513);
            return;
        }
        if (channelInfo == null || rtcEngine2 == null) {
            AudioLogger.logWarn("LiveInteractiveEngine", "mediaPlayerSetPlayVolume will take effect after joined");
            unlockEvent();
            MethodTracer.o(67513);
            return;
        }
        AudioLogger.logInfo("LiveInteractiveEngine", "exec mediaPlayerSetPlayVolume volume:" + volume);
        rtcEngine2.setMediaPlayerPlayVolume(volume);

        unlockEvent();
        MethodTracer.o(67513);
    }


    public ArrayList thriftServerHosts;
    public String ntpURL;
    public String probeServerHost;
    public EngineConfiguration engineConfiguration;
    public boolean flagY;
    public boolean lockEventBlocked;
    public long lockWaitTicks;
    public int lockEventCnt;
    public String lockEventName;
    public String lockEventCB;
    public volatile AtomicBoolean channelLeaving;
    public boolean musicStart;
    public int counterU1;

    public final void setAiVoiceResult(String voiceName, boolean enable, int err) {
        MethodTracer.i(67573);
        AudioLogger.logInfo("LiveInteractiveEngine", "exec onSetAiVoiceResult " + voiceName + ", success: " + enable + ", err: " + err + ", RoomStatus: " + roomStatus +", mIsOpenAiVoiceSuccess: " + aiVoiceOpened);
        // Results that arrive outside kJoined are dropped, with no listener callback.
        if (roomStatus != RoomStatus.kJoined) {
            MethodTracer.o(67573);
            return;
        }

        SetAiVoiceMsg msg = new SetAiVoiceMsg();
        if (enable) {
            // With enable set, an empty name is accepted only when a voice is already open.
            // Otherwise nothing is sent and the listener is not notified.
            if (!voiceName.isEmpty() || aiVoiceOpened) {
                msg.voiceName = voiceName;
            } else {
                MethodTracer.o(67573);
                return;
            }
            // These three effects keep the current communication type. Every other effect switches
            // it to 1.
            if (voiceName.equals("Ghost") || voiceName.equals("Damon") || voiceName.equals("Dark")) {
                // 这些音效不切换通话类型
            } else {
                liveStateContext.updateCommunicationType(1);
            }

            // The message is sent and the open flag set only for success or the low-performance
            // result. Other errors still reach the listener.
            if (err == LiveInteractiveConstant.LZAISoundEffectError.kLowPerformanceDevice.getIndex() ||
                    err == LiveInteractiveConstant.LZAISoundEffectError.kNone.getIndex()){
                rtcEngine2.onInteractiveMessage(msg);
                aiVoiceOpened = true;
            }
        }else{
            msg.voiceName = "";
            liveStateContext.updateCommunicationType(0);

            // Disabling sends the empty voice name if a voice was open or the call succeeded. The
            // open flag is cleared regardless of err.
            if (aiVoiceOpened || err == LiveInteractiveConstant.LZAISoundEffectError.kNone.getIndex()) {
                rtcEngine2.onInteractiveMessage(msg);
            }
            aiVoiceOpened = false;
        }
        eventListener.onLIELocalSetAiVoiceResult(voiceName, enable, LiveInteractiveConstant.LZAISoundEffectError.fromInt(err));
        MethodTracer.o(67573);
    }

    public final void unbindRemoteVideoViewInternal(LiveTextureView videoView) {
        MethodTracer.i(67585);
        // videoView must be non-null here. The public wrapper guards only its own log line against
        // null.
        AudioLogger.logInfo("LiveInteractiveEngine", "exec unbindRemoteVideoView viewID" + videoView.getViewID());
        if (rtcEngine2 == null) {
            AudioLogger.logWarn("LiveInteractiveEngine", "[api] without joinchannel");
            MethodTracer.o(67585);
            return;
        } else if (videoView.isReleased()) {
            AudioLogger.logError("LiveInteractiveEngine", "[api] unbindRemoteVideoView view already release");
            MethodTracer.o(67585);
            return;
        } else {
            rtcEngine2.setVideoView(videoView);
            MethodTracer.o(67585);
            return;
        }
    }

    @Override
    public void unbindRemoteVideoView(LiveTextureView videoView) {
        MethodTracer.i(67399);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] unbindRemoteVideoView viewID" + (videoView != null ? videoView.getViewID() : -1));
        // Runs on the main thread. The caller returns before the view is unbound.
        mainHandler.post(()->unbindRemoteVideoViewInternal(videoView));
        MethodTracer.o(67399);
    }

    @Override
    public void updateCameraView(LiveTextureView videoView) {
        MethodTracer.i(67391);
        // Runs on the main thread, so the update happens after this returns.
        mainHandler.post(()->updateCameraViewInternal(videoView));
        MethodTracer.o(67391);
    }

    public final void dynamicRejoinChannel() {
        MethodTracer.i(67443);
        AudioLogger.logInfo("LiveInteractiveEngine", "dynamicRejoinChannel");
        // Releases any held event lock first, so a queued event cannot block the rejoin.
        unlockEvent();
        AtomicReference serviceHost = new AtomicReference<>();
        // Both posts go to mainHandler. The host request runs first and the rejoin follows about
        // 200 ms later.
        mainHandler.post(()->requestDynamicRejoin(serviceHost));
        mainHandler.postDelayed(()->rejoinChannel(), 200);
        MethodTracer.o(67443);
    }

    public final void setMediaPlayerProgressInterval(int i) {
        MethodTracer.i(67508);
        if (lockEvent(true, "mediaPlayerSetProgressInterval") != false) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: mediaPlayerSetProgressInterval");
            unlockEvent();
            MethodTracer.o(67508);
            return;
        }
        // Before join the interval is only logged, not stored, so this call has no later effect.
        if (channelInfo == null || rtcEngine2 == null) {
            AudioLogger.logWarn("LiveInteractiveEngine", "mediaPlayerSetProgressInterval will take effect after joined");
            unlockEvent();
            MethodTracer.o(67508);
        } else {
            AudioLogger.logInfo("LiveInteractiveEngine", "exec mediaPlayerSetProgressInterval ms=" + i);
            rtcEngine2.setMediaPlayerProgressInterval(i);
            unlockEvent();
            MethodTracer.o(67508);
        }
    }

    public final void handleSpeakingStates(List<LatencyRecord> seatStates){
        MethodTracer.i(67545);
        if (lockEvent(false, "onSpeakingStates") != false) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onSpeakingStates");
            unlockEvent();
            MethodTracer.o(67545);
            return;
        }
        counterU1++;
        // 每 25 次回调打印一次
        if (counterU1 % 25 == 0) {
            StringBuilder seatStatesText = new StringBuilder();
            for (LatencyRecord r : seatStates) {
                seatStatesText.append("(").append(r.uid).append(" volume:")
                        .append(r.volume).append("speaking:").append(r.speaking).append(")");
            }
            AudioLogger.logInfo("LiveInteractiveEngine", "seatStates:" + seatStatesText.toString());
        }
        // The same list goes to both listener callbacks.
        eventListener.onLIESpeakingStates(seatStates);
        eventListener.onLIEReportVolumeOfSpeakers(seatStates);
        unlockEvent();
        MethodTracer.o(67545);
    }

    public final void updateCameraViewInternal(LiveTextureView videoView) {
        MethodTracer.i(67591);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] updateCameraView viewid:" + (videoView == null ? -1 : videoView.getViewID()));
        // A null view is allowed and still goes to the camera service. Only a non-null, unreleased
        // view is given to the engine.
        if (videoView != null && videoView.isReleased()) {
            AudioLogger.logError("LiveInteractiveEngine", "[api] updateCameraView view already released");
            MethodTracer.o(67591);
            return;
        }
        if (videoView != null && rtcEngine2 != null) {
            rtcEngine2.setVideoView(videoView);
        }
        cameraCaptureService.updateCameraView(videoView);
        MethodTracer.o(67591);
    }

    public final void onEffectStatusChanged(boolean effectOn) {
        MethodTracer.i(67374);
        AudioLogger.logInfo("LiveInteractiveEngine", "effectStatusChanged isEffectOn=: " + effectOn);
        // Handled later on the main thread.
        mainHandler.post(()->setEffectStatus(effectOn));
        MethodTracer.o(67374);
    }

    public final void setMediaPlayerPublishVolume(int volume) {
        MethodTracer.i(67512);
        if (lockEvent(true, "mediaPlayerSetPublishVolume") != false) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: mediaPlayerSetPublishVolume");
            unlockEvent();
            MethodTracer.o(67512);
            return;
        }
        // Before join the volume is only logged, not stored, so this call has no later effect.
        if (channelInfo == null || rtcEngine2 == null) {
            AudioLogger.logWarn("LiveInteractiveEngine", "mediaPlayerSetPublishVolume will take effect after joined");
            unlockEvent();
            MethodTracer.o(67512);
        } else {
            AudioLogger.logInfo("LiveInteractiveEngine", "exec mediaPlayerSetPublishVolume volume:" + volume);
            rtcEngine2.setMediaPlayerPublishVolume(volume);
            unlockEvent();
            MethodTracer.o(67512);
        }
    }

    public final void handleUserJoined(long l){
        MethodTracer.i(67547);
        if (lockEvent(false, "onLIEUserJoined") != false) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onLIEUserJoined");
            unlockEvent();
            MethodTracer.o(67547);
            return;
        }
        AudioLogger.logInfo("LiveInteractiveEngine", "exec onLIEUserJoined");
        eventListener.onLIEUserJoined(l);
        unlockEvent();
        MethodTracer.o(67547);
    }

    public final void leaveChannelInternal(LeaveChannelReason leaveChannelReason) {
        MethodTracer.i(67417);
        AudioLogger.logInfo("LiveInteractiveEngine", "leaveChannelInternal " + leaveChannelReason);
        // channelInfo doubles as the joined marker, so a second leave is a no-op. It is cleared
        // last, after all teardown.
        if (channelInfo == null) {
            AudioLogger.logWarn("LiveInteractiveEngine", "have been leave channel");
            MethodTracer.o(67417);
            return;
        }
        leaveReason = leaveChannelReason;
        autoResume = false;

        // Polling and the dispatcher request are stopped and dropped before the engine leaves, so
        // neither can act on the channel being torn down.
        if (pollingUtil != null) {
            pollingUtil.stopPollingService();
            pollingUtil = null;
        }

        if (dispatcherServer != null) {
            dispatcherServer.cancelRequest(false);
            dispatcherServer = null;
        }
        // stopFlag is set before the pending runnable is removed from eventHandler.
        stopFlag.set(true);
        eventHandler.removeCallbacks(pendingRunnable);

        releaseEngineMonitor();

        if (rtcEngine2 != null) {
            rtcEngine2.leaveChannel(leaveChannelReason.ordinal());
        } else {
            AudioLogger.logWarn("LiveInteractiveEngine", "[debug]internal engine leave skip");
        }

        cameraCaptureController.onInternalEngineUnavailable();
        screenCaptureController.notifyInternalEngineToUnavailable();
        reportLeaveChannel(leaveChannelReason);
        // Only a user-initiated leave resets routing, 3A modes, volumes, mutes, streams and
        // attributes to defaults. Other reasons keep them for the next join.
        if (leaveChannelReason == LeaveChannelReason.USER_CALL) {
            AudioLogger.logInfo("LiveInteractiveEngine", "leaveChannelInternal clear interface state");
            audioRouteManager.stop();
            callbackHandler2.removeCallbacksAndMessages(null);
            audioMixer.reset();
            audioRouterType = null;
            audioModeType = null;
            EngineStateStore.getInstance().clear();
            sessionState = new Singer();
            aecType = BaseAecType.auto;
            ansType = BaseAnsType.auto;
            agcType = BaseAgcType.auto;
            muteTable.clear();
            eventLocked.getAndSet(false);
            audioOnly = false;
            // Volume is a 1.0 scale here, while playbackVolume uses 0–100.
            volume = 1.0F;
            playbackVolume = 100;
            flagY = false;
            streamList.clear();
            attributes.clear();
            restoreDefaultState();
            soundConsoleType= LiveInteractiveConstant.SoundConsoleType.SOUND_CONSOLE_NONE;
            aiVoiceInfo=new AiVoiceInfo();
        }
        channelInfo = null;
        MethodTracer.o(67417);
    }

    public final void loadServerConfig() {
        MethodTracer.i(67441);
        if (context == null) {
            MethodTracer.o(67441);
            return;
        }
        String localeStr = Environments.getEnv(context);
        Component readComponentConfigSync = Environments.readComponentConfigSync(context, "SuperAudioEngine.env");
        // Without a context, an env name or the component config, all server fields keep their
        // current values.
        if (readComponentConfigSync != null && !TextUtils.isEmpty(localeStr)) {
            //拿到服务器配置
            Map serverConfigOnEnv = readComponentConfigSync.getServerConfigOnEnv(localeStr);
            if (serverConfigOnEnv != null) {
                // The server list is replaced only when the key is present. Null entries are
                // skipped. Each value must be an ArrayList of String or the casts throw.
                Object lirtHostsValue = serverConfigOnEnv.get("lirtServerHost");
                if (lirtHostsValue != null) {
                    ArrayList array = (ArrayList) lirtHostsValue;
                    this.serverUrls.clear();
                    for (Iterator it4 = array.iterator(); it4.hasNext(); ) {
                        String host = (String) it4.next();
                        if (host != null) {
                            this.serverUrls.add(host);
                        }
                    }
                }
                Object thriftHostsValue = serverConfigOnEnv.get("lthriftServerHost");
                if (thriftHostsValue != null) {
                    ArrayList thriftHosts = (ArrayList) thriftHostsValue;
                    // An empty thrift host list keeps the previous hosts and the IDL client URLs.
                    if (!thriftHosts.isEmpty()){
                        IDLClientCenter.setUrls(thriftHosts);
                        this.thriftServerHosts=thriftHosts;
                    }
                }
                Object probeHostsValue = serverConfigOnEnv.get("probeServerHost");
                if (probeHostsValue != null) {
                    // The last non-null entry wins. With no non-null entry the host is left as an
                    // empty string.
                    this.probeServerHost="";
                    Iterator it5 = ((ArrayList) probeHostsValue).iterator();
                    while (it5.hasNext()) {
                        String host = (String) it5.next();
                        if (host != null) {
                            this.probeServerHost =host;
                        }
                    }
                }
                //ntpurl
                Object ntpUrlValue = serverConfigOnEnv.get("ntpURL");
                if (ntpUrlValue != null) {
                    this.ntpURL = ntpUrlValue.toString();
                }

                Object wsPushEngineHost = serverConfigOnEnv.get("pushWSHost");
                if(wsPushEngineHost != null){
                    ArrayList array = (ArrayList)wsPushEngineHost;
                }
                Object httpPushHost = serverConfigOnEnv.get("pushHttpHost");
                if(httpPushHost != null){
                    ArrayList array = (ArrayList) httpPushHost;
                }

            }
        }
        MethodTracer.o(67441);
    }

    public final void stopMediaPlayer() {
        MethodTracer.i(67518);
        if (lockEvent(true, "mediaPlayerStop") != false) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: mediaPlayerStop");
            unlockEvent();
            MethodTracer.o(67518);
            return;
        }
        // Before join nothing is stopped and nothing is queued.
        if (channelInfo == null || rtcEngine2 == null) {
            AudioLogger.logWarn("LiveInteractiveEngine", "mediaPlayerStop will take effect after joined");
            unlockEvent();
            MethodTracer.o(67518);
        } else {
            AudioLogger.logInfo("LiveInteractiveEngine", "exec mediaPlayerStop ");
            rtcEngine2.stopMediaPlayer();
            unlockEvent();
            MethodTracer.o(67518);
        }
    }

    public final void handleUserMediaTrackUpdate(final MediaStreamInfo[] mediaStreamInfo, final long uid){
        MethodTracer.i(67571);
        AudioLogger.logInfo("LiveInteractiveEngine", "onUserMediaTrackUpdate streams=" + mediaStreamInfo);
        RemoteMuteState remoteMuteState;
        RemoteMuteState remoteMuteState2;
        boolean hasPlayerStream = false;
        RemoteMuteState micEntry = null;
        RemoteMuteState playerEntry = null;
        // hasPlayerStream becomes true if any stream carries player content. A null array throws here, after the
        // log line.
        for (final MediaStreamInfo mediaStreamInfo2 : mediaStreamInfo) {
            if (mediaStreamInfo2.getContentType() == MediaContentType.player) {
                hasPlayerStream = true;
            }
        }
        Iterator<RemoteMuteState> it = this.streamList.iterator();
        while (it.hasNext()) {
            RemoteMuteState next = it.next();
            if (next.uid == uid && next.mediaType == MediaType.audio) {
                MediaContentType mediaContentType = next.contentType;
                if (mediaContentType == MediaContentType.mic) {
                    micEntry = next;
                } else if (mediaContentType == MediaContentType.player) {
                    playerEntry = next;
                }
            }
        }
        // While joining, the remote mic entry is muted to volume 0 and marked mutedForPlayer so
        // the player stream is heard instead. The player entry is added at volume 100.
        if (roomStatus == RoomStatus.kJoining) {
            if (hasPlayerStream && (micEntry == null || micEntry.volume != 0)) {
                if (micEntry == null) {
                    remoteMuteState2 = new RemoteMuteState(uid, MediaType.audio, MediaContentType.mic, 0);
                    this.streamList.add(remoteMuteState2);
                } else {
                    remoteMuteState2 = micEntry;
                }
                remoteMuteState2.volume = 0;
                remoteMuteState2.mutedForPlayer = true;
                if (playerEntry == null) {
                    RemoteMuteState remoteMuteState5 = new RemoteMuteState(uid, MediaType.audio, MediaContentType.player, 100);
                    this.streamList.add(remoteMuteState5);
                }
            } else if (hasPlayerStream && micEntry != null && micEntry.volume == 0) {
                if (playerEntry == null) {
                    RemoteMuteState remoteMuteState6 = new RemoteMuteState(uid, MediaType.audio, MediaContentType.player, 0);
                    this.streamList.add(remoteMuteState6);
                }
            }
        }
        // After joining, entries are added only when missing and the engine is told directly. The
        // mic is switched off for player playback, or the player is switched on when the mic was
        // already silent.
        if (roomStatus == RoomStatus.kJoined) {
            if (hasPlayerStream && (micEntry == null || micEntry.volume != 0)) {
                if (micEntry == null) {
                    remoteMuteState = new RemoteMuteState(uid, MediaType.audio, MediaContentType.mic, 0);
                    this.streamList.add(remoteMuteState);
                } else {
                    remoteMuteState = micEntry;
                }
                remoteMuteState.mutedForPlayer = true;
                if (playerEntry == null) {
                    RemoteMuteState remoteMuteState6 = new RemoteMuteState(uid, MediaType.audio, MediaContentType.player, 100);
                    this.streamList.add(remoteMuteState6);
                }
                this.rtcEngine2.setUserMediaEnabled(uid, MediaType.audio, MediaContentType.mic, true);
            } else if (hasPlayerStream && micEntry != null && micEntry.volume == 0) {
                if (playerEntry == null) {
                    RemoteMuteState remoteMuteState7 = new RemoteMuteState(uid, MediaType.audio, MediaContentType.player, 0);
                    this.streamList.add(remoteMuteState7);
                }
                this.rtcEngine2.setUserMediaEnabled(uid, MediaType.audio, MediaContentType.player, true);
            }
            // With no player stream left, only a mic that was muted for the player gets volume 100
            // back. A mic muted for other reasons stays muted. The player entry is dropped.
            if (!hasPlayerStream) {
                if (micEntry != null && micEntry.mutedForPlayer) {
                    micEntry.volume = 100;
                    micEntry.mutedForPlayer = false;
                    this.rtcEngine2.setUserMediaEnabled(uid, MediaType.audio, MediaContentType.mic, false);
                }
                if (playerEntry != null) {
                    this.streamList.remove(playerEntry);
                }
            }
        }
        eventListener.onLIEUserMediaStreamUpdate(uid, mediaStreamInfo);
        MethodTracer.o(67571);
    }

    /**
     * The client role as reported to the server ("" before a role is set).
     */
    public final String getClientType() {
        return this.roleType == null ? "" : this.roleType.getName();
    }

    /**
     * 等待上一个事件解锁后加锁；等待期间已离开频道则返回 true，表示取消该事件
     */
    public final boolean lockEvent(boolean isApiCall, String eventName) {
        MethodTracer.i(67315);
        this.lockEventCnt++;
        if (isApiCall) {
            this.lockEventName = eventName;
        } else {
            this.lockEventCB = eventName;
        }
        while (!this.tryLockEvent()) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Once the channel has been left, a waiting event is dropped instead of waiting for
            // the lock.
            if (this.channelLeft) {
                MethodTracer.o(67315);
                return true;
            }
            this.lockWaitTicks++;
            // lockWaitTicks is never reset here, so this logs after every 200 waits in total. At 5
            // ms each that is about 1000 ms, e.g. ticks 400 logs "elapsed time=2000ms".
            if (this.lockWaitTicks % 200 == 0) {
                AudioLogger.logError("LiveInteractiveEngine", "lockEvent elapsed time=" + (this.lockWaitTicks * 5) + "ms lockEventCnt=" + this.lockEventCnt + " name=" + this.lockEventName + " cb=" + this.lockEventCB);
            }
        }
        MethodTracer.o(67315);
        return false;
    }

    private synchronized boolean tryLockEvent() {
        if (this.lockEventBlocked) {
            return false;
        }
        this.lockEventBlocked = true;
        return true;
    }

    public final void updateMusicStatus(boolean isMusicOn) {
        MethodTracer.i(67608);
        if (lockEvent(true, "musicStatusChanged") != false) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: musicStatusChanged");
            unlockEvent();
            MethodTracer.o(67608);
            return;
        }
        AudioLogger.logInfo("LiveInteractiveEngine", "exec musicStatusChanged isMusicOn=: " + isMusicOn);
        LiveInteractiveAudioProcessor.getInstance().setMusicOn(isMusicOn);
        unlockEvent();
        MethodTracer.o(67608);
    }

    public final void handleUserMuteAudio(long uid, boolean muted) {
        MethodTracer.i(67553);
        if (lockEvent(false, "onUserMuteAudio") != false) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onUserMuteAudio");
            unlockEvent();
            MethodTracer.o(67553);
            return;
        }
        AudioLogger.logInfo("LiveInteractiveEngine", "onUserMuteAudio uid=" + uid + " muted=" + muted);
        eventListener.onUserMuteAudio(uid, muted);
        unlockEvent();
        MethodTracer.o(67553);
    }

    public final void onMusicStatusChanged(final boolean isMusicOn) {
        MethodTracer.i(67365);
        AudioLogger.logInfo("LiveInteractiveEngine", "musicStatusChanged isMusicOn=: " + isMusicOn);
        // Events before init are dropped, not queued.
        if (!hasContext()) {
            AudioLogger.logError("LiveInteractiveEngine", "does not init!");
            MethodTracer.o(67365);
            return;
        }
        // The lock and the config update run on the main thread.
        mainHandler.post(()->updateMusicStatus(isMusicOn));
        MethodTracer.o(67365);
    }

    public final String getRoleName() {
        MethodTracer.i(67479);
        // roleType must be set before this is called.
        String name = roleType.getName();
        MethodTracer.o(67479);
        return name;
    }
	public final AtomicBoolean lockEvent;
	public LiveInteractiveConstant.SoundConsoleType mSoundConsoleType;
	public AiVoiceInfo mAiVoiceInfo;
	public boolean enableRemoteVideo;
	public String pickedJanusIp;
	public long leaveStartTime;
	public boolean physicalKeyControl;
	public int reconnectCount;
	public boolean audioFallback;
	public boolean eventCleanup;
	public int errorCount;
	public MediaPlayerInfo mediaPlayerInfo;
	public volatile AtomicBoolean stopFlag;
	public AudioDeviceRouteRDSHelper routeRdsHelper;
	public int eventCounter;
	public final Handler internalHandler3;

	/**
	 * Stores the clamped volume even when no channel is joined yet, so it can take effect after
	 * join. For example, 1.5 is stored as 1.0 and -0.2 as 0.0.
	 */
	public final void doMuteAllRemoteAudioStream(float newVolume) {
		MethodTracer.i(67617);
		if (lockEvent(true, "muteAllRemoteAudioStream")) {
			AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: muteAllRemoteAudioStream");
			unlockEvent();
			MethodTracer.o(67617);
			return;
		}
		AudioLogger.logInfo("LiveInteractiveEngine", "exec muteAllRemoteAudioStream volume=" + newVolume);
		volume = newVolume;
		if (newVolume > 1.0F) {
			volume = 1.0F;
		}
		if (volume < 0.0F) {
			volume = 0.0F;
		}
		// A null channelInfo is treated as not joined. The lock is released before returning.
		if (channelInfo == null) {
			AudioLogger.logWarn("LiveInteractiveEngine",
					"muteAllRemoteAudioStream volume not join channel, will take effect after join");
			unlockEvent();
			MethodTracer.o(67617);
			return;
		}
		// first stream published by the media player, if any
		RemoteMuteState playerStream = null;
		for (RemoteMuteState state : streamList) {
			if (state.contentType == MediaContentType.player) {
				playerStream = state;
				break;
			}
		}
		// Applied whether or not a player stream exists. The player-specific step below only runs
		// when one was found.
		applyRemoteAudioVolume();
		if (playerStream == null) {
			unlockEvent();
			MethodTracer.o(67617);
			return;
		}
		// Compares the argument as passed, not the clamped field. When it is exactly zero, the mic
		// stream of the player's uid is muted as well.
		if (newVolume == 0.0F) {
			AudioLogger.logInfo("LiveInteractiveEngine",
					"[api] muteAllRemoteAudioStream have play stream, un mute all, need mute play uid:" + playerStream.uid
							+ " mic stream");
			rtcEngine2.muteRemoteStream(playerStream.uid, MediaType.audio, MediaContentType.mic, true);
		}
		unlockEvent();
		MethodTracer.o(67617);
	}

	public final void doUserOffline(long uid) {
		MethodTracer.i(67546);
		// Unlike doMuteAllRemoteAudioStream, this check passes false as its first argument.
		if (lockEvent(false, "onLIEUserOffline")) {
			AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onLIEUserOffline");
			unlockEvent();
			MethodTracer.o(67546);
			return;
		}
		AudioLogger.logInfo("LiveInteractiveEngine", "exec onLIEUserOffline");
		eventListener.onLIEUserOffline(uid);
		unlockEvent();
		MethodTracer.o(67546);
	}

	/**
	 * Rebuilds config.dispatchUrls from a ';'-separated string and drops empty entries. For
	 * example, "a;;b;" gives [a, b]. A missing key yields an empty string, and so an empty list. A
	 * missing dispatchMode reads as 0. Any previous list is replaced, not merged.
	 */
	public final void parseDispatchConfig(JSONObject obj, RtcConfig config) {
		MethodTracer.i(67476);
		String urlString = obj.optString("dispatchUrl");

		config.dispatchMode = obj.optInt("dispatchMode");

		String[] urls = urlString.split(";");
		config.dispatchUrls = new ArrayList<>();
		for (String url : urls) {
			if (!TextUtils.isEmpty(url)) {
				config.dispatchUrls.add(url);
			}
		}

		MethodTracer.o(67476);
	}

	public LiveInteractiveEngine() {
		rtcEngine = new AudioConfig2();
		// The pool is built with the shared AudioConfig2 instance created just above, so rtcEngine
		// must be assigned first.
		textureViewPool = new LiveTextureViewPool(14, 60000L, rtcEngine);
		eventListener = new InteractiveEventNotifier();
		eventNotifier = eventListener;
		telephoneManager = null;
		roleType = BaseRoleType.broadcaster;
		channelTags = new HashSet<>();
		channelId = "";
		deviceId = "";
		volume = 1.0F;
		muteTable = new MediaMuteTable();
		eventLocked = lockEvent = new AtomicBoolean(false);
		audioOnly = false;
		mSoundConsoleType = LiveInteractiveConstant.SoundConsoleType.SOUND_CONSOLE_NONE;
		aiVoiceInfo = mAiVoiceInfo = new AiVoiceInfo();
		rtcStats = statsCollector = new RetryPolicy();
		effectsLoaded = true;
		audioEnabled = false;
		enableRemoteVideo = false;
		cpuLimited = false;
		inBackground = false;
		playbackVolume = 100;
		debugEnabled = false;
		audioDumpEnabled = false;
		joinTimeMs = 0L;
		retryCount = 0;
		customServerIp = "";
		pickedJanusIp = "";
		assignJanusIp = false;
		channelType = RtcEngineLoader.DORIME_TYPE;
		lastJoinTime = 0L;
		lastLeaveTime = 0L;
		lastPingTime = 0L;
		reportTime = 0L;
		deliveredBytes = 0L;
		reconnectStartTime = 0L;
		earReturnEnabled = false;
		assignRecordDelay = false;
		// -1 means no audio focus change has been recorded yet.
		audioFocusResult = -1;
		bgmPlaying = false;
		streamList = new ArrayList<>();
		attributes = new HashMap<>();
		leaveStartTime = 0L;
		lastWarning = "";
		autoResume = false;
		appId = "";
		physicalKeyControl = false;
		reconnectCount = 0;
		audioFallback = false;
		eventCleanup = false;
		pcWorkMode = -1;
		connectMode = 0;
		errorCount = 0;
		channelLeft = false;
		leaveReason = LeaveChannelReason.USER_CALL;
		cpuInfo = null;
		mediaPlayerInfo = new MediaPlayerInfo();
		audioProfile = new BaseAgoraAudioProfilePar();
		sceneType = BaseSceneType.entertainment;
		audioStatsHelper = new CameraEventHandlerAdapter();
		audioProcessPar = new BaseAudioProcessPar();
		sessionState = new Singer();
		aecType = BaseAecType.auto;
		ansType = BaseAnsType.auto;
		agcType = BaseAgcType.auto;
		emulator = EmulatorDetector.isEmulator();
		lastLeaveReason = LeaveChannelReason.USER_CALL;
		ktvRoleType = BaseKTVRoleType.guest;
		roomStatus = RoomStatus.kUnjoined;
		stopFlag = new AtomicBoolean(false);
		liveStateContext = new LiveStateContext();
		// Both camera fields refer to the same CameraCaptureService object.
		cameraService = new CameraCaptureService(liveStateContext);
		cameraCaptureService = cameraService;
		// The camera controller needs the camera handler, made below; initEngine builds it.
		cameraCaptureController = null;
		routeRdsHelper = new AudioDeviceRouteRDSHelper("interactiveEngine");
		audioController = new RtcConfigHolder();
		audioMixer = new AudioRouterProvider();
		audioRouterType = null;
		audioModeType = null;
		audioRouteReady = true;
		lyricsParser = new LyricsParser();
		// polls the live status every 2 seconds until the room is left
		pendingRunnable = new Runnable() {
			@Override
			public void run() {
				MethodTracer.i(67298);
				LiveInteractiveEngine.this.requestLiveInfo();
				// The task is not posted again once this flag is set. The 2000 ms delay below is
				// the polling interval.
				if (LiveInteractiveEngine.this.stopFlag.get()) {
					AudioLogger.logWarn("LiveInteractiveEngine", "poll task stop, because leave room ");
					MethodTracer.o(67298);
					return;
				}
				LiveInteractiveEngine.this.workHandler
						.postDelayed(LiveInteractiveEngine.this.pendingRunnable, 2000L);
				MethodTracer.o(67298);
			}
		};
		// Route callbacks update the device state on the calling thread. The listener-facing work
		// is posted to callbackHandler, which runs on the internal thread.
		routeObserver = new AudioRouteManager.Observer() {
			public final void handleDeviceChange(boolean isHeadsetPlugged, BaseAudioModeType audiomode) {
				MethodTracer.i(67305);
				AudioLogger.logInfo("LiveInteractiveEngine",
						"onAudioRouteOrModeUpdate exec isPeripheral:" + isHeadsetPlugged + " audiomode:" + audiomode);

				if (LiveInteractiveEngine.this.lockEvent(false, "[device] onAudioDeviceChanged")) {
					AudioLogger.logWarn("LiveInteractiveEngine", "[device] cancel event: onAudioDeviceChanged");
					LiveInteractiveEngine.this.unlockEvent();
					MethodTracer.o(67305);
					return;
				}

				AudioLogger.logInfo("LiveInteractiveEngine", "[device] onLIEAudioDeviceChange exec");
				LiveInteractiveEngine.this.eventListener.onLIEAudioDeviceChange(isHeadsetPlugged);
				LiveInteractiveEngine.this.unlockEvent();
				MethodTracer.o(67305);
			}

			public final void handleRouteOrModeUpdate(BaseAudioRouterType routerType, BaseAudioModeType audiomode) {
				MethodTracer.i(67304);

				AudioLogger.logInfo("LiveInteractiveEngine",
						"onAudioRouteOrModeUpdate exec route:" + routerType + " audioMode:" + audiomode);

				// Mode and router type are stored before the cancel check, so the latest route is
				// recorded even when the event is cancelled.
				LiveInteractiveEngine.this.audioModeType = audiomode;
				LiveInteractiveEngine.this.audioRouterType = routerType;

				if (LiveInteractiveEngine.this.lockEvent(false, "[device] onAudioRouteOrModeUpdate")) {
					AudioLogger.logWarn("LiveInteractiveEngine", "[device] cancel onAudioRouteOrModeUpdate");
					LiveInteractiveEngine.this.unlockEvent();
					MethodTracer.o(67304);
					return;
				}
				// Before join the route is not applied to the engine, but the listener is still
				// told about the device change.
				if (LiveInteractiveEngine.this.roomStatus == RoomStatus.kUnjoined) {
					AudioLogger.logInfo("LiveInteractiveEngine", "skip");
					LiveInteractiveEngine.this.unlockEvent();
					LiveInteractiveEngine.this.eventListener.onLIEAudioDeviceChange(routerType.getValue());
					MethodTracer.o(67304);
					return;
				}
				LiveInteractiveEngine.this.updateSoft3AConfig(routerType, audiomode);
				LiveInteractiveEngine.this.eventListener.onLIEAudioDeviceChange(routerType.getValue());
				LiveInteractiveEngine.this.unlockEvent();
				MethodTracer.o(67304);
			}

			public final void handleRouteError(int error) {
				MethodTracer.i(67303);

				if (LiveInteractiveEngine.this.lockEvent(false, "onAudioRouteError")) {
					AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onAudioRouteError");
					LiveInteractiveEngine.this.unlockEvent();
					MethodTracer.o(67303);
					return;
				}
				AudioLogger.logInfo("LiveInteractiveEngine", "exec onAudioRouteError " + error);
				LiveInteractiveEngine.this.eventListener.onLIEError(error);

				LiveInteractiveEngine.this.unlockEvent();
				MethodTracer.o(67303);
			}

			@Override
			public void onAllAudioRouteUpdate(BaseAudioRouterType[] routers) {
				MethodTracer.i(67301);
				// A null or empty array logs an empty route list. This callback is not posted; it
				// reports and notifies on the caller's thread.
				String routeList = "";
				if (routers != null && routers.length > 0) {
					StringBuffer sb = new StringBuffer();
					sb.append("(");
					for (BaseAudioRouterType route : routers) {
						sb.append(route);
						sb.append(" ");
					}
					sb.append(")");
					routeList = sb.toString();
				}

				AudioLogger.logInfo("LiveInteractiveEngine", "onAllAudioRouteUpdate routes:" + routeList);

				LiveInteractiveEngine.this.audioMixer.updateRoutes(routers);
				LiveInteractiveEngine.this.eventListener.onLIEAudioDeviceAllRoutesUpdate(routers);
				MethodTracer.o(67301);
			}

			@Override
			public void onAudioRouteOrModeUpdate(boolean isHeadsetPlugged, BaseAudioModeType audiomode) {
				MethodTracer.i(67299);
				LiveInteractiveEngine.this.callbackHandler
						.post(() -> handleDeviceChange(isHeadsetPlugged, audiomode));
				MethodTracer.o(67299);
			}

			@Override
			public void onError(int error, String msg) {
				MethodTracer.i(67302);
				// Error 261 with no known route: a default route is derived. The mode comes from
				// AudioManager.getMode(), where MODE_IN_COMMUNICATION maps to communication and
				// anything else to normal. The route is speaker or handset, depending on
				// isSpeakerDefault.
				if (error == 261 && LiveInteractiveEngine.this.audioRouterType == null) {
					AudioLogger.logInfo("LiveInteractiveEngine", "current route get failed, update device for default");

					AudioManager audioManager = (AudioManager) LiveInteractiveEngine.this.context
							.getSystemService(Context.AUDIO_SERVICE);
					int mode = audioManager.getMode();
					BaseAudioModeType audioMode = (mode == AudioManager.MODE_IN_COMMUNICATION)
							? BaseAudioModeType.communication
							: BaseAudioModeType.normal;

					LiveInteractiveEngine.this.audioDeviceStateHandler
							.updateRouteAndMode(LiveInteractiveEngine.this.audioRouteReady
									? BaseAudioRouterType.speaker : BaseAudioRouterType.handset, audioMode);
				}

				// The error is still forwarded to the listener after any fallback above.
				LiveInteractiveEngine.this.callbackHandler.post(() -> handleRouteError(error));
				MethodTracer.o(67302);
			}

			@Override
			public void onAudioRouteOrModeUpdate(BaseAudioRouterType routerType, BaseAudioModeType audiomode) {
				MethodTracer.i(67300);
				AudioLogger.logInfo("LiveInteractiveEngine", "onAudioRouteOrModeUpdate route:" + routerType + " mode:" + audiomode);
				// Device state and track mode are updated synchronously, before the listener work
				// is queued. The track mode is 3 for communication and 0 otherwise.
				LiveInteractiveEngine.this.audioDeviceStateHandler.updateRouteAndMode(routerType, audiomode);
				LiveInteractiveAudioProcessor.getInstance().setTrackMode(audiomode == BaseAudioModeType.communication ? 3 : 0);

				LiveInteractiveEngine.this.callbackHandler
						.post(() -> handleRouteOrModeUpdate(routerType, audiomode));
				MethodTracer.o(67300);
			}
		};
		audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
			public final void handleFocusReturn() {
				MethodTracer.i(67308);
				LiveInteractiveEngine.this.resumeIfPending();
				MethodTracer.o(67308);
			}

			public final void handleFocusChange(int focusChange) {
				MethodTracer.i(67307);
				if (LiveInteractiveEngine.this.lockEvent(false, "onLIEAudioFocusChange")) {
					AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onLIEAudioFocusChange");
					LiveInteractiveEngine.this.unlockEvent();
					MethodTracer.o(67307);
					return;
				}

				AudioLogger.logInfo("LiveInteractiveEngine", "exec onLIEAudioFocusChange");

				LiveInteractiveEngine engine = LiveInteractiveEngine.this;
				// The listener is not told about focus changes while the app is in the background
				// or while recovering. The event lock is still released.
				if (!engine.inBackground && !engine.autoResume) {
					LiveInteractiveEngine.this.eventListener.onLIEAudioFocusChange(focusChange);
				}
				LiveInteractiveEngine.this.unlockEvent();
				MethodTracer.o(67307);
			}

			@Override
			public void onAudioFocusChange(int focusChange) {
				MethodTracer.i(67306);

				AudioLogger.logInfo("LiveInteractiveEngine", "[device] onAudioFocusChange " + focusChange);
				// Every focus change is recorded before any branching, so audioFocusResult holds
				// the last value from the system.
				LiveInteractiveEngine.this.audioFocusResult = focusChange;
				switch (focusChange) {
					// Transient losses change no state here. They are still forwarded to the
					// listener below.
					case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
					case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
						break;
					// A permanent loss sets autoResume.
					case AudioManager.AUDIOFOCUS_LOSS:
						LiveInteractiveEngine.this.autoResume = true;
						break;
					// Regaining focus queues the deferred cleanup on the report thread. The
					// notification below goes to the interface thread, so the two tasks are not
					// ordered with respect to each other.
					case AudioManager.AUDIOFOCUS_GAIN:
						LiveInteractiveEngine.this.eventHandler.post(() -> handleFocusReturn());
						break;
				}
				LiveInteractiveEngine.this.mainHandler.post(() -> handleFocusChange(focusChange));
				MethodTracer.o(67306);
			}
		};
		eventCounter = 0;
		playerStatus = LiveInteractiveConstant.PlayerStatus.STATE_IDLE;

		// Three threads are started. The interface thread serves mainHandler (also read as
		// mMainHandler), audioHandler and callbackHandler2, so work on those three runs one task at
		// a time. The internal thread serves callbackHandler, timerHandler, internalHandler3 and the
		// screen and camera capture handlers. The report thread serves eventHandler alone (also
		// read as workHandler, where the poll task reposts itself). The listeners above read these handlers only when invoked, so they
		// must not be registered before the constructor finishes.
		HandlerThread thread;

		thread = new HandlerThread("interface thread");
		thread.start();
		mainHandler = new Handler(thread.getLooper());
		audioHandler = new Handler(thread.getLooper());
		callbackHandler2 = new Handler(thread.getLooper());
		mMainHandler = mainHandler;

		thread = new HandlerThread("internal thread");
		thread.start();
		callbackHandler = new Handler(thread.getLooper());
		timerHandler = new Handler(thread.getLooper());
		internalHandler3 = new Handler(thread.getLooper());
		screenCaptureHandler = new Handler(thread.getLooper());
		cameraHandler = new Handler(thread.getLooper());

		thread = new HandlerThread("report thread");
		thread.start();
		eventHandler = new Handler(thread.getLooper());
		workHandler = eventHandler;

		if (cpuInfo == null) {
			cpuInfo = new CpuInfoUtils();
			cpuInfo.initLibrary();
		}

		// Created last because it needs mainHandler.
		invokeReason = new InteractiveInvokeReason(mainHandler);
	}

	@Override
	public int joinChannel(String appId, String channelName, long uid, JoinConfig config) {
		MethodTracer.i(67334);
		AudioLogger.logInfo("LiveInteractiveEngine",
				"[api] joinChannel appid=" + appId + " channel=" + channelName + " uid=" + uid);
		InteractiveConnectReporter reporter = this.engineState;
		if (reporter != null) {
			reporter.postStartSession(channelName, uid);
			this.engineState.postConnectStart();
		}
		InteractiveInvokeReason reason = this.invokeReason;
		if (reason != null) {
			reason.markJoinChannelCalled();
		}
		// A null config, or a scene of auto, keeps the current scene type, which starts as
		// entertainment.
		if (config != null) {
			BaseSceneType requestedScene = config.sceneType;
			if (requestedScene != BaseSceneType.auto) {
				sceneType = requestedScene;
			}
		}
		// prepareJoinState runs later on the interface thread. doJoinChannel runs now on the
		// caller's thread and does not wait for it.
		mainHandler.post(() -> prepareJoinState());
		int ret = doJoinChannel(appId, channelName, uid);
		MethodTracer.o(67334);
		return ret;
	}
}
