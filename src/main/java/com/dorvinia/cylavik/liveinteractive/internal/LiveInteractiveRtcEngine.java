/*
 * Adapts an AudioEngine created by reflection to the InteractiveAudioEngine API, and relays the
 * engine's IRtcEngineListener callbacks to an IInteractiveRtcListener. Most control calls are
 * posted to a single HandlerThread started in the constructor. On that thread, a matching final
 * helper forwards each call to engine, or drops it while engine is still null. The engine is built
 * by the first doJoinChannel that finds it null. That call initialises it from RtcConfig and its
 * interactiveJson, gives it the stored scene and the config role, and hands it this object as
 * listener. Incoming callbacks are logged or traced and passed to listener when one is set, with
 * volume indications rewritten using localUid and role.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import android.os.Handler;
import android.os.HandlerThread;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.AudioSpeakerInfo;
import com.dorvinia.cylavik.audio.AudioEngine;
import com.dorvinia.cylavik.audio.BaseAecType;
import com.dorvinia.cylavik.audio.BaseAgcType;
import com.dorvinia.cylavik.audio.BaseAnsType;
import com.dorvinia.cylavik.audio.BaseAudioDumpType;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseAudioPlayerState;
import com.dorvinia.cylavik.audio.BaseKTVRoleType;
import com.dorvinia.cylavik.audio.BaseResourceType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.BaseSceneType;
import com.dorvinia.cylavik.audio.BaseThirdDeviceStrategy;
import com.dorvinia.cylavik.audio.IRtcEngineListener;
import com.dorvinia.cylavik.audio.MediaChannelDestroyReson;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaPlayerInfo;
import com.dorvinia.cylavik.audio.MediaType;
import com.dorvinia.cylavik.audio.PitchScoreDifficulty;
import com.dorvinia.cylavik.audio.PitchScoreType;
import com.dorvinia.cylavik.audio.MediaStreamInfo;
import com.dorvinia.cylavik.audio.SingerStatus;
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveEngine;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;
import com.dorvinia.cylavik.rtczego.ZegoRTCEngine;
import com.dorvinia.cylavik.utilities.ThreadUtils;

import audio.interactive.info.LatencyRecord;

import audio.interactive.info.RtcConfig;

import ktv.engine.ZegoDeviceStrategyAdapter;

import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public final helpers below reach engine on the handler thread when called through the
 * interface methods. Called directly, they run on the caller's thread with no locking, since no
 * field here is synchronized or volatile.
 */
public class LiveInteractiveRtcEngine extends InteractiveAudioEngine implements IRtcEngineListener {
    /**
     * Passed to newEngine as the last constructor argument when the engine is created.
     */
    public final String appId;
    /**
     * Every relay checks this for null just before calling it, so callbacks that arrive while it
     * is null are dropped rather than queued.
     */
    public IInteractiveRtcListener listener;
    /**
     * Null when newDeviceStrategy failed in the constructor; in that case it is passed as null to
     * newEngine.
     */
    public final BaseThirdDeviceStrategy deviceStrategy;
    /**
     * Null until doJoinChannel creates it, and never reset afterwards, not even by doLeaveChannel.
     * It is written on the handler thread, but getPitchScore also reads it directly on the
     * caller's thread.
     */
    public AudioEngine engine;
    public Handler handler;
    /**
     * Changed by applyRole while an engine exists and by doJoinChannel. It is read by onAudioVolumeIndication and
     * onRecordPermissionProhibited, which may run on another thread.
     */
    public BaseRoleType role = BaseRoleType.broadcaster;
    /**
     * Set by onJoinChannelSuccess and onRejoinChannelSuccess. onAudioVolumeIndication substitutes
     * it for uid 0, and before any join success it is still 0.
     */
    public long localUid;
    /**
     * Updated by applyKtvRole only when an engine exists, so a KTV role requested before joining
     * is not stored.
     */
    public BaseKTVRoleType ktvRole = BaseKTVRoleType.guest;
    /**
     * Written on the caller's thread by setAllRemoteVolume, before the matching engine call is
     * queued.
     */
    public float remoteVolume = 1.0f;
    /**
     * Unlike role, this is stored by applyScene even with no engine, and doJoinChannel applies it
     * to a newly created engine, so a scene chosen before joining still takes effect.
     */
    public BaseSceneType scene = BaseSceneType.media;

    /**
     * Each instance starts its own HandlerThread, and every posted task below runs on it one at a
     * time, in posting order.
     */
    public LiveInteractiveRtcEngine(String appId) {
        this.appId = appId;
        HandlerThread thread = new HandlerThread("zegoCallThread");
        // The thread must be started before getLooper, which returns null for a thread that is not
        // yet alive.
        thread.start();
        handler = new Handler(thread.getLooper());
        // A local variable is used so the final field is assigned exactly once, whether reflection
        // succeeds or the catch falls back to null.
        BaseThirdDeviceStrategy deviceStrategy;
        try {
            deviceStrategy = newDeviceStrategy();
        } catch (Exception e) {
            deviceStrategy = null;
            AudioLogger.logError("LiveInteractiveZegoEngine", "newInstanceZegoDeviceStrategy exception:" + e);
        }
        this.deviceStrategy = deviceStrategy;
    }


    public void setListener(IInteractiveRtcListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseThirdDeviceStrategy getThirdDeviceStrategy() {
        return deviceStrategy;
    }

    /**
     * Accepts any mode and reports success without touching the engine.
     */
    @Override
    public boolean setAudioMode(BaseAudioModeType audioModeType, boolean enableMix, boolean enableMeasurement) {
        return true;
    }

    /**
     * Returns -1 for any level, and nothing is changed.
     */
    @Override
    public int setVolumeLevel(int volumeLevel) {
        return -1;
    }

    /**
     * Returns true once the task is queued, before the engine has seen it. If no engine exists
     * when the task runs, enableAec drops the setting, and doJoinChannel does not replay it later.
     */
    @Override
    public boolean setAecType(BaseAecType type) {
        MethodTracer.i(68222);
        handler.post(()->LiveInteractiveRtcEngine.this.enableAec(type));
        MethodTracer.o(68222);
        return true;
    }

    /**
     * Same queue-and-return-true pattern as setAecType; level reaches enableAGC unchanged as its
     * second argument.
     */
    @Override
    public boolean setAgc(BaseAgcType type, float level) {
        MethodTracer.i(68224);
        handler.post(() -> LiveInteractiveRtcEngine.this.enableAgc(type, level));
        MethodTracer.o(68224);
        return true;
    }

    @Override
    public boolean setAns(BaseAnsType type) {
        MethodTracer.i(68223);
        handler.post(()->LiveInteractiveRtcEngine.this.enableAns(type));
        MethodTracer.o(68223);
        return true;
    }

    /**
     * Goes through applyScene, which keeps the scene for later even when no engine exists yet.
     */
    @Override
    public void setScene(BaseSceneType scene) {
        MethodTracer.i(68221);
        handler.post(() -> LiveInteractiveRtcEngine.this.applyScene(scene));
        MethodTracer.o(68221);
    }

    /**
     * Arguments keep their order but meet different parameter names in enableAudioDump: uuid
     * becomes dumpFileName, filterSignal becomes needUpload, filterVolume becomes uploadErrorCode
     * and effectPath becomes parentPath.
     */
    @Override
    public boolean startAudioDump(long appId, String uuid, boolean filterSignal, int filterVolume, String effectPath, BaseAudioDumpType mediaType) {
        MethodTracer.i(68225);
        handler.post(() -> LiveInteractiveRtcEngine.this.enableAudioDump(appId, uuid, filterSignal, filterVolume, effectPath, mediaType));
        MethodTracer.o(68225);
        return true;
    }

    /**
     * A null config is logged and dropped on the caller's thread. Otherwise the config object
     * itself is queued, and doJoinChannel may later write a random uid into it on the handler
     * thread.
     */
    @Override
    public void joinLiveChannel(RtcConfig config) {
        MethodTracer.i(68226);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", "joinChannel");
        if (config == null) {
            MethodTracer.o(68226);
            return;
        }
        handler.post(() -> LiveInteractiveRtcEngine.this.doJoinChannel(config));
        MethodTracer.o(68226);
    }

    /**
     * The only entry point that goes through ThreadUtils.runOnHandler instead of calling
     * handler.post directly.
     */
    @Override
    public void leaveLiveChannel(int lastmilesecond) {
        MethodTracer.i(68227);
        ThreadUtils.runOnHandler(handler, () -> LiveInteractiveRtcEngine.this.doLeaveChannel(lastmilesecond));
        MethodTracer.o(68227);
    }

    /**
     * Queued to renewToken, and ignored if the engine has not been created yet.
     */
    @Override
    public void updateToken(String token) {
        MethodTracer.i(68228);
        handler.post(() -> LiveInteractiveRtcEngine.this.renewToken(token));
        MethodTracer.o(68228);
    }

    @Override
    public void muteMicRecord(boolean mute) {
        MethodTracer.i(68229);
        handler.post(() -> LiveInteractiveRtcEngine.this.muteMic(mute));
        MethodTracer.o(68229);
    }

    @Override
    public void muteLocalMedia(MediaType type, MediaContentType contentType, boolean mute) {
        MethodTracer.i(68230);
        handler.post(() -> LiveInteractiveRtcEngine.this.muteLocalStream(type, contentType, mute));
        MethodTracer.o(68230);
    }

    @Override
    public void muteRemoteMedia(long uid, MediaType type, MediaContentType contentType, boolean mute) {
        MethodTracer.i(68231);
        handler.post(() -> LiveInteractiveRtcEngine.this.muteRemoteStream(uid, type, contentType, mute));
        MethodTracer.o(68231);
    }

    @Override
    public void muteAllRemoteMedia(MediaType type, MediaContentType contentType, boolean mute) {
        MethodTracer.i(68232);
        handler.post(() -> LiveInteractiveRtcEngine.this.muteRemoteAllStreams(type, contentType, mute));
        MethodTracer.o(68232);
    }

    /**
     * Forwarded to engine.setVoiceVolume through setMicVolume2.
     */
    @Override
    public void setMicVolume(float volume) {
        MethodTracer.i(68233);
        handler.post(() -> LiveInteractiveRtcEngine.this.setMicVolume2(volume));
        MethodTracer.o(68233);
    }

    /**
     * remoteVolume is updated at once, even if no engine exists, while the engine call happens
     * later on the handler thread.
     */
    @Override
    public void setAllRemoteVolume(float volume) {
        MethodTracer.i(68234);
        remoteVolume = volume;
        handler.post(() -> LiveInteractiveRtcEngine.this.setRemoteAudioVolume(volume));
        MethodTracer.o(68234);
    }

    /**
     * getState through getNetworkQuality, including joinChannel and leaveChannel, return -1 and do
     * nothing. Joining and leaving go through joinLiveChannel and leaveLiveChannel.
     */
    @Override
    public int getState() {
        return -1;
    }

    @Override
    public int getConnectionState() {
        return -1;
    }

    @Override
    public int joinChannel(String token, boolean isMediaIo, boolean audioEffect, int autoScene, int deviceFlag) {
        return -1;
    }

    @Override
    public int leaveChannel() {
        return -1;
    }

    @Override
    public int getLastError() {
        return -1;
    }

    @Override
    public int getPlayState() {
        return -1;
    }

    @Override
    public int getNetworkQuality() {
        return -1;
    }

    @Override
    public void OnRemotePeerMsg(long peerID, String msg) {
        // Forwarded to IRtcEngineListener's default implementation. The same applies to the
        // other callbacks below that call IRtcEngineListener.super.
        IRtcEngineListener.super.OnRemotePeerMsg(peerID, msg);
    }

    @Override
    public String getSignal() {
        return IRtcEngineListener.super.getSignal();
    }

    /**
     * The array is captured by reference, so any change the caller makes before the task runs is
     * what sendSyncInfo logs and sends.
     */
    @Override
    public void onSynchronData(byte[] data) {
        MethodTracer.i(68236);
        handler.post(() -> LiveInteractiveRtcEngine.this.sendSyncInfo(data));
        MethodTracer.o(68236);
    }

    /**
     * Returns -1 and changes nothing.
     */
    @Override
    public int setAudioProfile(int profile) {
        return -1;
    }

    /**
     * Returns 0 as soon as the task is queued. applyRole discards the role when no engine exists,
     * so the role in use after joining comes from RtcConfig.roleType.
     */
    @Override
    public int setRole(BaseRoleType role) {
        MethodTracer.i(68237);
        handler.post(() -> LiveInteractiveRtcEngine.this.applyRole(role));
        MethodTracer.o(68237);
        return 0;
    }

    /**
     * Returns 0 once queued; applyKtvRole drops the role while engine is null.
     */
    @Override
    public int setKtvRole(BaseKTVRoleType role) {
        MethodTracer.i(68238);
        handler.post(() -> LiveInteractiveRtcEngine.this.applyKtvRole(role));
        MethodTracer.o(68238);
        return 0;
    }

    /**
     * The profile value goes to adjustPlaybackVolume, and from there to
     * engine.adjustPlaybackSignalVolume as a volume.
     */
    @Override
    public int setAudioQuality(int profile) {
        MethodTracer.i(68239);
        handler.post(() -> LiveInteractiveRtcEngine.this.adjustPlaybackVolume(profile));
        MethodTracer.o(68239);
        return 0;

    }

    /**
     * appId is passed on as the uid and filterVolume as the volume. adjustUserPlaybackVolume then
     * reorders them to uid, type, volume for the engine.
     */
    @Override
    public int pushMediaData(long appId, MediaContentType mediaType, int filterVolume) {
        MethodTracer.i(68240);
        handler.post(() -> LiveInteractiveRtcEngine.this.adjustUserPlaybackVolume(appId, filterVolume, mediaType));
        MethodTracer.o(68240);
        return 0;
    }

    /**
     * key and value reach engine.switchChannel as its userId and token arguments.
     */
    @Override
    public int setExtraInfo(String key, String value) {
        MethodTracer.i(68241);
        handler.post(() -> LiveInteractiveRtcEngine.this.switchChannel(key, value));
        MethodTracer.o(68241);
        return 0;
    }

    /**
     * Runs on the caller's thread and notifies the listener directly, sending the same
     * notification as onAudioEffectFinished.
     */
    @Override
    public void singEffectFinished() {
        MethodTracer.i(68242);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", "singEffectFinished");
        if (listener != null) {
            listener.onAudioEffectPlayFinished();
        }
        MethodTracer.o(68242);
    }

    @Override
    public void setVoiceMonitorVolume(int volume) {
        MethodTracer.i(68291);
        handler.post(() -> setMonitorVolume(volume));
        MethodTracer.o(68291);
    }

    @Override
    public void enableVoiceMonitor(boolean voiceMonitor) {
        MethodTracer.i(68290);
        handler.post(() -> setVoiceMonitor(voiceMonitor));
        MethodTracer.o(68290);
    }

    /**
     * startPublish reaches engine.mediaPlayerEnableRepeat as its only argument.
     */
    @Override
    public void setMediaPlayerRepeat(boolean startPublish) {
        MethodTracer.i(68281);
        handler.post(() -> enableMediaPlayerRepeat(startPublish));
        MethodTracer.o(68281);
    }

    /**
     * Returns nothing; engine.mediaPlayerGetInfo is called later on the handler thread.
     */
    @Override
    public void requestMediaPlayerInfo() {
        MethodTracer.i(68288);
        handler.post(() -> getMediaPlayerInfo());
        MethodTracer.o(68288);
    }

    /**
     * Not posted: calls the engine synchronously on the caller's thread and returns its score, or
     * -2 while no engine has been created.
     */
    @Override
    public int getPitchScore(PitchScoreType pitchScoreType) {
        MethodTracer.i(68289);
        if (engine == null) {
            MethodTracer.o(68289);
            return -2;
        }
        int rs = this.engine.getPitchScore(pitchScoreType);
        MethodTracer.o(68289);
        return rs;
    }

    /**
     * pitchPath is passed as the second argument, which loadMediaPlayer names mediaIo.
     */
    @Override
    public void mediaPlayerLoad(String path, String pitchPath, BaseResourceType resourceType) {
        MethodTracer.i(68273);
        handler.post(() -> loadMediaPlayer(path, pitchPath, resourceType));
        MethodTracer.o(68273);
    }

    /**
     * The ByteBuffer is captured by reference, so its contents and position are read only when the
     * task runs.
     */
    @Override
    public void mediaPlayerLoadMemory(String key, ByteBuffer buffer) {
        MethodTracer.i(68274);
        handler.post(() -> loadMediaPlayerMemory(key, buffer));
        MethodTracer.o(68274);
    }

    /**
     * All nine arguments are forwarded unchanged and in order to loadMediaPlayerWithScoring.
     */
    @Override
    public void mediaPlayerLoadWithScoring(String path, ByteBuffer buffer, int volume, String mediaIo, String isAutoDetect, PitchScoreDifficulty playMode, int offset, int audioEffect, int srcErrList) {
        MethodTracer.i(68275);
        handler.post(() -> loadMediaPlayerWithScoring(path, buffer, volume, mediaIo, isAutoDetect, playMode, offset, audioEffect, srcErrList));
        MethodTracer.o(68275);
    }

    /**
     * Play, stop, pause, resume and seek share the one looper queue. They reach the engine in the
     * order they were called, after any load queued earlier.
     */
    @Override
    public void mediaPlayerPlay() {
        MethodTracer.i(68276);
        handler.post(() -> playMediaPlayer());
        MethodTracer.o(68276);
    }

    @Override
    public void mediaPlayerStop() {
        MethodTracer.i(68277);
        handler.post(() -> stopMediaPlayer());
        MethodTracer.o(68277);
    }

    @Override
    public void mediaPlayerPause() {
        MethodTracer.i(68278);
        handler.post(() -> pauseMediaPlayer());
        MethodTracer.o(68278);
    }

    @Override
    public void mediaPlayerResume() {
        MethodTracer.i(68279);
        handler.post(() -> resumeMediaPlayer());
        MethodTracer.o(68279);
    }

    @Override
    public void mediaPlayerSeek(int position) {
        MethodTracer.i(68280);
        handler.post(() -> seekMediaPlayer(position));
        MethodTracer.o(68280);
    }

    @Override
    public void mediaPlayerSetAudioTrackIndex(int volumeTrackIndex) {
        MethodTracer.i(68285);
        handler.post(() -> setMediaPlayerAudioTrack(volumeTrackIndex));
        MethodTracer.o(68285);
    }

    @Override
    public void mediaPlayerSetAudioTrackPublishIndex(int trackIndex) {
        MethodTracer.i(68286);
        handler.post(() -> setMediaPlayerPublishTrack(trackIndex));
        MethodTracer.o(68286);
    }

    @Override
    public void mediaPlayerSetPlayVolume(int volume) {
        MethodTracer.i(68282);
        handler.post(() -> setMediaPlayerVolume(volume));
        MethodTracer.o(68282);
    }

    @Override
    public void mediaPlayerSetProgressInterval(int intervalMs) {
        MethodTracer.i(68284);
        handler.post(() -> setMediaPlayerProgressInterval(intervalMs));
        MethodTracer.o(68284);
    }

    @Override
    public void mediaPlayerSetPublishVolume(int volume) {
        MethodTracer.i(68283);
        handler.post(() -> setMediaPlayerPublishVolume(volume));
        MethodTracer.o(68283);
    }

    /**
     * Raw audio frames delivered here and in the next four data callbacks are ignored; nothing is
     * copied or forwarded.
     */
    @Override
    public void remoteSpeakerData(short[] buffer, int sampleRate, byte[] userInfo, int userInfoLen) {

    }

    @Override
    public void localSpeakerZegoProcessData(short[] buffer, int sampleRate) {

    }

    @Override
    public void localSpeakerData(int nAudioDataType, short[] buffer, int sampleRate, byte[] measurementResult, int[] measurementLen) {

    }

    @Override
    public void singMusicData(short[] buffer, int sampleRate) {

    }

    @Override
    public void singMixData(short[] buffer, int sampleRate) {

    }

    /**
     * The video, volume-wave, network-quality, route and mixing callbacks here have empty bodies,
     * apart from onAllUserNetworkQuality, and are not relayed to listener.
     */
    @Override
    public void onVideoSizeChanged(int agoraUid, int width, int height, int elapsed){

    }

    @Override
    public void onFirstRemoteVideoFrame(int agoraUid, int width, int height, int elapsed){

    }

    @Override
    public void onRenderVolumeWave(int volume) {

    }

    @Override
    public void onNetworkQuality(long agoraUid, String account, int txQuality, int rxQuality){

    }

    @Override
    public void onAllUserNetworkQuality(long[] uids, String[] accounts, int[] txQualities, int[] rxQualities){
        IRtcEngineListener.super.onAllUserNetworkQuality(uids, accounts, txQualities, rxQualities);
    }

    @Override
    public void onAudioRouteChanged(int routing){

    }

    @Override
    public void onAudioMixingStateChanged(int state, int errorCode) {

    }

    /**
     * Builds one LatencyRecord per speaker and delivers the whole list at once. An empty array
     * still produces an empty list for the listener, while a null array delivers nothing.
     */
    @Override
    public void onAudioVolumeIndication(AudioSpeakerInfo[] speakers, int totalVolume) {
        MethodTracer.i(68246);
        if (speakers == null) {
            MethodTracer.o(68246);
            return;
        }
        List<LatencyRecord> states = new ArrayList<>();
        for (AudioSpeakerInfo info : speakers) {
            // Volume is divided by 255 and compared with 0.04. A volume of 10 gives about 0.039
            // and counts as silent, while 11 gives about 0.043 and counts as speaking.
            double level = info.volume * 1.0 / 255.0;
            LatencyRecord state = new LatencyRecord();
            state.speaking = level > 0.04 ? 1 : 0;
            state.volume = info.volume;
            // an audience member's own entry (uid 0) is reported as silent
            if (role == BaseRoleType.audience && info.uid == 0) {
                state.volume = 0;
                state.speaking = 0;
            }
            long uid = info.uid;
            // uid 0 marks the local user and is replaced by localUid, which is still 0 if no join
            // success has been seen yet.
            if (uid == 0) {
                state.uid = localUid;
            } else {
                state.uid = uid;
            }
            states.add(state);
        }
        if (listener != null) {
            listener.onSpeakingStates(states);
        }
        MethodTracer.o(68246);
    }

    /**
     * Only logged; the listener is not told.
     */
    @Override
    public void onConnectionInterrupt(){
        MethodTracer.i(68244);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", "onConnectionInterrupt");
        MethodTracer.o(68244);
    }

    @Override
    public void onRemoteRoleStateChange(long id, BaseRoleType roleType){
        IRtcEngineListener.super.onRemoteRoleStateChange(id, roleType);
    }

    @Override
    public void onRemoteMuteStateChange(long uid, long streamId, boolean mute, int mediaType, int contentType) {
        IRtcEngineListener.super.onRemoteMuteStateChange(uid, streamId, mute, mediaType, contentType);
    }

    /**
     * The RPS, USB-recording, stream-id and side-info-delay callbacks below are ignored.
     */
    @Override
    public void onRPSError(int code) {

    }

    @Override
    public void onRPSAddSuccess( ) {

    }

    @Override
    public void onRPSAddFailure( ) {

    }

    @Override
    public void onRPSRemoveSuccess( ) {

    }

    @Override
    public void onUsbRecording() {

    }

    @Override
    public void onStreamidUpdate(String uid) {

    }

    @Override
    public void onRecvSideInfoDelay(int delay) {

    }

    /**
     * Both channel errors and onError end in listener.onError, so the listener cannot tell which
     * callback raised a code.
     */
    @Override
    public void onEngineChannelError(int errorID) {
        MethodTracer.i(68245);
        AudioLogger.logInfo(
                "LiveInteractiveZegoEngine", String.format("onEngineChannelError errorID = %d", errorID));
        if (listener != null) {
            listener.onError(errorID);
        }
        MethodTracer.o(68245);
    }

    /**
     * Reports the fixed code 1018 to listener.onError, then posts an event carrying role's name. A
     * JSONException while building the event is only printed, after the listener has already been
     * told.
     */
    @Override
    public void onRecordPermissionProhibited() {
        MethodTracer.i(68243);
        AudioLogger.logError("LiveInteractiveZegoEngine", "onRecordPermissionProhibited");
        if (listener != null) {
            listener.onError(1018);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("errMsg", "record permission prohibited");
            jsonObject.put("clientType", role.getName());
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(68243);
    }

    /**
     * Per-user recorder volume reports are ignored.
     */
    @Override
    public void onAudioRecoderVolume(long uid, int recoderVolume, boolean f)
    {

    }

    /**
     * Passes the latency through unchanged.
     */
    @Override
    public void onAecLatencyPredictUpdate(int latency) {
        MethodTracer.i(68268);
        if (listener != null) {
            listener.onAecLatencyPredictUpdate(latency);
        }
        MethodTracer.o(68268);
    }

    /**
     * localUid is stored before the listener runs, so volume indications handled afterwards map
     * uid 0 to this uid.
     */
    @Override
    public void onJoinChannelSuccess(long uid) {
        MethodTracer.i(68247);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", String.format("onJoinChannelSuccess uid = %d", uid));
        localUid = uid;
        if (listener != null) {
            listener.onJoinChannelSuccess(uid);
        }
        MethodTracer.o(68247);
    }

    /**
     * Reported through the same listener.onJoinChannelSuccess, so the listener sees a rejoin
     * exactly like a first join.
     */
    @Override
    public void onRejoinChannelSuccess(long uid) {
        MethodTracer.i(68248);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", String.format("onRejoinChannelSuccess uid = %d", uid));
        localUid = uid;
        if (listener != null) {
            listener.onJoinChannelSuccess(uid);
        }
        MethodTracer.o(68248);
    }

    /**
     * Only the numeric uid is passed on, and the userId string is dropped; onOtherUserOffline does
     * the same.
     */
    @Override
    public void onOtherJoinChannelSuccess(long uid, String userId) {
        MethodTracer.i(68249);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", String.format("onOtherJoinChannelSuccess uid = %d", uid));
        if (listener != null) {
            listener.onUserJoined(uid);
        }
        MethodTracer.o(68249);
    }

    @Override
    public void onOtherUserOffline(long uid, String userId) {
        MethodTracer.i(68250);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", String.format("onOtherUserOffline uid = %d", uid));
        if (listener != null) {
            listener.onUserOffline(uid);
        }
        MethodTracer.o(68250);
    }

    @Override
    public void onLeaveChannelSuccess() {
        MethodTracer.i(68251);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", "onLeaveChannelSuccess");
        if (listener != null) {
            listener.onLeaveChannelSuccess();
        }
        MethodTracer.o(68251);
    }

    @Override
    public void onFirstLocalAudioFrame() {
        MethodTracer.i(68252);
        if (listener != null) {
            listener.onFirstLocalAudioFrame();
        }
        MethodTracer.o(68252);
    }

    @Override
    public void onFirstRemoteAudioFrame() {
        MethodTracer.i(68253);
        if (listener != null) {
            listener.onFirstRemoteAudioFrame();
        }
        MethodTracer.o(68253);
    }

    /**
     * Unlike the other user callbacks, this sends Integer.parseInt(userId) rather than uid. A
     * userId that is null, non-numeric or beyond int range throws NumberFormatException on the
     * calling thread, but only when a listener is set.
     */
    @Override
    public void onUserMuteAudio(long uid, String userId, boolean mute) {
        MethodTracer.i(68254);
        if (listener != null) {
            listener.onUserMuteAudio(Integer.parseInt(userId), mute);
        }
        MethodTracer.o(68254);
    }

    /**
     * Logged at error level, whereas onEngineChannelError logs at info level.
     */
    @Override
    public void onError(int err) {
        MethodTracer.i(68255);
        AudioLogger.logError("LiveInteractiveZegoEngine", String.format("onError err = %d", err));
        if (listener != null) {
            listener.onError(err);
        }
        MethodTracer.o(68255);
    }

    @Override
    public void onAudioEffectFinished() {
        MethodTracer.i(68256);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", "onAudioEffectFinished");
        if (listener != null) {
            listener.onAudioEffectPlayFinished();

        }
        MethodTracer.o(68256);

    }

    /**
     * The received bytes are handed on as the same array, without copying.
     */
    @Override
    public void onReceiveSyncInfo(byte[] data) {
        MethodTracer.i(68257);
        if (listener != null) {
            listener.onReceiveSyncInfo(data);
        }
        MethodTracer.o(68257);
    }

    @Override
    public void onLocalAudioStats(IRtcEngineListener.LocalAudioStats2 localAudioStats) {
        MethodTracer.i(68258);
        if (listener != null) {
            listener.onLocalAudioStats(localAudioStats);
        }
        MethodTracer.o(68258);
    }

    @Override
    public void onRemoteAudioStats(IRtcEngineListener.RemoteAudioStats2 remoteAudioStats) {
        MethodTracer.i(68259);
        if (listener != null) {
            listener.onRemoteAudioStats(remoteAudioStats);
        }
        MethodTracer.o(68259);
    }

    /**
     * Only relayed. A replacement token reaches the engine when the caller invokes updateToken,
     * which queues renewToken.
     */
    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        MethodTracer.i(68260);
        if (listener != null) {
            listener.onTokenPrivilegeWillExpire(token);
        }
        MethodTracer.o(68260);
    }

    @Override
    public void onDispatchError(String failedIp) {
        MethodTracer.i(68261);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", "onDispatchError failedIp=" + failedIp);
        if (listener != null) {
            listener.onDispatchError(failedIp);
        }
        MethodTracer.o(68261);
    }

    /**
     * The KTV callbacks from here to onKTVLineScoreValue are straight relays on whatever thread
     * the engine calls them on, and none of them updates ktvRole or role.
     */
    @Override
    public void onKTVSingerStatus(SingerStatus singerStatus) {
        MethodTracer.i(68262);
        if(listener != null){
            listener.onKTVSingerStatus(singerStatus);
        }
        MethodTracer.o(68262);
    }

    @Override
    public void onKTVRoleChanged(long uid, long preRole, BaseRoleType newRole, BaseKTVRoleType ktvRole) {
        MethodTracer.i(68263);
        if(listener != null){
            listener.onKTVRoleChanged(uid, preRole, newRole, ktvRole);
        }
        MethodTracer.o(68263);
    }

    @Override
    public void onKTVMediaPlayerStateUpdate(BaseAudioPlayerState mediaPlayStatus, int errorCode, String extine) {
        MethodTracer.i(68264);
        if(listener != null){
            listener.onKTVMediaPlayerStateUpdate(mediaPlayStatus, errorCode, extine);
        }
        MethodTracer.o(68264);
    }

    @Override
    public void onKTVMediaPlayerInfo(MediaPlayerInfo mediaPlayInfo) {
        MethodTracer.i(68265);
        if(listener != null){
            listener.onKTVMediaPlayerInfo(mediaPlayInfo);
        }
        MethodTracer.o(68265);
    }

    @Override
    public void onKTVPitchValueUpdate(long uid, String userId, int frequency, int pitch) {
        MethodTracer.i(68266);
        if(listener != null){
            listener.onKTVPitchValueUpdate(uid, userId, frequency, pitch);
        }
        MethodTracer.o(68266);
    }

    @Override
    public void onKTVLineScoreValue(long uid, String userId, int lineScore, int cumulativeScore, int totalScore) {
        MethodTracer.i(68267);
        if(listener != null){
            listener.onKTVLineScoreValue(uid, userId, lineScore, cumulativeScore, totalScore);
        }
        MethodTracer.o(68267);
    }

    @Override
    public void onSetAiVoiceResult(String carId, boolean success, int elapsed) {
        IRtcEngineListener.super.onSetAiVoiceResult(carId, success, elapsed);
    }

    /**
     * Instantiates ZegoDeviceStrategyAdapter through Class.newInstance, which needs an accessible
     * no-argument constructor. Anything that constructor throws, checked exceptions included,
     * propagates to this class's constructor, which catches Exception.
     */
    public final BaseThirdDeviceStrategy newDeviceStrategy()
            throws IllegalAccessException, InstantiationException {
        MethodTracer.i(68272);
        BaseThirdDeviceStrategy deviceStrategy =
                ZegoDeviceStrategyAdapter.class.newInstance();
        MethodTracer.o(68272);
        return deviceStrategy;
    }

    /**
     * Looks up the constructor taking Handler, BaseThirdDeviceStrategy and String, then invokes
     * it. A changed signature raises NoSuchMethodException, and an exception inside the
     * constructor arrives wrapped in InvocationTargetException; doJoinChannel catches and logs
     * both.
     */
    public final AudioEngine newEngine(Handler handler, BaseThirdDeviceStrategy deviceStrategy, String appId)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        MethodTracer.i(68271);
        AudioEngine zegoRTCEngine = ZegoRTCEngine.class
                .getDeclaredConstructor(Handler.class, BaseThirdDeviceStrategy.class, String.class)
                .newInstance(handler, deviceStrategy, appId);
        MethodTracer.o(68271);
        return zegoRTCEngine;
    }

    /**
     * 检测字符串是否是数字
     */
    public static boolean isDigits(String input) {
        // The pattern \d* also matches the empty string, so isDigits("") is true and callers must
        // reject empty input themselves, as doJoinChannel does. \d covers only ASCII 0-9, and a
        // null input throws NullPointerException from matcher.
        MethodTracer.i(68270);
        Pattern pattern = Pattern.compile("\\d*");
        boolean result = pattern.matcher(input).matches();
        MethodTracer.o(68270);
        return result;
    }

    /**
     * Each character is drawn uniformly from 0-9, so leading zeros are possible and Long.parseLong
     * drops them: "0042..." becomes a number with two fewer digits. A null length fails on
     * unboxing, and a negative one makes the StringBuilder constructor throw.
     */
    public final String randomDigits(Integer length) {
        MethodTracer.i(68269);
        Random random = new Random();
        StringBuilder result = new StringBuilder(length);
        String digits = "0123456789";

        for (int i = 0; i < length; i++)
            result.append(digits.charAt(random.nextInt(digits.length())));

        String randomStr = result.toString();
        MethodTracer.o(68269);
        return randomStr;
    }

    /**
     * role.getName() is logged before the engine check, so a null role throws even when the engine
     * is absent. With no engine, the role is neither stored nor applied.
     */
    public final void applyRole(BaseRoleType role) {
        MethodTracer.i(68314);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", "setClientRole roleType=" + role.getName());
        if (engine == null) {
            MethodTracer.o(68314);
            return;
        }
        this.role = role;
        engine.setClientRole(role);
        MethodTracer.o(68314);
    }

    /**
     * Same shape as applyRole: ktvRole must be non-null, and it is ignored until an engine exists.
     */
    public final void applyKtvRole(BaseKTVRoleType ktvRole) {
        MethodTracer.i(68313);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", "setKTVRole ktvRole=" + ktvRole.getName());
        if (engine == null) {
            MethodTracer.o(68313);
            return;
        }
        this.ktvRole = ktvRole;
        engine.setKTVRole(ktvRole);
        MethodTracer.o(68313);
    }

    /**
     * Creates the engine on first use and reuses it afterwards, validates the login JSON, then
     * initialises the engine. Each failure it checks for is logged or printed and ends the join
     * early, with no callback to listener.
     */
    public final void doJoinChannel(RtcConfig config) {
        MethodTracer.i(68325);
        // A second join finds the existing engine and calls initEngine on it again with the new
        // config.
        if (engine == null) {
            try {
                engine = newEngine(handler, deviceStrategy, appId);
            }catch (Exception e) {
                AudioLogger.logError("LiveInteractiveZegoEngine", "newInstanceZegoEngine failed:" + e);
                MethodTracer.o(68325);
                return;
            }
        }
        if (engine == null) {
            AudioLogger.logInfo("LiveInteractiveZegoEngine", "RtcEngine is not exists");
            MethodTracer.o(68325);
            return;
        }
        long zegoId = 0;
        String zegoKey = "";
        // without a uid, a random 16-digit one is used
        if (config.uid == 0) {
            // Sixteen digits stay below Long.MAX_VALUE, so this parse cannot overflow. The
            // generated uid is written back into the caller's config object.
            config.uid = Long.parseLong(randomDigits(16));
        }
        try {
            // A string that is not a JSON object throws JSONException, which is printed and ends
            // the join.
            JSONObject loginInfo = new JSONObject(config.interactiveJson);
            String vendorKey = loginInfo.optString("vendorKey");
            // vendorKey must be non-empty ASCII digits: "12345" gives zegoId 12345, while "12a" or
            // a missing key leaves zegoId at 0 so the check below returns. A digit string longer
            // than a long can hold throws NumberFormatException, which this catch does not handle.
            if (!vendorKey.isEmpty() && isDigits(vendorKey)) {
                zegoId = Long.parseLong(vendorKey);
            }else {
                AudioLogger.logError("LiveInteractiveZegoEngine", "vendorKey error");
            }
            // optString yields "" for a missing token. The next check rejects that together with a
            // zero id, which also covers a vendorKey of "0".
            zegoKey = loginInfo.optString("token");
            if(zegoId == 0 || zegoKey.equals("")) {
                AudioLogger.logError("LiveInteractiveZegoEngine", "zegoId or zegoKey error");
                MethodTracer.o(68325);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            MethodTracer.o(68325);
            return;
        }
        // The engine version and the stored scene are set before initEngine; the client role and
        // this object as listener are set after it.
        engine.setEngineVersion(LiveInteractiveEngine.getSdkVersion());
        engine.setScene(this.scene);
        // The token is passed as bytes in the platform default charset, and config.uid is by now
        // either the caller's value or the random one.
        engine.initEngine(config.context
                , false
                , config.appKey
                , null
                , null
                , zegoId
                , zegoKey.getBytes()
                , config.roleType
                , config.channelName
                , config.uid
                , ""
                , config.serverConfig
                , config.extraConfig
                , RdsAgentUtils.getInstance().getTransactionId()
                , config.audioConfig
                , config.deviceConfig
                , config.featureConfig
        );
        // Uses the role from the config and records it in the role field.
        this.role = config.roleType;
        engine.setClientRole(config.roleType);
        engine.setEngineListener(this);
        MethodTracer.o(68325);
    }
    /**
     * Leaves through the engine but keeps the engine object, so a later doJoinChannel reuses it
     * instead of creating a new one; without an engine it only logs.
     */
    public final void doLeaveChannel(int lastmilesecond) {
        MethodTracer.i(68324);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", "leaveChannel");
        if (this.engine != null) {
            this.engine.leaveLiveChannel(lastmilesecond);
        }
        MethodTracer.o(68324);
    }

    public final void muteLocalStream(MediaType type, MediaContentType contentType, boolean mute){
        MethodTracer.i(68321);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", "muteLocalStream");

        if(engine != null){
            engine.muteLocalStream(type, contentType, mute);
        }
        MethodTracer.o(68321);
    }

    /**
     * As with the other forwarders, a mute issued before the first join is dropped rather than
     * remembered.
     */
    public final void muteMic(boolean mute)
    {
        MethodTracer.i(68322);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", "muteMicRecord");

        if(engine != null){
            engine.muteMicRecord(mute);
        }
        MethodTracer.o(68322);
    }

    public final void renewToken(String token)
    {
        MethodTracer.i(68323);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", "renewToken");
        if(engine != null){
            engine.renewToken(token);
        }
        MethodTracer.o(68323);
    }

    /**
     * Because this runs on the handler thread, a scene posted before joinLiveChannel is already
     * stored when doJoinChannel reads it.
     */
    public final void applyScene(BaseSceneType scene) {
        MethodTracer.i(68330);
        this.scene = scene;
        if (engine != null) {
            engine.setScene(this.scene);
        }
        MethodTracer.o(68330);
    }

    public final void enableAec(BaseAecType type) {
        MethodTracer.i(68329);
        if (engine != null) {
            engine.enableAEC(type);
        }
        MethodTracer.o(68329);
    }

    public final void enableAgc(BaseAgcType type, float aecLevel) {
        MethodTracer.i(68327);
        if (engine != null) {
            engine.enableAGC(type, aecLevel);
        }
        MethodTracer.o(68327);
    }

    public final void enableAns(BaseAnsType type) {
        MethodTracer.i(68328);
        if (engine != null) {
            engine.enableANS(type);
        }
        MethodTracer.o(68328);
    }

    public final void enableAudioDump(long appId, String dumpFileName, boolean needUpload, int uploadErrorCode, String parentPath, BaseAudioDumpType audioDumpType) {
        MethodTracer.i(68326);
        if (engine != null) {
            engine.dumpAudioEnable(appId, dumpFileName, needUpload, uploadErrorCode, parentPath, audioDumpType);
        }
        MethodTracer.o(68326);
    }

    /**
     * The bytes are decoded with the default charset only for the log line, and that happens
     * before the engine check, so a null array throws there.
     */
    public final void sendSyncInfo(byte[] info)
    {
        MethodTracer.i(68315);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", String.format("sendSyncInfo info = %s", new String(info)));
        if (engine != null) {
            engine.sendSynchroInfo(info);
        }
        MethodTracer.o(68315);
    }

    public final void setRemoteAudioVolume(float volume)
    {
        MethodTracer.i(68317);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", "muteRemoteStream");
        if(engine != null){
            engine.setAllRemoteAudioVolume(volume);
        }
        MethodTracer.o(68317);
    }

    public final void muteRemoteStream(long uid, MediaType type, MediaContentType contentType, boolean mute){
        MethodTracer.i(68320);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", "muteRemoteStream");

        if(engine != null){
            engine.muteRemoteStream(uid, type, contentType, mute);
        }
        MethodTracer.o(68320);
    }

    public final void muteRemoteAllStreams(MediaType type,  MediaContentType contentType, boolean mute)
    {
        MethodTracer.i(68319);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", "muteRemoteStream");
        if(engine != null){
            engine.muteRemoteAllStream(type, contentType, mute);
        }
        MethodTracer.o(68319);
    }

    public final void setMicVolume2(float v)
    {
        MethodTracer.i(68318);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", "setMicVolume volume:" + v);
        if(engine != null){
            engine.setVoiceVolume(v);
        }
        MethodTracer.o(68318);
    }

    public final void adjustPlaybackVolume(int i)
    {
        MethodTracer.i(68312);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", "adjustPlaybackSignalVolume volume:" + i);
        if(engine == null){
            MethodTracer.o(68312);
            return;
        }
        engine.adjustPlaybackSignalVolume(i);
        MethodTracer.o(68312);
    }

    /**
     * The engine call takes the content type before the volume, the reverse of this method's
     * parameter order.
     */
    public final void adjustUserPlaybackVolume(long uid, int volume, MediaContentType type)
    {
        MethodTracer.i(68311);
        AudioLogger.logInfo("LiveInteractiveZegoEngine", "adjustUserPlaybackSignalVolume uid:" + uid + " volume:" + volume);
        if(engine == null){
            MethodTracer.o(68311);
            return;
        }
        engine.adjustUserPlaybackSignalVolume(uid, type,  volume);
        MethodTracer.o(68311);
    }

    /**
     * Reached from setExtraInfo; with no engine, the request is dropped.
     */
    public final void switchChannel(String userId, String token) {
        MethodTracer.i(68310);
        if (engine == null) {
            MethodTracer.o(68310);
            return;
        }
        engine.switchChannel(userId, token);
        MethodTracer.o(68310);
    }

    /**
     * Media track updates and local media channel destruction are ignored.
     */
    @Override
    public void onUserMediaTrackUpdate(long yyid, MediaStreamInfo[] stream) {

    }

    @Override
    public void onLocalMediaChannelDestroyed(MediaStreamInfo info, MediaChannelDestroyReson reason) {

    }

    public final void loadMediaPlayer(String path, String mediaIo, BaseResourceType resourceType) {
        MethodTracer.i(68309);
        if (engine != null) {
            engine.mediaPlayerLoad(path,mediaIo,resourceType);
        }

        MethodTracer.o(68309);
    }

    public final void loadMediaPlayerMemory(String key, ByteBuffer memory) {
        MethodTracer.i(68308);
        if (engine != null) {
            engine.mediaPlayerLoadMemory(key, memory);
        }
        MethodTracer.o(68308);
    }

    public final void loadMediaPlayerWithScoring(String path, ByteBuffer buffer, int volume, String mediaIo, String isAutoDetect, PitchScoreDifficulty playMode, int offset, int audioEffect, int srcErrList) {
        MethodTracer.i(68307);
        if (engine != null) {
            engine.mediaPlayerLoadWithScoring(path,buffer,volume,mediaIo,isAutoDetect,playMode,offset,audioEffect,srcErrList);
        }
        MethodTracer.o(68307);
    }

    public final void playMediaPlayer() {
        MethodTracer.i(68306);
        if (engine != null) {
            engine.mediaPlayerPlay();
        }
        MethodTracer.o(68306);
    }

    public final void stopMediaPlayer() {
        MethodTracer.i(68305);
        if (engine != null) {
            engine.mediaPlayerStop();
        }
        MethodTracer.o(68305);
    }

    public final void pauseMediaPlayer() {
        MethodTracer.i(68304);
        if (engine != null) {
            engine.mediaPlayerPause();
        }
        MethodTracer.o(68304);
    }

    public final void resumeMediaPlayer() {
        MethodTracer.i(68303);
        if (engine != null) {
            engine.mediaPlayerResume();
        }
        MethodTracer.o(68303);
    }

    public final void seekMediaPlayer(int millisecond) {
        MethodTracer.i(68302);
        if (engine != null) {
            engine.mediaPlayerSeek(millisecond);
        }
        MethodTracer.o(68302);
    }

    public final void enableMediaPlayerRepeat(boolean save) {
        MethodTracer.i(68301);
        if (engine != null) {
            engine.mediaPlayerEnableRepeat(save);
        }
        MethodTracer.o(68301);
    }

    public final void setMediaPlayerVolume(int volume) {
        MethodTracer.i(68300);
        if (engine != null) {
            engine.mediaPlayerSetPlayVolume(volume);
        }
        MethodTracer.o(68300);
    }

    public final void setMediaPlayerPublishVolume(int volume) {
        MethodTracer.i(68299);
        if (engine != null) {
            engine.mediaPlayerSetPublishVolume(volume);
        }
        MethodTracer.o(68299);
    }

    public final void setMediaPlayerProgressInterval(int times) {
        MethodTracer.i(68298);
        if (engine != null) {
            engine.mediaPlayerSetProgressInterval(times);
        }
        MethodTracer.o(68298);
    }

    public final void setMediaPlayerPublishTrack(int trackIndex) {
        MethodTracer.i(68296);
        if (engine != null) {
            engine.mediaPlayerSetAudioTrackPublishIndex(trackIndex);
        }
        MethodTracer.o(68296);
    }

    public final void setMediaPlayerAudioTrack(int trackIndex) {
        MethodTracer.i(68297);
        if (engine != null) {
            engine.mediaPlayerSetAudioTrackIndex(trackIndex);
        }
        MethodTracer.o(68297);
    }

    /**
     * Only triggers the engine call; nothing is returned here.
     */
    public final void getMediaPlayerInfo() {
        MethodTracer.i(68294);
        if (engine != null) {
            engine.mediaPlayerGetInfo();
        }
        MethodTracer.o(68294);
    }

    /**
     * Like setMonitorVolume below, the monitor setting is dropped while no engine exists and is
     * not replayed at join time.
     */
    public final void setVoiceMonitor(boolean voiceMonitor) {
        MethodTracer.i(68293);
        if (engine != null) {
            engine.setVoiceMonitor(voiceMonitor);
        }
        MethodTracer.o(68293);

    }

    public final void setMonitorVolume(int volume) {
        MethodTracer.i(68292);
        if (engine != null) {
            engine.setMonitorVolume(volume);
        }
        MethodTracer.o(68292);
    }
}
