/*
 * Runs the audio device through a state machine (not joined, external SDK, waiting for audio
 * config, running) that starts, reconfigures and stops recording and playout. Public entry points
 * only post tasks to Handlers that all share one Looper, so every state change runs one at a time
 * on a single thread and needs no locking. Route or mode, scene config, role, SDK type and
 * join/leave each arrive in any order. The device starts only once the handler is joined with an
 * internal SDK type and has a route, a mode and a scene config. Record and playback error
 * callbacks are also moved onto that thread before they are reported.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.tellato.ADMAndCloneDevice;
import com.tellato.DrtcAudioModeType;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.liveinteractive.IInteractiveEventHandler;
import com.dorvinia.cylavik.liveutilities.RtcEngineLoader;
import com.dorvinia.cylavik.utilities.audiomanager.AudioDeviceRouteRDSHelper;
import com.dorvinia.cylavik.utilities.audiomanager.AudioRouteManager;

import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.voiceengine.WebRtcAudioRecord;
import org.webrtc.voiceengine.WebRtcAudioTrack;

/**
 * Public fields are read and written by tasks on the shared Looper thread, so code touching them
 * from another thread is not ordered with those tasks.
 */
public class AudioDeviceStateHandler {

    /**
     * Set only by initDevice; every on* handler calls checkInited, so init must run before any of
     * them.
     */
    public boolean inited = false;
    public ADMAndCloneDevice admDevice;

    /**
     * Stays broadcaster until initDevice replaces it with the caller's initial role.
     */
    public BaseRoleType roleType = BaseRoleType.broadcaster; // 角色类型
    public Handler deviceHandler; // 设备控制线程handler
    public Handler roleHandler; // 角色控制线程handler
    public Handler channelHandler; // 加入或离开频道控制线程handler
    public Handler sceneHandler; // 场景变更控制线程handler
    public Handler routeHandler; // 路由变更控制线程handler
    private final Object joinToken = new Object(); // 标记排队中的加入频道任务
    public IInteractiveEventHandler eventHandler;

    //音频数据
    public BaseAudioRouterType audioRoute = null;      //当前音频路由
    public BaseAudioModeType audioMode = null;         //当前音频模式
    public com.dorvinia.cylavik.audio.AudioConfig sceneConfig;                   //当前音频场景配置
    public AudioDeviceStateHandler.AudioConfig audioConfig;    // 当前使用音频配置

    /**
     * Transitions: onJoinChannelStart leaves kWithoutJoin. An SDK type other than -1 or
     * DORIME_TYPE moves a joined handler to kExternSdkType. A route apply in kWaitAudioConifg
     * moves to kRunning, and onLeaveChannel returns to kWithoutJoin.
     */
    public enum State {
        kWithoutJoin,   //未加入房间
        kExternSdkType, //外部sdk
        kWaitAudioConifg,// 等待音频设备选择
        kRunning        // 正常运行中
    }
    /**
     * In kRunning, audioConfig is always non-null, because every path into kRunning sets it first.
     */
    public State state = State.kWithoutJoin; // 当前状态

    // 控制音频数据
    public class AudioConfig {
        /**
         * Inner (non-static) class holding the mode and the two processing flags last applied to
         * admDevice.
         */
        public BaseAudioModeType audioMode;
        public boolean enableAec;
        public boolean enableAns;

        public AudioConfig(BaseAudioModeType mode, boolean enableAec, boolean enableAns) {
            setConfig(mode, enableAec, enableAns);
        }

        public void setConfig(BaseAudioModeType mode, boolean enableAec, boolean enableAns) {
            this.audioMode = mode;
            this.enableAec = enableAec;
            this.enableAns = enableAns;
        }

        /**
         * audioMode is compared with ==, so two configs are equal only when they hold the same
         * mode object and both flags match; applyAudioRoute relies on this to skip reconfiguring.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof AudioConfig) {
                AudioConfig tmpC = (AudioConfig)obj;
                return tmpC.audioMode == audioMode &&
                        tmpC.enableAec == enableAec &&
                        tmpC.enableAns == enableAns;
            }

            return false;
        }

        @Override
        public String toString() {
            MethodTracer.i(67694);
            String result = "(mode:" + audioMode + ",enAEC:" + enableAec + ",enANS:" + enableAns + ")";
            MethodTracer.o(67694);
            return result;
        }
    }
    public final AudioDeviceRouteRDSHelper routeRdsHelper;
    public final AudioRouteManager audioRouteManager;

    /**
     * A null looper makes the handler start its own HandlerThread, which owns the device work from
     * then on.
     */
    public AudioDeviceStateHandler(Looper looper, AudioDeviceRouteRDSHelper routeRdsHelper, AudioRouteManager audioRouteManager) {
        this.routeRdsHelper = routeRdsHelper;
        this.audioRouteManager = audioRouteManager;


        admDevice = new ADMAndCloneDevice();
        if (looper == null) {
            HandlerThread audioDeviceThread = new HandlerThread("audioDeviceThread");
            audioDeviceThread.start();
            looper = audioDeviceThread.getLooper();
        }

        // The five Handlers share one Looper, so their tasks run in posting order on one thread.
        // removeCallbacksAndMessages on one Handler clears only that Handler's queued tasks,
        // letting each kind of request be coalesced separately.
        deviceHandler = new Handler(looper);
        channelHandler = new Handler(looper);
        roleHandler = new Handler(looper);
        sceneHandler = new Handler(looper);
        routeHandler = new Handler(looper);
    }

    /**
     * Exposes the module created by admDevice; this call is not posted, so it runs on the caller's
     * thread.
     */
    public AudioDeviceModule getAudioDeviceModule() {
        MethodTracer.i(67699);
        AudioDeviceModule result = admDevice.getFakeRtcAudioDeviceModule();
        MethodTracer.o(67699);
        return result;
    }

    /**
     * Call init before any other request: because all Handlers share the Looper, the init task
     * then runs ahead of later tasks and checkInited does not throw.
     */
    public void init(BaseRoleType initRoleType, IInteractiveEventHandler eventHandler) {
        MethodTracer.i(67697);
        deviceHandler.post(() -> initDevice(initRoleType, eventHandler));
        MethodTracer.o(67697);
    }

    public void updateRouteAndMode(BaseAudioRouterType routerType, BaseAudioModeType modeType) {
        MethodTracer.i(67703);
        // Only the newest route/mode request matters, so any still-queued older one is dropped
        // before posting.
        routeHandler.removeCallbacksAndMessages(null);
        routeHandler.post(() -> onAudioRouteOrModeChange(routerType, modeType));
        MethodTracer.o(67703);
    }

    public void joinChannel(final int sdkType) {
        MethodTracer.i(67700);
        // Join and leave share channelHandler, so a join that has not yet run is dropped by a
        // later leave. A join drops only an earlier queued join, so a queued leave still runs first.
        channelHandler.removeCallbacksAndMessages(joinToken);
        // postAtTime with the current uptime queues the task at once, like post, but tags it with
        // joinToken so the next join can remove it selectively.
        channelHandler.postAtTime(() -> onJoinChannelStart(sdkType), joinToken, SystemClock.uptimeMillis());
        MethodTracer.o(67700);
    }

    public void leaveChannel() {
        MethodTracer.i(67701);
        AudioLogger.logInfo("AudioDeviceStateHandler", "onLeaveChannel");
        // Clears every queued channel task, including a pending join, so a quick join-then-leave
        // never starts the device.
        channelHandler.removeCallbacksAndMessages(null);
        channelHandler.post(() -> onLeaveChannel());
        MethodTracer.o(67701);
    }

    public void updateSceneConfig(com.dorvinia.cylavik.audio.AudioConfig sceneConfig) {
        MethodTracer.i(67704);
        // The queued task gets the result of copy(), not the caller's object; applyAudioRoute
        // later calls setRouter on whatever it stores.
        final com.dorvinia.cylavik.audio.AudioConfig finalSceneConfig = sceneConfig.copy();
        sceneHandler.removeCallbacksAndMessages(null);
        sceneHandler.post(() -> onSceneConfigUpdate(finalSceneConfig));
        MethodTracer.o(67704);
    }

    public void changeRoleType(BaseRoleType newType) {
        MethodTracer.i(67702);
        AudioLogger.logInfo("AudioDeviceStateHandler", "onRoleTypeChange newType:" + newType);
        // Only the latest pending role request is kept; onRoleTypeChange then compares it with the
        // current role.
        roleHandler.removeCallbacksAndMessages(null);
        roleHandler.post(() -> onRoleTypeChange(newType));
        MethodTracer.o(67702);
    }

    public void changeSdkType(final int sdkType) {
        MethodTracer.i(67705);
        // SDK type changes are not coalesced, so each one posted runs in turn.
        deviceHandler.post(() -> onSdkTypeChange(sdkType));
        MethodTracer.o(67705);
    }

    /**
     * Configures mode, AEC and ANS before starting. Recording starts only for a broadcaster, and
     * playout always starts.
     */
    public final void doStartAudioDevice(BaseRoleType roleType, BaseAudioModeType mode, boolean enableAEC, boolean enableANS) {
        MethodTracer.i(67706);
        AudioLogger.logInfo("AudioDeviceStateHandler", "doStartAudioDevice roleType:" + roleType + " audioMode:" + mode + " enableAEC:" + enableAEC + " enableANS:" + enableANS);
        // Converts by numeric value, so BaseAudioModeType and DrtcAudioModeType must share values.
        DrtcAudioModeType drtcAudioMode = DrtcAudioModeType.fromValue(mode.getValue());
        this.admDevice.config(drtcAudioMode, enableAEC, enableANS);
        long begTime = System.currentTimeMillis();
        long doRecordStartTime = begTime;
        // For an audience role, doRecordStartTime stays equal to begTime, so the record duration
        // reported is 0.
        if (roleType == BaseRoleType.broadcaster) {
            AudioLogger.logInfo("AudioDeviceStateHandler", "do startRecord");
            admDevice.startRecord();
            doRecordStartTime = System.currentTimeMillis();
        }

        admDevice.startPlayout();
        long donePlayoutStartTime = System.currentTimeMillis();

        // Reports playout and record start durations. Example: begTime 1000, record done 1040,
        // playout done 1065 gives 25 for playout and 40 for record.
        routeRdsHelper.reportDeviceStart(false, donePlayoutStartTime - doRecordStartTime, doRecordStartTime - begTime, mode, enableAEC, enableANS);
        MethodTracer.o(67706);
    }

    /**
     * Throws IllegalStateException rather than returning false; the boolean return is always true.
     */
    public final boolean checkInited() {
        MethodTracer.i(67708);
        if (!inited) {
            RuntimeException tmpException = new IllegalStateException("without inited");
            MethodTracer.o(67708);
            throw tmpException;
        }
        MethodTracer.o(67708);
        return true;
    }

    public final void onSdkTypeChange(int sdkType) {
        MethodTracer.i(67709);
        checkInited();
        AudioLogger.logInfo("AudioDeviceStateHandler", "onSdkTypeChange sdkType:" + sdkType + " state:" + state);
        // Before a join there is no device to manage; onJoinChannelStart later reads the SDK type
        // given to it.
        if (state == State.kWithoutJoin) {
            MethodTracer.o(67709);
            return;
        }

        // -1 and DORIME_TYPE are the types this handler drives itself. Any other type hands the
        // device to an external SDK.
        if (sdkType == -1 || sdkType == RtcEngineLoader.DORIME_TYPE) {
            // Only a return from kExternSdkType changes anything; in kWaitAudioConifg or kRunning
            // an internal type is a no-op.
            if (state == State.kExternSdkType) {
                if (audioRoute == null || audioMode == null || sceneConfig == null) {
                    state = State.kWaitAudioConifg;
                    AudioLogger.logInfo("AudioDeviceStateHandler", "onSdkTypeChange sdkType is support, state to:" + state);
                } else {
                    // The state is set to waiting before applyAudioRoute, so the apply takes its
                    // start-device branch and moves to kRunning.
                    state = State.kWaitAudioConifg;
                    applyAudioRoute(audioRoute);
                }
            }
        } else {
            // Device use is released only if it was started, since only kRunning has started
            // record and playout.
            if (state == State.kRunning) { //是否占用设备
                AudioLogger.logInfo("AudioDeviceStateHandler", "onSdkTypeChange close device...");
                admDevice.stopPlayout();
                admDevice.stopRecord();
            }

            // 置不可用
            audioConfig = null;
            // Cleared so a later return to an internal SDK waits for fresh route, mode and scene
            // values.
            audioRoute = null;
            audioMode = null;
            sceneConfig = null;
            state = State.kExternSdkType;
        }
        MethodTracer.o(67709);
    }

    public final void onAudioRouteOrModeChange(BaseAudioRouterType routerType, BaseAudioModeType modeType) {
        MethodTracer.i(67711);
        checkInited();
        AudioLogger.logInfo("AudioDeviceStateHandler", "onCurrentAudioRouteOrModeChange route:" + routerType + " state:" + state);
        //没有加入频道或使用外部sdk时忽略
        if (state == State.kWithoutJoin || state == State.kExternSdkType) {
            MethodTracer.o(67711);
            return;
        }

        // Route and mode are stored even without a scene config, so onSceneConfigUpdate can apply
        // them once it arrives.
        audioRoute = routerType;
        audioMode = modeType;
        if (sceneConfig == null) {
            AudioLogger.logInfo("AudioDeviceStateHandler", "onCurrentAudioRouteOrModeChange current without scene config");
            MethodTracer.o(67711);
            return;
        }

        applyAudioRoute(audioRoute);
        MethodTracer.o(67711);
    }

    /**
     * Callers make sure sceneConfig is non-null; this method dereferences it directly.
     */
    public final void applyAudioRoute(BaseAudioRouterType route) {
        MethodTracer.i(67707);
        AudioLogger.logInfo("AudioDeviceStateHandler", "doRouteChange route:" + route);
        // setRouter mutates the stored scene config object in place.
        sceneConfig.setRouter(route);
        // A mismatch is only logged; the notified audioMode wins over the scene's mode.
        if (audioMode != sceneConfig.getAudioModeType()) {
            AudioLogger.logWarn("AudioDeviceStateHandler", "scene audio mode:" + sceneConfig.getAudioModeType() + " not same as notify mode:" + audioMode);
        }
        com.dorvinia.cylavik.audio.AudioConfig tmpSceneConfig = sceneConfig;
        // The flags come from the scene config's isLowLatency and isStereo values.
        AudioDeviceStateHandler.AudioConfig newConfig = new AudioDeviceStateHandler.AudioConfig(audioMode, tmpSceneConfig.isLowLatency(), tmpSceneConfig.isStereo());

        // First complete set of values while waiting: start the device with it and become
        // kRunning.
        if(state == State.kWaitAudioConifg) {
            doStartAudioDevice(roleType, newConfig.audioMode, newConfig.enableAec, newConfig.enableAns);
            audioConfig = newConfig;
            state = State.kRunning;
            AudioLogger.logInfo("AudioDeviceStateHandler", "state change to:" + state);
        } else if (state == State.kRunning) {
            // Identical config means admDevice already matches, so it is not reconfigured.
            if (audioConfig.equals(newConfig)) {
                AudioLogger.logInfo("AudioDeviceStateHandler", "onCurrentAudioRouteOrModeChange audio config is equal");
                MethodTracer.o(67707);
                return;
            }

            AudioLogger.logInfo("AudioDeviceStateHandler", "update audio config:" + newConfig);
            DrtcAudioModeType drtcAudioMode = DrtcAudioModeType.fromValue(newConfig.audioMode.getValue());
            admDevice.config(drtcAudioMode, newConfig.enableAec, newConfig.enableAns);
            audioConfig = newConfig;
        } else if (state == State.kWithoutJoin) {
            audioConfig = newConfig;
        }
        MethodTracer.o(67707);
    }

    public final void onJoinChannelStart(int sdkType) {
        MethodTracer.i(67714);
        checkInited();
        AudioLogger.logInfo("AudioDeviceStateHandler", "onJoinChannelStart exec sdkType:" + sdkType + " state:" + state);
        // Duplicate joins are ignored; a leave must reset state to kWithoutJoin before a new join
        // takes effect.
        if (state != State.kWithoutJoin) {
            AudioLogger.logInfo("AudioDeviceStateHandler", "onJoinChannelStart skip");
            MethodTracer.o(67714);
            return;
        }

        if (sdkType == -1 || sdkType == RtcEngineLoader.DORIME_TYPE) {
            // Without a config the handler waits; a later applyAudioRoute in kWaitAudioConifg
            // starts the device.
            if (audioConfig == null) {
                AudioLogger.logInfo("AudioDeviceStateHandler", "wait current audio config avaible...");
                state = State.kWaitAudioConifg;
                MethodTracer.o(67714);
                return;
            }

            // roleType decides whether recording starts with playout.
            doStartAudioDevice(roleType, audioConfig.audioMode, audioConfig.enableAec, audioConfig.enableAns);
            state = State.kRunning;
            AudioLogger.logInfo("AudioDeviceStateHandler", "onJoinChannelStart done");
        } else {
            AudioLogger.logInfo("AudioDeviceStateHandler", "onJoinChannelStart sdkType:" + sdkType + " not need process");
            state = State.kExternSdkType;
        }
        MethodTracer.o(67714);
    }

    public final void onLeaveChannel() {
        MethodTracer.i(67713);
        checkInited();
        AudioLogger.logInfo("AudioDeviceStateHandler", "onLeaveChannel exec state:" + state);
        if (state == State.kWithoutJoin) {
            // 没有加入过频道
            AudioLogger.logInfo("AudioDeviceStateHandler", "onLeaveChannel skip");
            MethodTracer.o(67713);
            return;
        }
        
        // Only kRunning holds record and playout; the waiting and external states never started
        // them.
        if (state == State.kRunning) { //是否占用设备
            admDevice.stopPlayout();
            admDevice.stopRecord();
        }
        
        // All cached audio values are dropped so the next join starts from a fresh route, mode and
        // scene.
        audioConfig = null;
        audioRoute = null;
        audioMode = null;
        sceneConfig = null;
        state = State.kWithoutJoin;
        AudioLogger.logInfo("AudioDeviceStateHandler", "onLeaveChannel done");
        MethodTracer.o(67713);
    }

    /**
     * The new role is stored even when the device is not running, so the next doStartAudioDevice
     * uses it.
     */
    public final void onRoleTypeChange(BaseRoleType newType) {
        MethodTracer.i(67712);
        checkInited();
        AudioLogger.logInfo("AudioDeviceStateHandler", "onRoleTypeChange exec newType:" + newType + " currentType:" + roleType + " state:" + state);
        if (this.roleType == newType) {
            AudioLogger.logInfo("AudioDeviceStateHandler", "onRoleTypeChange skip");
            MethodTracer.o(67712);
            return;
        }

        this.roleType = newType;
        if (state != State.kRunning) {
            AudioLogger.logInfo("AudioDeviceStateHandler", "onRoleTypeChange current state involid");
            MethodTracer.o(67712);
            return;
        }

        // Only recording toggles; playout keeps running for both roles.
        if (this.roleType == BaseRoleType.audience) {
            admDevice.stopRecord();
        } else {
            admDevice.startRecord();
        }
        AudioLogger.logInfo("AudioDeviceStateHandler", "onRoleTypeChange done");
        MethodTracer.o(67712);
    }

    public final void onSceneConfigUpdate(com.dorvinia.cylavik.audio.AudioConfig scene) {
        MethodTracer.i(67710);
        checkInited();
        AudioLogger.logInfo("AudioDeviceStateHandler", "onSceneConfigUpdate sceneConfig:" + scene +" state:" + state);
        // Scene updates are dropped in external mode and are not kept for later.
        if (state == State.kExternSdkType) {
            //第三方不需要做任何处理
            MethodTracer.o(67710);
            return;
        }

        // Stored in every other state, including kWithoutJoin, but applied only when a route and a
        // mode are known.
        sceneConfig = scene;
        if (audioRoute == null || audioMode == null) {
            AudioLogger.logInfo("AudioDeviceStateHandler", "onSceneConfigUpdate current route or mode is null");
            // With no route or mode yet, a refresh is requested from audioRouteManager instead of
            // applying anything.
            audioRouteManager.postRefreshRouteAndMode();
        } else {
            applyAudioRoute(audioRoute);
        }
        MethodTracer.o(67710);
    }

        /**
         * Runs once per instance; later calls are skipped, so the first role and event handler
         * stay in effect.
         */
        public final void initDevice(BaseRoleType initRoleType, IInteractiveEventHandler eventHandler) {
        MethodTracer.i(67716);
        AudioLogger.logInfo("AudioDeviceStateHandler", "init start initRoleType:" + initRoleType);
        if (inited) {
            AudioLogger.logInfo("AudioDeviceStateHandler", "init skip");
            MethodTracer.o(67716);
            return;
        }

        this.eventHandler = eventHandler;
        // Both callback fields are instance initializers, so they are already set before the
        // constructor body runs and before this call.
        admDevice.init(recordErrorCallback, trackErrorCallback);
        roleType = initRoleType;
        inited = true;
        state = State.kWithoutJoin;
        MethodTracer.o(67716);
    }

    /**
     * Record callbacks may arrive on any thread; each one only posts its handler to deviceHandler,
     * so reporting is ordered with state changes.
     */
    public WebRtcAudioRecord.WebRtcAudioRecordErrorCallback recordErrorCallback = new WebRtcAudioRecord.WebRtcAudioRecordErrorCallback() {
        @Override
        public void onWebRtcAudioRecordInitError(final String message) {
            MethodTracer.i(67680);
            deviceHandler.post(() -> handleRecordInitError(message));
            MethodTracer.o(67680);
        }

        @Override
        public void onWebRtcAudioRecordStartError(WebRtcAudioRecord.AudioRecordStartErrorCode errorCode, final String message) {
            MethodTracer.i(67681);
            deviceHandler.post(() -> handleRecordStartError(message));
            MethodTracer.o(67681);
        }

        @Override
        public void onWebRtcAudioRecordError(final String message) {
            MethodTracer.i(67682);
            deviceHandler.post(() -> handleRecordError(message));
            MethodTracer.o(67682);
        }

        @Override
        public void onWebrtcAudioRecordIsSilence() {
            MethodTracer.i(67683);
            deviceHandler.post(() -> handleRecordSilence());
            MethodTracer.o(67683);
        }

        // Init and start record failures report the same code, 1018, to the event handler.
        public final void handleRecordInitError(String message) {
            MethodTracer.i(67687);
            AudioLogger.logError("AudioDeviceStateHandler", "onWebRtcAudioRecordInitError message:" + message);
            routeRdsHelper.reportDeviceError(true, "init", message);
            // eventHandler is read into a local once, so the null check and the call use the same
            // value.
            IInteractiveEventHandler eventHandler = AudioDeviceStateHandler.this.eventHandler;
            if (eventHandler != null) {
                eventHandler.onLIEError(1018);
            }
            MethodTracer.o(67687);
        }

        public final void handleRecordStartError(String message) {
            MethodTracer.i(67686);
            AudioLogger.logError("AudioDeviceStateHandler", "onWebRtcAudioRecordStartError message:" + message);
            routeRdsHelper.reportDeviceError(true, "start", message);
            IInteractiveEventHandler eventHandler = AudioDeviceStateHandler.this.eventHandler;
            if (eventHandler != null) {
                eventHandler.onLIEError(1018);
            }
            MethodTracer.o(67686);
        }

        // Errors during recording report code 202; the report to routeRdsHelper is tagged with the
        // "running" stage.
        public final void handleRecordError(String message) {
            MethodTracer.i(67685);
            AudioLogger.logError("AudioDeviceStateHandler", "onWebRtcAudioRecordError message:" + message);
            routeRdsHelper.reportDeviceError(true, "running", message);
            IInteractiveEventHandler eventHandler = AudioDeviceStateHandler.this.eventHandler;
            if (eventHandler != null) {
                eventHandler.onLIEError(202);
            }
            MethodTracer.o(67685);
        }

        // Silence is logged as an error and reported with code 206, through its own helper call.
        public final void handleRecordSilence() {
            MethodTracer.i(67684);
            AudioLogger.logError("AudioDeviceStateHandler", "onWebrtcAudioRecordIsSilence");
            routeRdsHelper.reportRecordSilence();
            IInteractiveEventHandler eventHandler = AudioDeviceStateHandler.this.eventHandler;
            if (eventHandler != null) {
                eventHandler.onLIEError(206);
            }
            MethodTracer.o(67684);
        }
    };

    /**
     * Mirrors the record callbacks but passes false to reportDeviceError for playback and uses a
     * distinct code per stage.
     */
    public WebRtcAudioTrack.ErrorCallback trackErrorCallback = new WebRtcAudioTrack.ErrorCallback() {
        @Override
        public void onWebRtcAudioTrackInitError(final String message) {
            MethodTracer.i(67688);
            deviceHandler.post(() -> handleTrackInitError(message));
            MethodTracer.o(67688);
        }

        @Override
        public void onWebRtcAudioTrackStartError(WebRtcAudioTrack.AudioTrackStartErrorCode errorCode, final String message) {
            MethodTracer.i(67689);
            deviceHandler.post(() -> handleTrackStartError(message));
            MethodTracer.o(67689);
        }

        @Override
        public void onWebRtcAudioTrackError(final String message) {
            MethodTracer.i(67690);
            deviceHandler.post(() -> handleTrackError(message));
            MethodTracer.o(67690);
        }

        // Playback init failure reports code 203.
        public final void handleTrackInitError(String message) {
            MethodTracer.i(67693);
            AudioLogger.logError("AudioDeviceStateHandler", "onWebRtcAudioTrackInitError message:" + message);
            routeRdsHelper.reportDeviceError(false, "init", message);
            IInteractiveEventHandler eventHandler = AudioDeviceStateHandler.this.eventHandler;
            if (eventHandler != null) {
                eventHandler.onLIEError(203);
            }
            MethodTracer.o(67693);
        }

        // Playback start failure reports 204, and a running failure reports 205.
        public final void handleTrackStartError(String message) {
            MethodTracer.i(67692);
            AudioLogger.logError("AudioDeviceStateHandler", "onWebRtcAudioTrackStartError message:" + message);
            routeRdsHelper.reportDeviceError(false, "start", message);
            IInteractiveEventHandler eventHandler = AudioDeviceStateHandler.this.eventHandler;
            if (eventHandler != null) {
                eventHandler.onLIEError(204);
            }
            MethodTracer.o(67692);
        }

        public final void handleTrackError(String message) {
            MethodTracer.i(67691);
            AudioLogger.logError("AudioDeviceStateHandler", "onWebRtcAudioTrackError message:" + message);
            routeRdsHelper.reportDeviceError(false, "running", message);
            IInteractiveEventHandler eventHandler = AudioDeviceStateHandler.this.eventHandler;
            if (eventHandler != null) {
                eventHandler.onLIEError(205);
            }
            MethodTracer.o(67691);
        }
    };
}
