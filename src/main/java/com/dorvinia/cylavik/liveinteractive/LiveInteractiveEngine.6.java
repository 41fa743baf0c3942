package com.dorvinia.cylavik.liveinteractive;

import android.content.Context;
import android.os.Handler;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioConfig2;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAecType;
import com.dorvinia.cylavik.audio.BaseAgcType;
import com.dorvinia.cylavik.audio.BaseAnsType;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BaseKTVRoleType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.BaseRtcMode;
import com.dorvinia.cylavik.audio.IRtcEngineListener;
import com.dorvinia.cylavik.audio.LeaveChannelReason;
import com.dorvinia.cylavik.audio.LiveTextureView;
import com.dorvinia.cylavik.audio.MediaChannelDestroyReson;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaPlayerInfo;
import com.dorvinia.cylavik.audio.MediaStreamInfo;
import com.dorvinia.cylavik.audio.SingerStatus;
import com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver;
import com.dorvinia.cylavik.liveinteractive.internal.AudioDeviceStateHandler;
import com.dorvinia.cylavik.liveinteractive.internal.CameraEventHandlerAdapter;
import com.dorvinia.cylavik.liveinteractive.internal.IInteractiveRtcListener;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveAudioEngine;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveEventNotifier;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveAudioProcessor;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveDoreEngine;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveRtcEngine;
import com.dorvinia.cylavik.liveinteractive.internal.LiveTextureViewPool;
import com.dorvinia.cylavik.liveinteractive.internal.RtcConfigHolder;
import com.dorvinia.cylavik.liveinteractive.utils.GetIpv4Util;
import com.dorvinia.cylavik.liveinteractive.utils.LiveInteractiveDispatcherServer;
import com.dorvinia.cylavik.liveinteractive.utils.PollingUtil;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;
import com.dorvinia.cylavik.liveutilities.RtcEngineLoader;
import com.dorvinia.cylavik.utilities.RtcTelephoneManager;
import com.dorvinia.cylavik.utilities.audiomanager.AudioDeviceRouteRDSHelper;
import com.dorvinia.cylavik.utilities.audiomanager.AudioRouteManager;
import audio.interactive.info.AudioRouterProvider;
import audio.interactive.info.RtcConfig;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Facade over the interactive RTC engine that also receives telephone, dispatcher, polling, IPv4
 * and camera callbacks. Public API methods log and then post their work to mainHandler, returning
 * before it runs. The apply* methods call lockEvent(true, ...) and the dispatch* methods call
 * lockEvent(false, ...). Every path that calls lockEvent, including the cancel path, calls
 * unlockEvent exactly once, so keep that pairing when adding early returns.
 */
public class LiveInteractiveEngine implements IInteractiveEngineInterface, RtcTelephoneManager.TelephoneEvents, IInteractiveRtcListener, LiveInteractiveDispatcherServer.ILiveRequestListener, PollingUtil.PollingStatusObserver, GetIpv4Util.GetIpv4StatusObserver, CameraCaptureEventObserver {

    public volatile InteractiveAudioEngine rtcEngine2;
    public final Handler mainHandler;
    public final Handler audioHandler;
    public final Handler callbackHandler;
    public final Handler timerHandler;
    public final Handler eventHandler;
    public AudioConfig2 rtcEngine;
    public final InteractiveEventNotifier eventListener;
    public boolean voiceMonitorEnabled;

    public Context context;
    public BaseRoleType roleType;
    public ArrayList serverUrls;
    public String appId;
    public long localUid;
    public RtcConfigHolder audioController;
    public volatile RtcConfig channelInfo;
    public AudioDeviceStateHandler audioDeviceStateHandler;

    public MediaPlayerInfo audioConfig;

    public LiveTextureViewPool textureViewPool;

    public InteractiveConnectReporter engineState;

    public BaseAecType aecType;
    public BaseAgcType agcType;
    public BaseAnsType ansType;
    public AudioRouterProvider audioMixer;
    public volatile boolean effectsLoaded;

    public LiveInteractiveRtcEngine connectionState;
    public LiveInteractiveDoreEngine doreEngine;

    public LiveInteractiveDispatcherServer dispatcherServer;


    public InteractiveInvokeReason invokeReason;

    public PollingUtil pollingUtil;
    public BaseKTVRoleType ktvRoleType;

    public volatile long joinStartTime;
    public int playbackVolume;
    public RtcTelephoneManager telephoneManager;
    public boolean audioOnly;
    public AudioDeviceRouteRDSHelper routeHelper;
    public CameraEventHandlerAdapter audioStatsHelper;
    public AudioRouteManager audioRouteManager;

    public LeaveChannelReason leaveReason2;
    public long lastSingerProgress;
    public int channelType;
    public String channelId;
    public String channelName2;
    public long lastPingTime;
    public long lastLeaveTime;
    public boolean audioEnabled;
    public boolean bgmPlaying;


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
    public int adjustUserPlaybackSignalVolume(final long j, final MediaContentType mediaContentType, final int i) {
        MethodTracer.i(67381);
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] adjustUserPlaybackSignalVolume uid=" + j + " volume=" + i);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                setUserPlaybackSignalVolume(j, i, mediaContentType);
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
  public void bindRemoteVideoView(final long j, final MediaContentType mediaContentType, final LiveTextureView liveTextureView) {
        MethodTracer.i(67398);
        AudioLogger.logInfo("LiveInteractiveEngine",
                "[api] bindRemoteVideoView uid:"
                        + j
                        + " contentType:"
                        + mediaContentType
                        + " viewID:"
                        + (liveTextureView != null ? liveTextureView.getViewID() : -1));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                bindRemoteVideoView2(j, mediaContentType, liveTextureView);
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
        LiveTextureView liveTextureView = textureViewPool.obtainView(context);
        if (liveTextureView != null) {
            AudioLogger.logInfo("LiveInteractiveEngine", "[api] createTextureView success viewid:" + liveTextureView.getViewID());
        }
        MethodTracer.o(67397);
        return liveTextureView;
    }

    @Override
    public void debug(final String str) {
        MethodTracer.i(67429);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                debugMessage(str);
            }
        });
        MethodTracer.o(67429);
    }

    @Override
    public int disableVideo() {
        MethodTracer.i(67386);
        AudioLogger.logDebug("LiveInteractiveEngine", "[api] disableVideo");
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("actionId", "90008");
            jSONObject.put("info", "disable video");
            jSONObject.put("actionInfo", "{\"result\":0}");
            RdsAgentUtils.getInstance().postEvent2("EVENT_VIDEO_RTC_STATUS", jSONObject);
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
        // reports more than one track, otherwise it falls back to track 0. audioConfig must be
        // non-null on that path.
        switch (musicTrackType) {
            case Accompany:
                obtain().mediaPlayerSetAudioTrackIndex(0);
                break;
            default:
                if (audioConfig.audioTrackCount > 1) {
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
            AudioLogger.logDebug("LiveInteractiveEngine", "[api][scene] same as prv " + aecType.getName());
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
            AudioLogger.logDebug("LiveInteractiveEngine", "[api][scene] same as prv " + ansType.getName());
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
            AudioLogger.logDebug("LiveInteractiveEngine", "[api][scene] same as prv " + agcType.getName());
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
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("interruptEvent", "client role changed to " + roleType.getName());
            jSONObject.put("info", "client role changed to " + roleType.getName());
            jSONObject.put("clientType", roleType.getName());
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", jSONObject);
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
        routeHelper.onRoleChanged(this.roleType);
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

}
