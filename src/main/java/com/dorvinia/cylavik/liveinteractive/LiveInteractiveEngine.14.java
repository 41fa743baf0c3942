package com.dorvinia.cylavik.liveinteractive;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import com.tellato.LiveStateContext;
import com.zentezo.component.basetool.env.Component;
import com.zentezo.component.basetool.env.Environments;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioConfig2;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAecType;
import com.dorvinia.cylavik.audio.BaseAgcType;
import com.dorvinia.cylavik.audio.BaseAnsType;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.LeaveChannelReason;
import com.dorvinia.cylavik.audio.LiveTextureView;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaStreamInfo;
import com.dorvinia.cylavik.audio.MediaType;
import com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver;
import com.dorvinia.cylavik.audio.camera.CameraCaptureServiceInterface;
import com.dorvinia.cylavik.liveinteractive.idl.IDLClientCenter;
import com.dorvinia.cylavik.liveinteractive.internal.CameraRtcController;
import com.dorvinia.cylavik.liveinteractive.internal.IInteractiveRtcListener;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveEventListener;
import com.dorvinia.cylavik.liveinteractive.internal.InternalEngine;
import com.dorvinia.cylavik.liveinteractive.internal.LiveScreenCaptureController;
import com.dorvinia.cylavik.liveinteractive.internal.MediaMuteTable;
import com.dorvinia.cylavik.liveinteractive.internal.ServerConfig;
import com.dorvinia.cylavik.liveinteractive.utils.GetIpv4Util;
import com.dorvinia.cylavik.liveinteractive.utils.LiveInteractiveDispatcherServer;
import com.dorvinia.cylavik.liveinteractive.utils.PollingUtil;
import com.dorvinia.cylavik.liveinteractive.utils.msg.SetAiVoiceMsg;
import com.dorvinia.cylavik.utilities.RtcTelephoneManager;
import com.dorvinia.cylavik.utilities.audiomanager.AudioRouteManager;
import audio.interactive.info.AiVoiceInfo;
import audio.interactive.info.AudioRouterProvider;
import info.EngineStateStore;
import audio.interactive.info.LatencyRecord;
import audio.interactive.info.RemoteMuteState;
import audio.interactive.info.RtcConfig;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class LiveInteractiveEngine implements IInteractiveEngineInterface, RtcTelephoneManager.TelephoneEvents,
        IInteractiveRtcListener, LiveInteractiveDispatcherServer.ILiveRequestListener,
        PollingUtil.PollingStatusObserver, GetIpv4Util.GetIpv4StatusObserver, CameraCaptureEventObserver {

    public ArrayList thriftServerHosts;
    public String ntpURL;
    public String probeServerHost;
    public boolean aiVoiceOpened;
    public Context context;
    public CameraRtcController cameraCaptureController;
    public String appId;
    public LiveScreenCaptureController screenCaptureController;
    public EngineConfiguration engineConfiguration;
    public volatile InternalEngine rtcEngine2;
    public LiveInteractiveDispatcherServer dispatcherServer;
    public AudioRouteManager audioRouteManager;
    public PollingUtil pollingUtil;
    public volatile RtcConfig channelInfo;
    public ArrayList serverUrls;
    public AudioConfig2 audioConfig;
    public final InteractiveEventListener eventListener;
    public RtcTelephoneManager telephoneManager;
    public BaseRoleType roleType;
    public float volume;
    public MediaMuteTable muteTable;
    public final AtomicBoolean eventLocked;
    public boolean audioOnly;
    public LiveInteractiveConstant.SoundConsoleType soundConsoleType;
    public AiVoiceInfo aiVoiceInfo;
    public int playbackVolume;
    public boolean flagY;
    public boolean lockEventBlocked;
    public long lockWaitTicks;
    public int lockEventCnt;
    public String lockEventName;
    public String lockEventCB;
    public boolean channelLeft;
    public boolean autoResume;
    public final ArrayList streamList;
    public final HashMap attributes;
    public LeaveChannelReason leaveReason;
    public Singer sessionState;
    public BaseAecType aecType;
    public BaseAnsType ansType;
    public BaseAgcType agcType;
    public RoomStatus roomStatus;
    public volatile AtomicBoolean channelLeaving;
    public LiveStateContext liveStateContext;
    public CameraCaptureServiceInterface cameraCaptureService;
    public AudioRouterProvider audioMixer;
    public BaseAudioRouterType audioRouterType;
    public BaseAudioModeType audioModeType;
    public boolean musicStart;
    public final Runnable pendingRunnable;
    public int counterU1;
    public final Handler mainHandler;
    public final Handler callbackHandler2;
    public final Handler timerHandler;
    public final Handler eventHandler;

    public enum RoomStatus {
        kJoining, kJoined, kUnjoined
    }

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
        mainHandler.post(()->requestServiceHost(serviceHost));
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
            StringBuilder str = new StringBuilder();
            for (LatencyRecord r : seatStates) {
                str.append("(").append(r.uid).append(" volume:")
                        .append(r.volume).append("speaking:").append(r.speaking).append(")");
            }
            AudioLogger.logInfo("LiveInteractiveEngine", "seatStates:" + str.toString());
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
        mainHandler.post(()->handleEffectStatusChanged(effectOn));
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
            pollingUtil.stop();
            pollingUtil = null;
        }

        if (dispatcherServer != null) {
            dispatcherServer.cancelRequest(false);
            dispatcherServer = null;
        }
        // channelLeaving is set before the pending runnable is removed from eventHandler.
        channelLeaving.set(true);
        eventHandler.removeCallbacks(pendingRunnable);

        releaseRtcHandler();

        if (rtcEngine2 != null) {
            rtcEngine2.leaveChannel(leaveChannelReason.ordinal());
        } else {
            AudioLogger.logWarn("LiveInteractiveEngine", "[debug]internal engine leave skip");
        }

        cameraCaptureController.onInternalEngineUnavailable();
        screenCaptureController.stopCapture();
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
                Object obj4 = serverConfigOnEnv.get("lirtServerHost");
                if (obj4 != null) {
                    ArrayList array = (ArrayList) obj4;
                    this.serverUrls.clear();
                    for (Iterator it4 = array.iterator(); it4.hasNext(); ) {
                        String str4 = (String) it4.next();
                        if (str4 != null) {
                            this.serverUrls.add(str4);
                        }
                    }
                }
                Object obj5 = serverConfigOnEnv.get("lthriftServerHost");
                if (obj5 != null) {
                    ArrayList arrayList = (ArrayList) obj5;
                    // An empty thrift host list keeps the previous hosts and the IDL client URLs.
                    if (!arrayList.isEmpty()){
                        IDLClientCenter.setUrls(arrayList);
                        this.thriftServerHosts=arrayList;
                    }
                }
                Object obj6 = serverConfigOnEnv.get("probeServerHost");
                if (obj6 != null) {
                    // The last non-null entry wins. With no non-null entry the host is left as an
                    // empty string.
                    this.probeServerHost="";
                    Iterator it5 = ((ArrayList) obj6).iterator();
                    while (it5.hasNext()) {
                        String str5 = (String) it5.next();
                        if (str5 != null) {
                            this.probeServerHost =str5;
                        }
                    }
                }
                //ntpurl
                Object obj7 = serverConfigOnEnv.get("ntpURL");
                if (obj7 != null) {
                    this.ntpURL = obj7.toString();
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

    public final void handleUserMediaTrackUpdate(final MediaStreamInfo[] mediaStreamInfo, final long j){
        MethodTracer.i(67571);
        AudioLogger.logInfo("LiveInteractiveEngine", "onUserMediaTrackUpdate streams=" + mediaStreamInfo);
        RemoteMuteState remoteMuteState;
        RemoteMuteState remoteMuteState2;
        boolean z = false;
        RemoteMuteState remoteMuteState3 = null;
        RemoteMuteState remoteMuteState4 = null;
        // z becomes true if any stream carries player content. A null array throws here, after the
        // log line.
        for (final MediaStreamInfo mediaStreamInfo2 : mediaStreamInfo) {
            if (mediaStreamInfo2.getContentType() == MediaContentType.player) {
                z = true;
            }
        }
        Iterator<RemoteMuteState> it = this.streamList.iterator();
        while (it.hasNext()) {
            RemoteMuteState next = it.next();
            if (next.uid == j && next.mediaType == MediaType.audio) {
                MediaContentType mediaContentType = next.contentType;
                if (mediaContentType == MediaContentType.mic) {
                    remoteMuteState3 = next;
                } else if (mediaContentType == MediaContentType.player) {
                    remoteMuteState4 = next;
                }
            }
        }
        // While joining, the remote mic entry is muted to volume 0 and marked mutedForPlayer so
        // the player stream is heard instead. The player entry is added at volume 100.
        if (roomStatus == RoomStatus.kJoining) {
            if (z && (remoteMuteState3 == null || remoteMuteState3.volume != 0)) {
                if (remoteMuteState3 == null) {
                    remoteMuteState2 = new RemoteMuteState(j, MediaType.audio, MediaContentType.mic, 0);
                    this.streamList.add(remoteMuteState2);
                } else {
                    remoteMuteState2 = remoteMuteState3;
                }
                remoteMuteState2.volume = 0;
                remoteMuteState2.mutedForPlayer = true;
                RemoteMuteState remoteMuteState5 = new RemoteMuteState(j, MediaType.audio, MediaContentType.player, 100);
                this.streamList.add(remoteMuteState5);
            } else if (z && remoteMuteState3 != null && remoteMuteState3.volume == 0) {
                RemoteMuteState remoteMuteState6 = new RemoteMuteState(j, MediaType.audio, MediaContentType.player, 0);
                this.streamList.add(remoteMuteState6);
            }
        }
        // After joining, entries are added only when missing and the engine is told directly. The
        // mic is switched off for player playback, or the player is switched on when the mic was
        // already silent.
        if (roomStatus == RoomStatus.kJoined) {
            if (z && (remoteMuteState3 == null || remoteMuteState3.volume != 0)) {
                if (remoteMuteState3 == null) {
                    remoteMuteState = new RemoteMuteState(j, MediaType.audio, MediaContentType.mic, 0);
                    this.streamList.add(remoteMuteState);
                } else {
                    remoteMuteState = remoteMuteState3;
                }
                remoteMuteState.mutedForPlayer = true;
                if (remoteMuteState4 == null) {
                    RemoteMuteState remoteMuteState6 = new RemoteMuteState(j, MediaType.audio, MediaContentType.player, 100);
                    this.streamList.add(remoteMuteState6);
                }
                this.rtcEngine2.setUserMediaEnabled(j, MediaType.audio, MediaContentType.mic, true);
            } else if (z && remoteMuteState3 != null && remoteMuteState3.volume == 0) {
                if (remoteMuteState4 == null) {
                    RemoteMuteState remoteMuteState7 = new RemoteMuteState(j, MediaType.audio, MediaContentType.player, 0);
                    this.streamList.add(remoteMuteState7);
                }
                this.rtcEngine2.setUserMediaEnabled(j, MediaType.audio, MediaContentType.player, true);
            }
            // With no player stream left, only a mic that was muted for the player gets volume 100
            // back. A mic muted for other reasons stays muted. The player entry is dropped.
            if (!z) {
                if (remoteMuteState3 != null && remoteMuteState3.mutedForPlayer) {
                    remoteMuteState3.volume = 100;
                    remoteMuteState3.mutedForPlayer = false;
                    this.rtcEngine2.setUserMediaEnabled(j, MediaType.audio, MediaContentType.mic, false);
                }
                if (remoteMuteState4 != null) {
                    this.streamList.remove(remoteMuteState4);
                }
            }
        }
        eventListener.onLIEUserMediaStreamUpdate(j, mediaStreamInfo);
        MethodTracer.o(67571);
    }

    /**
     * 等待上一个事件解锁后加锁；等待期间已离开频道则返回 true，表示取消该事件
     */
    public final boolean lockEvent(boolean z, String str) {
        MethodTracer.i(67315);
        this.lockEventCnt++;
        if (z) {
            this.lockEventName = str;
        } else {
            this.lockEventCB = str;
        }
        while (this.lockEventBlocked) {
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
        this.lockEventBlocked = true;
        MethodTracer.o(67315);
        return false;
    }

    public final void updateMusicStatus(boolean z) {
        MethodTracer.i(67608);
        if (lockEvent(true, "musicStatusChanged") != false) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: musicStatusChanged");
            unlockEvent();
            MethodTracer.o(67608);
            return;
        }
        AudioLogger.logInfo("LiveInteractiveEngine", "exec musicStatusChanged isMusicOn=: " + z);
        ServerConfig.getInstance().setMusicOn(z);
        unlockEvent();
        MethodTracer.o(67608);
    }

    public final void handleUserMuteAudio(long j, boolean z) {
        MethodTracer.i(67553);
        if (lockEvent(false, "onUserMuteAudio") != false) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onUserMuteAudio");
            unlockEvent();
            MethodTracer.o(67553);
            return;
        }
        AudioLogger.logInfo("LiveInteractiveEngine", "onUserMuteAudio uid=" + j + " muted=" + z);
        eventListener.onUserMuteAudio(j, z);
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
}
