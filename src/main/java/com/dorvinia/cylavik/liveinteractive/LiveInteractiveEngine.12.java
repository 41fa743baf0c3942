package com.dorvinia.cylavik.liveinteractive;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import com.tellato.LiveStateContext;
import com.tellato.modules.DrtcNtpManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.AudioModule;
import com.dorvinia.cylavik.audio.BaseAudioProcessPar;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.RenderContextManager;
import com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver;
import com.dorvinia.cylavik.audio.camera.CameraCaptureServiceInterface;
import com.dorvinia.cylavik.liveinteractive.idl.IDLClientCenter;
import com.dorvinia.cylavik.liveinteractive.internal.CameraEventHandlerAdapter;
import com.dorvinia.cylavik.liveinteractive.internal.CameraRtcController;
import com.dorvinia.cylavik.liveinteractive.internal.IInteractiveRtcListener;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveAudioEngine;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveEngineHelper;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveEventNotifier;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveAudioProcessor;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveDoreEngine;
import com.dorvinia.cylavik.liveinteractive.internal.LiveLocalConfigs;
import com.dorvinia.cylavik.liveinteractive.internal.LiveScreenCaptureController;
import com.dorvinia.cylavik.liveinteractive.internal.LiveTextureViewPool;
import com.dorvinia.cylavik.liveinteractive.utils.GetIpv4Util;
import com.dorvinia.cylavik.liveinteractive.utils.LiveInteractiveDispatcherServer;
import com.dorvinia.cylavik.liveinteractive.utils.NetworkStateReceive;
import com.dorvinia.cylavik.liveinteractive.utils.PollingUtil;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;
import com.dorvinia.cylavik.utilities.RtcTelephoneManager;
import com.dorvinia.cylavik.utilities.audiomanager.AudioRouteManager;

import monitor.EngineMonitor;

import app.retry.RetryPolicy;

import rtc.RouteReporter;
import audio.interactive.info.RtcConfig;
import rtc.ServerHostManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Central engine facade. Most public calls check initialization and then post an exec method to
 * mainHandler. Calls touching rtcEngine2 directly need a joined channel. Return codes: -2 means
 * not initialized, -1 means not joined or skipped on emulator, and 0 means the work was posted,
 * not that it succeeded.
 */
public class LiveInteractiveEngine implements IInteractiveEngineInterface, RtcTelephoneManager.TelephoneEvents,
        IInteractiveRtcListener,
        LiveInteractiveDispatcherServer.ILiveRequestListener, PollingUtil.PollingStatusObserver, GetIpv4Util.GetIpv4StatusObserver, CameraCaptureEventObserver {
    public String qosParams;
    public String ntpServer;
    public String probeHost;
    public LiveLocalConfigs localConfigs;
    public boolean isFirstJoin;
    public Context context;
    public CameraRtcController cameraCaptureController;
    public String configFolderPath;
    public LiveScreenCaptureController screenCaptureController;
    public IdlClientDelegate idlClientDelegate;
    public LiveInteractiveDoreEngine doreEngine;
    public Bundle cameraProperties;
    public InteractiveEngineHelper engineHelper;
    /**
     * Null until a channel is joined. Methods that use it directly return -1 or drop the event
     * while it is null.
     */
    public volatile InteractiveAudioEngine rtcEngine2;
    public LiveInteractiveDispatcherServer dispatcherServer;
    public AudioRouteManager audioRouteManager;
    public EngineMonitor engineMonitor;
    public GetIpv4Util ipv4Util; // 获取公网IPv4地址
    public volatile RtcConfig channelInfo;
    public ArrayList serverUrls;
    public RenderContextManager renderContextManager;
    public LiveTextureViewPool textureViewPool;
    public final InteractiveEventNotifier eventListener;
    public float volume;
    public final RetryPolicy statsCollector;
    /**
     * Last audio focus request result, read from other threads. 1 means granted.
     */
    public volatile int audioFocusResult;
    public boolean assignJanusIp;//加入room设置janus
    public String customServerIp;//设置janus地址
    public boolean assignRecordDelay;//设置录制延时
    public int recordDelay; //录制时延
    public boolean debugEnabled;//自动化测试
    public boolean audioDumpEnabled;//音频dump
    public int pcWorkMode; //pc工作模式
    public int connectMode; //连接方式
    public int signalSelect; //信令通道选择
    public boolean cpuLimited;//UVC相机
    public final boolean emulator;
    public LiveStateContext liveStateContext;
    public CameraCaptureServiceInterface cameraService;
    /**
     * 相机采集服务接口
     */
    public CameraCaptureServiceInterface cameraCaptureService;
    /**
     * 相机事件处理
     */
    public CameraEventHandlerAdapter audioStatsHelper;
    /**
     * Audio focus processing
     */
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener;
    // mainHandler
    public final Handler mainHandler;
    public final Handler timerHandler;
    public final Handler audioHandler;
    public final Handler callbackHandler;
    public final Handler screenCaptureHandler;
    public final Handler cameraHandler;

    public final void applyEngineIntParam(int value) {
        MethodTracer.i(67627);
        // The value is applied on top of a copy of the current config rather than the live one.
        RetryPolicy policy = this.statsCollector;
        policy.applyConfig(policy.copyConfig(), value);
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
        if (!this.isInitialized()) {
            AudioLogger.logError("LiveInteractiveEngine", "does not init!");
            MethodTracer.o(67372);
            return -2;
        }
        // The work runs later on the main handler. A return of 0 only means it was queued.
        this.mainHandler.post(() -> {
            this.execPauseAudioEffectPlay();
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
            this.execPauseCameraCapture();
        });
        MethodTracer.o(67393);
    }

    @Override
    public int pauseMusicPlay() {
        MethodTracer.i(67361);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] pauseMusicPlay");
        if (!this.isInitialized()) {
            AudioLogger.logError("LiveInteractiveEngine", "does not init!");
            MethodTracer.o(67361);
            return -2;
        }
        this.mainHandler.post(() -> {
            this.execPauseMusicPlay();
        });
        MethodTracer.o(67361);
        return 0;
    }

    @Override
    public int prepareResourceOutsideRoom() {
        MethodTracer.i(67437);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] prepareResourceOutsideRoom");
        if (!this.isInitialized()) {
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
            this.execPrepareResourceOutsideRoom();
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
        if (!this.isInitialized()) {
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
            this.execReleaseResourceOutsideRoom();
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
            this.execResumeCameraCapture();
        });
        MethodTracer.o(67394);
    }

    public final void initEngine(Context context, String configFolderPath) {
        MethodTracer.i(67318);
        AudioLogger.logInfo("LiveInteractiveEngine",
                "SDK_VERSION = 6.4.5.3 Emulator = " + this.emulator + " configFolderPath:" + configFolderPath);
        // A second call returns early, so the config folder, receivers and observers are set up
        // only once.
        if (this.isInitialized()) {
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
        this.localConfigs = LiveLocalConfigs.load(configFile.getAbsolutePath());
        if (this.localConfigs == null) {
            AudioLogger.logInfo("LiveInteractiveEngine", "loadConfigs failed use default config");
            this.localConfigs = LiveLocalConfigs.createDefault(configFile.getAbsolutePath());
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
        this.initServerConfig();
        ServerHostManager.getInstance().setServerUrls(this.serverUrls);
        RdsAgentUtils.init(this.context);
        this.idlClientDelegate = new IdlClientDelegate(this.context);
        IDLClientCenter.setDelegate(this.idlClientDelegate);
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
            this.ipv4Util.requestIpv4("https://myip.example", this, 3000);
        }
        // Audio module files live in the "dore/" subfolder of the same config folder.
        AudioModule.init(context, new File(this.configFolderPath, "dore/").getAbsolutePath());
        // The render context must be initialized before the screen capture controller and camera
        // service take it.
        this.renderContextManager.init();
        if (this.screenCaptureController == null) {
            this.screenCaptureController = new LiveScreenCaptureController(this.renderContextManager.getContext(), this.screenCaptureHandler);
        }
        // initInBackground runs later on the timer handler, so code after this line must not rely
        // on its work being finished.
        this.timerHandler.post(() -> this.initInBackground(context));
        NetworkStateReceive.setListener(this.context, connected -> this.onNetworkStateChanged(connected));
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.intent.action.AIRPLANE_MODE");
        this.context.registerReceiver(new NetworkStateReceive(), filter);
        if (this.screenCaptureController == null) {
            this.screenCaptureController = new LiveScreenCaptureController(this.renderContextManager.getContext(), this.screenCaptureHandler);
            this.screenCaptureController.setConfig(this.localConfigs.getScreenCaptureConfig());
        }
        // The camera service gets the render context before the controller is built around it.
        this.cameraService.init(this.renderContextManager);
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
    public int sendSyncInfo(byte[] data) {
        MethodTracer.i(67376);
        // data must be non-null, because it is turned into a String for the log before any check.
        // The default charset is used for that text only.
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] sendSyncInfo info=" + new String(data));
        if (!this.isInitialized()) {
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

    @Override
    public void setAIVCPitchOffset(int pitchOffset) {
        MethodTracer.i(67401);
        this.mainHandler.post(() -> {
            this.execSetAIVCPitchOffset(pitchOffset);
        });
        MethodTracer.o(67401);
    }

    @Override
    public void setAIVoice(boolean enable, String voiceName, String voiceConfig, String voiceExtra) {
        MethodTracer.i(67400);
        this.mainHandler.post(() -> {
            this.execSetAIVoice(enable, voiceName, voiceConfig, voiceExtra);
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
    public boolean setAudioProcessPar(BaseAudioProcessPar processPar) {
        MethodTracer.i(67324);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api][scene] setAudioProcessPar par=" + processPar);
        this.mainHandler.post(() -> {
            this.execSetAudioProcessPar(processPar);
        });
        MethodTracer.o(67324);
        return true;
    }

    @Override
    public void setAudioProfileAgora(int profile, int scenario) {
        MethodTracer.i(67379);
        AudioLogger.logInfo("LiveInteractiveEngine",
                "[api] setAudioProfileAgora profile=" + profile + " scenario=" + scenario);
        this.mainHandler.post(() -> {
            this.execSetAudioProfileAgora(profile, scenario);
        });
        MethodTracer.o(67379);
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
    public void setChannelProfileAgora(int profile) {
        MethodTracer.i(67378);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setChannelProfileAgora profile=" + profile);
        this.mainHandler.post(() -> {
            this.execSetChannelProfileAgora(profile);
        });
        MethodTracer.o(67378);
    }

    @Override
    public int setClientRole(BaseRoleType roleType) {
        MethodTracer.i(67328);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setClientRole roleType=" + roleType);
        if (!this.isInitialized()) {
            AudioLogger.logError("LiveInteractiveEngine", "setClientRole sdk not init");
            MethodTracer.o(67328);
            return -2;
        }
        this.mainHandler.post(() -> {
            this.execSetClientRole(roleType);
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
            // optString returns an empty string when "recordDelay" is absent, so parseInt throws
            // and the catch ends parsing. Fields assigned above keep their new values; the ones
            // below keep their previous values.
            this.recordDelay = Integer.parseInt(object.optString("recordDelay"));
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
}
