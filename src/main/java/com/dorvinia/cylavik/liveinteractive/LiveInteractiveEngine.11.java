package com.dorvinia.cylavik.liveinteractive;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import com.dorvinia.cylavik.audio.AudioConfig;
import com.dorvinia.cylavik.audio.AudioEngineController;
import com.dorvinia.cylavik.audio.AudioJsonUtil;
import com.dorvinia.cylavik.audio.AudioLog;
import com.dorvinia.cylavik.audio.BaseAecType;
import com.dorvinia.cylavik.audio.BaseAgcType;
import com.dorvinia.cylavik.audio.BaseAgoraAudioProfilePar;
import com.dorvinia.cylavik.audio.BaseAnsType;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseAudioProcessPar;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BasePullAudioStreamType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.BaseRtcMode;
import com.dorvinia.cylavik.audio.BaseSceneType;
import com.dorvinia.cylavik.audio.MediaStreamInfo;
import com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver;
import com.dorvinia.cylavik.liveinteractive.internal.AudioDeviceStateHandler;
import com.dorvinia.cylavik.liveinteractive.internal.IInteractiveRtcListener;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveAudioEngine;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveEventNotifier;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveDoreEngine;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveRtcEngine;
import com.dorvinia.cylavik.liveinteractive.internal.LiveLocalConfigs;
import com.dorvinia.cylavik.liveinteractive.internal.LiveScreenCaptureController;
import com.dorvinia.cylavik.liveinteractive.internal.LiveTextureViewPool;
import com.dorvinia.cylavik.liveinteractive.internal.MediaMuteTable;
import com.dorvinia.cylavik.liveinteractive.internal.RtcConfigHolder;
import com.dorvinia.cylavik.liveinteractive.utils.GetIpv4Util;
import com.dorvinia.cylavik.liveinteractive.utils.LiveInteractiveDispatcherServer;
import com.dorvinia.cylavik.liveinteractive.utils.PollingUtil;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;
import com.dorvinia.cylavik.liveutilities.RtcEngineLoader;
import com.dorvinia.cylavik.utilities.RtcTelephoneManager;

import rtcext.RtcExtension;
import audio.interactive.info.AudioRouterProvider;
import audio.interactive.info.RtcConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point for interactive live audio and video. It takes dispatch responses from the server,
 * picks the RTC engine, builds the channel config and joins, and it forwards engine callbacks to
 * the main thread.
 */
public class LiveInteractiveEngine implements IInteractiveEngineInterface, RtcTelephoneManager.TelephoneEvents,
        IInteractiveRtcListener, LiveInteractiveDispatcherServer.ILiveRequestListener, PollingUtil.PollingStatusObserver,
        GetIpv4Util.GetIpv4StatusObserver, CameraCaptureEventObserver {

    public ArrayList callbackList;
    public String pendingToken;
    public String channelName;
    public String configFolderPath;
    public LiveLocalConfigs localConfigs;
    public long startTime;
    public int retryCount;
    public long lastEventTime;
    public boolean channelConfigReset;
    public Context context;
    public String appId;
    public LiveScreenCaptureController screenCaptureController;
    public InteractiveConnectReporter engineState;
    public LiveInteractiveDoreEngine doreEngine;
    public LiveInteractiveRtcEngine connectionState;
    public volatile InteractiveAudioEngine rtcEngine2;
    public LiveInteractiveDispatcherServer dispatcherServer;
    public PollingUtil pollingUtil;
    public AudioDeviceStateHandler audioDeviceStateHandler;
    public RtcExtension rtcExtension;
    public volatile RtcConfig channelInfo;
    public long localUid;
    public ArrayList serverUrls;
    public AudioEngineController rtcEngine;
    public LiveTextureViewPool textureViewPool;
    public final InteractiveEventNotifier eventListener;
    public RtcTelephoneManager telephoneManager;
    public BaseRoleType roleType;
    public Set channelTags;
    public String channelId;
    public String appSecret;
    public float volume;
    public MediaMuteTable muteTable;
    public final AtomicBoolean eventLocked;
    public boolean inBackground;
    public volatile boolean effectsLoaded;
    public boolean audioEnabled;
    public boolean localFileMode;
    public boolean recordScreenForTest;
    public boolean audioOnly;
    public int connectScene;
    public boolean debugEnabled;
    public BaseAgoraAudioProfilePar audioProfile;
    public BaseSceneType sceneType;
    public SessionAudioConfig sessionState;
    public BaseAudioProcessPar audioProcessPar;
    public BaseAecType aecType;
    public BaseAnsType ansType;
    public BaseAgcType agcType;
    public RoomStatus roomStatus;
    public volatile AtomicBoolean joinConfirmed;
    public RtcConfigHolder audioController;
    public AudioRouterProvider audioMixer;
    public BaseAudioRouterType audioRouterType;
    public BaseAudioModeType audioModeType;
    public final Runnable pendingRunnable;
    public final Handler mainHandler;
    public final Handler internalHandler;
    public final Handler audioHandler;
    public final Handler callbackHandler;
    public final Handler timerHandler;
    public final Handler workHandler;
    public final Handler eventHandler;
    public InteractiveInvokeReason invokeReason;

    /**
     * Lifecycle of the room. kUnjoined makes late server responses get ignored.
     */
    public enum RoomStatus {
        kJoining,
        kJoined,
        kUnjoined
    }

    @Override
    public void onRequestSuccess(String msg, String clientType) {
        AudioLog.i("LiveInteractiveEngine", "[net][" + clientType + "] onRequestSuccess msg=" + msg);
        // A response that arrives after the room has been left is dropped before anything is
        // marked, reported or parsed.
        if (roomStatus == RoomStatus.kUnjoined) {
            AudioLog.w("LiveInteractiveEngine", "[debug]onRequestSuccess skip");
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
            AudioLog.e("LiveInteractiveEngine", "onRequestSuccess msg is empty");
            setLocalMuteDeferred("ws".equals(clientType));
        } else if (channelInfo == null) {
            AudioLog.e("LiveInteractiveEngine", "onRequestSuccess interactive Info is empty");
        } else {
            try {
                JSONObject jSONObject = new JSONObject(msg);
                int sdkType = jSONObject.optInt("sdkType", -1);
                String urlInfo = jSONObject.optString("urlInfo");
                String cdnFirm = jSONObject.optString("cdnFirm");
                String vendorKey = jSONObject.optString("vendorKey");
                String token = jSONObject.optString("token");
                int noPubData = jSONObject.optInt("noPubData", 0);
                int noPubVideoData = jSONObject.optInt("noPubVideoData", 0);
                String callId = jSONObject.optString("callId");
                String pullType = jSONObject.optString("pullType");
                int protocolInterval = jSONObject.optInt("protocolInterval", -1);
                int tcpPullInterval = jSONObject.optInt("tcpPullInterval", -1);
                int volIndicateType = jSONObject.optInt("volIndicateType", -1);
                int heartbeatInterval = jSONObject.optInt("heartbeatInterval", -1);
                String speedUpThres = jSONObject.optString("speedUpThres");
                String speedNormalThres = jSONObject.optString("speedNormalThres");
                String speedStatisticsDuration = jSONObject.optString("speedStatisticsDuration");
                String speedDataDelay = jSONObject.optString("speedDataDelay");
                String speedUpRate = jSONObject.optString("speedUpRate");
                String communicateModel = jSONObject.optString("communicateModel");
                String doreConfigInfo = jSONObject.optString("doreConfigInfo");
                String device = jSONObject.optString("device");
                String requestId = jSONObject.optString("requestId");
                // The default of 10 applies when the key is missing and also when optInt cannot
                // read the value as a number. The value is applied on the main thread, after this
                // method has returned.
                final int maxRetryCount;
                if (jSONObject.has("maxRetryCount")) {
                    maxRetryCount = jSONObject.optInt("maxRetryCount", 10);
                } else {
                    maxRetryCount = 10;
                }
                runOnMainThread(() -> {
                    applyEngineIntParam(maxRetryCount);
                });
                int captureInterval = jSONObject.optInt("captureInterval", -1);
                int captureWidth = jSONObject.optInt("captureWidth", -1);
                int captureHeight = jSONObject.optInt("captureHeight", -1);
                int mediaDelay = jSONObject.optInt("mediaDelay", -1);
                int commDelay = jSONObject.optInt("commDelay", -1);
                // MCU and SFU are matched case-sensitively, and any other non-empty value falls
                // back to mcu. An empty model forces sfu only for OTHER_TYPE. Otherwise the
                // current rtcMode is kept.
                if (!TextUtils.isEmpty(communicateModel)) {
                    if (communicateModel.equals("MCU")) {
                        channelInfo.rtcMode = BaseRtcMode.mcu;
                    } else if (communicateModel.equals("SFU")) {
                        channelInfo.rtcMode = BaseRtcMode.sfu;
                    } else {
                        AudioLog.w("LiveInteractiveEngine", "onRequestSuccess communicateModel invalid " + communicateModel);
                        channelInfo.rtcMode = BaseRtcMode.mcu;
                    }
                    AudioLog.d("LiveInteractiveEngine", "[mode] onRequestSuccess rtcMode=" + channelInfo.rtcMode.getName());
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
                    if (debugEnabled) {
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
                    parseDispatchConfig(jSONObject, channelInfo);
                    audioController.setToken("dore");
                } else if (sdkType == RtcEngineLoader.OTHER_TYPE) {  // 当前使用otherSDK
                    if (connectionState == null) {
                        File zegoFile = new File(appId, "zego/");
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
                    AudioLog.e("LiveInteractiveEngine", String.format("not support sdkType: %d", Integer.valueOf(sdkType)));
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
                        AudioLog.e("LiveInteractiveEngine", "interactive param error: no pullType");
                        callbackHandler.post(() -> notifyErrorCode8006());
                        setLocalMuteDeferred("ws".equals(clientType));
                        return;
                    }

                    // UDP pull needs the vendor key, so an empty key aborts with error 8005.
                    if (isUdpStream(channelInfo) && vendorKey.isEmpty()) {
                        AudioLog.e("LiveInteractiveEngine", "interactive param error: vendorKey is empty");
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
                        AudioLog.e("LiveInteractiveEngine", "interactive param error: vendorKey is empty");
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
                // Clear joinConfirmed before scheduling pendingRunnable, so the runnable sees
                // false 2000 ms later unless a join confirmation sets it first.
                joinConfirmed.set(false);
                eventHandler.postDelayed(pendingRunnable, 2000L);
                retryCount = 0;
                putTransactionId(jSONObject);
                channelInfo.interactiveJson = jSONObject.toString();
                channelInfo.audioProfileConfig.channelProfile = audioProfile.channelProfile;
                channelInfo.audioProfileConfig.audioProfile = audioProfile.audioProfile;
                channelInfo.audioProfileConfig.audioScenario = audioProfile.audioScenario;
                sessionState.configure(sceneType, roleType, channelInfo.rtcMode);
                // A scenario key from the server overrides the one derived from scene, role and
                // mode.
                if (jSONObject.has("scenario")) {
                    sessionState.setScenario(jSONObject.optString("scenario"));
                }
                AudioLog.i("LiveInteractiveEngine", "[scene] interactive config: " + sessionState.describe());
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
                AudioLog.i("LiveInteractiveEngine", "[scene] used config:" + audioConfig.describe());

                // The device handler must learn the sdkType and the final config before the route
                // manager is started or updated with them.
                audioDeviceStateHandler.changeSdkType(sdkType);
                audioDeviceStateHandler.updateSceneConfig(channelInfo.audioConfig);
                startOrUpdateRouteManager(sdkType, channelInfo.audioConfig, channelInfo.rtcMode);

                // Without both an explicit router and mode, output defaults to the speaker.
                if (audioRouterType != null && audioModeType != null) {
                    applyAudioRoute(audioRouterType, audioModeType);
                }
                else {
                    channelInfo.audioConfig.setRouter(BaseAudioRouterType.speaker);
                }

                // Any nonzero value enables screen audio, and a missing key disables it.
                boolean isOpenScreenAudio = jSONObject.optInt("isOpenScreenAudioOnNormalAudioMode", 0) != 0;
                localConfigs.setOpenScreenAudioOnNormalAudioMode(isOpenScreenAudio);
                screenCaptureController.setScreenAudioEnabled(isOpenScreenAudio);

                float localCameraSmoothStrength = (float) jSONObject.optDouble("cameraSmoothStrength", 0.0);
                localConfigs.setCameraSmoothStrength(localCameraSmoothStrength);

                // These settings are stored per channelId and role. sdkType is read raw from the
                // response, so it is -1 when absent.
                localConfigs.setSceneConfig(channelId, roleType, sceneType,
                        jSONObject.optString("scenario", ""));
                localConfigs.setSdkType(channelId, roleType, jSONObject.optInt("sdkType", -1));
                localConfigs.setCommunicateModel(channelId, roleType, jSONObject.optString("communicateModel"));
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
        mainHandler.post(() -> onSpeakingStates2(volumeInfo));
    }

    @Override
    public void onTestRds(String errorCode, HashMap errorData) {

    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        AudioLog.i("LiveInteractiveEngine", "onTokenPrivilegeWillExpire token=" + token);
        // Ask polling for a token refresh. If polling has not started yet, this does nothing.
        if (pollingUtil != null) {
            pollingUtil.setRefreshInfo(1, localUid);
        }
    }

    @Override
    public void onUserJoined(long uid) {
        AudioLog.i("LiveInteractiveEngine", "onUserJoined uid=" + uid);
        mainHandler.post(() -> {
            onUserJoined2(uid);
        });
    }

    @Override
    public void onUserMediaTrackUpdate(long uid, MediaStreamInfo[] streams) {
        mainHandler.post(() -> onUserMediaTrackUpdate2(streams, uid));
    }

    @Override
    public void onUserMuteAudio(long uid, boolean muted) {
        mainHandler.post(() -> handleUserMuteAudio(uid, muted));
    }

    @Override
    public void onUserOffline(long uid) {
        AudioLog.i("LiveInteractiveEngine", "onUserOffline uid=" + uid);
        mainHandler.post(() -> {
            onLIEUserOffline(uid);
        });
    }

    @Override
    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
        AudioLog.i("LiveInteractiveEngine", "onVideoSizeChanged uid=" + uid + " width=" + width + " height=" + height + " " +
                "rotation=" + rotation);
        mainHandler.post(() -> dispatchVideoSize(uid, width, height, rotation));
    }

    public final void playMediaPlayer() {
        // A locked event cancels this call. unlockEvent runs on both the cancel path and the
        // normal path.
        if (lockEvent(true, "mediaPlayerPlay")) {
            AudioLog.w("LiveInteractiveEngine", "cancel event: mediaPlayerPlay");
            unlockEvent();
            return;
        }
        // Before a channel and engine exist the request is only logged, and nothing is queued in
        // this method.
        if (channelInfo != null && rtcEngine2 != null) {
            AudioLog.i("LiveInteractiveEngine", "exec mediaPlayerPlay ");
            rtcEngine2.playMediaPlayer();
        } else {
            AudioLog.w("LiveInteractiveEngine", "mediaPlayerPlay will take effect after joined");
        }
        unlockEvent();
    }
}
