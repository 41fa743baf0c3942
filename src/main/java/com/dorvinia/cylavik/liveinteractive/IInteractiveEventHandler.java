/*
 * Callback contract through which the engine reports events to the app. It covers call and device
 * state, errors and warnings, speaking volumes, music, effect and mixing playback, remote users
 * joining or leaving, role changes, sync data, and video frame info, plus a KTV group for player
 * state, pitch, line scores and play positions. Implementations are registered through
 * IInteractiveEngineInterface.addEventHandler and removed with removeEventHandler. Every method
 * returns void, so a handler cannot pass a result back to whoever delivers the event.
 */
package com.dorvinia.cylavik.liveinteractive;

import com.dorvinia.cylavik.audio.BaseAudioPlayerState;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BaseKTVRoleType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.MediaChannelDestroyReson;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaStreamInfo;
import com.dorvinia.cylavik.audio.MediaType;
import com.dorvinia.cylavik.audio.MediaPlayerInfo;
import com.dorvinia.cylavik.audio.SingerStatus;

import audio.interactive.info.LatencyRecord;

import java.util.List;

public interface IInteractiveEventHandler {

    public void onLIECallStateChanged(String state);

    /**
     * Two overloads share this name, one taking an int index and one a boolean state; both are
     * abstract, so an implementation must provide both.
     */
    public void onLIEAudioDeviceChange(int index);

    public void onLIEAudioDeviceChange(boolean state);

    public void onLIEAudioDeviceChangeForAgora(boolean currentOutputMode);

    public void onLIEAudioFocusChange(int change);

    public void onLIEError(int error);

    public void onLIEWarn(int error);

    /**
     * This callback and onLIEReportVolumeOfSpeakers both deliver a List of LatencyRecord, while
     * onLIERecorderVolume delivers a single record.
     */
    public void onLIESpeakingStates(List<LatencyRecord> userSpeakingInfoList);

    public void onLIEMusicPlayFinished();

    public void onLIEMusicPlayStateChanged(int state);

    public void onLIEAudioEffectPlayFinished();

    public void onLIEAudioEffectPlayStateChanged(int error);

    public void onLIEAudioMixingStateChanged(int state, int error);

    public void onLIELocalSetAiVoiceResult(String requestId, boolean result, LiveInteractiveConstant.LZAISoundEffectError error);

    public void onLIERemoteAudioQualityOfUid(long uid, int quality);

    public void onLIELocalAudioQuality(int quality);

    public void onLIERemoteSetAiVoice(long type, String requestId);

    public void onLIEAecLatencyPredictUpdate(int diff);

    public void onLIERecvLyrics(long token, int channel, int uid, int pitch, String name, String describe);

    public void onLIEVideoSizeChanged(int uid, int width, int height, int rotation);

    public void onLIEFirstRemoteVideoFrame(int cameraZoom, int editDataClip, int filterCode, int oneAccSelectedCameraMethod);

    public void onLIEUserMediaStreamUpdate(long uid, MediaStreamInfo[] mediaStreamInfos);

    public void onLIELocalMediaChannelDestroyed(MediaStreamInfo mediaStreamInfo, MediaChannelDestroyReson destroyReson);

    /**
     * uid comes before remoteUid here; InteractiveEventDispatcher.dispatchRemoteMuteStateChange
     * lists them the other way round, so match the two by name when wiring them.
     */
    public void onLIERemoteMuteStateChange(long uid, long remoteUid, boolean state, MediaType type, MediaContentType mediaType);

    public void onLIERecorderVolume(LatencyRecord latencyRecord);

    public void onLIERecvExtraInfo(byte[] info);

    public void onUserMuteAudio(long uid, boolean mute);

    public void onLIEJoinChannelSuccess(long uid);

    public void onLIEReportVolumeOfSpeakers(List<LatencyRecord> latencyRecordList);

    public void onLIEUserJoined(long uid);

    public void onLIEUserOffline(long uid);

    public void onLIERejoinChannelSuccess(long uid);

    public void onLIEClientRoleChanged(BaseRoleType oldRole, BaseRoleType newRole);

    public void onLIEReceiveSyncInfo(byte[] data);

    /**
     * The old role arrives as a BaseRoleType and the new one as a BaseKTVRoleType, so the two
     * values are of different enum types and cannot be compared directly.
     */
    public void onLIEKTVRoleChanged(long uid, long count, BaseRoleType oldRole, BaseKTVRoleType newRole);

    public void onLIENetworkQuality(long uid, int txQuality, int rxQuality);

    public void onLIEKTVMediaPlayerStateUpdate(BaseAudioPlayerState playerState, int code, String message);

    public void onLIEKTVMediaPlayerInfo(MediaPlayerInfo info);

    public void onLIEKTVSingerStatus(SingerStatus status);

    public void onLIEKTVPitchValueUpdate(long mediaPosition, String audioUrl, int pitch, int volume);

    public void onLIEKTVLineScoreValue(long mediaPosition, String audioUrl, int scoreSt, int lineScore, int countScore);

    /**
     * Remote and local KTV play positions come through separate callbacks, each as a long time
     * value.
     */
    public void onKTVRemoteMusicPlayPosition(long time);

    public void onKTVLocalMusicPlayPosition(long time);

    public void onLIEPlayerStateChanged(LiveInteractiveConstant.PlayerStatus status);

    public void onLIEAudioDeviceAllRoutesUpdate(BaseAudioRouterType[] routes);

    /**
     * Takes two strings; the matching InteractiveEventDispatcher.dispatchTestCallBack names them
     * json and extra.
     */
    public void onTestCallBack(String eventName, String eventId);
}
