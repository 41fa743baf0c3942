/*
 * Wraps the live interactive engine for karaoke playback. It starts, stops and switches the
 * accompaniment track, sets mic and music volumes, and registers itself as the engine's event
 * handler when constructed. Local player, remote player and singer-status callbacks write a shared
 * base position and timestamp under this object's monitor. The playPosition flow polls every 200
 * ms and extrapolates from that base, emitting only while an update arrived within the last
 * second. Every other engine callback except onLIEMusicPlayStateChanged is passed to a proxy that
 * does nothing, and release unregisters the handler and clears the position state.
 */
package com.zentezo.hy.ktv.engine.provider

import com.zentezo.hy.ktv.component.enums.HYKTVSongPlayMode
import com.zentezo.hy.ktv.component.util.HYKTVLogUtil.logProvider
import com.zentezo.hy.ktv.engine.contract.HYKTVEngineInteractiveContract
import com.dorvinia.cylavik.audio.BaseAudioPlayerState
import com.dorvinia.cylavik.audio.BaseAudioRouterType
import com.dorvinia.cylavik.audio.BaseKTVRoleType
import com.dorvinia.cylavik.audio.BaseRoleType
import com.dorvinia.cylavik.audio.MediaChannelDestroyReson
import com.dorvinia.cylavik.audio.MediaContentType
import com.dorvinia.cylavik.audio.MediaPlayerInfo
import com.dorvinia.cylavik.audio.MediaStreamInfo
import com.dorvinia.cylavik.audio.MediaType
import com.dorvinia.cylavik.audio.SingerStatus
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveConstant
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveEngine
import java.lang.reflect.Proxy
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import audio.interactive.info.LatencyRecord

/**
 * K歌 - 互动能力Provider
 */
internal class HYKTVEngineInteractiveProvider(coroutineScope: CoroutineScope) : HYKTVEngineInteractiveContract {

    /**
     * Dynamic proxy of the contract backed by NoOpInvocationHandler, so callbacks passed to it
     * have no effect.
     */
    private val proxy: HYKTVEngineInteractiveContract
    /**
     * Base position in milliseconds from the latest accepted callback; the flow adds the time
     * elapsed since lastUpdateTime to it.
     */
    private var playPositionMs: Long = 0
    /**
     * Set by every accepted callback, including remote ones that leave the base alone. Null until
     * the first callback and after release. The flow emits only while this is at most 1000 ms old.
     */
    override var mLastReceivedPlayPosTime: Long? = null // 最近一次收到播放进度时的本地时间

    /**
     * Local time at which playPositionMs was last replaced; when null, extrapolation adds nothing.
     */
    private var lastUpdateTime: Long? = null // 记录当前时间作为基础
   // 自动校正 = 本地远端偏移量。如果本地偏移量与远端偏移量差值超过120，则认为需要校正，以远端为准。
    private var remoteOffset: Long = 0 // 上一次推算出的播放位置
    private var localUpdateTime: Long = 0 // 上一次更新远端偏移量的时间，记录本地时间

    /**
     * The proxy is assigned before the handler is registered, so any forwarding callback already
     * finds it set.
     */
    init {
        val clazz = HYKTVEngineInteractiveContract::class.java
        proxy = Proxy.newProxyInstance(clazz.classLoader, arrayOf(clazz), NoOpInvocationHandler)
                as HYKTVEngineInteractiveContract
        LiveInteractiveEngine.obtain().addEventHandler(this)
        // Starts in accompaniment mode; release resets the mode to unknown.
        LiveInteractiveEngine.obtain().setKTVAccompanyMode(LiveInteractiveConstant.MusicTrackType.Accompany)
    }

    override fun isMusicPlaying(): Boolean {
        return LiveInteractiveEngine.obtain().isMusicPlaying
    }

    /**
     * The start result is only logged, not returned; switchTrack then applies the requested track
     * to the new playback.
     */
    override fun playMusic(filePath: String, playMode: HYKTVSongPlayMode) {
        LiveInteractiveEngine.obtain().importMusicPath(filePath)
        val result = LiveInteractiveEngine.obtain().startMusicPlay()
        logProvider.info(TAG, ::playMusic.name, "filePath = $filePath, result = $result")
        switchTrack(playMode)
    }

    /**
     * Calls stop only when the engine reports playback, so calling this while idle does nothing
     * beyond logging.
     */
    override fun stopMusic() {
        val isMusicPlaying = LiveInteractiveEngine.obtain().isMusicPlaying
        logProvider.info(TAG, ::stopMusic.name, "isMusicPlaying = $isMusicPlaying")
        if (isMusicPlaying) {
            val result = LiveInteractiveEngine.obtain().stopMusicPlay()
            logProvider.info(TAG, ::stopMusic.name, "result = $result")
        }
    }

    /**
     * Shares this object's monitor with the other position callbacks and the flow's read, so base,
     * timestamps and projection change together.
     */
    @Synchronized
    override fun onKTVLocalMusicPlayPosition(currentPos: Long) {
        val now = System.currentTimeMillis()
        // Logs only the first update after a gap of more than one second; a null timestamp counts
        // as 0, so the very first update is always logged.
        if (now - (mLastReceivedPlayPosTime ?: 0L) > 1000L) {
            logProvider.info(TAG, ::onKTVLocalMusicPlayPosition.name, "currentPos = $currentPos")
        }
        this.mLastReceivedPlayPosTime = now
        this.lastUpdateTime = now
        playPositionMs = currentPos
    }

    /**
     * 播放位置
     */
    override val playPosition: Flow<Long> = flow {
        while (true) {
            mLastReceivedPlayPosTime?.let {
                val current = System.currentTimeMillis()
                // 1秒内收到过进度时，按经过的时间推算当前播放位置
                if (current - it <= 1000L) {
                    val position = synchronized(this@HYKTVEngineInteractiveProvider) {
                    // A null lastUpdateTime falls back to current, so the base is emitted
                    // unchanged.
                    val position = playPositionMs + current - (lastUpdateTime ?: current)
                    // Records the emitted value and its time for the drift check in
                    // onKTVRemoteMusicPlayPosition.
                    localUpdateTime = current
                    remoteOffset = position
                    position
                    }
                    emit(position)
                }
            }
            // Runs on every pass, including passes that emit nothing, so polling never spins.
            delay(200)
        }
    }.catch {
        logProvider.error(TAG, ::playPosition.name, it.stackTraceToString())
    }.flowOn(Dispatchers.IO)
            .shareIn(coroutineScope, SharingStarted.Lazily, 1)

    /**
     * Remote positions are ignored while local music plays, so the local player drives the
     * position in that case.
     */
    @Synchronized
    override fun onKTVRemoteMusicPlayPosition(currentPos: Long) {
        if (isMusicPlaying()) {
            logProvider.warn(TAG, ::onKTVRemoteMusicPlayPosition.name, "currentPos = $currentPos")
            return
        }
        val now = System.currentTimeMillis()
        if (now - (mLastReceivedPlayPosTime ?: 0L) > 1000L) {
            logProvider.info(TAG, ::onKTVRemoteMusicPlayPosition.name, "currentPos = $currentPos")
        }
        // The first update is always accepted. After that, the base moves only on drift above 120
        // ms. Example: 10000 emitted at localUpdateTime L, now L+300, projection 10300. A report
        // of 10350 (diff 50) keeps the base, while 10500 (diff 200) resets it to 10500 at now.
        if (mLastReceivedPlayPosTime == null ||
                abs(remoteOffset + now - localUpdateTime - currentPos) > 120
        ) {
            this.lastUpdateTime = now
            playPositionMs = currentPos
        }
        // Refreshed even when the base is kept, so the flow keeps emitting while remote updates
        // continue.
        this.mLastReceivedPlayPosTime = now
    }

    /**
     * A null status is ignored; otherwise playerProgress becomes the new base, in the same way as
     * a local position.
     */
    @Synchronized
    override fun onLIEKTVSingerStatus(status: SingerStatus?) {
        if (status == null) return
        val now = System.currentTimeMillis()
        if (now - (mLastReceivedPlayPosTime ?: 0L) > 1000) {
            logProvider.warn(TAG, ::onLIEKTVSingerStatus.name, "status = $status")
        }
        this.mLastReceivedPlayPosTime = now
        this.lastUpdateTime = now
        playPositionMs = status.playerProgress
    }

    /**
     * Returns the engine's result code unchanged; setInteractiveMusicVolume below follows the same
     * pattern.
     */
    override fun setInteractiveMicVolume(volume: Float): Int {
        val result = LiveInteractiveEngine.obtain().setMicVolume(volume)
        logProvider.info(TAG, "setMicVolume", "volume = $volume, result = $result")
        return result
    }

    override fun setInteractiveMusicVolume(volume: Float): Int {
        val result = LiveInteractiveEngine.obtain().setMusicVolume(volume)
        logProvider.info(TAG, "setMusicVolume", "volume = $volume, result = $result")
        return result
    }

    override fun onLIEMusicPlayFinished() {
        logProvider.info(TAG, "onLIEMusicPlayFinished", "")
    }

    /**
     * Stops playback before unregistering. Clearing the fields makes the flow stop emitting until
     * a new callback arrives and makes the next remote update count as first and be accepted.
     */
    override fun release() {
        stopMusic()
        LiveInteractiveEngine.obtain().removeEventHandler(this)
        LiveInteractiveEngine.obtain().setKTVAccompanyMode(LiveInteractiveConstant.MusicTrackType.unknown)
        playPositionMs = 0L
        mLastReceivedPlayPosTime = null
        lastUpdateTime = null
        remoteOffset = 0L
        localUpdateTime = 0L
    }

    /**
     * The when covers both play modes. The engine's result is logged but not returned.
     */
    override fun switchTrack(playMode: HYKTVSongPlayMode) {
        val result = LiveInteractiveEngine.obtain()
                .setKTVAccompanyMode(
                        when (playMode) {
                            HYKTVSongPlayMode.ACCOMPANY -> LiveInteractiveConstant.MusicTrackType.Accompany
                            HYKTVSongPlayMode.ORIGINAL -> LiveInteractiveConstant.MusicTrackType.OriginalSinging
                        }
                )
        logProvider.info(TAG, "switchTrack", "playMode = $playMode, result = $result")
    }

    override fun onLIEAudioDeviceChange(device: Int) {
        proxy.onLIEAudioDeviceChange(device)
    }

    override fun onLIEAudioDeviceChange(state: Boolean) {
        proxy.onLIEAudioDeviceChange(state)
    }

    override fun onLIEAudioDeviceChangeForAgora(state: Boolean) {
        proxy.onLIEAudioDeviceChangeForAgora(state)
    }

    override fun onUserMuteAudio(uid: Long, mute: Boolean) {
        proxy.onUserMuteAudio(uid, mute)
    }

    override fun onLIEPlayerStateChanged(status: LiveInteractiveConstant.PlayerStatus?) {
        proxy.onLIEPlayerStateChanged(status)
    }

    /**
     * Left empty, so this event is neither forwarded nor logged.
     */
    override fun onLIEMusicPlayStateChanged(playStatus: Int) {
    }

    override fun onLIEAudioEffectPlayStateChanged(state: Int) {
        proxy.onLIEAudioEffectPlayStateChanged(state)
    }

    override fun onLIEAudioEffectPlayFinished() {
        proxy.onLIEAudioEffectPlayFinished()
    }

    override fun onLIEFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        proxy.onLIEFirstRemoteVideoFrame(uid, width, height, elapsed)
    }

    override fun onLIEVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {
        proxy.onLIEVideoSizeChanged(uid, width, height, rotation)
    }

    override fun onLIEReportVolumeOfSpeakers(map: MutableList<LatencyRecord>?) {
        proxy.onLIEReportVolumeOfSpeakers(map)
    }

    override fun onLIEAudioFocusChange(focus: Int) {
        proxy.onLIEAudioFocusChange(focus)
    }

    override fun onLIERecorderVolume(info: LatencyRecord) {
        proxy.onLIERecorderVolume(info)
    }

    override fun onLIERemoteAudioQualityOfUid(uid: Long, quality: Int) {
        proxy.onLIERemoteAudioQualityOfUid(uid, quality)
    }

    override fun onLIENetworkQuality(uid: Long, txQuality: Int, rxQuality: Int) {
        proxy.onLIENetworkQuality(uid, txQuality, rxQuality)
    }

    override fun onLIELocalAudioQuality(quality: Int) {
        proxy.onLIELocalAudioQuality(quality)
    }

    override fun onLIESpeakingStates(volumes: MutableList<LatencyRecord>?) {
        proxy.onLIESpeakingStates(volumes)
    }

    override fun onLIEAudioMixingStateChanged(state: Int, errorCode: Int) {
        proxy.onLIEAudioMixingStateChanged(state, errorCode)
    }

    override fun onLIEJoinChannelSuccess(channel: Long) {
        proxy.onLIEJoinChannelSuccess(channel)
    }

    override fun onLIERejoinChannelSuccess(channel: Long) {
        proxy.onLIERejoinChannelSuccess(channel)
    }

    override fun onLIEError(err: Int) {
        proxy.onLIEError(err)
    }

    override fun onLIEUserJoined(uid: Long) {
        proxy.onLIEUserJoined(uid)
    }

    override fun onLIEUserOffline(uid: Long) {
        proxy.onLIEUserOffline(uid)
    }

    override fun onLIECallStateChanged(state: String?) {
        proxy.onLIECallStateChanged(state)
    }

    override fun onLIEClientRoleChanged(oldRole: BaseRoleType, newRole: BaseRoleType) {
        proxy.onLIEClientRoleChanged(oldRole, newRole)
    }

    override fun onLIEReceiveSyncInfo(data: ByteArray?) {
        proxy.onLIEReceiveSyncInfo(data)
    }

    override fun onLIERecvExtraInfo(data: ByteArray?) {
        proxy.onLIERecvExtraInfo(data)
    }

    override fun onLIERecvLyrics(mediaId: Long, lyricId: Int, beginTime: Int, lrc: Int, firstSentence: String?, sentenceSecond: String?) {
        proxy.onLIERecvLyrics(mediaId, lyricId, beginTime, lrc, firstSentence, sentenceSecond)
    }

    override fun onLIEWarn(warn: Int) {
        proxy.onLIEWarn(warn)
    }

    override fun onLIELocalSetAiVoiceResult(requestId: String?, result: Boolean, error: LiveInteractiveConstant.LZAISoundEffectError?) {
        proxy.onLIELocalSetAiVoiceResult(requestId, result, error)
    }

    override fun onLIERemoteSetAiVoice(uid: Long, voiceId: String?) {
        proxy.onLIERemoteSetAiVoice(uid, voiceId)
    }

    override fun onLIEAecLatencyPredictUpdate(latency: Int) {
        proxy.onLIEAecLatencyPredictUpdate(latency)
    }

    override fun onLIEUserMediaStreamUpdate(uid: Long, streams: Array<out MediaStreamInfo?>?) {
        proxy.onLIEUserMediaStreamUpdate(uid, streams)
    }

    override fun onLIELocalMediaChannelDestroyed(info: MediaStreamInfo?, reason: MediaChannelDestroyReson?) {
        proxy.onLIELocalMediaChannelDestroyed(info, reason)
    }

    override fun onLIERemoteMuteStateChange(uid: Long, remoteUid: Long, state: Boolean, type: MediaType?, mediaType: MediaContentType?) {
        proxy.onLIERemoteMuteStateChange(uid, remoteUid, state, type, mediaType)
    }

    override fun onLIEKTVRoleChanged(uid: Long, count: Long, oldRole: BaseRoleType?, newRole: BaseKTVRoleType?) {
        proxy.onLIEKTVRoleChanged(uid, count, oldRole, newRole)
    }

    override fun onLIEKTVMediaPlayerStateUpdate(state: BaseAudioPlayerState?, code: Int, msg: String?) {
        proxy.onLIEKTVMediaPlayerStateUpdate(state, code, msg)
    }

    override fun onLIEKTVMediaPlayerInfo(info: MediaPlayerInfo?) {
        proxy.onLIEKTVMediaPlayerInfo(info)
    }

    override fun onLIEKTVPitchValueUpdate(mediaPosition: Long, audioUrl: String?, pitch: Int, volume: Int) {
        proxy.onLIEKTVPitchValueUpdate(mediaPosition, audioUrl, pitch, volume)
    }

    override fun onLIEKTVLineScoreValue(mediaPosition: Long, audioUrl: String?, scoreSt: Int, lineScore: Int, countScore: Int) {
        proxy.onLIEKTVLineScoreValue(mediaPosition, audioUrl, scoreSt, lineScore, countScore)
    }

    override fun onLIEAudioDeviceAllRoutesUpdate(routes: Array<out BaseAudioRouterType?>?) {
        proxy.onLIEAudioDeviceAllRoutesUpdate(routes)
    }

    override fun onTestCallBack(eventName: String?, eventId: String?) {
        proxy.onTestCallBack(eventName, eventId)
    }

    companion object {
        private const val TAG = "HYKTVEngineInteractiveProvider"
    }
}
