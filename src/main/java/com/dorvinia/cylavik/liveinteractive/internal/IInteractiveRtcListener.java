/*
 * Declares the callbacks through which the interactive RTC layer hands events to a listener:
 * channel join and leave, remote user presence, mute, role and media changes, network quality and
 * audio statistics, raw local and remote audio buffers, KTV playback, pitch and scoring, peer
 * messages and player state. Every method returns void, so an implementation can only observe
 * events, not answer them through a return value.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import com.dorvinia.cylavik.audio.BaseAudioPlayerState;
import com.dorvinia.cylavik.audio.BaseKTVRoleType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.IRtcEngineListener;
import com.dorvinia.cylavik.audio.MediaChannelDestroyReson;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaType;
import com.dorvinia.cylavik.audio.SingerStatus;
import com.dorvinia.cylavik.audio.MediaPlayerInfo;
import com.dorvinia.cylavik.audio.MediaStreamInfo;
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveConstant;
import com.dorvinia.cylavik.liveinteractive.utils.msg.LiveInteractiveMsg;

import audio.interactive.info.LatencyRecord;

import java.util.HashMap;
import java.util.List;

public interface IInteractiveRtcListener {

    /**
     * Carries an error as text, unlike onError, which carries only a numeric code.
     */
    void onDispatchError(String errMsg);

    /**
     * Receives a version string and a loose map of named values rather than typed fields.
     */
    void onTestRds(String rdsVersion, HashMap<String, Object> params);

    /**
     * 加入频道成功
     */
    void onJoinChannelSuccess(long channel);

    /**
     * 离开channel回调
     */
    void onLeaveChannelSuccess();

    void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed);


    /**
     * 出错了
     */
    void onError(int errorCode);

    /**
     * 远端有人离开当前channel
     */
    void onUserOffline(long userId);

    /**
     * 远端有人加入当前channel
     */
    void onUserJoined(long userId);

    /**
     * 远端用户静音状态发生改变
     */
    void onUserMuteAudio(long userId, boolean muted);

    /**
     * 远端用户角色状态发生改变
     */
    void onRemoteRoleStateChange(long userId, BaseRoleType roleType);

    /**
     * 角色发生改变
     */
    void onKTVRoleChanged(long channelId, long userId, BaseRoleType roleType, BaseKTVRoleType oldRole);

    /**
     * 远端用户媒体状态发生改变
     */
    void onRemoteMuteStateChange(long channelId,
                                 long userId,
                                 boolean muted,
                                 MediaType mediaType,
                                 MediaContentType mediaContentType);

    /**
     * Gives all stream descriptions for one user at once, as an array.
     */
    void onUserMediaTrackUpdate(long userId,
                                MediaStreamInfo[] streamInfos);
    /**
     * 伴奏播放状态变化
     */
    void onMusicPlayStateChanged(int state);
    /**
     * Unlike onMusicPlayStateChanged, also passes a reason code alongside the state.
     */
    void onAudioMixingStateChanged(int state, int reason);

    /**
     * 长连接收到对端的消息
     */
    void onRemotePeerMsg(LiveInteractiveMsg msg);

    void onSpeakingStates(List<LatencyRecord> latencyRecords);

    void onPlayerStateChanged(LiveInteractiveConstant.PlayerStatus state);

    /**
     * Reports quality for many users in one call, with ids and transmit and receive values each in
     * its own array; onNetworkQuality below is the single-user form.
     */
    void onAllUserNetworkQuality(long[] uidList, int[] txQualityArray,int[] rxQualityArray);
    void onNetworkQuality(long uid, int txQuality,int rxQuality);

    void onVideoSizeChanged(int channelId, int uid, int width, int height);

    void onFirstRemoteAudioFrame();

    void onFirstLocalAudioFrame();

    /**
     * Delivers local audio as short samples with their sample rate, plus extra bytes and ints
     * whose layout this interface does not define.
     */
    void localSpeakerData(int channelId,
                          short[] buffer,
                          int sampleRateHz,
                          byte[] extraData,
                          int[] extra);



    /**
     * Remote counterpart of localSpeakerData, with the channel passed last and no int extras.
     */
    void remoteSpeakerData(short[] buffer,
                           int sampleRateHz,
                           byte[] extraData,
                           int channel);

    /**
     * Reports one user's level along with whether voice is active.
     */
    void onAudioRecoderVolume(long userId, int volume, boolean isVoiceActive);


    /**
     * Passes the token that is close to expiring.
     */
    void onTokenPrivilegeWillExpire(String token);


    void onRemoteAudioStats(IRtcEngineListener.RemoteAudioStats2 stats);

    /**
     * Names both the stream that ended and the reason.
     */
    void onLocalMediaChannelDestroyed(MediaStreamInfo streamInfo,MediaChannelDestroyReson reason);

    /**
     * kTV mode
     */

    void onKTVLocalMusicPlayPosition(long position);

    void onKTVRemoteMusicPlayPosition(long position);

    void onLocalAudioStats(IRtcEngineListener.LocalAudioStats2 audioStats);

    void onKTVSingerStatus(SingerStatus singerStatus);

    /**
     * Per-line score with the pitch, its maximum and an index; onKTVPitchValueUpdate carries the
     * same fields without the maximum.
     */
    void onKTVLineScoreValue(long uid, String content, int pitch, int pitchMax, int index);

    void onKTVPitchValueUpdate(long uid, String content, int pitch, int index);


    /**
     * Gives player state with an error code and message together.
     */
    void onKTVMediaPlayerStateUpdate(BaseAudioPlayerState playerState, int errorCode, String errMsg);

    void onKTVMediaPlayerInfo(MediaPlayerInfo mediaPlayerInfo);

    void onAudioEffectPlayStateChanged(int state);
    void onAudioEffectPlayFinished();
    void onMusicPlayFinished();
    /**
     * Both this and onReceiveSyncInfo hand over byte arrays without a defined structure.
     */
    void onLIERecvExtraInfo(byte[] extraInfo);
    void onReceiveSyncInfo(byte[] syncInfo);

    /**
     * Passes a latency value in milliseconds.
     */
    void onAecLatencyPredictUpdate(int latencyInMs);

    /**
     * Reports the outcome of a request by its id, with a validity flag and an error code.
     */
    void onSetAiVoiceResult(String requestId,boolean isSseValid,int errorCode);
}
