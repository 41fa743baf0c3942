/*
 * The app implements this interface and hands it to the engine. Only getSignal and getRouteDevice
 * return a value; every other callback returns nothing. Most callbacks identify users by a long
 * uid, but onVideoSizeChanged and onFirstRemoteVideoFrame take an int uid.
 */
package com.tellato;

/**
 * Receives the events of the DRTC engine: channel and user changes, errors, audio statistics and
 * volumes, first frames, relayed-push results, peer messages and media track changes.
 * getRouteDevice and onRecvLyrics have defaults: no known route (an empty string), and lyrics
 * ignored.
 */
public interface DrtcObserver {
    /**
     * This is the only value-returning method without a default, so every implementation must
     * supply it.
     */
    String getSignal();

    default String getRouteDevice() {
        return "";
    }

    void onConnectionLost();

    void onError(int code, String message);

    void onWarning(int code, String message);

    void onJoinChannelSuccess(String channel, long uid, long elapsed);

    void onLeaveChannelSuccess();

    void onUserJoined(long uid, long elapsed);

    void onUserOffline(long uid);

    void onUserMuteAudio(long uid, boolean muted);

    void onLocalAudioStats(LocalAudioStats localStats);

    void onRemoteAudioStats(RemoteAudioStats remoteStats);

    void onAudioRecoderVolume(long selfUid, int vol, boolean speaking);

    void onAudioVolumeIndication(DrtcAudioVolumeInfo[] speakers);

    void onAllUserNetworkQuality(long[] uids, int[] ups, int[] downs);

    void onReceiveSyncInfo(long uid, byte[] byteSyncInfo);

    void onSetAiVoiceResult(String taskID, boolean status, int type);

    void onFirstLocalAudioFrame(long elapsed);

    void onFirstRemoteAudioFrame(long elapsed);

    void onFirstRemoteVideoPackage(long elapsed);

    void onSendLocalVideoPackage(long elapsed);

    void onVideoSizeChanged(int uid, int width, int height, int rotation);

    void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed);

    void onRemotePeerMsg(long uid, String msg);

    void onRPSError(int error);

    void onDispatchError(String error);

    void onRPSAddSuccess();

    void onRPSRemoveSuccess();

    /**
     * Two user ids are passed here: uid and remoteUid.
     */
    void onRemoteMuteStateChange(long uid, long remoteUid, boolean mute, int mediaType, int contentType);

    void onRemoteRoleStateChange(long uid, int remoteRoleState);

    void onLocalMediaChannelDestroyed(String trackID, int mediaType, int contentType, int reason);

    /**
     * Track ids, content types, media types and states each arrive as a separate array.
     */
    void onUserMediaTrackUpdate(long uid, String[] trackIDs, int[] contentTypes, int[] mediaTypes, int[] mediaTrackState);

    default void onRecvLyrics(long info, int lyricsType, int curPos, int totalPos, String lyrics, String extraInfo) {
    }
}
