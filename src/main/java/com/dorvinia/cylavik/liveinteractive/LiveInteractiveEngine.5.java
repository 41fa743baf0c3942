package com.dorvinia.cylavik.liveinteractive;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import com.tellato.LiveStateContext;
import com.dorvinia.cylavik.audio.AppContextHolder;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAecType;
import com.dorvinia.cylavik.audio.BaseAgcType;
import com.dorvinia.cylavik.audio.BaseAgoraAudioProfilePar;
import com.dorvinia.cylavik.audio.BaseAnsType;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseAudioPlayerState;
import com.dorvinia.cylavik.audio.BaseAudioProcessPar;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.BaseRtcMode;
import com.dorvinia.cylavik.audio.BaseSceneType;
import com.dorvinia.cylavik.audio.LeaveChannelReason;
import com.dorvinia.cylavik.audio.MediaPlayerInfo;
import com.dorvinia.cylavik.audio.camera.CameraCaptureEventObserver;
import com.dorvinia.cylavik.liveinteractive.internal.AudioDeviceStateHandler;
import com.dorvinia.cylavik.liveinteractive.internal.IInteractiveRtcListener;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveAudioEngine;
import com.dorvinia.cylavik.liveinteractive.internal.InteractiveEventNotifier;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveAudioProcessor;
import com.dorvinia.cylavik.liveinteractive.internal.LiveLocalConfigs;
import com.dorvinia.cylavik.liveinteractive.internal.RtcConfigHolder;
import com.dorvinia.cylavik.liveinteractive.utils.GetIpv4Util;
import com.dorvinia.cylavik.liveinteractive.utils.LiveInteractiveDispatcherServer;
import com.dorvinia.cylavik.liveinteractive.utils.PollingUtil;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;
import com.dorvinia.cylavik.utilities.RtcTelephoneManager;
import com.dorvinia.cylavik.utilities.audiomanager.AudioDeviceRouteRDSHelper;
import com.dorvinia.cylavik.utilities.audiomanager.AudioRouteManager;
import audio.interactive.info.AiVoiceInfo;
import audio.interactive.info.RtcConfig;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Engine facade that also serves as the telephone, RTC, dispatcher, polling, IPv4 and camera
 * observer. Most public entry points are guarded by lockEvent and unlockEvent.
 */
public class LiveInteractiveEngine implements IInteractiveEngineInterface,
        RtcTelephoneManager.TelephoneEvents, IInteractiveRtcListener,
        LiveInteractiveDispatcherServer.ILiveRequestListener,
        PollingUtil.PollingStatusObserver, GetIpv4Util.GetIpv4StatusObserver,
        CameraCaptureEventObserver {


    public final InteractiveEventNotifier eventListener;//事件回调
    public volatile InteractiveAudioEngine rtcEngine2;//RTC 引擎
    public LiveLocalConfigs localConfigs;//本地配置
    public InteractiveConnectReporter engineState;
    public BaseRoleType roleType;

    public boolean earReturnEnabled;
    public boolean isFirstJoin;

    public MediaPlayerInfo audioConfig;

    public final boolean emulator; //是否模拟器

    public long lastJoinTime;
    public long reconnectStartTime;
    public long reportTime;

    public LeaveChannelReason leaveReason;

    /**
     * Set to -1 after focus is released.
     */
    public volatile int audioFocusResult;

    public AudioFocusRequest audioFocusRequest;

    public long joinTimeMs;

    public BaseAgoraAudioProfilePar audioProfile;

    public BaseSceneType sceneType;

    public BaseAudioProcessPar audioProcessPar;

    public AudioRouteManager audioRouteManager;

    public AudioDeviceStateHandler audioDeviceStateHandler;

    /**
     * doJoinChannel sets kJoining. AI voice updates apply only in kJoined, and 3A updates are
     * skipped only in kUnjoined.
     */
    public enum RoomStatus {
        kJoining, kJoined, kUnjoined
    }

    public final void notifyKtvLineScoreValue(final long uid, final String songId,
                                              final int averageScore, final int totalScore,
                                              final int previousScore) {
        // When lockEvent returns true the event is dropped, but unlockEvent still runs before
        // returning. All notify and API methods below follow the same pattern.
        if (lockEvent(false, "onKTVLineScoreValue")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onKTVLineScoreValue");
            unlockEvent();
            return;
        }

        AudioLogger.logDebug("LiveInteractiveEngine",
                "onKTVLineScoreValue uid:" + uid + " songId:" + songId + " averageScore:" + averageScore + " totalScore:" + totalScore + " previousScore:" + previousScore);
        eventListener.onLIEKTVLineScoreValue(uid, songId, averageScore, totalScore, previousScore);
        unlockEvent();
    }

    public final void notifyKtvLocalMusicPlayPosition(final long per_ms) {
        if (lockEvent(false, "onKTVLocalMusicPlayPosition")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onKTVLocalMusicPlayPosition");
            unlockEvent();
            return;
        }

        eventListener.onKTVLocalMusicPlayPosition(per_ms);
        unlockEvent();
    }

    public final void notifyKtvRemoteMusicPlayPosition(final long per_ms) {
        if (lockEvent(false, "onKTVRemoteMusicPlayPosition")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onKTVRemoteMusicPlayPosition");
            unlockEvent();
            return;
        }
        eventListener.onKTVRemoteMusicPlayPosition(per_ms);
        unlockEvent();
    }

    public final void notifyKtvMediaPlayerInfo(final MediaPlayerInfo mediaPlayerInfo) {
        if (lockEvent(false, "onKTVMediaPlayerInfo")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onKTVMediaPlayerInfo");
            unlockEvent();
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "onKTVMediaPlayerInfo mediaPlayerInfo:" + mediaPlayerInfo.toString());
        eventListener.onLIEKTVMediaPlayerInfo(mediaPlayerInfo);
        // The player info is stored after listeners have been notified; mediaPlayerInfo must be
        // non-null for the log above.
        audioConfig = mediaPlayerInfo;
        unlockEvent();
    }

    public final void notifyKtvMediaPlayerStateUpdate(final BaseAudioPlayerState playerState,final int errorCode,final String errorMsg){
        if (lockEvent(false, "onKTVMediaPlayerStateUpdate")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onKTVMediaPlayerStateUpdate");
            unlockEvent();
            return;
        }

        // playerState must be non-null for getName.
        AudioLogger.logInfo("LiveInteractiveEngine", "onKTVMediaPlayerStateUpdate playerState:" + playerState.getName()+" errorCode:"+errorCode+" errorMsg:"+errorMsg);
        eventListener.onLIEKTVMediaPlayerStateUpdate(playerState, errorCode, errorMsg);
        unlockEvent();
    }

    public final void notifyKtvPitchValueUpdate(final int prog, final long uid, final String songId,
                                                final int pitchValue) {
        if (lockEvent(false, "onKTVPitchValueUpdate")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: onKTVPitchValueUpdate");
            unlockEvent();
            return;
        }

        long now = System.currentTimeMillis();
        // Window start, receive count and last progress reuse lastJoinTime, reconnectStartTime and
        // reportTime; a zero lastJoinTime opens the first window and seeds reportTime with the
        // current prog.
        if(lastJoinTime == 0){
            lastJoinTime = now;
            reconnectStartTime = 0;
            reportTime = prog;
        }

        // A prog that goes backwards is only logged. The update is still stored and forwarded.
        if(prog < reportTime){
            AudioLogger.logWarn("LiveInteractiveEngine","[onKTVPitchValueUpdate]prog NOT increasing! last:"+reportTime+" current:"+prog);
        }
        reportTime = prog;
        reconnectStartTime++;
        JSONObject jo = new JSONObject();
        try {
            jo.put("uid", uid);
            jo.put("songId", songId);
            jo.put("prog", prog);
            jo.put("pitchValue", pitchValue);
        }catch (JSONException e){
            throw new RuntimeException(e);
        }
        // The summary is logged at most once per window of at least 1000 ms, and then the window
        // restarts at now with a zero count. The JSON object is built only for this log line.
        if(now - lastJoinTime >= 1000){
            long intervalTime = now - lastJoinTime;
            int avg_interval = 0;
            if(intervalTime > 0){
                // The count was already incremented above, so it is at least 1 and the division
                // cannot be by zero. For example, 1200 ms with 40 updates logs an average of 30
                // ms.
                avg_interval = (int)(intervalTime/reconnectStartTime);
            }
            AudioLogger.logInfo("LiveInteractiveEngine","[onKTVPitchValueUpdate] receive_count:"+reconnectStartTime+" avg_interval_ms:"+avg_interval+" time_window_ms:"+intervalTime+" latest_json:"+jo);
            lastJoinTime = now;
            reconnectStartTime = 0;
        }

        eventListener.onLIEKTVPitchValueUpdate(uid, songId, prog, pitchValue);
        unlockEvent();
    }

    /**
     * @brief send sync info
     * @param info
     */
    public final void sendSyncInfo(final byte[] info) {
        if (lockEvent(true, "sendSyncInfo")) {
            AudioLogger.logWarn("LiveInteractiveEngine", "cancel event: sendSyncInfo");
            unlockEvent();
            return;
        }
        // info must be non-null. It is decoded with the platform default charset, and only for the
        // log.
        AudioLogger.logInfo("LiveInteractiveEngine", "exec sendSyncInfo info" + new String(info));
        if (rtcEngine2 != null) {
            rtcEngine2.onSynchronData(info);
        }
        unlockEvent();
    }


    public Context context;
    public String channelId;
    public String channelName2;
    public ArrayList serverUrls;
    public RtcTelephoneManager telephoneManager;
    public LiveStateContext liveStateContext;

    public RoomStatus roomStatus;
    public RtcConfigHolder audioController;
    public BaseAudioRouterType audioRouterType;
    public BaseAudioModeType audioModeType;

    public long localUid;


    /**
     * Non-null once a join has started, and read across threads.
     */
    public volatile RtcConfig channelInfo;
    public AudioDeviceRouteRDSHelper routeHelper;
    public LiveInteractiveDispatcherServer dispatcherServer;
    public InteractiveInvokeReason invokeReason;
    public AiVoiceInfo aiVoiceInfo;

    public LeaveChannelReason leaveReason2;
    public int retryCount2;

    public final AudioManager.OnAudioFocusChangeListener audioFocusListener;

    /**
     * Every lockEvent-guarded method calls this once on each return path, including the cancel
     * path. Each call lowers retryCount2 by one and clears earReturnEnabled and joinTimeMs, so an
     * added early return must keep that pairing.
     */
    public final void unlockEvent(){
        this.earReturnEnabled=false;
        this.joinTimeMs=0;
        this.retryCount2--;
    }

    public final void prepareJoin(final String channel,final String user,final long uid){
        AudioLogger.logInfo("LiveInteractiveEngine","exec doJoinChannel lastLeaveReason="+this.leaveReason);

        final int sdkType=this.localConfigs.getSdkType(channel,this.roleType);

        // Route, focus and device setup run only when the previous leave was a USER_CALL. Other
        // leave reasons keep the current device state.
        if(this.leaveReason==LeaveChannelReason.USER_CALL){
            this.routeHelper.onJoinChannel(channel,user,uid,this.roleType);
            this.audioRouteManager.postStorePreAudioState();
            registerAudioFocus();
            this.audioDeviceStateHandler.joinChannel(sdkType);

            // The stored route and mode are pushed only when both are known. Listeners get the
            // route value, then a boolean that is true only for speaker or handset.
            if(this.audioModeType!=null&&this.audioRouterType!=null){
                AudioLogger.logInfo("LiveInteractiveEngine","current have route and mode, setting to device...");
                this.audioDeviceStateHandler.updateRouteAndMode(this.audioRouterType,this.audioModeType);
                this.eventListener.onLIEAudioDeviceChange(this.audioRouterType.getValue());
                final boolean v= this.audioRouterType ==BaseAudioRouterType.speaker || this.audioRouterType ==BaseAudioRouterType.handset;
                this.eventListener.onLIEAudioDeviceChange(v);
            }
        }

        final String sceneConfig=this.localConfigs.getSceneConfig(channel,this.roleType,this.sceneType);
        final String communicateModel=this.localConfigs.getCommunicateModel(channel,this.roleType);
        BaseRtcMode rtcMode;
        // Only an exact "SFU" selects sfu, and any other non-null model selects mcu. A null model
        // leaves rtcMode null, so no Singer is built.
        if(communicateModel!=null){
            if(communicateModel.equals("SFU")){
                rtcMode=BaseRtcMode.sfu;
            }else{
                rtcMode=BaseRtcMode.mcu;
            }
        }else{
            rtcMode=null;
        }

        Singer singer=null;
        if(sceneConfig!=null&&rtcMode!=null){
            singer=new Singer();
            singer.setup(this.sceneType,this.roleType,rtcMode);
            // An empty scene config keeps the defaults from setup.
            if(!sceneConfig.isEmpty())
                singer.parseSceneConfig(sceneConfig);
        }

        // The route manager is prestarted only for a non-negative sdkType. The device handler
        // still receives the Singer either way.
        if(sdkType>=0&&singer!=null&&rtcMode!=null){
            AudioLogger.logInfo("LiveInteractiveEngine","prestart route manager, sdkType:"+sdkType+" sceneConfigStr:"+sceneConfig+" rtcMode:"+rtcMode);
            this.startOrUpdateRouteManager(sdkType,singer,rtcMode);
        }
        if(singer!=null){
            AudioLogger.logInfo("LiveInteractiveEngine","update sceneConfig for audio device");
            this.audioDeviceStateHandler.updateSceneConfig(singer);
        }

        // The telephone manager is created and registered once, then reused on later joins.
        if (this.telephoneManager == null) {
            AudioLogger.logInfo("LiveInteractiveEngine", "[phone] RtcTelephoneManager.create");
            this.telephoneManager = RtcTelephoneManager.create(this.context);
            this.telephoneManager.registerListener(this);
        }
    }

    public final void requestLiveInfo(){
        invokeReason.markSdkReady();
        dispatcherServer.setRoleType(this.roleType);
        // channelInfo must be non-null here.
        this.channelInfo.flowType = "http";
        // The start time is stamped before the request is sent. resolveReason is read before
        // resetFlags, so markSdkReady and earlier marks are included in it.
        LiveInteractiveDispatcherServer.httpStartTime = System.currentTimeMillis();
        dispatcherServer.requestLiveInfo(this.serverUrls, this.channelInfo, this.sceneType, this, invokeReason.resolveReason());
        invokeReason.resetFlags();
    }

    public final void reportHttpFlowStart(final String reason){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("requestStartEvent", 1);
            jsonObject.put("module", Build.MODEL);
            jsonObject.put("flowType", "http");
            jsonObject.put("info", "startHttpFlowReport from "+reason);
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void reportAddressMissing(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("errMsg", "interactive addr is null");
            // The server report carries 8007, while the listener receives error 8004.
            jsonObject.put("errCode", 8007);
            jsonObject.put("info", "onRequestFailure");
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        eventListener.onLIEError(8004);
    }

    public final void doJoinChannel(final String channel,final String user,final long uid){

        if(this.lockEvent(true, "doJoinChannel")){
            AudioLogger.logWarn("LiveInteractiveEngine","cancel event: joinChannel");
            this.unlockEvent();
            return;
        }

        // A non-null channelInfo marks an earlier join, so a second join is refused. The same test
        // makes setAudioProcessPar refuse changes.
        if(this.channelInfo!=null){
            AudioLogger.logError("LiveInteractiveEngine","doJoinChannel already call doJoinChannel");
            this.unlockEvent();
            return;
        }
        this.roomStatus=RoomStatus.kJoining;

        AudioLogger.logInfo("LiveInteractiveEngine","exec doJoinChannel appid="+channel+" channel="+user+" uid="+uid);
        if(uid==0) {
            // no uid given: use a random 8-digit one
            final Random random = new Random(System.currentTimeMillis());
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                final char n = "0123456789".charAt(random.nextInt(10));
                sb.append(n);
            }
            // The first random digit may be 0, so the parsed uid can have fewer than 8 digits; its
            // range is 0 to 99999999.
            this.localUid = Long.parseLong(sb.toString());
        }else{
            this.localUid=uid;
        }
        this.channelId = channel;
        this.channelName2 = user;

        this.isFirstJoin = true;
        invokeReason.markInternalJoinCalled();
        this.audioController.setChannelName(channel);
        this.audioController.setUserName(user);
        interactiveRequest(channel, user);
    }

    public final void setEffectStatus(final boolean effectOn) {
        if(lockEvent(true, "effectStatusChanged")){
            AudioLogger.logWarn("LiveInteractiveEngine","cancel event: effectStatusChanged");
            unlockEvent();
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "exec effectStatusChanged isEffectOn=: " + effectOn);
        LiveInteractiveAudioProcessor.getInstance().setEffectOn(effectOn);
        unlockEvent();
    }

    public final void setAiVoicePitchOffset(int pitchOffset) {
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setAIVCPitchOffset offset=" + pitchOffset + " mRoomStatus="+this.roomStatus);
        // Unlike setAiVoice, the offset is not stored, so a call made before joining is lost.
        if(this.roomStatus!=RoomStatus.kJoined){
            return;
        }
        this.liveStateContext.updateAiVoiceOffset(pitchOffset);
    }

    public final void setAiVoice(boolean enable, String assetPath, String moduleName, String referenceAudioFilename) {
        AudioLogger.logInfo("LiveInteractiveEngine", "[api] setAIVoice enable: " + enable + " assert_path: " + assetPath + " module_name: " + moduleName + " role_name: " + referenceAudioFilename);
        // A module name without the ".mnn" extension gets it appended, so "voice" becomes
        // "voice.mnn". An empty name stays empty, and a null name throws.
        if(!moduleName.isEmpty()&&!moduleName.endsWith(".mnn")){
            moduleName=moduleName+".mnn";
        }
        // The AI voice settings are stored whatever the room status. They reach liveStateContext
        // only while the room is kJoined.
        this.aiVoiceInfo.enable=enable;
        this.aiVoiceInfo.assetPath=assetPath;
        this.aiVoiceInfo.moduleName=moduleName;
        this.aiVoiceInfo.roleName=referenceAudioFilename;
        if(this.roomStatus!=RoomStatus.kJoined){
            return;
        }
        this.liveStateContext.updateAiVoiceType(enable, assetPath, moduleName, referenceAudioFilename);
    }

    public final void setAudioProcessPar(BaseAudioProcessPar par) {
        if(lockEvent(true, "setAudioProcessPar")){
            AudioLogger.logWarn("LiveInteractiveEngine","cancel event: setAudioProcessPar");
            unlockEvent();
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "[api][scene] exec setAudioProcessPar par=" + par);
        // This is a reference comparison, so passing the current value again is a no-op.
        if(par==this.audioProcessPar){
            AudioLogger.logWarn("LiveInteractiveEngine", "[api][scene] same as prv ");
            unlockEvent();
            return;
        }
        // only allowed before joining
        if(this.channelInfo!=null){
            AudioLogger.logError("LiveInteractiveEngine", "setAudioProcessPar unsupported invoker after join");
            unlockEvent();
            return;
        }
        this.audioProcessPar=par;
        unlockEvent();
    }

    public final void setAudioProfileAgora(int profile, int scenario) {
        if(lockEvent(true, "setAudioProfileAgora")){
            AudioLogger.logWarn("LiveInteractiveEngine","cancel event: setAudioProfileAgora");
            unlockEvent();
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "exec setAudioProfileAgora profile=" + profile + " scenario=" + scenario);
        // The profile and scenario are only stored here; audioProfile must be non-null.
        this.audioProfile.audioProfile=profile;
        this.audioProfile.audioScenario=scenario;
        unlockEvent();
    }

    public final void setChannelProfileAgora(int profile) {
        if(lockEvent(true, "setChannelProfileAgora")){
            AudioLogger.logWarn("LiveInteractiveEngine","cancel event: setChannelProfileAgora");
            unlockEvent();
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "exec setChannelProfileAgora profile=" + profile);
        this.audioProfile.channelProfile=profile;
        unlockEvent();
    }

    public final void rejoinChannel(){
        if(lockEvent(true, "dynamicRejoinChannel")){
            AudioLogger.logWarn("LiveInteractiveEngine","cancel event: dynamicRejoinChannel");
            unlockEvent();
            return;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "exec dynamicRejoinChannel");
        AudioLogger.logWarn("LiveInteractiveEngine", "[probe] rejoin with request interactive");
        invokeReason.markDynamicRejoin();
        // The request reuses the channel and user saved by doJoinChannel.
        interactiveRequest(this.channelId, this.channelName2);
        unlockEvent();
    }

    public final void requestDynamicRejoin(AtomicReference lastRtcConfig){
        if(lockEvent(true, "dynamicRejoinChannel")){
            AudioLogger.logWarn("LiveInteractiveEngine","cancel event: dynamicRejoinChannel");
            unlockEvent();
            return;
        }

        // The caller's reference receives the channelInfo in effect before the leave, so the
        // previous config is still available for the rejoin.
        lastRtcConfig.set(this.channelInfo);
        // The assignment inside the argument sets leaveReason2 before leaveChannelInternal runs.
        this.leaveChannelInternal(this.leaveReason2=LeaveChannelReason.DYNAMIC_REJOIN_CHANNEL);
        eventListener.onLIEWarn(9004);
        unlockEvent();
    }

    public final void updateSoft3AConfig(BaseAudioRouterType audioRouterType, BaseAudioModeType audioModeType) {
        AudioLogger.logInfo("LiveInteractiveEngine", "updateSoft3AConfig route:" + audioRouterType + " audioMode:" + audioModeType);
        // Only kUnjoined is skipped, so a call during kJoining goes ahead when the engine and
        // soft3A config exist.
        if(this.roomStatus == RoomStatus.kUnjoined){
            AudioLogger.logInfo("LiveInteractiveEngine","skip");
            return;
        }
        if (this.rtcEngine2 != null && this.channelInfo!=null && this.channelInfo.soft3AConfig != null) {
            // On an emulator the route is always forced to others, whatever route is passed in. On
            // a device, others and unknown abort without touching any 3A setting.
            if (this.emulator) {
                this.channelInfo.soft3AConfig.setRouterType(BaseAudioRouterType.others);
            } else {
                if (audioRouterType == BaseAudioRouterType.others || audioRouterType == BaseAudioRouterType.unknown) {
                    AudioLogger.logError("LiveInteractiveEngine", "updateSoft3AConfig. index is other style");
                    return;
                }
                this.channelInfo.soft3AConfig.setRouterType(audioRouterType);
            }
            BaseAecType softAec = this.channelInfo.soft3AConfig.getSoftAec();
            BaseAnsType softAns = this.channelInfo.soft3AConfig.getSoftAns();
            BaseAgcType softAgc = this.channelInfo.soft3AConfig.getSoftAgc();
            AudioLogger.logInfo("LiveInteractiveEngine", "updateSoft3AConfig exec. source: route:"+audioRouterType+" softAec:" + softAec + " softAns:" + softAns + " softAgc:" + softAgc);
            // AEC, ANS and AGC are applied first, and the audio mode with the soft3A input and
            // output params comes last.
            this.rtcEngine2.setAecType(softAec);
            this.rtcEngine2.setAns(softAns);
            this.rtcEngine2.setAgc(softAgc, this.channelInfo.soft3AConfig.getAgcLevel());
            this.rtcEngine2.setAudioMode(audioModeType,
                    this.channelInfo.soft3AConfig.getInputParam(),
                    this.channelInfo.soft3AConfig.getOutputParam());
        }else{
            AudioLogger.logInfo("LiveInteractiveEngine", "update3AConfig skip");
        }
    }

    public final void unregisterAudioFocus() {
        AudioManager audioManager = (AudioManager) AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) return;
        int result = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        // From Android O, abandoning focus needs the stored AudioFocusRequest. Without one this
        // returns early, so audioFocusResult stays as it was and nothing is logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (this.audioFocusRequest != null) {
                result = audioManager.abandonAudioFocusRequest(this.audioFocusRequest);
            } else {
                return;
            }
        }else{
            result = audioManager.abandonAudioFocus(audioFocusListener);
        }
        // audioFocusResult becomes -1 only when the abandon call is granted.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            this.audioFocusResult = -1;
        }

        AudioLogger.logInfo("LiveInteractiveEngine", "[device] unregisterAudioFocus " + this.audioFocusResult);
    }
}
