package com.dorvinia.cylavik.socialcontact;

import com.dorvinia.cylavik.audio.AudioSpeakerInfo;

/**
 * What a call's audio reports to its owner: SocialContactVoiceAudition passes on the RTC engine's
 * events, and SocialContactChannelSaveThread reports how saving the recorded song ended.
 */
public interface SocialContactVoiceListener {

    void onAudioEffectFinished();

    void onAudioVolumeIndication(AudioSpeakerInfo[] speakerInfos, int totalVolume);

    void onConnectionInterrupt();

    void onEngineChannelError(int errorCode);

    void onError(int errorCode);

    void onJoinChannelSuccess(long uid);

    void onLeaveChannelSuccess();

    void onNetworkQuality(long uid, String clientRole, int txQuality, int rxQuality);

    void onOtherJoinChannelSuccess(long uid, String userId);

    void onOtherUserOffline(long uid, String userId);

    void onReceiveSyncInfo(byte[] data);

    void onRecordPermissionProhibited();

    void onRecvSideInfoDelay(int delay);

    void onStreamidUpdate(String streamId);

    void onUsbRecording();

    void onUserMuteAudio(long uid, String userId, boolean silence);

    void onSongSaveFinish();

    void onSongSaveError();
}
