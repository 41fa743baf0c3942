package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.api.interfaces.DolphinSceneInstanceDelegate
import com.zentezo.bizarch.dolphin.api.net.ApiCall
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundMusicErrorCode
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundPlayPurpose
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundRoleSet
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSessionStatus
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundStatus
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundControllerProtocol
import com.zentezo.bizarch.dolphin.vocalcore.DolphinVocalCore
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinPitchScoreType
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinSceneRTCBridgeProvider
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinVocalPlayCallback
import dolphin.round.model.DolphinRoundLineScore
import dolphin.round.model.DolphinRoundModel
import dolphin.round.model.DolphinRoundMusicError
import dolphin.round.model.DolphinRoundSnapshotModel
import dolphin.round.model.SingKey
import java.util.concurrent.atomic.AtomicBoolean

internal class DolphinRoundController(
    private val bizId: String,
    private var userId: Long,
    private val naShell: NaShellProtocol,
    private val pluginUploader: PluginLogUploaderProtocol,
    private var networkClient: ApiCall,
    private val sceneContextDelegate: DolphinSceneContextProvider?,
    private var sceneInstanceDelegate: DolphinSceneInstanceDelegate?
) : DolphinRoundControllerProtocol, DolphinVocalPlayCallback, DolphinSceneRTCBridgeProvider {
    private val lock = Any()
    private val logTag = "controller-${DLog.getHashString(this)}"
    /**
     * Guards one-time handling of an RTC device kick.
     */
    private val closed = AtomicBoolean(false)
    private val eventReporter by lazy {
        DolphinRoundEventReporter(bizId, userId, naShell, pluginUploader, logTag) { sceneContextDelegate }
    }
    private val stateMachine by lazy {
        DolphinRoundStateMachine(bizId, pluginUploader, logTag) { sceneContextDelegate }
    }
    private val listeners = mutableSetOf<DolphinRoundCallback>()
    @Volatile
    private var hasEntered = false
    @Volatile
    private var isSingProgressEnabled = false
    @Volatile
    private var isPaused = false
    @Volatile
    private var isAudioStarted = false
    @Volatile
    private var isReleased = false
    private lateinit var currentRound: DolphinRoundModel
    // Sing keys whose formal singing was skipped because the user joined mid-round
    private val activeStates = mutableSetOf<SingKey>()
    @Volatile
    private var currentSingKey: SingKey? = null
    @Volatile
    private var currentMedia: SingKey? = null
    @Volatile
    private var isVocalPlaying = false
    @Volatile
    private var latestVocalTotalScore: Int = 0
    @Volatile
    private var latestVocalAverageScore: Int = 0

    private fun handleRtcDeviceKicked() {
        // compareAndSet makes kick handling run at most once per controller; later kicks only log
        // and return.
        if (!closed.compareAndSet(false, true)) {
            DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "handle rtc device kicked skipped",
                mapOf("bizID" to bizId, "reason" to "already_handled")))
            return
        }
        DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "handle rtc device kicked",
            mapOf(
                "bizID" to bizId,
                "latestVocalTotalScore" to latestVocalTotalScore,
                "latestVocalAverageScore" to latestVocalAverageScore
            )))
        // -1 stands for "no system scorer", so the play-end call below falls back to the last line
        // score's average.
        val averageScore = DolphinVocalCore.systemScorer?.getPitchScore(DolphinPitchScoreType.AVERAGE) ?: -1
        eventReporter.reportVocalCoreCall("getPitchScore", mapOf(
            "score" to averageScore,
            "lastUpdateScore" to latestVocalAverageScore
        ))
        // Cleared before callbacks and play-end handling so the kicked state no longer shows the
        // lyric or pitch timeline.
        isSingProgressEnabled = false
        notifyCallbacks { callback ->
            callback.onRtcDeviceKicked(controllerId)
        }
        // The total always comes from the last unblocked line score, since the scorer is asked
        // only for the average.
        handleVocalPlayEnd(
            totalScore = latestVocalTotalScore,
            averageScore = if (averageScore > 0) averageScore else latestVocalAverageScore
        )
        // The snapshot provider is notified on the main thread, after playback has been stopped.
        runOnMainThread {
            snapshotProvider?.onRtcDeviceKicked()
        }
    }

    private fun handleSessionLifecycle(status: DolphinRoundSessionStatus) {
        DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "handle session lifecycle",
            mapOf("bizID" to bizId, "sessionStatus" to status)))
        when (status) {
            DolphinRoundSessionStatus.SETTLED -> {
                // Clearing lets a later session record and report mid-join skips again.
                activeStates.clear()
                stopVocalPlayback()
            }
            DolphinRoundSessionStatus.ENDED -> {
                activeStates.clear()
                stopVocalPlayback()
            }
            else -> {}
        }
    }

    // Returns the latest key for the same song and purpose, or null if the key no longer applies
    private fun resolveLatestSingKey(key: SingKey?, roundPlayPurpose: DolphinRoundPlayPurpose): SingKey? {
        // The rules are: null in gives null; a key of a different purpose gives null; an identical
        // key is returned as is; a key for the same sing is replaced by the latest one; anything
        // else gives null.
        if (key == null) return null
        if (key.singKind != roundPlayPurpose) return null
        val latest = createCurrentSingKey(roundPlayPurpose) ?: return null
        if (latest == key) return key
        if (latest.isSameSingAs(key)) return latest
        return null
    }

    private fun handleRoundSnapshot(snapshot: DolphinRoundSnapshotModel) {
        val logTag = this.logTag
        // Snapshots are dropped before entering and while paused. No state-machine or resource
        // update happens for them.
        val shouldProcess = hasEntered && !isPaused
        if (!shouldProcess) {
            DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "handle round snapshot skipped",
                mapOf("bizID" to bizId, "hasEntered" to hasEntered, "isPaused" to isPaused)))
            return
        }
        DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "handle round snapshot",
            mapOf(
                "bizID" to bizId,
                "sessionID" to snapshot.sessionID,
                "sessionStatus" to snapshot.status,
                "roundID" to snapshot.currentRound.roundID,
                "roundStatus" to snapshot.currentRound.status
            )))
        resourceScheduler.updateSessionStatus(
            sessionId = snapshot.sessionID,
            status = snapshot.status,
            chooseSongs = snapshot.songList,
            currentSong = snapshot.currentRound.songInfo
        )
        // The snapshot is applied before the key sync, so the current sing key is compared with
        // this snapshot's round.
        stateMachine.apply(logTag, snapshot)
        syncCurrentSingKeyWithLatestRound()
    }

    internal fun handleVocalLineScore(
        previousScore: Int,
        averageScore: Int,
        totalScore: Int
    ) {
        val blockReason = progressBlockReason()
        if (blockReason != null) {
            reportThrottledEvent("line_score", blockReason, mapOf(
                "previousScore" to previousScore,
                "averageScore" to averageScore,
                "totalScore" to totalScore
            ))
            return
        }
        // These scores are stored only when progress is not blocked. Kick handling reuses them as
        // the final result.
        latestVocalTotalScore = totalScore
        latestVocalAverageScore = averageScore
        DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "handle vocal line score",
            mapOf(
                "bizID" to bizId,
                "previousScore" to previousScore,
                "averageScore" to averageScore,
                "totalScore" to totalScore
            )))
        val lineScore = DolphinRoundLineScore(
            previousScore = previousScore,
            averageScore = averageScore,
            totalScore = totalScore
        )
        notifyCallbacks { callback ->
            callback.onLineScore(controllerId, lineScore)
        }
    }

    internal fun handleVocalPitchProgress(
        positionMs: Long,
        pitchValue: Int,
        mediaID: String
    ) {
        val blockReason = progressBlockReason()
        if (blockReason != null) {
            reportThrottledEvent("pitch_progress", blockReason, mapOf(
                "positionMs" to positionMs,
                "pitchValue" to pitchValue,
                "mediaID" to mediaID
            ))
            return
        }
        // Pitch values for any media other than the current one are dropped and reported as
        // media_mismatch.
        if (!isCurrentMedia(mediaID)) {
            reportThrottledEvent("pitch_progress", "media_mismatch", mapOf(
                "positionMs" to positionMs,
                "pitchValue" to pitchValue,
                "mediaID" to mediaID
            ))
            return
        }
        notifyCallbacks { callback ->
            callback.onPitchValue(controllerId, positionMs, pitchValue)
        }
    }

    internal fun handleVocalPlayProgress(positionMs: Long) {
        val blockReason = progressBlockReason()
        if (blockReason != null) {
            reportThrottledEvent("play_progress", blockReason, mapOf("positionMs" to positionMs))
            return
        }
        notifyCallbacks { callback ->
            callback.onPlayProgress(controllerId, positionMs)
        }
    }

    internal fun handleVocalPlayStart() {
        DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "handle vocal play start",
            mapOf("bizID" to bizId)))
        reportSingStart()
    }

    internal fun handleVocalPlayEnd(totalScore: Int, averageScore: Int) {
        DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "handle vocal play end",
            mapOf(
                "bizID" to bizId,
                "totalScore" to totalScore,
                "averageScore" to averageScore
            )))
        reportSingEnd(totalScore, averageScore)
        stopVocalPlayback()
    }

    internal fun handleVocalPlayFail(message: String) {
        // Without a current sing key there is nothing to stop, and no music error is sent to
        // callbacks.
        if (currentSingKey == null) {
            DLog.logWarning("DolphinRoundController", DLog.formatMessage(logTag, "handle vocal play fail skipped",
                mapOf(
                    "bizID" to bizId,
                    "reason" to "current_sing_key_nil",
                    "error" to message
                )))
            return
        }
        DLog.logError("DolphinRoundController", DLog.formatMessage(logTag, "handle vocal play fail",
            mapOf("bizID" to bizId, "error" to message)))
        stopVocalPlayback()
        val musicError = DolphinRoundMusicError(
            code = DolphinRoundMusicErrorCode.PLAYBACK_FAILED,
            message = message
        )
        notifyCallbacks { callback ->
            callback.onMusicError(controllerId, musicError)
        }
    }

    internal fun handleRoundStatusChanged(round: DolphinRoundModel, roleSet: DolphinRoundRoleSet) {
        // currentRound is lateinit and must be set before the first status change, or reading it
        // here throws. A round in the same phase as the current one is ignored.
        if (isSamePhase(currentRound, round, true)) return
        // Only the first status change sees isAudioStarted false, so mid-join resumption runs once
        // per controller.
        val isFirstFrame = !isAudioStarted
        isAudioStarted = true
        val previous = currentRound
        currentRound = round
        val isSinging = stateMachine.isSinging()
        DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "handle round phase side effects, handleRoundStatusChanged",
            mapOf(
                "bizID" to bizId,
                "roundID" to round.roundID,
                "roundStatus" to round.status,
                "roleSet" to roleSet,
                "isSinging" to isSinging,
                "isFirstFrame" to isFirstFrame,
                "previousRoundStatus" to previous.status
            )))
        if (isFirstFrame) {
            resumeMidJoinSinging()
        }
        resourceScheduler.scheduleResources(round.status, roleSet, round.songInfo, isSinging)

        when (round.status) {
            DolphinRoundStatus.GRAB_COUNT, DolphinRoundStatus.RESPOND_COUNT -> {
                // Only the initiator hears the original-song preview during the count phase.
                if (roleSet.contains(DolphinRoundRoleSet.INITIATOR)) {
                    round.songInfo?.let { playOriginalPreviewIfPossible(it) }
                }
                dispatchPlaybackProgressReset()
            }

            DolphinRoundStatus.GRAB_SING, DolphinRoundStatus.RESPOND_SING -> {
                // Formal playback that is already running is left alone. Only an original-song
                // preview is stopped so singing can take over.
                if (isVocalPlaying) {
                    val current = currentSingKey
                    if (current?.singKind != DolphinRoundPlayPurpose.PREVIEW_ORIGINAL) {
                        DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "vocal playback still playing, handleRoundStatusChanged",
                            mapOf("bizID" to bizId)))
                        // This early return also skips updateLyricTimelineFlag, so the progress
                        // flag keeps its previous value.
                        return
                    }
                    stopVocalPlayback()
                }
                if (isSinging) {
                    // A sing already reported as ended on mid-join must not start playback
                    // afterwards.
                    if (hasMidJoinSkippedSing()) {
                        DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "skip singing for mid-join skipped sing",
                            mapOf("bizID" to bizId, "roundStatus" to round.status)))
                        return
                    }
                    // While the countdown is pending, singing starts later, so pending ready work
                    // is kept.
                    if (shouldWaitSingCountdown(round.songInfo, "status_${round.status}")) return
                    cancelReadySing("status_${round.status}")
                    round.songInfo?.let { startSingingIfPossible(it) }
                }
            }

            DolphinRoundStatus.GRAB_READY, DolphinRoundStatus.RESPOND_READY -> {
                if (isSinging) {
                    round.songInfo?.let { prepareReadySingingIfPossible(it, round.status) }
                } else {
                    // A non-singer in the ready phase drops any pending ready-sing and stops
                    // playback it may still have.
                    cancelReadySing("not_current_singer")
                    if (isVocalPlaying) {
                        stopVocalPlayback()
                    }
                }
            }

            DolphinRoundStatus.GRAB_RESULT, DolphinRoundStatus.RESPOND_RESULT -> {
                cancelReadySing("status_${round.status}")
                if (isVocalPlaying) {
                    stopVocalPlayback()
                }
            }

            DolphinRoundStatus.GRAB_SCORE, DolphinRoundStatus.RESPOND_SCORE,
            DolphinRoundStatus.GRAB_SCORED, DolphinRoundStatus.RESPOND_SCORED, DolphinRoundStatus.COMPLETED -> {
                cancelReadySing("status_${round.status}")
                // Scoring stops in every score and completed state, even when playback has already
                // ended.
                stopScoring()
                if (isVocalPlaying) {
                    stopVocalPlayback()
                }
            }

            DolphinRoundStatus.WAIT_RESPOND, DolphinRoundStatus.PENDING, DolphinRoundStatus.PREPARE -> {
                cancelReadySing("status_${round.status}")
                // In waiting states playback is stopped only for users who are not the current
                // singer.
                if (isVocalPlaying && !isSinging) {
                    stopVocalPlayback()
                }
            }

            else -> {}

        }
        // The progress flag follows the new status, so progress events are allowed only in phases
        // that show lyrics or pitch.
        updateLyricTimelineFlag(round)
    }

    private fun syncCurrentSingKeyWithLatestRound() {
        val current = currentSingKey ?: return
        val latest = createCurrentSingKey(current.singKind) ?: return
        // The key is swapped only for a newer key of the same sing. currentMedia follows only if
        // it pointed at the old key, so a separate media key is kept.
        if (latest.isSameSingAs(current) && latest != current) {
            if (currentMedia == currentSingKey) {
                currentMedia = latest
            }
            currentSingKey = latest
        }
    }

    private fun updateLyricTimelineFlag(round: DolphinRoundModel) {
        isSingProgressEnabled = round.status.showsLyricOrPitchTimeline
    }

    private fun resumeMidJoinSinging() {
        val snapshot = stateMachine.getSnapshot() ?: return
        if (snapshot.status != DolphinRoundSessionStatus.ACTIVE) return
        val round = snapshot.currentRound
        if (!round.status.isSingingPhase) return
        if (!stateMachine.isSinging()) return
        val singKey = createCurrentSingKey(DolphinRoundPlayPurpose.FORMAL_SING) ?: return
        // add returns false for a key already recorded, so the mid-join sing end is reported once
        // per sing key until the session settles or ends.
        if (!activeStates.add(singKey)) return
        DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "round mid-join singing skipped",
            buildSingKeyParams(singKey) + mapOf("roundStatus" to round.status)))
        reportMidJoinSingEnd(singKey)
    }

    private fun stopScoring() {
        DolphinVocalCore.systemScorer?.stopScoring(logTag)
    }

    private fun stopVocalPlayback() {
        // Stopping playback always cancels any pending ready-sing first.
        cancelReadySing("stop_vocal_playback")
        val singKey = currentSingKey
        // Captured before the fields are cleared, so the "stop" lifecycle event is reported only
        // when there was a key or active playback.
        val hadPlaybackState = singKey != null || isVocalPlaying
        if (singKey == null) {
            DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "stop vocal playback",
                mapOf("bizID" to bizId, "hasContext" to false)))
        } else {
            DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "stop vocal playback",
                buildSingKeyParams(singKey)))
        }
        stopScoring()
        // Audio data is released by the song and version of the key being stopped. With no key,
        // nothing is released.
        if (singKey != null) {
            resourceScheduler.releaseAudioData(
                songId = singKey.songId,
                version = singKey.version
            )
        }

        currentSingKey = null
        isVocalPlaying = false
        if (hadPlaybackState) {
            eventReporter.reportLifecycle("stop")
        }
        // The player is stopped even when no playback state existed, so repeated calls are
        // harmless to the state fields.
        DolphinVocalCore.musicPlayer?.stop(logTag)
    }

    private fun handleMicMutedWhileSinging() {
        DLog.logError("DolphinRoundController", DLog.formatMessage(logTag, "mic muted while singing",
            mapOf("bizID" to bizId, "userID" to userId)))
        notifyCallbacks { callback ->
            callback.onMicMutedWhileSinging(controllerId)
        }
    }
}
