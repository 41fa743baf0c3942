/*
 * Connects the vocal and KTV playback layer to a LiveInteractiveEngine. Commands such as track
 * choice, play, stop, scoring and volume go straight to the engine. Engine events come back
 * through an inner relay, which filters them and turns them into DolphinVocalPlayCallback calls.
 * The relay is attached on the first registerCallback and detached in release, so listeners get
 * events only between those calls. Command methods and event handlers share the last play state,
 * the solo singer uid, the scoring flag and log timestamps, so those fields are atomic or
 * volatile.
 */
package com.zentezo.bizarch.dolphin.vocalcore.adapter

import android.os.SystemClock
import app.vocal.model.DolphinSystemScoreData
import app.vocal.model.DolphinVocalVolumeConfig
import app.vocal.model.RTCCapabilities
import app.vocal.model.VocalRtcError
import audio.interactive.info.LatencyRecord
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.vocalcore.common.noOpDelegate
import com.zentezo.bizarch.dolphin.vocalcore.common.safeDelegateProxy
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinClientRoleType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinKTVRoleType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinMusicTrackType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinPitchScoreType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinRtcVendor
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinVocalPlayState
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinVocalPlayCallback
import com.zentezo.bizarch.dolphin.vocalcore.model.DolphinPrepareToken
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
import com.dorvinia.cylavik.liveinteractive.IInteractiveEventHandler
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveConstant
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveConstant.LZAISoundEffectError
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveEngine
import dolphin.event.DolphinTracker
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * Dore SDK 适配器，继承 BaseVocalAdapter。
 *
 *
 * 委托 LiveInteractiveEngine，通过 DynamicProxy 注册事件监听。
 */
class DolphinDoreRTCAdapter(sdkVersion: String = LiveInteractiveEngine.getSdkVersion()) :
    BaseVocalAdapter() {

    override val vendor: DolphinRtcVendor = DolphinRtcVendor.DORE
    /**
     * startScoring and setKTVRole check supportsScoring and supportsKTV here; setting either to
     * false makes that call return false without reaching the engine. sdkVersion defaults to the
     * value the engine reports when the adapter is constructed.
     */
    override val engineConfig: RTCCapabilities =
        RTCCapabilities(
            supportsScoring = true,
            supportsPitchLine = true,
            supportsVoiceConsole = true,
            supportsKTV = true,
            sdkVersion = sdkVersion
        )

    /**
     * Taken once at construction; every command and the event handler registration go through this
     * one engine instance.
     */
    private val engine: LiveInteractiveEngine = LiveInteractiveEngine.obtain()
    /**
     * Holds the last player state reported by the engine; null means unknown. startPlay, stopPlay
     * and release reset it to null so the next END counts as a new transition. Example: after a
     * song ends the state is END; startPlay sets null; the next END sees an old state of null and
     * fires onMusicPlayEnd again.
     */
    private val playState = AtomicReference<DolphinVocalPlayState?>(null)
    /**
     * Copy-on-write, so event threads can iterate a snapshot while callers register callbacks or
     * release the adapter at the same time.
     */
    private val callbacks = CopyOnWriteArrayList<DolphinVocalPlayCallback>()
    /**
     * Stores the last config passed to setVolume; it starts at 1.0 for all three channels.
     */
    private var volumeConfig: DolphinVocalVolumeConfig = DolphinVocalVolumeConfig(1.0f, 1.0f, 1.0f)

    /**
     * Stops the same proxy from being added to the engine twice. bindEventListener sets it to true
     * and unbindEventListener sets it to false.
     */
    @Volatile
    private var eventListenerBound = false
    /**
     * Uid of the current solo singer, set only when the engine reports a change to the SOLO_SINGER
     * KTV role. While it is null, isCurrentSinger accepts every uid. release clears it.
     */
    @Volatile
    private var currentSingUid: Long? = null
    /**
     * Time in elapsedRealtime milliseconds of the last singer-status log line; it limits that log
     * to once per 500 ms, while the progress callbacks themselves are never limited.
     */
    @Volatile
    private var lastSingerStatusTime = 0L
    /**
     * Same 500 ms log limit as lastSingerStatusTime, kept separately for pitch updates so one
     * event kind cannot silence the other's log.
     */
    @Volatile
    private var lastPitchTime = 0L
    /**
     * True only after mediaPlayerLoadWithScoring returned 0. stopPlay and release read it to
     * decide whether to call stopScoring.
     */
    @Volatile
    private var scoringActive = false
    /**
     * Snapshot of the most recent line score from the current singer; only onLIEKTVLineScoreValue
     * writes it.
     */
    @Volatile
    private var lastLineScore: DolphinSystemScoreData? = null

    private val eventRelay = DoreEventRelay()
    /**
     * The engine gets the proxy built around the relay, not the relay itself, so bind and unbind
     * must pass this same instance for removeEventHandler to match addEventHandler.
     */
    private val eventHandlerProxy: IInteractiveEventHandler =
        safeDelegateProxy<IInteractiveEventHandler>(eventRelay)

    /**
     * Adds the callback only if it is not already listed and binds the engine listener when none
     * is bound. Example: registering A twice leaves the list as [A] and binds once. After release,
     * the next registration binds again.
     */
    override fun registerCallback(callback: DolphinVocalPlayCallback) {
        DLog.logInfo("DolphinDoreRTCAdapter", DLog.formatMessage(vendorName(), "registerCallback: $callback"))
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
        if (!eventListenerBound) {
            bindEventListener()
        }
    }


    /**
     * ORIGINAL selects audio track index 1 and ACCOMPANY selects index 0, both for local playback
     * and for the published stream, so listeners hear the same track as the singer. Any other type
     * changes nothing but still returns true.
     */
    override fun setTrackMode(trackType: DolphinMusicTrackType): Boolean {
        DLog.logInfo("DolphinDoreRTCAdapter", DLog.formatMessage(vendorName(), "setTrackMode", mapOf("trackType" to trackType)))
        when (trackType) {
            DolphinMusicTrackType.ORIGINAL -> {
                engine.mediaPlayerSetAudioTrackIndex(1)
                engine.mediaPlayerSetAudioTrackPublishIndex(1)
            }

            DolphinMusicTrackType.ACCOMPANY -> {
                engine.mediaPlayerSetAudioTrackIndex(0)
                engine.mediaPlayerSetAudioTrackPublishIndex(0)
            }

            else -> {}
        }
        return true
    }

    /**
     * Clears the stored state before playing so an END left from the last song cannot block the
     * next end callback. onMusicPlayStart fires right after the engine call, without waiting for a
     * player state event.
     */
    override fun startPlay(): Boolean {
        DLog.logInfo("DolphinDoreRTCAdapter", DLog.formatMessage(vendorName(), "startPlay"))
        playState.set(null)
        engine.mediaPlayerPlay()
        callbacks.forEach { it.onMusicPlayStart() }
        return true
    }

    override fun startScoring(token: DolphinPrepareToken): Boolean {
        DLog.logInfo("DolphinDoreRTCAdapter", DLog.formatMessage(vendorName(), "startScoring", mapOf("structID" to token.structId, "songDataLength" to token.songDataLength, "level" to token.level)))
        if (!engineConfig.supportsScoring) return false
        return try {
            val ret =
                engine.mediaPlayerLoadWithScoring(
                    token.structId,
                    token.songData,
                    token.songDataLength,
                    token.musicPath,
                    token.lyricPath,
                    token.level.toDorePitchScoreDifficulty(),
                    token.startTimeMs,
                    token.endTimeMs,
                    token.scoreConfig
                )
            // Follows each result, so a nonzero code such as -1 sets the flag to false even if an
            // earlier load had set it to true.
            scoringActive = (ret == 0)
            ret == 0
        } catch (e: Exception) {
            DLog.logErrorWithCause("DolphinDoreRTCAdapter", DLog.formatMessage(vendorName(), "startScoring failed", mapOf("structID" to token.structId, "songDataLength" to token.songDataLength, "level" to token.level, "error" to e.message)), e)
            false
        }
    }

    /**
     * Clears scoring, then the stored state, then stops the engine. Because playState is null
     * afterwards, an END that the engine reports after the stop counts as a fresh transition and
     * fires onMusicPlayEnd.
     */
    override fun stopPlay(): Boolean {
        DLog.logInfo("DolphinDoreRTCAdapter", DLog.formatMessage(vendorName(), "stopPlay"))
        if (scoringActive) stopScoring()
        playState.set(null)
        engine.mediaPlayerStop()
        return true
    }

    /**
     * Only clears the local flag; it makes no engine call.
     */
    override fun stopScoring() {
        DLog.logInfo("DolphinDoreRTCAdapter", DLog.formatMessage(vendorName(), "stopScoring"))
        scoringActive = false
    }

    override fun getPitchScore(type: DolphinPitchScoreType): Int {
        DLog.logInfo("DolphinDoreRTCAdapter", DLog.formatMessage(vendorName(), "getPitchScore", mapOf("type" to type)))
        return engine.getPitchScore(type.toDorePitchScoreType())
    }

    /**
     * Returns true once the engine call is made, whatever the engine does with it. currentSingUid
     * is not changed here; it changes only when the engine reports the role change through
     * onLIEKTVRoleChanged.
     */
    override fun setKTVRole(role: DolphinKTVRoleType): Boolean {
        DLog.logInfo("DolphinDoreRTCAdapter", "setKTVRole: $role")
        return if (!engineConfig.supportsKTV) false
        else {
            engine.setKTVRole(role.toDoreKTVRole())
            true
        }
    }

    /**
     * Mic volume goes to the engine unchanged. The two media volumes are fractions, scaled to
     * whole percents that toInt truncates and then clamped to 0..100. Examples: 0.755 gives 75,
     * 1.3 gives 100, -0.2 gives 0.
     */
    override fun setVolume(config: DolphinVocalVolumeConfig) {
        DLog.logInfo("DolphinDoreRTCAdapter", DLog.formatMessage(vendorName(), "setVolume", mapOf("pushMicVolume" to config.pushMicVolume, "pushMediaPlayVolume" to config.pushMediaPlayVolume, "localMediaPlayVolume" to config.localMediaPlayVolume)))
        volumeConfig = config
        engine.setMicVolume(config.pushMicVolume)
        val pushPct =
            (config.pushMediaPlayVolume * 100).toInt().coerceIn(0, 100)
        engine.mediaPlayerSetPublishVolume(pushPct)
        val localPct =
            (config.localMediaPlayVolume * 100).toInt().coerceIn(0, 100)
        engine.mediaPlayerSetPlayVolume(localPct)
    }

    /**
     * Unbinds first so no engine event arrives while state is being cleared. It then drops
     * scoring, the singer filter, the play state and all callbacks. It does not call
     * mediaPlayerStop. A later registerCallback binds the listener again.
     */
    override fun release() {
        DLog.logInfo("DolphinDoreRTCAdapter", DLog.formatMessage(vendorName(), "release"))
        if (eventListenerBound) unbindEventListener()
        if (scoringActive) stopScoring()
        currentSingUid = null
        playState.set(null)
        callbacks.clear()
    }

    /**
     * Sends an error produced outside the engine to every callback, using the same onMusicPlayFail
     * path as the relay's onLIEError.
     */
    override fun notifyMusicPlayFail(error: VocalRtcError) {
        DLog.logError("DolphinDoreRTCAdapter", DLog.formatMessage(vendorName(), "notifyMusicPlayFail", mapOf("error" to error)))
        callbacks.forEach { it.onMusicPlayFail(error) }
    }

    /**
     * The flag is set only after addEventHandler returns, so an exception from the engine leaves
     * it false and the next registerCallback tries to bind again.
     */
    private fun bindEventListener() {
        engine.addEventHandler(eventHandlerProxy)
        eventListenerBound = true
        DLog.logInfo(
            "DolphinDoreRTCAdapter",
            DLog.formatMessage(
                vendorName(),
                "bind Dore event listener",
                mapOf(
                    "callbackCount" to callbacks.size,
                    "isEventListenerBound" to eventListenerBound
                )
            )
        )
    }

    /**
     * Removes the same proxy instance that bindEventListener added, then marks the listener
     * unbound so registerCallback can bind again.
     */
    private fun unbindEventListener() {
        engine.removeEventHandler(eventHandlerProxy)
        eventListenerBound = false
        DLog.logInfo(
            "DolphinDoreRTCAdapter",
            DLog.formatMessage(
                vendorName(),
                "unbind Dore event listener",
                mapOf(
                    "callbackCount" to callbacks.size,
                    "isEventListenerBound" to eventListenerBound
                )
            )
        )
    }

    /**
     * 所有事件方法共用同一 adapter 的状态（currentSingUid / playState / callbacks）。
     * 通过 [eventHandlerProxy] 注册到 LiveInteractiveEngine。
     */
    private inner class DoreEventRelay : IInteractiveEventHandler {
        /**
         * Events the adapter does not act on are forwarded to this object from noOpDelegate.
         * onLIEKTVMediaPlayerInfo and onLIEKTVMediaPlayerStateUpdate forward to it first and then
         * do their own work.
         */
        private val delegate: IInteractiveEventHandler = noOpDelegate<IInteractiveEventHandler>()

        /**
         * Each method below that contains only a delegate call passes its event on unchanged; the
         * adapter adds no state or callback for it.
         */
        override fun onUserMuteAudio(uid: Long, muted: Boolean) {
            delegate.onUserMuteAudio(uid, muted)
        }

        override fun onKTVRemoteMusicPlayPosition(pos: Long) {
            delegate.onKTVRemoteMusicPlayPosition(pos)
        }

        override fun onKTVLocalMusicPlayPosition(pos: Long) {
            delegate.onKTVLocalMusicPlayPosition(pos)
        }

        override fun onLIEUserOffline(uid: Long) {
            delegate.onLIEUserOffline(uid)
        }

        override fun onLIEUserMediaStreamUpdate(uid: Long, streamInfos: Array<out MediaStreamInfo>) {
            delegate.onLIEUserMediaStreamUpdate(uid, streamInfos)
        }

        override fun onLIEUserJoined(uid: Long) {
            delegate.onLIEUserJoined(uid)
        }

        override fun onLIESpeakingStates(speakers: MutableList<LatencyRecord>?) {
            delegate.onLIESpeakingStates(speakers)
        }

        override fun onLIERemoteSetAiVoice(uid: Long, aiVoiceId: String?) {
            delegate.onLIERemoteSetAiVoice(uid, aiVoiceId)
        }

        override fun onLIELocalSetAiVoiceResult(reqId: String, isSuccess: Boolean, error: LZAISoundEffectError) {
            delegate.onLIELocalSetAiVoiceResult(reqId, isSuccess, error)
        }

        override fun onLIERecvLyrics(songCode: Long, duration: Int, lyricsIndex: Int, curLyricsIndex: Int, zipLyrics: String?, lyricsUrl: String?) {
            delegate.onLIERecvLyrics(songCode, duration, lyricsIndex, curLyricsIndex, zipLyrics, lyricsUrl)
        }

        override fun onLIERecvExtraInfo(data: ByteArray?) {
            delegate.onLIERecvExtraInfo(data)
        }

        override fun onLIERecorderVolume(latencyRecord: LatencyRecord) {
            delegate.onLIERecorderVolume(latencyRecord)
        }

        override fun onTestCallBack(api: String?, errorCode: String?) {
            delegate.onTestCallBack(api, errorCode)
        }

        override fun onLIEReportVolumeOfSpeakers(speakers: MutableList<LatencyRecord>?) {
            delegate.onLIEReportVolumeOfSpeakers(speakers)
        }

        override fun onLIERemoteMuteStateChange(localUserId: Long, remoteUserId: Long, isMuted: Boolean, mediaType: MediaType?, contentType: MediaContentType?) {
            delegate.onLIERemoteMuteStateChange(localUserId, remoteUserId, isMuted, mediaType, contentType)
        }

        override fun onLIERemoteAudioQualityOfUid(uid: Long, quality: Int) {
            delegate.onLIERemoteAudioQualityOfUid(uid, quality)
        }

        override fun onLIERejoinChannelSuccess(roomId: Long) {
            delegate.onLIERejoinChannelSuccess(roomId)
        }

        override fun onLIEReceiveSyncInfo(data: ByteArray?) {
            delegate.onLIEReceiveSyncInfo(data)
        }

        override fun onLIEPlayerStateChanged(status: LiveInteractiveConstant.PlayerStatus?) {
            delegate.onLIEPlayerStateChanged(status)
        }

        override fun onLIENetworkQuality(uid: Long, tx: Int, rx: Int) {
            delegate.onLIENetworkQuality(uid, tx, rx)
        }

        override fun onLIEWarn(warn: Int) {
            delegate.onLIEWarn(warn)
        }

        override fun onLIEJoinChannelSuccess(roomId: Long) {
            delegate.onLIEJoinChannelSuccess(roomId)
        }

        override fun onLIEFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
            delegate.onLIEFirstRemoteVideoFrame(uid, width, height, elapsed)
        }

        /**
         * Every engine error becomes a VocalRtcError with vendor DORE and goes to every callback
         * as onMusicPlayFail. There is no singer filter and no tracker report here, unlike the
         * error branch of onLIEKTVMediaPlayerStateUpdate.
         */
        override fun onLIEError(errorCode: Int) {
            DLog.logError(
                "DolphinDoreRTCAdapter",
                DLog.formatMessage(
                    vendorName(),
                    "Dore onLIEError",
                    mapOf(
                        "errorCode" to errorCode,
                        "songID" to songId(),
                        "segmentID" to segmentId(),
                        "callbackCount" to callbacks.size
                    )
                )
            )
            // The message carries only the code; for example, code 1002 gives "Dore RTC error:
            // 1002".
            val error =
                VocalRtcError(errorCode, "Dore RTC error: $errorCode", DolphinRtcVendor.DORE)
            callbacks.forEach { it.onMusicPlayFail(error) }
        }

        /**
         * Only the new role is converted with DolphinClientRoleType.fromDoreRole and passed to
         * updateClientRole; the old role is only logged.
         */
        override fun onLIEClientRoleChanged(oldRole: BaseRoleType, newRole: BaseRoleType) {
            DLog.logInfo(
                "DolphinDoreRTCAdapter",
                DLog.formatMessage(
                    vendorName(),
                    "Dore onLIEClientRoleChanged",
                    mapOf(
                        "oldRole" to oldRole,
                        "newRole" to newRole,
                        "songID" to songId(),
                        "segmentID" to segmentId(),
                        "currentSingUid" to currentSingUid,
                        "callbackCount" to callbacks.size
                    )
                )
            )
            if (newRole != null) updateClientRole(DolphinClientRoleType.fromDoreRole(newRole))
        }

        override fun onLIECallStateChanged(state: String?) {
            delegate.onLIECallStateChanged(state)
        }

        override fun onLIEAudioFocusChange(focusChange: Int) {
            delegate.onLIEAudioFocusChange(focusChange)
        }

        override fun onLIEAudioDeviceChange(state: Int) {
            delegate.onLIEAudioDeviceChange(state)
        }

        override fun onLIEAudioDeviceChange(isConnected: Boolean) {
            delegate.onLIEAudioDeviceChange(isConnected)
        }

        override fun onLIEAudioDeviceAllRoutesUpdate(routers: Array<out BaseAudioRouterType>) {
            delegate.onLIEAudioDeviceAllRoutesUpdate(routers)
        }

        override fun onLIEAudioDeviceChangeForAgora(isShow: Boolean) {
            delegate.onLIEAudioDeviceChangeForAgora(isShow)
        }

        override fun onLIEVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {
            delegate.onLIEVideoSizeChanged(uid, width, height, rotation)
        }

        /**
         * Only logs the state; the play state and its callbacks come from
         * onLIEKTVMediaPlayerStateUpdate.
         */
        override fun onLIEMusicPlayStateChanged(currentMusicState: Int) {
            DLog.logDebug(
                "DolphinDoreRTCAdapter",
                DLog.formatMessage(
                    vendorName(),
                    "Dore onLIEMusicPlayStateChanged",
                    mapOf(
                        "state" to currentMusicState,
                        "songID" to songId(),
                        "segmentID" to segmentId(),
                        "currentSingUid" to currentSingUid,
                        "callbackCount" to callbacks.size
                    )
                )
            )
        }

        /**
         * Only logs; end-of-song callbacks and the tracker report come from an END state in
         * onLIEKTVMediaPlayerStateUpdate.
         */
        override fun onLIEMusicPlayFinished() {
            DLog.logInfo(
                "DolphinDoreRTCAdapter",
                DLog.formatMessage(
                    vendorName(),
                    "Dore onLIEMusicPlayFinished",
                    mapOf(
                        "songID" to songId(),
                        "segmentID" to segmentId(),
                        "currentSingUid" to currentSingUid,
                        "callbackCount" to callbacks.size
                    )
                )
            )
        }

        override fun onLIELocalMediaChannelDestroyed(localOrRemote: MediaStreamInfo, reason: MediaChannelDestroyReson) {
            delegate.onLIELocalMediaChannelDestroyed(localOrRemote, reason)
        }

        override fun onLIELocalAudioQuality(quality: Int) {
            delegate.onLIELocalAudioQuality(quality)
        }

        /**
         * Logs at most once every 500 ms but passes on every accepted status. Example: statuses 0,
         * 200 and 600 ms after the last log: the first and third are logged, all three reach
         * callbacks if the singer matches.
         */
        override fun onLIEKTVSingerStatus(singerStatus: SingerStatus?) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastSingerStatusTime >= 500L) {
                lastSingerStatusTime = now
                DLog.logDebug(
                    "DolphinDoreRTCAdapter",
                    DLog.formatMessage(
                        vendorName(),
                        "Dore onLIEKTVSingerStatus",
                        mapOf(
                            "singerUserID" to singerStatus?.singerUserId,
                            "currentSingUid" to currentSingUid,
                            "songID" to singerStatus?.songId,
                            "callbackCount" to callbacks.size,
                            "playerProgress" to singerStatus?.playerProgress
                        )
                    )
                )
            }
            // A null status or a null singer id becomes -1, which passes only while no solo singer
            // is known. An accepted null status reports an empty song id and progress 0.
            if (!isCurrentSinger(singerStatus?.singerUserId ?: -1L)) {
                DLog.logDebug(
                    "DolphinDoreRTCAdapter",
                    DLog.formatMessage(
                        vendorName(),
                        "Dore singer status ignored",
                        mapOf(
                            "singerUserID" to singerStatus?.singerUserId,
                            "currentSingUid" to currentSingUid,
                            "songID" to singerStatus?.songId,
                            "callbackCount" to callbacks.size
                        )
                    )
                )
                return
            }
            callbacks.forEach {
                it.onMusicPlayProgress(
                    singerStatus?.songId ?: "",
                    singerStatus?.playerProgress ?: 0L
                )
            }
        }

        /**
         * currentSingUid changes only when the new KTV role is solo singer; other roles keep the
         * previous soloist as the filter. Every role change, whoever it concerns, reaches
         * callbacks, with both role types converted to Dolphin enums.
         */
        override fun onLIEKTVRoleChanged(localUserId: Long, changeUserId: Long, roleType: BaseRoleType, ktvRoleType: BaseKTVRoleType) {
            DLog.logInfo(
                "DolphinDoreRTCAdapter",
                DLog.formatMessage(
                    vendorName(),
                    "Dore onLIEKTVRoleChanged",
                    mapOf(
                        "localUserId" to localUserId,
                        "changeUserId" to changeUserId,
                        "roleType" to roleType,
                        "ktvRoleType" to ktvRoleType,
                        "songID" to songId(),
                        "segmentID" to segmentId()
                    )
                )
            )
            // 仅在切换为独唱角色时更新 currentSingUid。
            val ktvRole = ktvRoleType
            // The Dolphin SOLO_SINGER value is converted to the engine's type before comparing, so
            // both sides are engine KTV role values.
            if (ktvRole == DolphinKTVRoleType.SOLO_SINGER.toDoreKTVRole()) {
                currentSingUid = changeUserId
            }
            callbacks.forEach {
                it.onKTVRoleChanged(
                    localUserId,
                    changeUserId,
                    DolphinClientRoleType.fromDoreRole(roleType),
                    DolphinKTVRoleType.fromDoreKTVRole(ktvRoleType)
                )
            }
        }

        /**
         * Uses the same 500 ms log limit and the same singer filter as onLIEKTVSingerStatus, with
         * its own timestamp. Accepted values reach onPitchProgress unchanged, including a null
         * songId.
         */
        override fun onLIEKTVPitchValueUpdate(uid: Long, songId: String?, progress: Int, pitchValue: Int) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastPitchTime >= 500L) {
                lastPitchTime = now
                DLog.logDebug(
                    "DolphinDoreRTCAdapter",
                    DLog.formatMessage(
                        vendorName(),
                        "Dore onLIEKTVPitchValueUpdate",
                        mapOf(
                            "uid" to uid,
                            "songID" to songId,
                            "progress" to progress,
                            "pitchValue" to pitchValue
                        )
                    )
                )
            }
            if (!isCurrentSinger(uid)) {
                DLog.logDebug(
                    "DolphinDoreRTCAdapter",
                    DLog.formatMessage(
                        vendorName(),
                        "Dore pitch value ignored",
                        mapOf(
                            "uid" to uid,
                            "currentSingUid" to currentSingUid,
                            "songID" to songId,
                            "progress" to progress,
                            "pitchValue" to pitchValue,
                            "callbackCount" to callbacks.size
                        )
                    )
                )
                return
            }
            callbacks.forEach {
                it.onPitchProgress(
                    uid,
                    songId,
                    progress,
                    pitchValue
                )
            }
        }

        /**
         * Logs every line score without a time limit and drops scores from any uid other than the
         * current singer. Accepted scores are stored in lastLineScore before the callbacks run.
         */
        override fun onLIEKTVLineScoreValue(uid: Long, key: String?, averageScore: Int, totalScore: Int, previousScore: Int) {
            DLog.logDebug(
                "DolphinDoreRTCAdapter",
                DLog.formatMessage(
                    vendorName(),
                    "Dore onLIEKTVLineScoreValue",
                    mapOf(
                        "uid" to uid,
                        "songID" to key,
                        "averageScore" to averageScore,
                        "totalScore" to totalScore,
                        "previousScore" to previousScore
                    )
                )
            )
            if (!isCurrentSinger(uid)) {
                DLog.logDebug(
                    "DolphinDoreRTCAdapter",
                    DLog.formatMessage(
                        vendorName(),
                        "Dore line score ignored",
                        mapOf(
                            "uid" to uid,
                            "currentSingUid" to currentSingUid,
                            "songID" to key,
                            "averageScore" to averageScore,
                            "totalScore" to totalScore,
                            "previousScore" to previousScore,
                            "callbackCount" to callbacks.size
                        )
                    )
                )
                return
            }
            // The snapshot keeps totalScore and previousScore with 0 in the middle field;
            // averageScore reaches callbacks but is not stored.
            lastLineScore = DolphinSystemScoreData(totalScore, 0, previousScore)
            callbacks.forEach { it.onLineScore(uid, key, averageScore, totalScore, previousScore) }
        }

        /**
         * Forwards the event, then logs only the end-of-play flag; no callback fires.
         */
        override fun onLIEKTVMediaPlayerInfo(media: MediaPlayerInfo?) {
            delegate.onLIEKTVMediaPlayerInfo(media)
            DLog.logInfo(
                "DolphinDoreRTCAdapter",
                DLog.formatMessage(
                    vendorName(),
                    "Dore onLIEKTVMediaPlayerInfo",
                    mapOf("mEndOfPlay" to media?.mEndOfPlay)
                )
            )
        }

        /**
         * A nonzero errorCode is reported to DolphinTracker and sent to callbacks as
         * onMusicPlayFail. The method then returns early, so playState is not updated. Otherwise
         * the engine state is converted and swapped into playState, and every callback gets
         * onPlayStateChanged, even for a repeated state. The end callback and the end report
         * happen only on a move into END. Example: PLAYING, END, END gives three state callbacks,
         * one onMusicPlayEnd and one reportMusicPlayEnd.
         */
        override fun onLIEKTVMediaPlayerStateUpdate(playerState: BaseAudioPlayerState, errorCode: Int, errorMsg: String) {
            delegate.onLIEKTVMediaPlayerStateUpdate(playerState, errorCode, errorMsg)
            // 播放器错误状态下通知上层并上报 RTC 异常
            DLog.logInfo(
                "DolphinDoreRTCAdapter",
                DLog.formatMessage(
                    vendorName(),
                    "Dore onLIEKTVMediaPlayerStateUpdate",
                    mapOf(
                        "playerState" to playerState,
                        "errorCode" to errorCode,
                        "errorMsg" to errorMsg,
                        "songID" to songId(),
                        "segmentID" to segmentId(),
                        "currentSingUid" to currentSingUid,
                        "callbackCount" to callbacks.size
                    )
                )
            )
            if (errorCode != 0) {
                val error = VocalRtcError(
                    errorCode,
                    "Dore RTC error: $errorCode",
                    DolphinRtcVendor.DORE
                )
                DolphinTracker.reportMusicPlayFail(
                    songId = songId(),
                    segmentId = segmentId(),
                    roleType = clientRoleName(),
                    ktvRoleType = ktvRoleName(),
                    errorCode = errorCode,
                    errorMsg = errorMsg ?: error.message,
                    traceId = traceId()
                )
                callbacks.forEach { it.onMusicPlayFail(error) }
                return
            }

            // 根据 Dore SDK 原始状态转换为 Dolphin 状态
            val newState = DolphinVocalPlayState.fromPlayerStatus(playerState)
            // getAndSet reads and replaces in one atomic step, so if two END updates race, only
            // one of them sees a non-END old state and fires the end work.
            val oldState = playState.getAndSet(newState)

            // 获取打分数据
            val totalScore =
                if (newState == DolphinVocalPlayState.END) {
                    getPitchScore(DolphinPitchScoreType.TOTAL)
                } else 0
            val avgScore =
                if (newState == DolphinVocalPlayState.END) {
                    getPitchScore(DolphinPitchScoreType.AVERAGE)
                } else 0

            callbacks.forEach { cb ->
                cb.onPlayStateChanged(newState)
                when (newState) {
                    DolphinVocalPlayState.END -> {
                        if (oldState != DolphinVocalPlayState.END) {
                            cb.onMusicPlayEnd(totalScore, avgScore)
                        }
                    }
                    else -> {}
                }
            }

            // 上报播放结束
            if (newState == DolphinVocalPlayState.END && oldState != DolphinVocalPlayState.END) {
                DolphinTracker.reportMusicPlayEnd(
                    songId = songId(),
                    segmentId = segmentId(),
                    roleType = clientRoleName(),
                    traceId = traceId()
                )
            }
        }

        override fun onLIEAudioMixingStateChanged(state: Int, errorCode: Int) {
            delegate.onLIEAudioMixingStateChanged(state, errorCode)
        }

        override fun onLIEAudioEffectPlayStateChanged(state: Int) {
            delegate.onLIEAudioEffectPlayStateChanged(state)
        }

        override fun onLIEAudioEffectPlayFinished() {
            delegate.onLIEAudioEffectPlayFinished()
        }

        override fun onLIEAecLatencyPredictUpdate(latency: Int) {
            delegate.onLIEAecLatencyPredictUpdate(latency)
        }

    }

    /**
     * While no solo singer is known, every uid passes. Example: with currentSingUid 42, uid 42
     * passes and uid 7 or -1 is ignored.
     */
    private fun isCurrentSinger(singerUid: Long): Boolean {
        if (currentSingUid == null) return true
        return currentSingUid == singerUid
    }

    companion object
}
