package com.dorvinia.cylavik.liveinteractive;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AppContextHolder;
import com.dorvinia.cylavik.audio.AudioConfig2;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BasePullAudioStreamType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.BaseSceneType;
import com.dorvinia.cylavik.audio.LeaveChannelReason;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaType;
import com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver;
import com.dorvinia.cylavik.liveinteractive.idl.IDLClientCenter;
import com.dorvinia.cylavik.liveinteractive.internal.CameraRtcController;
import com.dorvinia.cylavik.liveinteractive.internal.IInteractiveRtcListener;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveAudioEngine;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveEventNotifier;
import com.dorvinia.cylavik.liveinteractive.internal.LiveScreenCaptureController;
import com.dorvinia.cylavik.liveinteractive.internal.LiveTextureViewPool;
import com.dorvinia.cylavik.liveinteractive.internal.LyricsParser;
import com.dorvinia.cylavik.liveinteractive.utils.GetIpv4Util;
import com.dorvinia.cylavik.liveinteractive.utils.LiveInteractiveDispatcherServer;
import com.dorvinia.cylavik.liveinteractive.utils.PollingUtil;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;
import com.dorvinia.cylavik.liveutilities.RtcEngineLoader;
import com.dorvinia.cylavik.utilities.CpuInfoUtils;
import com.dorvinia.cylavik.utilities.RtcTelephoneManager;
import com.dorvinia.cylavik.utilities.audiomanager.AudioRouteManager;
import com.dorvinia.cylavik.utilities.audiomanager.base.StrategyType;
import audio.interactive.info.RemoteMuteState;
import audio.interactive.info.RtcConfig;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives API calls as well as engine, telephone, dispatcher, polling and camera callbacks. Most
 * handlers call lockEvent first and unlockEvent on every path.
 */
public class LiveInteractiveEngine implements IInteractiveEngineInterface, RtcTelephoneManager.TelephoneEvents, IInteractiveRtcListener, LiveInteractiveDispatcherServer.ILiveRequestListener, PollingUtil.PollingStatusObserver, GetIpv4Util.GetIpv4StatusObserver, CameraCaptureEventObserver {
   /**
    * 0 means no join has been recorded, which reportLeaveChannel reports as duration -1. It is
    * reset to 0 on every join request.
    */
   public volatile long joinStartTime;
   public boolean firstRemoteAudioPending;
   public long startTime;
   public int retryCount;
   public long lastEventTime;
   public boolean noiseFactorReported;
   public Context context;
   public CameraRtcController cameraCaptureController;
   public LiveScreenCaptureController screenCaptureController;
   public InteractiveConnectReporter engineState;
   public volatile InteractiveAudioEngine rtcEngine2;
   public LiveInteractiveDispatcherServer dispatcherServer;
   public AudioRouteManager audioRouteManager;
   public AudioFocusRequest audioFocusRequest;
   public volatile RtcConfig channelInfo;
   public long localUid;
   public AudioConfig2 rtcEngine;
   public LiveTextureViewPool textureViewPool;
   public final InteractiveEventNotifier eventListener;
   public BaseRoleType roleType;
   public Set channelTags;
   /**
    * A value of 0 makes muteRemoteAudioStream2 ignore per-user mute calls.
    */
   public float volume;
   public boolean audioEnabled;
   /**
    * The last audio focus request result, where 1 is a grant. prepareResourceOutsideRoom2 requests
    * focus again only when it is not 1.
    */
   public volatile int audioFocusResult;
   /**
    * Holds RemoteMuteState entries that muteRemoteAudioStream2 searches by uid and content type.
    * It adds a mic entry when none exists.
    */
   public final ArrayList streamList;
   public String deviceId;
   public int connectMode;
   public CpuInfoUtils cpuInfo;
   public BaseSceneType sceneType;
   public RoomStatus roomStatus;
   public BaseAudioRouterType audioRouterType;
   public LyricsParser lyricsParser;
   public final AudioManager.OnAudioFocusChangeListener audioFocusListener;
   public LiveInteractiveConstant.PlayerStatus playerStatus;
   public final Handler mainHandler;
   public final Handler timerHandler;
   public InteractiveInvokeReason invokeReason;

   /**
    * prepareResourceOutsideRoom2 acts only in kUnjoined.
    */
   public enum RoomStatus {
      kJoining,
      kJoined,
      kUnjoined
   }

   /**
    * Unlike most methods here, this one does not call lockEvent.
    */
   public final void pauseCameraCapture2() {
      MethodTracer.i(67589);
      AudioLogger.i("LiveInteractiveEngine", "[api] pauseCameraCapture");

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
      return config.pullStreamType == BasePullAudioStreamType.rtmp;
   }

   public final boolean isUdpStream(RtcConfig config) {
      return config.pullStreamType == BasePullAudioStreamType.udp;
   }

   public final void onAecLatencyPredictUpdate2(int latency) {
      MethodTracer.i(67574);
      // Every path calls unlockEvent exactly once after lockEvent, including the cancel path. New
      // branches and early returns must keep that pairing.
      if (this.lockEvent(false, "onAecLatencyPredictUpdate")) {
         AudioLogger.w("LiveInteractiveEngine", "cancel event: onAecLatencyPredictUpdate");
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

         AudioLogger.i("LiveInteractiveEngine", "onAecLatencyPredictUpdate delay:" + latency);
         this.eventListener.onLIEAecLatencyPredictUpdate(latency);
         this.unlockEvent();
         MethodTracer.o(67574);
      }
   }

   public final void pauseMusicPlay2() {
      MethodTracer.i(67611);
      if (this.lockEvent(true, "pauseMusicPlay")) {
         AudioLogger.w("LiveInteractiveEngine", "cancel event: pauseMusicPlay");
         this.unlockEvent();
         MethodTracer.o(67611);
      } else {
         AudioLogger.i("LiveInteractiveEngine", "exec pauseMusicPlay");
         this.onMusicStatusChanged(false);
         this.unlockEvent();
         MethodTracer.o(67611);
      }
   }

   public final void onRecvLyrics2(long uid, int type, int lineNum, int offset, String sid, String lyrics) {
      MethodTracer.i(67525);
      if (this.lockEvent(false, "onRecvLyrics")) {
         AudioLogger.w("LiveInteractiveEngine", "cancel event: onRecvLyrics");
         this.unlockEvent();
         MethodTracer.o(67525);
      } else {
         // lyrics must be non-null, because its length is read for this log line.
         AudioLogger.i("LiveInteractiveEngine", "[lyr][rx]uid=" + uid + " type=" + type + " lineNum=" + lineNum + " offset=" + offset + " sid=" + sid + " size=" + lyrics.length() + " lyrics=" + lyrics);
         this.eventListener.onLIERecvLyrics(uid, type, lineNum, offset, sid, lyrics);
         this.unlockEvent();
         MethodTracer.o(67525);
      }
   }

   public final void onAudioMixingStateChanged2(int state, int reason) {
      MethodTracer.i(67531);
      if (this.lockEvent(false, "onAudioMixingStateChanged")) {
         AudioLogger.w("LiveInteractiveEngine", "cancel event: onAudioMixingStateChanged");
         this.unlockEvent();
         MethodTracer.o(67531);
      } else {
         AudioLogger.i("LiveInteractiveEngine", "exec onAudioMixingStateChanged");
         this.eventListener.onLIEAudioMixingStateChanged(state, reason);
         this.unlockEvent();
         MethodTracer.o(67531);
      }
   }

   public final void onAudioEffectPlayStateChanged2(int state) {
      MethodTracer.i(67529);
      if (this.lockEvent(false, "onAudioEffectPlayStateChanged")) {
         AudioLogger.w("LiveInteractiveEngine", "cancel event: onAudioEffectPlayStateChanged");
         this.unlockEvent();
         MethodTracer.o(67529);
      } else {
         AudioLogger.i("LiveInteractiveEngine", "exec onAudioEffectPlayStateChanged");
         this.eventListener.onLIEAudioEffectPlayStateChanged(state);
         this.unlockEvent();
         MethodTracer.o(67529);
      }
   }

   public final void onAudioEffectPlayFinished2() {
      MethodTracer.i(67536);
      if (this.lockEvent(false, "onAudioEffectPlayFinished")) {
         AudioLogger.w("LiveInteractiveEngine", "cancel event: onAudioEffectPlayFinished");
         this.unlockEvent();
         MethodTracer.o(67536);
      } else {
         AudioLogger.i("LiveInteractiveEngine", "exec onLIEAudioEffectPlayFinished");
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
         AudioLogger.w("LiveInteractiveEngine", "[api] muteRemoteAudioStream cancel event: muteRemoteAudioStream");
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
            AudioLogger.i("LiveInteractiveEngine", "[api] muteRemoteAudioStream mute all audio, not call mute remote audio uid: " + uid + " mute: " + mute);
            this.unlockEvent();
            MethodTracer.o(67594);
         } else {
            if (micState == null && !mute) {
               AudioLogger.i("LiveInteractiveEngine", "[api] muteRemoteAudioStream not set mute, ignore unmute");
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
                  AudioLogger.w("LiveInteractiveEngine", "[api] muteRemoteAudioStream will take effect after joined channel");
                  this.unlockEvent();
                  MethodTracer.o(67594);
               } else {
                  // The player stream takes precedence, so in this branch the mic content is never
                  // touched on the engine.
                  if (playerState != null) {
                     AudioLogger.i("LiveInteractiveEngine", "[api] muteRemoteAudioStream have play stream, set uid: " + uid + ", mute: " + mute + ", don't set mic mute state");
                     this.rtcEngine2.setUserMediaEnabled(uid, MediaType.audio, MediaContentType.player, mute);
                     this.unlockEvent();
                     MethodTracer.o(67594);
                  } else {
                     AudioLogger.i("LiveInteractiveEngine", "[api] muteRemoteAudioStream not play stream, set uid=" + uid + " muted=" + mute);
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
         AudioLogger.w("LiveInteractiveEngine", "cancel event: onAllUserNetworkQuality");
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

         AudioLogger.i("LiveInteractiveEngine", "exec onAllUserNetworkQuality:" + builder.toString());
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
      this.runOnMainThread(() -> onDispatchAsync());
      MethodTracer.o(67313);
   }

   public void registerAudioFocus() {
      MethodTracer.i(67439);
      AudioLogger.i("LiveInteractiveEngine", "registerAudioFocus");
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

         AudioLogger.i("LiveInteractiveEngine", "[device] registerAudioFocus, result is " + result);
         this.audioFocusResult = result;
         // 1 means the focus request was granted
         if (result != 1) {
            // Any result other than 1 takes the denied path. That includes a delayed grant, which
            // setAcceptsDelayedFocusGain allows.
            this.mainHandler.post(() -> this.onAudioFocusDenied());
         } else {
            // Posting instead of calling directly means the granted and denied handlers run later
            // on mainHandler's thread, even when called from that thread.
            this.mainHandler.post(() -> this.onAudioFocusGranted());
         }

         MethodTracer.o(67439);
      }
   }

   public final void prepareResourceOutsideRoom2() {
      MethodTracer.i(67565);
      if (this.lockEvent(true, "prepareResourceOutsideRoom")) {
         AudioLogger.w("LiveInteractiveEngine", "[device] cancel event: prepareResourceOutsideRoom");
         this.unlockEvent();
         MethodTracer.o(67565);
      } else {
         AudioLogger.i("LiveInteractiveEngine", "[device] prepareResourceOutsideRoom mInternalEngine:" + this.rtcEngine2 + " mAudioFocusType:" + this.audioFocusResult);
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
            this.audioRouteManager.postStartOrUpdate(StrategyType.MULTI_STRATEGY, modes, (Map)null);
         }

         this.unlockEvent();
         MethodTracer.o(67565);
      }
   }

   public final void interactiveRequest(String appId, String channelName) {
      MethodTracer.i(67330);
      AudioLogger.i("LiveInteractiveEngine", "interactiveRequest appid=" + appId + " channel=" + channelName);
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
      this.channelInfo.sdkVersion = RtcEngineLoader.SDK_VERSION;
      this.channelInfo.requestStartTime = System.currentTimeMillis();
      this.channelInfo.tags = this.joinSetWithSeparator(this.channelTags, ",");
      this.channelInfo.needDispatch = true;
      this.channelInfo.deviceId = this.deviceId;
      this.channelInfo.cpuName = this.cpuInfo.getCpuName();
      AudioLogger.d("LiveInteractiveEngine", "[scene] scene=" + this.sceneType.getName() + " cpu=" + this.channelInfo.cpuName);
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
            AudioLogger.e("LiveInteractiveEngine", "interactive idl pre connect not ready");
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
      this.lyricsParser.parseLyrics(lyrics, (uid, type, lineNum, offset, sid, text) -> this.dispatchRecvLyrics(uid, type, lineNum, offset, sid, text));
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
}
