/*
 * The adapter calls these methods as events happen, and a listener reacts to whichever ones it
 * overrides. Remote users are named by a numeric uid and often by an optional string userId too.
 * Raw audio arrives as ShortArray buffers. Stats come in the two nested holder classes, whose
 * public mutable fields the adapter fills in. getSignal is the only member that returns a value,
 * and its default is null. Nearly every parameter is nullable, so overrides must handle null
 * arrays, strings and enums.
 */
package com.dorvinia.cylavik.audio

/**
 * Events an RTC engine adapter reports to the layer above it: channel joins and leaves, users,
 * network quality, volumes, audio frames, KTV state and media tracks. Every event has an empty
 * default, so a listener overrides only what it needs.
 */
interface IRtcEngineListener {

    /** Uplink quality of the local user. */
    class LocalAudioStats2 {
        @JvmField
        var quality: Int = 0
    }

    /** Receive quality of one remote user, and how much of its audio froze. */
    class RemoteAudioStats2 {
        @JvmField
        var uid: Long = 0

        @JvmField
        var quality: Int = 0

        /**
         * A bare Int with no unit set here; it is read together with uid to tell which remote user
         * froze.
         */
        @JvmField
        var frozenRate: Int = 0
    }

    /** A signal description of the engine, or null when it has none. */
    fun getSignal(): String? = null

    fun onJoinChannelSuccess(uid: Long) {}

    fun onRejoinChannelSuccess(uid: Long) {}

    fun onLeaveChannelSuccess() {}

    fun onOtherJoinChannelSuccess(uid: Long, userId: String?) {}

    fun onOtherUserOffline(uid: Long, userId: String?) {}

    fun onUserMuteAudio(uid: Long, userId: String?, silence: Boolean) {}

    fun onConnectionInterrupt() {}

    fun onError(errorCode: Int) {}

    fun onEngineChannelError(errorCode: Int) {}

    fun onDispatchError(errorMessage: String?) {}

    fun onTokenPrivilegeWillExpire(token: String?) {}

    fun onRecordPermissionProhibited() {}

    fun onUsbRecording() {}

    fun onNetworkQuality(uid: Long, clientRole: String?, txQuality: Int, rxQuality: Int) {}

    /**
     * Per-user values arrive as separate arrays rather than one object per user, and every array
     * may be null.
     */
    fun onAllUserNetworkQuality(uids: LongArray?, peerUids: Array<String?>?, rtts: IntArray?, lostRates: IntArray?) {}

    fun onLocalAudioStats(stats: LocalAudioStats2?) {}

    fun onRemoteAudioStats(stats: RemoteAudioStats2?) {}

    fun onAudioVolumeIndication(speakers: Array<AudioSpeakerInfo?>?, totalVolume: Int) {}

    fun onAudioRecoderVolume(uid: Long, totalVolume: Int, speaking: Boolean) {}

    fun onRenderVolumeWave(wavePeak: Int) {}

    fun onAudioRouteChanged(routing: Int) {}

    fun onFirstLocalAudioFrame() {}

    fun onFirstRemoteAudioFrame() {}

    fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {}

    fun onVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {}

    fun onAudioEffectFinished() {}

    fun onAudioMixingStateChanged(playStatus: Int, errorCode: Int) {}

    fun onReceiveSyncInfo(data: ByteArray?) {}

    fun onRecvSideInfoDelay(delay: Int) {}

    fun onAecLatencyPredictUpdate(delay: Int) {}

    fun onStreamidUpdate(streamId: String?) {}

    fun onSetAiVoiceResult(audioPath: String?, state: Boolean, streamId: Int) {}

    /**
     * The name starts with a capital O, so an override must use that exact spelling to compile.
     */
    fun OnRemotePeerMsg(uid: Long, msg: String?) {}

    fun onRemoteMuteStateChange(localUid: Long, dstUid: Long, isMute: Boolean, mask: Int, streamType: Int) {}

    /**
     * role is nullable, so a listener should handle null even though BaseRoleType.fromValue itself
     * never returns null.
     */
    fun onRemoteRoleStateChange(uid: Long, role: BaseRoleType?) {}

    fun onUserMediaTrackUpdate(uid: Long, streams: Array<MediaStreamInfo?>?) {}

    /**
     * MediaChannelDestroyReson compares by its code, so reason ==
     * MediaChannelDestroyReson.fromValue(n) holds even though fromValue builds a new object each
     * call.
     */
    fun onLocalMediaChannelDestroyed(streamInfo: MediaStreamInfo?, reason: MediaChannelDestroyReson?) {}

    fun onRPSAddSuccess() {}

    fun onRPSAddFailure() {}

    fun onRPSRemoveSuccess() {}

    fun onRPSError(errorCode: Int) {}

    fun onKTVRoleChanged(oldLocalUid: Long, newLocalUid: Long, newRole: BaseRoleType?, newKTVRole: BaseKTVRoleType?) {}

    fun onKTVSingerStatus(singerStatus: SingerStatus?) {}

    fun onKTVMediaPlayerInfo(mediaPlayerInfo: MediaPlayerInfo?) {}

    /**
     * When the state is built with BaseAudioPlayerState.fromValue, an unknown code arrives as
     * initial.
     */
    fun onKTVMediaPlayerStateUpdate(state: BaseAudioPlayerState?, reserved: Int, extMessage: String?) {}

    fun onKTVPitchValueUpdate(uid: Long, content: String?, pitch: Int, index: Int) {}

    fun onKTVLineScoreValue(uid: Long, content: String?, score: Int, cumulativeScore: Int, totalScore: Int) {}

    /**
     * ShortArray means 16-bit samples; the count of samples is passed separately in length.
     */
    fun localSpeakerData(streamType: Int, data: ShortArray?, length: Int, extra: ByteArray?, extraCount: IntArray?) {}

    fun localSpeakerZegoProcessData(pcmBuffer: ShortArray?, bufferLength: Int) {}

    fun remoteSpeakerData(data: ShortArray?, length: Int, extra: ByteArray?, extraCount: Int) {}

    fun singMixData(data: ShortArray?, length: Int) {}

    fun singMusicData(data: ShortArray?, length: Int) {}

    fun singEffectFinished() {}

    /** Player and engine state events; engines that do not report them leave these empty. */
    fun onPlayerFlush() {}

    fun onReset() {}

    fun onErrorCode(errorCode: Int) {}

    fun onPause() {}

    fun onResume() {}

    fun onVolumeChanged(volume: Int) {}

    fun onProgress(progress: Int) {}

    fun onTimeChanged(time: Int) {}

    fun onBufferChanged(buffer: Int) {}

    fun onStateChanged(state: Int) {}

    fun onStopped() {}

    fun onSilenceChanged(silent: Boolean) {}

    fun onRecordStateChanged(recording: Boolean) {}

    /**
     * type tells whether the resource came from a local file or a network url.
     */
    fun onResourceLoaded(name: String?, path: String?, type: BaseResourceType?) {}

    fun onSeekComplete(position: Int) {}

    fun onDataReceived(type: String?, data: java.nio.ByteBuffer?) {}
}
