package com.dorvinia.cylavik.liveinteractive;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioConfig;
import com.dorvinia.cylavik.audio.AudioConfig2;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BaseKTVRoleType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.BaseRtcMode;
import com.dorvinia.cylavik.audio.BaseSceneType;
import com.dorvinia.cylavik.audio.LiveTextureView;
import com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver;
import com.dorvinia.cylavik.liveinteractive.internal.IInteractiveRtcListener;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveAudioEngine;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveEventNotifier;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveAudioProcessor;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveDoreEngine;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveRtcEngine;
import com.dorvinia.cylavik.liveinteractive.utils.GetIpv4Util;
import com.dorvinia.cylavik.liveinteractive.utils.LiveInteractiveDispatcherServer;
import com.dorvinia.cylavik.liveinteractive.utils.PollingUtil;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;
import com.dorvinia.cylavik.liveutilities.RtcEngineLoader;
import com.dorvinia.cylavik.utilities.RtcTelephoneManager;
import com.dorvinia.cylavik.utilities.audiomanager.AudioRouteManager;
import com.dorvinia.cylavik.utilities.audiomanager.base.StrategyType;
import audio.interactive.info.RtcConfig;
import java.util.ArrayList;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Public entry point of the interactive engine. Most setters check state on the calling thread,
 * then post the real work to mainHandler. A return of 0 only means the request was queued, -2
 * means the engine has no context yet, and -1 means the argument or current state was rejected.
 */
public class LiveInteractiveEngine implements IInteractiveEngineInterface, RtcTelephoneManager.TelephoneEvents, IInteractiveRtcListener, LiveInteractiveDispatcherServer.ILiveRequestListener, PollingUtil.PollingStatusObserver, GetIpv4Util.GetIpv4StatusObserver, CameraCaptureEventObserver {
    public final boolean emulator;
    public final Handler mainHandler;
    public final Handler callbackHandler;
    public final Handler eventHandler;
    public final Handler timerHandler;
    public AudioConfig2 rtcEngine;
    /**
     * Volatile because API methods read it on the caller thread while posted work replaces it.
     * Null means no channel has been joined yet.
     */
    public volatile InteractiveAudioEngine rtcEngine2;
    public LiveInteractiveRtcEngine connectionState;
    /**
     * Read on caller threads and written from posted work, hence volatile.
     */
    public volatile RtcConfig channelInfo;
    public String appId;
    public String channelName2;
    public ArrayList serverUrls;
    public BaseRoleType roleType;
    public BaseSceneType sceneType;
    public boolean audioRouteReady;
    public Set channelTags;
    public AudioRouteManager audioRouteManager;
    public InteractiveConnectReporter engineState;
    public InteractiveInvokeReason invokeReason;


    public LiveInteractiveDispatcherServer dispatcherServer;
    public LiveInteractiveDoreEngine doreEngine;
    public LiveInteractiveConstant.SoundConsoleType soundConsoleType;

    public final InteractiveEventNotifier eventListener;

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

        mainHandler.post(() -> applyKtvRecordDelay(delayMills));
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
        mainHandler.post(() -> applyKtvRole(ktvRole));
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
        mainHandler.post(() -> applyMicVolume(volume));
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

        mainHandler.post(() -> applyMonitorVolume(volume));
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
        mainHandler.post(() -> applyMusicPitch(pitch));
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
     * Checks run in this order: context, appId, channel, server list. The first one that fails
     * decides the return code, so an empty appId yields -1 even when the server list is also
     * empty.
     */
    public final int doJoinChannel(String appId, String channelName, long uid) {
        MethodTracer.i(67335);
        AudioLogger.logInfo("LiveInteractiveEngine", "doJoinChannel appid=" + appId + " channel=" + channelName + " uid=" + uid);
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
            callbackHandler.post(() -> handleMissingServerUrls());
            MethodTracer.o(67335);
            return -2;
        }

        // reset transactionId
        RdsAgentUtils.getInstance().resetTransactionId();
        AudioLogger.logInfo("LiveInteractiveEngine", "new transactionId = " + RdsAgentUtils.getInstance().getTransactionId());

        // Both tasks go to the same handler, so postJoinChannelSetup always runs after
        // execJoinChannel has returned.
        mainHandler.post(() -> execJoinChannel(appId, channelName, uid));
        mainHandler.post(() -> postJoinChannelSetup(appId, channelName, uid));
        MethodTracer.o(67335);
        return 0;
    }

    /**
     * Runs on mainHandler. A true result from lockEvent means the event is cancelled. finishEvent
     * is called on every exit path to keep each lockEvent paired with a finishEvent.
     */
    public final void setAudioTrackPublishIndex(int index) {
        MethodTracer.i(67510);
        if (lockEvent(true, "mediaPlayerSetAudioTrackPublishIndex")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: mediaPlayerSetAudioTrackPublishIndex");
            finishEvent();
            MethodTracer.o(67510);
            return;
        }
        // Either being null means no channel is joined. The index is dropped and not kept for
        // later.
        if (channelInfo == null || rtcEngine2 == null) {
            AudioLogger.logWarn("LiveInteractiveEngine", "mediaPlayerSetAudioTrackPublishIndex will take effect after joined");
            finishEvent();
            MethodTracer.o(67510);
            return;
        }
        AudioLogger.logInfo("LiveInteractiveEngine", "exec mediaPlayerSetAudioTrackPublishIndex index:" + index);
        rtcEngine2.setAudioTrackPublishIndex(index);

        finishEvent();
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
     * Posted from switchChannel. Uses the same lockEvent and finishEvent pairing on its early
     * exits.
     */
    public final void execSwitchChannel(String channelName) {
        MethodTracer.i(67593);
        if (lockEvent(true, "switchChannel")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: switchChannel");
            finishEvent();
            MethodTracer.o(67593);
            return;
        }
        AudioLogger.logInfo("LiveInteractiveEngine", "exec switchChannel channel=" + channelName);
        // A null rtcEngine2 means no channel is joined, so the switch is refused here rather than
        // at the API call.
        if (rtcEngine2 == null) {
            AudioLogger.logError("LiveInteractiveEngine", "switchChannel invoke fail, not joined channel");
            finishEvent();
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

        releaseRtcHandler();

        // Each switch starts over on http and restamps httpStartTime.
        channelInfo.protocol = "http";
        LiveInteractiveDispatcherServer.httpStartTime = System.currentTimeMillis();

        // Tracing starts before the transactionId reset below.
        startEventTrace("switchChannel");

        // reset transactionId
        RdsAgentUtils.getInstance().resetTransactionId();
        // A JSON failure here is only printed. The switch request still goes out.
        try {
            JSONObject jInfo = new JSONObject();
            jInfo.put("actionId", "80018");
            jInfo.put("info", "switch channel : " + channelName);
            jInfo.put("actionInfo", "{\"channel\":" + channelName + "}");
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
     * and finishEvent runs on every path.
     */
    public final void setMediaPlayerPlayVolume(int volume) {
        MethodTracer.i(67513);
        if (lockEvent(true, "mediaPlayerSetPlayVolume")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: mediaPlayerSetPlayVolume");
            finishEvent();
            MethodTracer.o(67513);
            return;
        }
        if (channelInfo == null || rtcEngine2 == null) {
            AudioLogger.logWarn("LiveInteractiveEngine", "mediaPlayerSetPlayVolume will take effect after joined");
            finishEvent();
            MethodTracer.o(67513);
            return;
        }
        AudioLogger.logInfo("LiveInteractiveEngine", "exec mediaPlayerSetPlayVolume volume:" + volume);
        rtcEngine2.setMediaPlayerPlayVolume(volume);

        finishEvent();
        MethodTracer.o(67513);
    }


}
