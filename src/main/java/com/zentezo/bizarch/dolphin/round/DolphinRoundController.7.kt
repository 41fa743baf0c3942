package com.zentezo.bizarch.dolphin.round

import android.os.Handler
import com.zentezo.bizarch.dolphin.api.net.ApiCall
import com.zentezo.bizarch.dolphin.api.interfaces.DolphinSceneInstanceDelegate
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundPlayPurpose
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundResourceType
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundStatus
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundControllerProtocol
import com.zentezo.bizarch.dolphin.round.net.DolphinRoundAPIClient
import com.zentezo.bizarch.dolphin.vocalcore.DolphinVocalCore
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinClientRoleType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinKTVRoleType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinMusicTrackType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinPitchScoreDifficulty
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinVocalPlayState
import com.zentezo.bizarch.dolphin.vocalcore.enums.VocalRtcErrorType
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinSceneRTCBridgeProvider
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinVocalPlayCallback
import com.zentezo.component.basetool.common.TextUtils
import dolphin.round.model.DolphinRoundModel
import dolphin.round.model.DolphinRoundSongInfo
import dolphin.round.model.SingKey
import app.vocal.model.VocalRtcError
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.launch

/**
 * Drives a round's vocal playback and receives the vocal core's play callbacks. Every callback
 * returns early unless isCallbackEnabled allows it for that callback name.
 */
class DolphinRoundController :
    DolphinRoundControllerProtocol, DolphinSceneRTCBridgeProvider, DolphinVocalPlayCallback {

    internal var sceneDelegate: DolphinSceneInstanceDelegate? = null
    internal var networkClient: ApiCall? = null
    internal val bizId: String
    internal var roundId: Long = 0
    internal val logTag: String

    /**
     * These members are held as Lazy, so each object is created on first use.
     */
    private val stateMachineLazy: Lazy<DolphinRoundStateMachine>
    private val apiClientLazy: Lazy<DolphinRoundAPIClient>
    private val eventReporterLazy: Lazy<DolphinRoundEventReporter>
    private val resourceSchedulerLazy: Lazy<DolphinRoundResourceScheduler>
    internal val mainHandler: Handler
    internal val scope: CoroutineScope
    internal val lock: Any
    /**
     * Resource task bookkeeping. taskGeneration is compared in clearPendingTask, so a task from an
     * older generation cannot reset newer state.
     */
    internal val pendingTasks: ConcurrentHashMap<String, Any>
    internal val taskGeneration: AtomicInteger
    /**
     * Holds the keys whose mid-join sing end was already reported, so each SingKey is reported at
     * most once.
     */
    internal val midJoinReportedKeys: MutableSet<SingKey>
    /**
     * These waiter lists are keyed by buildSongKey(songId, segmentId).
     * completePendingResourceCallbacks reads and removes them under lock.
     */
    internal val pendingLyricCallbacks: MutableMap<String, MutableList<() -> Unit>>
    internal val pendingPitchCallbacks: MutableMap<String, MutableList<() -> Unit>>
    internal var roundModel: DolphinRoundModel? = null
    /**
     * These fields are marked volatile so that writes from callbacks and coroutines are visible to
     * other threads.
     */
    @Volatile
    internal var entered: Boolean = false
    @Volatile
    internal var readySingJob: Job? = null
    @Volatile
    internal var currentRound: SingKey? = null
    @Volatile
    internal var currentSingKey: SingKey? = null
    @Volatile
    internal var audioStarted: Boolean = false
    @Volatile
    internal var isSingProgressEnabled: Boolean = false
    @Volatile
    internal var vocalPlaying: Boolean = false
    @Volatile
    internal var difficulty: DolphinPitchScoreDifficulty
    @Volatile
    internal var roundIndex: Int = 0
    @Volatile
    internal var averageScore: Int = 0

    fun playOriginalPreview(songInfo: DolphinRoundSongInfo) {
        // A preview never interrupts playback that is still running. The call is only logged and
        // dropped.
        if (vocalPlaying) {
            DLog.logInfo(
                tag = "DolphinRoundController",
                message = DLog.formatMessage(
                    logTag = logTag,
                    message = "vocal playback still playing, playOriginalPreview",
                    data = mapOf("bizID" to bizId)
                )
            )
            return
        }
        // If the vocal core cannot run, any current playback is stopped rather than left running.
        if (!canRunVocalOperation("playOriginalPreview")) {
            stopVocalPlayback()
            return
        }

        val purpose = DolphinRoundPlayPurpose.PREVIEW_ORIGINAL
        val singKey = createCurrentSingKey(purpose) ?: run {
            logSingPlaybackSkipped(purpose, "sing_key_nil", songInfo)
            return
        }
        // The same key means this preview is already current, so it is not restarted.
        if (currentSingKey == singKey) {
            logSingPlaybackSkipped(purpose, "sing_key_exists", songInfo, singKey)
            return
        }

        // When bindings are missing, resources are requested and this call ends. Playback does not
        // wait for them here.
        val resources = createSongBinding(songInfo) ?: run {
            requestPlaybackResourcesImmediately(songInfo, purpose)
            return
        }
        val lyric = resources.lyric
        val pitch = resources.pitch
        makePlayableAudioData(songInfo, resources.audio) { audioData ->
            if (audioData == null) {
                startPlayback(
                    purpose = DolphinRoundPlayPurpose.PREVIEW_ORIGINAL,
                    reason = "audio_data_nil",
                    songInfo = songInfo,
                    singKey = singKey
                )
                return@makePlayableAudioData
            }
            // If the key cannot be resolved after audio preparation, the preview is abandoned
            // without changing any state.
            val resolvedSingKey = resolveSingKey(singKey) ?: return@makePlayableAudioData
            currentSingKey = resolvedSingKey
            // A preview starts from a clean scoring state: zero average, zero round index and no
            // current round.
            averageScore = 0
            roundIndex = 0
            currentRound = null
            DLog.logInfo(
                tag = "DolphinRoundController",
                message = DLog.formatMessage(
                    logTag = logTag,
                    message = "play original preview started",
                    data = singKeyParams(resolvedSingKey)
                )
            )
            val roleType = if (isInitiator) DolphinKTVRoleType.SOLO_SINGER else DolphinKTVRoleType.GUEST
            // The previous scorer is released before play(). isScoring is set only after play()
            // has been handed the new segment.
            releaseScorer()
            eventReporter.reportVocalCoreCall(
                "play",
                mapOf(
                    "mode" to "PREVIEW_ORIGINAL",
                    "singerUserID" to resolvedSingKey.singerUserId,
                    "singRecordID" to resolvedSingKey.singRecordId
                )
            )
            DolphinVocalCore.musicPlayer?.play(
                resId = resolvedSingKey.songId,
                segmentId = resolvedSingKey.segmentId,
                audioData = audioData,
                lyric = lyric.lyricData?.lyricContent.orEmpty(),
                pitch = pitch.pitchData?.pitchContent.orEmpty(),
                originMode = DolphinMusicTrackType.ORIGINAL,
                roleType = roleType,
                difficulty = pitchScoreDifficulty,
                scoreView = null,
                logTag = logTag
            )
            isScoring = true
        }
    }

    fun clearPendingTask(taskGeneration: Int) {
        // A task from an older generation must not clear the state of a newer one.
        if (this.taskGeneration.get() != taskGeneration) {
            return
        }
        readySingJob = null
        currentRound = null
    }

    fun playOriginalPreviewIfPossible(songInfo: DolphinRoundSongInfo) {
        if (!canRunVocalOperation("playOriginalPreviewIfPossible")) {
            stopVocalPlayback()
            return
        }
        playOriginalPreview(songInfo)
    }

    fun completePendingResourceCallbacks(
        songId: String,
        segmentId: String
    ) {
        val key = buildSongKey(songId, segmentId)
        val lyricCompletions: List<() -> Unit>
        val pitchCompletions: List<() -> Unit>
        synchronized(lock) {
            // The lists are removed while holding the lock, so each waiter runs at most once. They
            // are invoked outside the lock, on the main thread.
            lyricCompletions = pendingLyricCallbacks.remove(key).orEmpty()
            pitchCompletions = pendingPitchCallbacks.remove(key).orEmpty()
        }
        if (lyricCompletions.isNotEmpty()) {
            // Lyric and pitch waiters run as two separate main-thread posts, with lyric posted
            // first.
            runOnMainThread { lyricCompletions.forEach { it() } }
        }
        if (pitchCompletions.isNotEmpty()) {
            runOnMainThread { pitchCompletions.forEach { it() } }
        }
    }

    fun prepareReadySingingIfPossible(
        songInfo: DolphinRoundSongInfo,
        readyStatus: DolphinRoundStatus
    ) {
        if (!canRunVocalOperation("prepareReadySingingIfPossible")) {
            // If the vocal core cannot run, a scheduled ready-sing is cancelled as well as any
            // current playback.
            cancelReadySing("vocal_core_unavailable")
            stopVocalPlayback()
            return
        }
        val purpose = DolphinRoundPlayPurpose.FORMAL_SING
        val singKey = createCurrentSingKey(purpose) ?: run {
            logSingPlaybackSkipped(purpose, "sing_key_nil", songInfo)
            return
        }
        // The mid-join check comes before the resource check, so a skipped sing never requests
        // resources.
        if (hasMidJoinSkippedSing()) {
            cancelReadySing("mid_join_skipped")
            logSingPlaybackSkipped(purpose, "mid_join_skipped", songInfo, singKey)
            return
        }
        if (createSongBinding(songInfo) == null) {
            // The pending key is recorded as currentRound before resources are requested.
            // clearPendingTask resets it for the matching generation.
            currentRound = singKey
            requestPlaybackResourcesImmediately(songInfo, purpose)
            return
        }

        // Reached only when a key exists, the sing was not skipped and song bindings are present.
        scheduleReadySingStart(songInfo, singKey, readyStatus)
    }

    override fun onKTVRoleChanged(
        localUserId: Long,
        changeUserId: Long,
        roleType: DolphinClientRoleType,
        ktvRoleType: DolphinKTVRoleType
    ) {
        if (!isCallbackEnabled("onKTVRoleChanged")) {
            return
        }
        // The callback is reported before it is handled, so the report is sent whatever the
        // handler does.
        eventReporter.reportVocalCoreCallback(
            "onKTVRoleChanged",
            mapOf(
                "currentUserUID" to localUserId,
                "changedUserUID" to changeUserId,
                "clientRoleType" to roleType.name,
                "ktvRoleType" to ktvRoleType.name
            )
        )
        handleVocalRoleChanged(localUserId, changeUserId, ktvRoleType)
    }

    override fun onLineScore(
        uid: Long,
        mediaID: String?,
        averageScore: Int,
        totalScore: Int,
        previousScore: Int
    ) {
        if (!isCallbackEnabled("onLineScore")) {
            return
        }
        // Scores for another media are dropped while the current round is singing.
        val currentSegmentId = stateMachine.getSnapshot()?.currentRound?.songInfo?.segmentId
        if (!TextUtils.isEmpty(currentSegmentId) &&
            stateMachine.getSnapshot()?.currentRound?.songInfo?.segmentId != mediaID
        ) {
            val status = stateMachine.getSnapshot()?.currentRound?.status
            if (status?.isSingingPhase() == true) {
                return
            }
        }
        handleVocalLineScore(previousScore, averageScore, totalScore)
    }

    override fun onMusicPlayEnd(totalScore: Int, averageScore: Int) {
        if (!isCallbackEnabled("onMusicPlayEnd")) {
            return
        }
        eventReporter.reportVocalCoreCallback(
            "onMusicPlayEnd",
            mapOf("totalScore" to totalScore, "averageScore" to averageScore)
        )
        handleVocalPlayEnd(totalScore, averageScore)
    }

    override fun onMusicPlayFail(error: VocalRtcError) {
        if (!isCallbackEnabled("onMusicPlayFail")) {
            return
        }
        eventReporter.reportVocalCoreCallback(
            "onMusicPlayFail",
            mapOf(
                "errorCode" to error.errorType.name,
                "originCode" to error.originCode,
                "errorMsg" to error.message,
                "vendor" to error.vendor.name
            )
        )
        // A kick by the RTC device takes its own path and is never treated as an ordinary play
        // failure.
        if (error.errorType == VocalRtcErrorType.KICKED) {
            handleRtcDeviceKicked()
        } else {
            handleVocalPlayFail(error.message)
        }
    }

    override fun onMusicPlayProgress(mediaID: String, position: Long) {
        if (!isCallbackEnabled("onMusicPlayProgress")) {
            return
        }
        val currentSegmentId = stateMachine.getSnapshot()?.currentRound?.songInfo?.segmentId
        // Progress for another media is always dropped, whatever the round status. Score and pitch
        // are dropped only during the singing phase. An empty current segment accepts every media.
        if (!TextUtils.isEmpty(currentSegmentId) &&
            stateMachine.getSnapshot()?.currentRound?.songInfo?.segmentId != mediaID
        ) {
            return
        }
        handleVocalPlayProgress(position)
    }

    override fun onMusicPlayStart() {
        if (!isCallbackEnabled("onMusicPlayStart")) {
            return
        }
        eventReporter.reportVocalCoreCallback("onMusicPlayStart")
        handleVocalPlayStart()
    }

    override fun onPitchProgress(
        uid: Long,
        mediaID: String?,
        progress: Int,
        pitchValue: Int
    ) {
        if (!isCallbackEnabled("onPitchProgress")) {
            return
        }
        // Pitch for another media is dropped while the current round is singing.
        val currentSegmentId = stateMachine.getSnapshot()?.currentRound?.songInfo?.segmentId
        if (!TextUtils.isEmpty(currentSegmentId) &&
            stateMachine.getSnapshot()?.currentRound?.songInfo?.segmentId != mediaID
        ) {
            val status = stateMachine.getSnapshot()?.currentRound?.status
            if (status?.isSingingPhase() == true) {
                return
            }
        }
        handleVocalPitchProgress(progress, pitchValue, mediaID)
    }

    override fun onPlayStateChanged(state: DolphinVocalPlayState) {
        if (!isCallbackEnabled("onPlayStateChanged")) {
            return
        }
        // A state change is only logged here and does not change any controller state.
        DLog.logInfo(
            tag = "DolphinRoundController",
            message = DLog.formatMessage(
                logTag = logTag,
                message = "vocal play state changed",
                data = mapOf(
                    "bizID" to bizId,
                    "state" to state,
                    "hasCurrentSingKey" to (currentSingKey != null)
                )
            )
        )
    }

    fun releaseResources() {
        resourceScheduler.release()
        // After the scheduler is released, apiClient is reconfigured with the network client, if
        // one is set.
        networkClient?.let {
            apiClient.configure(it)
        }
    }

    fun reportMidJoinSingEnd(singKey: SingKey) {
        // Set.add returns false for a key that was already reported, so repeat calls do nothing.
        if (!midJoinReportedKeys.add(singKey)) {
            return
        }
        DLog.logInfo(
            tag = "DolphinRoundController",
            message = DLog.formatMessage(
                logTag = logTag,
                message = "report mid join sing end started",
                data = buildSingKeyParams(singKey)
            )
        )
        scope.launch(b0_2.b()) {
            try {
                apiClient.reportSingEnd(singKey.sessionId, singKey.roundId)
            } catch (error: Exception) {
                // Cancellation is rethrown so that coroutine cancellation still propagates. Any
                // other failure is only logged and is not retried.
                if (error is CancellationException) {
                    throw error
                }
                DLog.logErrorWithCause(
                    tag = "DolphinRoundController",
                    message = DLog.formatMessage(
                        logTag = logTag,
                        message = "report mid join sing end failed",
                        data = singKeyParams(singKey) + mapOf(
                            "error" to error.message
                        )
                    ),
                    throwable = error
                )
            }
        }
    }

    companion object {
        /**
         * The resource kinds a song needs, in this order: audio, lyric, pitch.
         */
        val resourceTypes: List<DolphinRoundResourceType> =
            listOf(
                DolphinRoundResourceType.AUDIO,
                DolphinRoundResourceType.LYRIC,
                DolphinRoundResourceType.PITCH
            )
    }
}
