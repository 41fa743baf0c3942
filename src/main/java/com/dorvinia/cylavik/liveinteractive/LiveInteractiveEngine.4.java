package com.dorvinia.cylavik.liveinteractive;

import android.content.Context;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.tellato.DrtcProbeUpdateType;
import com.tellato.LiveStateContext;
import com.tellato.device.DeviceScore;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioConfig2;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAudioDumpType;
import com.dorvinia.cylavik.audio.BaseKTVRoleType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.BaseRtcMode;
import com.dorvinia.cylavik.audio.BaseSceneType;
import com.dorvinia.cylavik.audio.LeaveChannelReason;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaType;
import com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver;
import com.dorvinia.cylavik.audio.camera.CameraCaptureServiceInterface;
import com.dorvinia.cylavik.liveinteractive.internal.AudioDeviceStateHandler;
import com.dorvinia.cylavik.liveinteractive.internal.CameraEventHandlerAdapter;
import com.dorvinia.cylavik.liveinteractive.internal.CameraRtcController;
import com.dorvinia.cylavik.liveinteractive.internal.IInteractiveRtcListener;
import com.dorvinia.cylavik.liveinteractive.internal.InternalEngine;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveEventNotifier;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveAudioProcessor;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveDoreEngine;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveRtcEngine;
import com.dorvinia.cylavik.liveinteractive.internal.LiveScreenCaptureController;
import com.dorvinia.cylavik.liveinteractive.internal.LiveTextureViewPool;
import com.dorvinia.cylavik.liveinteractive.internal.MediaMuteTable;
import com.dorvinia.cylavik.liveinteractive.utils.GetIpv4Util;
import com.dorvinia.cylavik.liveinteractive.utils.LiveInteractiveDispatcherServer;
import com.dorvinia.cylavik.liveinteractive.utils.PollingUtil;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;
import com.dorvinia.cylavik.liveutilities.RtcEngineLoader;
import com.dorvinia.cylavik.utilities.RtcTelephoneManager;
import com.dorvinia.cylavik.utilities.audiomanager.AudioDeviceRouteRDSHelper;
import com.dorvinia.cylavik.utilities.audiomanager.AudioRouteManager;
import app.retry.RetryDecision;
import app.retry.RetryPolicy;
import audio.interactive.info.AiVoiceInfo;
import audio.interactive.info.HardwareCodecInfo;
import audio.interactive.info.RemoteMuteState;
import audio.interactive.info.RtcConfig;
import deviceid.DeviceIdManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Central engine facade. It keeps the channel, role, mute and volume state so the state can be
 * re-applied to a new internal engine, and it drives dispatcher retries with backoff.
 */
public class LiveInteractiveEngine implements IInteractiveEngineInterface, RtcTelephoneManager.TelephoneEvents,
        IInteractiveRtcListener, LiveInteractiveDispatcherServer.ILiveRequestListener,
        PollingUtil.PollingStatusObserver, GetIpv4Util.GetIpv4StatusObserver, CameraCaptureEventObserver {
    private static final String TAG = "LiveInteractiveEngine";

    public final Handler callbackHandler;
    public final Handler eventHandler;
    public final Handler timerHandler;
    public final Handler mainHandler;
    public final InteractiveEventNotifier eventListener;
    /**
     * Remote mute states that restoreState2 replays onto the engine.
     */
    public final ArrayList<RemoteMuteState> streamList;
    public final HashMap<Long, HashMap<MediaContentType, Integer>> attributes;
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener;

    public volatile InternalEngine rtcEngine2;
    public AudioConfig2 rtcEngine;
    public RtcTelephoneManager telephoneManager;
    public Context context;
    public BaseSceneType sceneType;

    public int channelType;
    public String appId;

    public AudioRouteManager audioRouteManager;
    public AudioDeviceStateHandler audioDeviceStateHandler;
    public AudioDeviceRouteRDSHelper routeHelper;
    public AudioRouteManager.Observer routeObserver;

    public LeaveChannelReason leaveReason2;

    public LiveStateContext liveStateContext;
    public InteractiveInvokeReason invokeReason;
    public MediaMuteTable muteTable;

    public boolean audioDumpEnabled;

    public String token;
    public String channelName;
    public boolean channelJoined;
    public long startTime;
    public boolean engineReleased;
    public CameraRtcController cameraCaptureController;
    public LiveScreenCaptureController screenCaptureController;
    public ConnectStatusReporter connectReporter;
    public LiveInteractiveDoreEngine doreEngine;
    public LiveInteractiveRtcEngine liveRtcEngine;
    public String lastError;
    public LiveInteractiveDispatcherServer dispatcherServer;
    public PollingUtil pollingUtil;
    /**
     * Read from delayed callbacks on other threads. A null value means a pending retry has nothing
     * to reconnect.
     */
    public volatile RtcConfig channelInfo;
    public long localUid;
    public ArrayList serverUrls;
    public LiveTextureViewPool textureViewPool;
    public BaseRoleType roleType;
    public String channelId;
    public String channelName2;
    public float volume;
    public boolean audioOnly;
    public LiveInteractiveConstant.SoundConsoleType soundConsoleType;
    public AiVoiceInfo aiVoiceInfo;
    public final RetryPolicy statsCollector;
    public volatile boolean effectsLoaded;
    public boolean speakerphoneEnabled;
    public int playbackVolume;
    public boolean voiceMonitorEnabled;
    public boolean videoEnabled;
    public boolean bgmPlaying;
    /**
     * True from the start of a delayed retry attempt until the policy is exhausted.
     */
    public boolean retrying;
    public BaseKTVRoleType ktvRoleType;
    public CameraCaptureServiceInterface cameraCaptureService;
    public CameraEventHandlerAdapter cameraEventHandler;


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
                cameraCaptureController.setEngine(rtcEngine2);
            }

            if (rtcEngine2 != null) {
                muteTable.forEachMuteState(this::restoreLocalMute);
            }

            for (RemoteMuteState item : streamList) {
                if (rtcEngine2 != null) {
                    // A muteFlag of 0 means the remote stream is enabled. Any other value disables
                    // it.
                    rtcEngine2.setUserMediaEnabled(item.uid, item.mediaType, item.contentType, item.muteFlag == 0);
                    AudioLogger.logInfo(TAG,
                            "restore muteRemoteStream uid=" + item.uid + " muted= " + (item.muteFlag == 0 ? 1 : 0));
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
            setAIVoice(aiVoiceInfo.enabled, aiVoiceInfo.voiceType, aiVoiceInfo.voicePath, aiVoiceInfo.voiceParams);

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
                    this.routeHelper);
        }
        if (this.audioDeviceStateHandler == null) {
            this.audioDeviceStateHandler =
                    new AudioDeviceStateHandler(audioDeviceThread.getLooper(), this.routeHelper, this.audioRouteManager);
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
            doreEngine.sendProbeUpdate(DrtcProbeUpdateType.kUpdateNetworkStatus.getValue(), json.toString());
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
        if (this.leaveReason2 != LeaveChannelReason.DORE_DISPATCH_ERROR && this.channelType != RtcEngineLoader.OTHER_TYPE) {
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
        this.dispatcherServer = new LiveInteractiveDispatcherServer(this.connectReporter);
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
            markHttpStart("retryToConnect");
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
        this.connectReporter.updateNetEnable(isConnected);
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
}
