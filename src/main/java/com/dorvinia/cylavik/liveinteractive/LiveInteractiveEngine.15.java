package com.dorvinia.cylavik.liveinteractive;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import com.tellato.LiveStateContext;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioConfig2;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAecType;
import com.dorvinia.cylavik.audio.BaseAgcType;
import com.dorvinia.cylavik.audio.BaseAgoraAudioProfilePar;
import com.dorvinia.cylavik.audio.BaseAnsType;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseAudioProcessPar;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BaseKTVRoleType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.BaseSceneType;
import com.dorvinia.cylavik.audio.EmulatorDetector;
import com.dorvinia.cylavik.audio.LeaveChannelReason;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaPlayerInfo;
import com.dorvinia.cylavik.audio.MediaType;
import com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver;
import com.dorvinia.cylavik.audio.camera.CameraCaptureService;
import com.dorvinia.cylavik.audio.camera.CameraCaptureServiceInterface;
import com.dorvinia.cylavik.liveinteractive.internal.CameraEventHandlerAdapter;
import com.dorvinia.cylavik.liveinteractive.internal.CameraRtcController;
import com.dorvinia.cylavik.liveinteractive.internal.IInteractiveRtcListener;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveAudioEngine;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveEventNotifier;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveAudioProcessor;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveDoreEngine;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveRtcEngine;
import com.dorvinia.cylavik.liveinteractive.internal.LiveScreenCaptureController;
import com.dorvinia.cylavik.liveinteractive.internal.LiveTextureViewPool;
import com.dorvinia.cylavik.liveinteractive.internal.LyricsParser;
import com.dorvinia.cylavik.liveinteractive.internal.MediaMuteTable;
import com.dorvinia.cylavik.liveinteractive.internal.RtcConfigHolder;
import com.dorvinia.cylavik.liveinteractive.utils.GetIpv4Util;
import com.dorvinia.cylavik.liveinteractive.utils.LiveInteractiveDispatcherServer;
import com.dorvinia.cylavik.liveinteractive.utils.PollingUtil;
import com.dorvinia.cylavik.liveutilities.RtcEngineLoader;
import com.dorvinia.cylavik.utilities.CpuInfoUtils;
import com.dorvinia.cylavik.utilities.RtcTelephoneManager;
import com.dorvinia.cylavik.utilities.audiomanager.AudioDeviceRouteRDSHelper;
import com.dorvinia.cylavik.utilities.audiomanager.AudioRouteManager;

import audio.interactive.info.AiVoiceInfo;
import audio.interactive.info.AudioRouterProvider;
import audio.interactive.info.JoinConfig;
import app.live.idl.LiveInteractiveDispatchRequest;
import audio.interactive.info.RemoteMuteState;
import audio.interactive.info.RtcConfig;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONObject;
import app.retry.RetryPolicy;

/**
 * Central engine for interactive live rooms. It implements the telephone, RTC, dispatcher,
 * polling, IPv4 and camera callbacks itself, so those events arrive on whatever thread each source
 * uses. Each event handler must call unlockEvent or finishEvent on every return path, including
 * the cancelled path.
 */
public class LiveInteractiveEngine implements IInteractiveEngineInterface,
		RtcTelephoneManager.TelephoneEvents, IInteractiveRtcListener,
		LiveInteractiveDispatcherServer.ILiveRequestListener, PollingUtil.PollingStatusObserver,
		GetIpv4Util.GetIpv4StatusObserver, CameraCaptureEventObserver {
	public Context context;
	public CameraEventHandlerAdapter cameraEventHandler;
	public String channelName;
	public LiveScreenCaptureController screenCaptureController;
	public InteractiveConnectReporter engineState;
	public LiveInteractiveDoreEngine doreEngine;
	public LiveInteractiveRtcEngine liveRtcEngine;
	public volatile InteractiveAudioEngine rtcEngine2;
	public LiveInteractiveDispatcherServer dispatcherServer;
	public volatile RtcConfig channelInfo;
	public ArrayList serverUrls;
	public AudioConfig2 rtcEngine;
	public LiveTextureViewPool textureViewPool;
	public final InteractiveEventNotifier eventListener;
	public RtcTelephoneManager telephoneManager;
	public BaseRoleType roleType;
	public Set channelTags;
	public String channelId;
	public String deviceId;
	/**
	 * Remote playback volume, kept within 0.0 to 1.0 by doMuteAllRemoteAudioStream. It starts at
	 * 1.0.
	 */
	public float volume;
	public MediaMuteTable muteTable;
	public final AtomicBoolean lockEvent;
	public boolean audioOnly;
	public LiveInteractiveConstant.SoundConsoleType mSoundConsoleType;
	public AiVoiceInfo mAiVoiceInfo;
	public final RetryPolicy statsCollector;
	public volatile boolean effectsLoaded;
	public boolean audioEnabled;
	public boolean enableRemoteVideo;
	public boolean cpuLimited;
	public boolean inBackground;
	public int playbackVolume;
	public boolean debugEnabled;
	public boolean audioDumpEnabled;
	public long joinTimeMs;
	public int retryCount;
	public String customServerIp;
	public String pickedJanusIp;
	public boolean assignJanusIp;
	public int channelType;
	public long lastJoinTime;
	public long lastLeaveTime;
	public long lastPingTime;
	public long reportTime;
	public long deliveredBytes;
	public long reconnectStartTime;
	public boolean earReturnEnabled;
	public boolean assignRecordDelay;
	public volatile int audioFocusResult;
	public boolean bgmPlaying;
	/**
	 * Streams scanned by doMuteAllRemoteAudioStream for the first one with content type player.
	 */
	public final ArrayList<RemoteMuteState> streamList;
	public final HashMap attributes;
	public long leaveStartTime;
	public String lastWarning;
	public boolean autoResume;
	public String appId;
	public boolean physicalKeyControl;
	public int reconnectCount;
	public boolean audioFallback;
	public boolean eventCleanup;
	public int pcWorkMode;
	public int connectMode;
	public int errorCount;
	public boolean channelLeft;
	public LeaveChannelReason leaveReason;
	public CpuInfoUtils cpuInfo;
	public MediaPlayerInfo mediaPlayerInfo;
	public BaseAgoraAudioProfilePar audioProfile;
	public BaseSceneType sceneType;
	public AudioStatsHelper audioStatsHelper;
	public BaseAudioProcessPar audioProcessPar;
	public BaseAecType aecType;
	public BaseAnsType ansType;
	public BaseAgcType agcType;
	public final boolean emulator;
	public LeaveChannelReason lastLeaveReason;
	public BaseKTVRoleType ktvRoleType;
	public RoomStatus roomStatus;
	public volatile AtomicBoolean stopFlag;
	public LiveStateContext liveStateContext;
	public CameraCaptureServiceInterface cameraService;
	public CameraCaptureServiceInterface cameraCaptureService;
	public CameraRtcController cameraCaptureController;
	public AudioDeviceRouteRDSHelper routeRdsHelper;
	public RtcConfigHolder audioController;
	public AudioRouterProvider audioMixer;
	/**
	 * Audio route (channel) type for configuration
	 */
	public BaseAudioRouterType audioRouterType;
	/**
	 * Audio mode type for configuration (communication , normal..)
	 */
	public BaseAudioModeType audioModeType;
	public boolean audioRouteReady;
	public LyricsParser lyricsParser;
	/**
	 * Self-rescheduling poll task. The live-info request is sent before the stop check, so the run
	 * that stops still sends one request.
	 */
	public final Runnable pendingRunnable;
	public AudioRouteManager.Observer routeObserver;
	public final AudioManager.OnAudioFocusChangeListener audioFocusListener;
	public int eventCounter;
	public LiveInteractiveConstant.PlayerStatus playerStatus;
	public final Handler mainHandler;
	public final Handler audioHandler;
	public final Handler callbackHandler2;
	public final Handler callbackHandler;
	public final Handler timerHandler;
	public final Handler internalHandler3;
	public final Handler eventHandler;
	public InteractiveInvokeReason invokeReason;

	/**
	 * Stores the clamped volume even when no channel is joined yet, so it can take effect after
	 * join. For example, 1.5 is stored as 1.0 and -0.2 as 0.0.
	 */
	public final void doMuteAllRemoteAudioStream(float newVolume) {
		MethodTracer.i(67617);
		if (shouldCancelEvent(true, "muteAllRemoteAudioStream")) {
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
		if (shouldCancelEvent(false, "onLIEUserOffline")) {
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
		telephoneManager = null;
		roleType = BaseRoleType.broadcaster;
		channelTags = new HashSet<>();
		channelId = "";
		deviceId = "";
		volume = 1.0F;
		muteTable = new MediaMuteTable();
		lockEvent = new AtomicBoolean(false);
		audioOnly = false;
		mSoundConsoleType = LiveInteractiveConstant.SoundConsoleType.SOUND_CONSOLE_NONE;
		mAiVoiceInfo = new AiVoiceInfo();
		statsCollector = new RetryPolicy();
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
		audioStatsHelper = new AudioStatsHelper();
		audioProcessPar = new BaseAudioProcessPar();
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
		cameraCaptureController = new CameraRtcController();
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
				LiveInteractiveDispatchRequest.cancelRequest().requestLiveInfo(null,
						LiveInteractiveEngine.getAudioStatus(LiveInteractiveEngine.this));
				// The task is not posted again once this flag is set. The 2000 ms delay below is
				// the polling interval.
				if (LiveInteractiveEngine.isAudioRouteReady(LiveInteractiveEngine.this).get()) {
					AudioLogger.logWarn("LiveInteractiveEngine", "poll task stop, because leave room ");
					MethodTracer.o(67298);
					return;
				}
				LiveInteractiveEngine.getWorkHandler(LiveInteractiveEngine.this)
						.postDelayed(LiveInteractiveEngine.getPendingRunnable(LiveInteractiveEngine.this), 2000L);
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

				if (LiveInteractiveEngine.isEventCancelled(LiveInteractiveEngine.this, false, "[device] onAudioDeviceChanged")) {
					AudioLogger.logWarn("LiveInteractiveEngine", "[device] cancel event: onAudioDeviceChanged");
					LiveInteractiveEngine.finishEvent(LiveInteractiveEngine.this);
					MethodTracer.o(67305);
					return;
				}

				AudioLogger.logInfo("LiveInteractiveEngine", "[device] onLIEAudioDeviceChange exec");
				LiveInteractiveEngine.getEventListener(LiveInteractiveEngine.this).onLIEAudioDeviceChange(isHeadsetPlugged);
				LiveInteractiveEngine.finishEvent(LiveInteractiveEngine.this);
				MethodTracer.o(67305);
			}

			public final void handleRouteOrModeUpdate(BaseAudioRouterType routerType, BaseAudioModeType audiomode) {
				MethodTracer.i(67304);

				AudioLogger.logInfo("LiveInteractiveEngine",
						"onAudioRouteOrModeUpdate exec route:" + routerType + " audioMode:" + audiomode);

				// Mode and router type are stored before the cancel check, so the latest route is
				// recorded even when the event is cancelled.
				LiveInteractiveEngine.setAudioMode(LiveInteractiveEngine.this, audiomode);
				LiveInteractiveEngine.setRouterType(LiveInteractiveEngine.this, routerType);

				if (LiveInteractiveEngine.isEventCancelled(LiveInteractiveEngine.this, false, "[device] onAudioRouteOrModeUpdate")) {
					AudioLogger.logWarn("LiveInteractiveEngine", "[device] cancel onAudioRouteOrModeUpdate");
					LiveInteractiveEngine.finishEvent(LiveInteractiveEngine.this);
					MethodTracer.o(67304);
					return;
				}
				// Before join the route is not applied to the engine, but the listener is still
				// told about the device change.
				if (LiveInteractiveEngine.getRoomStatus(LiveInteractiveEngine.this) == RoomStatus.kUnjoined) {
					AudioLogger.logInfo("LiveInteractiveEngine", "skip");
					LiveInteractiveEngine.finishEvent(LiveInteractiveEngine.this);
					LiveInteractiveEngine.getEventListener(LiveInteractiveEngine.this).onLIEAudioDeviceChange(routerType.getValue());
					MethodTracer.o(67304);
					return;
				}
				LiveInteractiveEngine.applyAudioRouteAndMode(LiveInteractiveEngine.this, routerType, audiomode);
				LiveInteractiveEngine.getEventListener(LiveInteractiveEngine.this).onLIEAudioDeviceChange(routerType.getValue());
				LiveInteractiveEngine.finishEvent(LiveInteractiveEngine.this);
				MethodTracer.o(67304);
			}

			public final void handleRouteError(int error) {
				MethodTracer.i(67303);

				if (LiveInteractiveEngine.isEventCancelled(LiveInteractiveEngine.this, false, "onAudioRouteError")) {
					AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onAudioRouteError");
					LiveInteractiveEngine.finishEvent(LiveInteractiveEngine.this);
					MethodTracer.o(67303);
					return;
				}
				AudioLogger.logInfo("LiveInteractiveEngine", "exec onAudioRouteError " + error);
				LiveInteractiveEngine.getEventListener(LiveInteractiveEngine.this).onLIEError(error);

				LiveInteractiveEngine.finishEvent(LiveInteractiveEngine.this);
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

				LiveInteractiveEngine.getStatsReporter(LiveInteractiveEngine.this).updateRoutes(routers);
				LiveInteractiveEngine.getEventListener(LiveInteractiveEngine.this).onLIEAudioDeviceAllRoutesUpdate(routers);
				MethodTracer.o(67301);
			}

			@Override
			public void onAudioRouteOrModeUpdate(boolean isHeadsetPlugged, BaseAudioModeType audiomode) {
				MethodTracer.i(67299);
				LiveInteractiveEngine.getCallbackHandler(LiveInteractiveEngine.this)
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
				if (error == 261 && LiveInteractiveEngine.getRouterType(LiveInteractiveEngine.this) == null) {
					AudioLogger.logInfo("LiveInteractiveEngine", "current route get failed, update device for default");

					AudioManager audioManager = (AudioManager) LiveInteractiveEngine.getAppContext(LiveInteractiveEngine.this)
							.getSystemService(Context.AUDIO_SERVICE);
					int mode = audioManager.getMode();
					BaseAudioModeType audioMode = (mode == AudioManager.MODE_IN_COMMUNICATION)
							? BaseAudioModeType.communication
							: BaseAudioModeType.normal;

					LiveInteractiveEngine.getDeviceStateHandler(LiveInteractiveEngine.this)
							.updateRouteAndMode(LiveInteractiveEngine.isSpeakerDefault(LiveInteractiveEngine.this)
									? BaseAudioRouterType.speaker : BaseAudioRouterType.handset, audioMode);
				}

				// The error is still forwarded to the listener after any fallback above.
				LiveInteractiveEngine.getCallbackHandler(LiveInteractiveEngine.this).post(() -> handleRouteError(error));
				MethodTracer.o(67302);
			}

			@Override
			public void onAudioRouteOrModeUpdate(BaseAudioRouterType routerType, BaseAudioModeType audiomode) {
				MethodTracer.i(67300);
				AudioLogger.logInfo("LiveInteractiveEngine", "onAudioRouteOrModeUpdate route:" + routerType + " mode:" + audiomode);
				// Device state and track mode are updated synchronously, before the listener work
				// is queued. The track mode is 3 for communication and 0 otherwise.
				LiveInteractiveEngine.getDeviceStateHandler(LiveInteractiveEngine.this).updateRouteAndMode(routerType, audiomode);
				LiveInteractiveAudioProcessor.getInstance().setTrackMode(audiomode == BaseAudioModeType.communication ? 3 : 0);

				LiveInteractiveEngine.getCallbackHandler(LiveInteractiveEngine.this)
						.post(() -> handleRouteOrModeUpdate(routerType, audiomode));
				MethodTracer.o(67300);
			}
		};
		audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
			public final void handleFocusReturn() {
				MethodTracer.i(67308);
				LiveInteractiveEngine.runDeferredCleanup(LiveInteractiveEngine.this);
				MethodTracer.o(67308);
			}

			public final void handleFocusChange(int focusChange) {
				MethodTracer.i(67307);
				if (LiveInteractiveEngine.isEventCancelled(LiveInteractiveEngine.this, false, "onLIEAudioFocusChange")) {
					AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onLIEAudioFocusChange");
					LiveInteractiveEngine.finishEvent(LiveInteractiveEngine.this);
					MethodTracer.o(67307);
					return;
				}

				AudioLogger.logInfo("LiveInteractiveEngine", "exec onLIEAudioFocusChange");

				LiveInteractiveEngine engine = LiveInteractiveEngine.this;
				// The listener is not told about focus changes while the app is in the background
				// or while recovering. The event lock is still released.
				if (!engine.inBackground && !LiveInteractiveEngine.isRecovering(engine)) {
					LiveInteractiveEngine.getEventListener(LiveInteractiveEngine.this).onLIEAudioFocusChange(focusChange);
				}
				LiveInteractiveEngine.finishEvent(LiveInteractiveEngine.this);
				MethodTracer.o(67307);
			}

			@Override
			public void onAudioFocusChange(int focusChange) {
				MethodTracer.i(67306);

				AudioLogger.logInfo("LiveInteractiveEngine", "[device] onAudioFocusChange " + focusChange);
				// Every focus change is recorded before any branching, so audioFocusResult holds
				// the last value from the system.
				LiveInteractiveEngine.setAudioStatus(LiveInteractiveEngine.this, focusChange);
				switch (focusChange) {
					// Transient losses change no state here. They are still forwarded to the
					// listener below.
					case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
					case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
						break;
					// A permanent loss sets autoResume.
					case AudioManager.AUDIOFOCUS_LOSS:
						LiveInteractiveEngine.setAutoResume(LiveInteractiveEngine.this, true);
						break;
					// Regaining focus queues the deferred cleanup on the report thread. The
					// notification below goes to the interface thread, so the two tasks are not
					// ordered with respect to each other.
					case AudioManager.AUDIOFOCUS_GAIN:
						LiveInteractiveEngine.getEventHandlerM(LiveInteractiveEngine.this).post(() -> handleFocusReturn());
						break;
				}
				LiveInteractiveEngine.getMainHandler(LiveInteractiveEngine.this).post(() -> handleFocusChange(focusChange));
				MethodTracer.o(67306);
			}
		};
		eventCounter = 0;
		playerStatus = LiveInteractiveConstant.PlayerStatus.STATE_IDLE;

		// Three threads are started. The interface thread serves mainHandler, audioHandler and
		// callbackHandler2, so work on those three runs one task at a time. The internal thread
		// serves callbackHandler, timerHandler and internalHandler3. The report thread serves
		// eventHandler alone. The listeners above read these handlers only when invoked, so they
		// must not be registered before the constructor finishes.
		HandlerThread thread;

		thread = new HandlerThread("interface thread");
		thread.start();
		mainHandler = new Handler(thread.getLooper());
		audioHandler = new Handler(thread.getLooper());
		callbackHandler2 = new Handler(thread.getLooper());

		thread = new HandlerThread("internal thread");
		thread.start();
		callbackHandler = new Handler(thread.getLooper());
		timerHandler = new Handler(thread.getLooper());
		internalHandler3 = new Handler(thread.getLooper());

		thread = new HandlerThread("report thread");
		thread.start();
		eventHandler = new Handler(thread.getLooper());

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
			reporter.setChannelInfo(channelName, uid);
			this.engineState.onJoinStart();
		}
		InteractiveInvokeReason reason = this.invokeReason;
		if (reason != null) {
			reason.onJoinChannel();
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

	/**
	 * A room starts as kUnjoined. The route observer skips applying routes in that state.
	 */
	public enum RoomStatus {
		kJoining,
		kJoined,
		kUnjoined
	}

	/**
	 * Eager singleton: the engine, and its three threads, are created when this holder class is
	 * first initialised. The class is abstract so it cannot be instantiated.
	 */
	public abstract static class InstanceHolder {
		public static final LiveInteractiveEngine engine = new LiveInteractiveEngine();

		public static LiveInteractiveEngine getInstance() {
			return engine;
		}
	}
}
