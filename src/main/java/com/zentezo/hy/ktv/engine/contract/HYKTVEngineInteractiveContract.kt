/*
 * Extends the live-interactive event handler with KTV music playback. A file is played in a chosen
 * play mode, its track can be switched, and it can be stopped or queried. Music and mic volumes
 * are set separately. Playback progress is exposed as a Flow of positions, alongside a nullable
 * time field. Every handler callback is redeclared here without a body. That makes each one
 * abstract in this interface, so any implementing class has to provide all of them.
 */
package com.zentezo.hy.ktv.engine.contract

import com.zentezo.hy.ktv.component.enums.HYKTVSongPlayMode
import com.dorvinia.cylavik.audio.BaseRoleType
import com.dorvinia.cylavik.audio.SingerStatus
import com.dorvinia.cylavik.liveinteractive.IInteractiveEventHandler
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveConstant.PlayerStatus
import audio.interactive.info.LatencyRecord
import kotlinx.coroutines.flow.Flow

/**
 * 引擎事件接口
 */
interface HYKTVEngineInteractiveContract : IInteractiveEventHandler {
    val playPosition: Flow<Long>

    var mLastReceivedPlayPosTime: Long?

    fun playMusic(filePath: String, playMode: HYKTVSongPlayMode)

    fun stopMusic()

    fun isMusicPlaying(): Boolean

    fun setInteractiveMusicVolume(volume: Float): Int

    fun setInteractiveMicVolume(volume: Float): Int

    fun release()

    /**
     * Takes the same play mode type as playMusic, so a track can be changed without passing the
     * file path again.
     */
    fun switchTrack(playMode: HYKTVSongPlayMode)

    // 播放进度回调
    override fun onKTVLocalMusicPlayPosition(currentPos: Long)

    /**
     * Remote counterpart of the local position callback above; both pass the position as a Long.
     */
    override fun onKTVRemoteMusicPlayPosition(currentPos: Long)

    override fun onLIEError(err: Int)

    override fun onLIERemoteAudioQualityOfUid(uid: Long, quality: Int)

    override fun onLIEReportVolumeOfSpeakers(states: MutableList<LatencyRecord>?)

    override fun onLIERecorderVolume(seatState: LatencyRecord)

    /**
     * Overloaded with the later isPeripheral version: one takes an Int routing value, the other a
     * Boolean, and implementations must supply both.
     */
    override fun onLIEAudioDeviceChange(routing: Int)

    override fun onLIEKTVSingerStatus(status: SingerStatus?)

    override fun onLIECallStateChanged(state: String?)

    override fun onLIEClientRoleChanged(oldRole: BaseRoleType, newRole: BaseRoleType)

    override fun onLIESpeakingStates(states: MutableList<LatencyRecord>?)

    override fun onLIERecvLyrics(uid: Long, type: Int, lineNum: Int, offset: Int, sid: String?, lyrics: String?)

    override fun onLIEFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int)

    override fun onLIENetworkQuality(uid: Long, txQuality: Int, rxQuality: Int)

    override fun onLIELocalAudioQuality(quality: Int)

    override fun onUserMuteAudio(uid: Long, muted: Boolean)

    override fun onLIERecvExtraInfo(info: ByteArray?)

    override fun onLIEAudioMixingStateChanged(state: Int, reason: Int)

    override fun onLIEAudioDeviceChange(isPeripheral: Boolean)

    override fun onLIEPlayerStateChanged(status: PlayerStatus?)

    override fun onLIEReceiveSyncInfo(info: ByteArray?)

    override fun onLIEMusicPlayFinished()

    override fun onLIEMusicPlayStateChanged(state: Int)

    override fun onLIEAudioEffectPlayFinished()

    override fun onLIEAudioEffectPlayStateChanged(state: Int)

    override fun onLIEVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int)

    override fun onLIEJoinChannelSuccess(uid: Long)

    override fun onLIEAudioDeviceChangeForAgora(isPeripheral: Boolean)

    override fun onLIERejoinChannelSuccess(uid: Long)

    override fun onLIEUserOffline(uid: Long)

    override fun onLIEUserJoined(uid: Long)

    override fun onLIEAudioFocusChange(focusChange: Int)
}
