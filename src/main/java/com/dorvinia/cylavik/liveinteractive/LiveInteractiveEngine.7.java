package com.dorvinia.cylavik.liveinteractive;
import android.os.Handler;
import android.text.TextUtils;

import com.tellato.DrtcProbeUpdateType;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioConfig2;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAecType;
import com.dorvinia.cylavik.audio.BaseAgcType;
import com.dorvinia.cylavik.audio.BaseAnsType;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BaseKTVRoleType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.ChannelConfig;
import com.dorvinia.cylavik.audio.LeaveChannelReason;
import com.dorvinia.cylavik.audio.PitchScoreType;
import com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver;
import com.dorvinia.cylavik.liveinteractive.internal.AudioDeviceStateHandler;
import com.dorvinia.cylavik.liveinteractive.internal.IInteractiveRtcListener;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveDoreEngine;
import com.dorvinia.cylavik.liveinteractive.internal.LiveScreenCaptureController;
import com.dorvinia.cylavik.liveinteractive.internal.LiveTextureViewPool;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveEventNotifier;
import com.dorvinia.cylavik.liveinteractive.internal.CameraRtcController;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveAudioProcessor;
import com.dorvinia.cylavik.liveinteractive.internal.RtcConfigHolder;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveAudioEngine;
import com.dorvinia.cylavik.liveinteractive.utils.GetIpv4Util;
import com.dorvinia.cylavik.liveinteractive.utils.LiveInteractiveDispatcherServer;
import com.dorvinia.cylavik.liveinteractive.utils.PollingUtil;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;
import com.dorvinia.cylavik.liveutilities.RtcEngineLoader;
import com.dorvinia.cylavik.utilities.RtcTelephoneManager;
import com.dorvinia.cylavik.utilities.audiomanager.AudioDeviceRouteRDSHelper;

import audio.interactive.info.AudioRouterProvider;
import interactive.LiveInteractiveInfo;
import audio.interactive.info.SignalLevelUtil;
import stats.RtcStatsCollector;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播互动Api封装
 */
public class LiveInteractiveEngine implements IInteractiveEngineInterface, RtcTelephoneManager.TelephoneEvents, IInteractiveRtcListener, LiveInteractiveDispatcherServer.ILiveRequestListener, PollingUtil.PollingStatusObserver, GetIpv4Util.GetIpv4StatusObserver, CameraCaptureEventObserver {

    private static final String TAG = "LiveInteractiveEngine";

    public boolean aiVoiceOpened;
    public boolean firstRemoteAudioPending;
    public int retryCount;
    public CameraRtcController cameraCaptureController;
    public String appId;
    public LiveScreenCaptureController screenCaptureController;
    public EngineStateTracker stateTracker;
    public LiveInteractiveDoreEngine doreEngine;
    /**
     * Public getters read this directly on the caller's thread, while the Internal methods run
     * from mMainHandler. Because of that split, it is volatile and each getter checks it for null
     * before use.
     */
    public volatile InteractiveAudioEngine rtcEngine2;
    public LiveInteractiveDispatcherServer dispatcherServer;
    public AudioDeviceStateHandler audioDeviceStateHandler;
    // 互动直播请求后的返回信息
    public volatile LiveInteractiveInfo channelInfo;
    /**
     * Local user uid
     */
    public long localUid;
    public AudioConfig2 rtcEngine;
    public LiveTextureViewPool mTextureViewPool;
    public final InteractiveEventNotifier eventNotifier;
    public BaseRoleType roleType;
    public Set channelTags;
    public float muteAllRemoteAudioStream;
    public final RtcStatsCollector rtcStats;
    public volatile boolean effectsLoaded;
    public boolean channelLeft;
    public boolean bgmPlaying;
    public LeaveChannelReason LeaveChannelReason2;
    public BaseKTVRoleType ktvRoleType;
    public AudioDeviceRouteRDSHelper deviceRouteRdsHelper;
    public RtcConfigHolder audioController;
    public AudioRouterProvider audioMixer;
    public final Handler mMainHandler;
    public final Handler eventHandler;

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
                doreEngine.updateProbeInfo(DrtcProbeUpdateType.kUpdateJoinStatus.getValue(), dataJson.toString());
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
                doreEngine.updateProbeInfo(DrtcProbeUpdateType.kUpdateJoinStatus.getValue(), dataJson.toString());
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
        // When lockEvent returns true the event is cancelled, yet finishEvent still runs before
        // returning. Every exit after lockEvent, including this cancel path and the later early
        // returns, must call finishEvent exactly once.
        if (lockEvent(true, "importMusicPath")) {
            AudioLogger.logWarn(TAG, "cancel event: importMusicPath");
            finishEvent();
            MethodTracer.o(67613);
            return;
        }

        // effectsLoaded is volatile and is read here, at execution time on the main handler.
        AudioLogger.logInfo(TAG, String.format("exec importMusicPath musicPath=%s, mIsLoadEffects=%b", musicPath, effectsLoaded));
        LiveInteractiveAudioProcessor.getInstance().setMusicPath(musicPath, effectsLoaded);

        finishEvent();
        MethodTracer.o(67613);
    }

    public final void setKTVRecordDelayInternal(int delay) {
        MethodTracer.i(67615);
        if (lockEvent(true, "setKTVRecordDelay")) {
            AudioLogger.logWarn(TAG, "cancel event: setKTVRecordDelay");
            finishEvent();
            MethodTracer.o(67615);
            return;
        }

        AudioLogger.logInfo(TAG, "exec setKTVRecordDelay delay=: " + delay);
        LiveInteractiveAudioProcessor.getInstance().setUserDelay(delay);

        finishEvent();
        MethodTracer.o(67615);
    }

    public final void onMusicPlayStateChangedInternal(int audioMixingPlayState) {
        MethodTracer.i(67530);
        // Engine callbacks here (music state, network quality, sync info) pass false to lockEvent.
        // User-initiated setters pass true.
        if (lockEvent(false, "onMusicPlayStateChanged")) {
            AudioLogger.logWarn(TAG, "cancel event: onMusicPlayStateChanged");
            finishEvent();
            MethodTracer.o(67530);
            return;
        }

        AudioLogger.logInfo(TAG, "exec onMusicPlayStateChanged");
        this.eventNotifier.onLIEMusicPlayStateChanged(audioMixingPlayState);

        finishEvent();
        MethodTracer.o(67530);
    }

    public final void onNetworkQualityInternal(long uid, int txQuality, int rxQuality) {
        MethodTracer.i(67557);
        if (lockEvent(false, "onNetworkQuality")) {
            AudioLogger.logWarn(TAG, "cancel event: onNetworkQuality");
            finishEvent();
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

        finishEvent();
        MethodTracer.o(67557);
    }

    public final void setKTVRoleInternal(BaseKTVRoleType ktvRole) {
        MethodTracer.i(67523);
        if (lockEvent(true, "setKTVRole")) {
            AudioLogger.logWarn(TAG, "cancel event: setKTVRole");
            finishEvent();
            MethodTracer.o(67523);
            return;
        }

        // ktvRole must not be null, because it is dereferenced for logging before any check.
        AudioLogger.logInfo(TAG, "exec setKTVRole ktvRole=" + ktvRole.getName());

        // The audience role cannot set a KTV role, and ktvRoleType is left unchanged.
        if (this.roleType == BaseRoleType.audience) {
            AudioLogger.logError(TAG, "not support setKTVRole on audience role");
            finishEvent();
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

        finishEvent();
        MethodTracer.o(67523);
    }

    public final void setMonitorVolumeInternal(int volume) {
        MethodTracer.i(67618);
        if (lockEvent(true, "setMonitorVolume")) {
            AudioLogger.logWarn(TAG, "cancel event: setMonitorVolume");
            finishEvent();
            MethodTracer.o(67618);
            return;
        }

        // Before joining, the call returns without passing the volume to any engine.
        if (this.channelInfo == null || rtcEngine2 == null) {
            AudioLogger.logWarn(TAG, "setMonitorVolume will take effect after joined");
            finishEvent();
            MethodTracer.o(67618);
            return;
        }

        AudioLogger.logInfo(TAG, "exec setMonitorVolume volume=" + volume);
        rtcEngine2.setMonitorVolume(volume);

        finishEvent();
        MethodTracer.o(67618);
    }

    public final void setMicVolumeInternal(float volume) {
        MethodTracer.i(67620);
        if (lockEvent(true, "setMicVolume")) {
            AudioLogger.logWarn(TAG, "cancel event: setMicVolume");
            finishEvent();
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
            finishEvent();
            MethodTracer.o(67620);
            return;
        } else {
            rtcEngine2.setMicVolume(volume);
        }

        finishEvent();
        MethodTracer.o(67620);
    }


    /**
     * Unlike the other callback handlers, this one is not gated by lockEvent and has no
     * finishEvent, so it is never cancelled.
     */
    public final void onPlayerStateChangedInternal(LiveInteractiveConstant$PlayerStatus status) {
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
            finishEvent();
            MethodTracer.o(67542);
            return;
        }

        this.eventNotifier.onLIEReceiveSyncInfo(syncInfoBuffer);

        finishEvent();
        MethodTracer.o(67542);
    }

    public final void leaveChannelFromUser() {
        MethodTracer.i(67630);
        // This is cleared before lockEvent, so it is false even when the leave event is cancelled.
        this.channelLeft = false;
        if (lockEvent(true, "leaveChannel")) {
            AudioLogger.logWarn(TAG, "cancel event: leaveChannel");
            finishEvent();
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
            this.screenCaptureController.updateCaptureState(true, false);
            this.screenCaptureController.updateCaptureState(false, false);
        }
        this.mTextureViewPool.releaseAll();
        LiveInteractiveAudioProcessor.getInstance().resetState();

        SignalLevelUtil.getInstance().stopListening();

        // Clearing channelInfo only after the capture and audio resources are released makes later
        // checks on it (setMonitorVolume, reportPlayerStateChanged) treat the engine as not
        // joined.
        this.channelInfo = null;
        this.roleType = BaseRoleType.broadcaster;
        this.aiVoiceOpened = false;
        // After leaving, the role goes back to broadcaster. Each holder is reset first and then
        // given the role, so the role is the last state written. mTextureViewPool, channelTags,
        // audioController and deviceRouteRdsHelper are used without null checks and must exist
        // here; only audioDeviceStateHandler may be null.
        this.audioController.reset();
        this.audioController.setRoleType(this.roleType);
        if (this.audioDeviceStateHandler != null) {
            this.audioDeviceStateHandler.reset();
            this.audioDeviceStateHandler.updateRoleType(this.roleType);
        }
        this.deviceRouteRdsHelper.reset();
        this.deviceRouteRdsHelper.setRoleType(this.roleType);
        finishEvent();
        MethodTracer.o(67630);
    }


    public final void setMusicPitchInternal(int musicPitch) {
        MethodTracer.i(67609);
        if (lockEvent(true, "setMusicPitch")) {
            AudioLogger.logWarn(TAG, "cancel event: setMusicPitch");
            finishEvent();
            MethodTracer.o(67609);
            return;
        }

        AudioLogger.logInfo(TAG, "exec setMusicPitch pitch=: " + musicPitch);
        LiveInteractiveAudioProcessor.getInstance().setMusicPitch(musicPitch);

        finishEvent();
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
        ChannelConfig channelConfig = this.audioController.getChannelConfig();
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

        long totalLength = LiveInteractiveAudioProcessor.getInstance().getMusicDuration();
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

        float musicVolume = LiveInteractiveAudioProcessor.getInstance().getMusicVolume();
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

        boolean isPlaying = LiveInteractiveAudioProcessor.getInstance().isAudioEffectPlaying();
        MethodTracer.o(67373);
        return isPlaying;
    }
}
