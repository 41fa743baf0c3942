package com.dorvinia.cylavik.socialcontact;

import com.dorvinia.cylavik.audio.AudioSpeakerInfo;

/**
 * Callbacks from a live link call: channel join and leave, remote users joining or going offline,
 * engine failures by stage, network quality, mute state, volume and sync data.
 */
public interface LiveLinkCallListener {

    /**
     *
     * @param i error code value
     */
    void onError(int i);

    /**
     *
     * @param i join success, report the elapsed time
     */
    void onJoinChannelSuccess(long i);

    void onLeaveChannelSuccess();


    /**
     * this method is called when a remote host joins the channel
     *
     * @param othertUid       the uid of remote user who joins the channel
     * @param roomName        the name of channel joined
     */
    void onOtherJoinChannelSuccess(long othertUid, String roomName);

    /**
     * @param uid       the uid of remote user who is offline
     * @param roomName  the name of channel joined
     */
    void onOtherUserOffline(long uid, String roomName);

    /**
     * The engine failures below each have their own callback with no arguments. onError is the
     * only one that carries a numeric code.
     */
    void onEngineKeyError();

    void onEngineInitError();

    void onEngineSpeakError();

    void onEngineChannelError();

    void onRecordPermissionProhibited();

    /**
     * Reported with no arguments, separately from onLeaveChannelSuccess.
     */
    void onConnectionInterrupt();

    /**
     * @param uid user id
     * @param name stream name
     * @param txQuality send quality
     * @param rxQuality receive quality
     */
    void onNetworkQuality(long uid, String name, int txQuality, int rxQuality);

    /**
     * Reports a change of a remote user's mute state.
     * @param uid  the user id
     * @param name the stream id
     */
    void onUserMuteAudio(long uid, String name, boolean muted);

    /**
     * called after an audio effect has finished playing
     */
    void onAudioEffectFinished();

    /**
     * Reports which users are talking in the channel and the volume information of each speaker.
     * @param speakerInfos user volume list
     * @param totalVolume total volume
     */
    void onAudioVolumeIndication(AudioSpeakerInfo[] speakerInfos, int totalVolume);

    /**
     * when sync info is received
     */
    void onReceiveSyncInfo(byte[] info);

    /**
     * Reports the delay of the received side info.
     */
    void onRecvSideInfoDelay(int availableSideInfoTime);
}
