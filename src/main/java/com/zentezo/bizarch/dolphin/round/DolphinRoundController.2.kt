package com.zentezo.bizarch.dolphin.round

import android.os.Handler
import com.zentezo.bizarch.dolphin.api.interfaces.DolphinSceneInstanceDelegate
import com.zentezo.bizarch.dolphin.api.net.ApiCall
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundPlayPurpose
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundResourceType
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSessionStatus
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundStatus
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundControllerProtocol
import com.zentezo.bizarch.dolphin.round.net.DolphinRoundAPIClient
import com.zentezo.bizarch.dolphin.vocalcore.DolphinVocalCore
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinKTVRoleType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinMusicTrackType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinPitchScoreDifficulty
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinSceneRTCBridgeProvider
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinVocalPlayCallback
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import dolphin.round.model.DolphinRoundLyricModel
import dolphin.round.model.DolphinRoundPitchModel
import dolphin.round.model.DolphinRoundSongInfo
import model.RoundConfig
import model.RoundSnapshot
import dolphin.round.model.SingKey

class DolphinRoundController : DolphinRoundControllerProtocol,
    DolphinSceneRTCBridgeProvider,
    DolphinVocalPlayCallback {

    companion object {
        private val PLAY_RESOURCE_TYPES = listOf(
            DolphinRoundResourceType.AUDIO,
            DolphinRoundResourceType.LYRIC,
            DolphinRoundResourceType.PITCH
        )
    }

    @Volatile
    private var isEntered: Boolean = false

    @Volatile
    private var isReleased: Boolean = false

    @Volatile
    private var readySingJob: Job? = null

    @Volatile
    private var readySingKey: SingKey? = null

    @Volatile
    private var currentSingKey: SingKey? = null

    @Volatile
    private var isSingFinished: Boolean = false

    @Volatile
    private var progressReportEnabled: Boolean = false

    @Volatile
    private var isVocalPlaying: Boolean = false

    @Volatile
    private var lastReportedSingProgress: Int = 0

    @Volatile
    private var singProgress: Int = 0

    private var sessionStatus: DolphinRoundSessionStatus? = null
    private var sceneDelegate: DolphinSceneInstanceDelegate? = null
    private var roomID: Long = 0L
    private var networkClient: ApiCall? = null
    private var snapshotProvider: DolphinRoundSnapshotProvider? = null

    @Volatile
    private var lastSnapshot: RoundSnapshot? = null

    @Volatile
    private var isExiting: Boolean = false

    val bizID: String
    val logTag: String

    private val stateMachineLazy: Lazy<DolphinRoundStateMachine>
    private val eventReporterLazy: Lazy<DolphinRoundEventReporter>
    private val resourceSchedulerLazy: Lazy<DolphinRoundResourceScheduler>
    private val apiClientLazy: Lazy<DolphinRoundAPIClient>

    private var appPlatformID: String? = null
    private val mainHandler: Handler
    private val scope: CoroutineScope
    private val pendingTasks: CopyOnWriteArrayList<() -> Unit>
    private val stateLock: Any
    private val debounceLock: Any
    private val pendingResults: ConcurrentHashMap<String, Any>
    private val pendingLyricCallbacks: MutableMap<SingKey, (DolphinRoundLyricModel) -> Unit>
    private val pendingPitchCallbacks: MutableMap<SingKey, (DolphinRoundPitchModel) -> Unit>
    private val pendingLyricKeys: MutableSet<SingKey>
    private val pendingPitchKeys: MutableSet<SingKey>
    private val requestedResourceKeys: MutableSet<String>
    private val resourceRequests: MutableMap<String, Any>

    @Volatile
    private var difficulty: DolphinPitchScoreDifficulty? = null

    private val enterGeneration: AtomicInteger
    private val activeSongKeys: MutableSet<SingKey>
    private val closed: AtomicBoolean
    private val actionDebounceTimes: ConcurrentHashMap<String, Long>

    var roundConfig: RoundConfig? = null
        private set

    private val resourceSchedulerDelegate: DolphinRoundResourceSchedulerDelegate

    /**
     * Accessing any of these lazy properties builds its component on first use.
     */
    private val apiClient: DolphinRoundAPIClient
        get() = this.apiClientLazy.value

    private val resourceScheduler: DolphinRoundResourceScheduler
        get() = this.resourceSchedulerLazy.value

    private val stateMachine: DolphinRoundStateMachine
        get() = this.stateMachineLazy.value

    private val eventReporter: DolphinRoundEventReporter
        get() = this.eventReporterLazy.value

    /** Returns false when the same action was already accepted within the last 500 ms. */
    fun tryAcquireAction(key: String): Boolean {
        // Holding the lock over read, compare and store keeps two simultaneous calls with the same
        // key from both passing.
        synchronized(debounceLock) {
            val now = System.currentTimeMillis()
            val last = actionDebounceTimes[key]
            // Only a strictly shorter gap is rejected: accepted at 1000 ms, a call at 1400 ms is
            // skipped and one at 1500 ms passes. A key with no stored time always passes.
            if (last != null && now - last < 500L) {
                DLog.instance.logInfo(
                    "DolphinRoundController",
                    DLog.formatMessage(
                        logTag, "action skipped",
                        mapOf("bizID" to bizID, "action" to key, "reason" to "debounced")
                    )
                )
                return false
            }
            // The time is stored only on acceptance, so skipped calls never extend the window.
            actionDebounceTimes[key] = now
            return true
        }
    }

    private fun isEnterValid(currentEnterGeneration: Int, activeBizID: String?): Boolean {
        // The generation check makes work started under an earlier enter count as invalid even
        // after a later enter sets isEntered again.
        return !isReleased && bizID == activeBizID && isEntered && !isExiting &&
            enterGeneration.get() == currentEnterGeneration
    }

    private fun buildTrackContext(): DolphinRoundTrackContext {
        // Without a state, the context carries only bizID, roomID and logTag.
        val state = stateMachine.currentState
            ?: return DolphinRoundTrackContext(bizID, roomID, logTag)
        return DolphinRoundTrackContext(
            bizID, roomID, logTag, state.sessionID, state.round.roundID,
            getTrackValue(state.sessionStatus), getTrackValue(state.round.status),
            getTrackValue(stateMachine.effectiveRoundStatus(state))
        )
    }

    fun canPlayInRoundStatus(roundStatus: DolphinRoundStatus?): Boolean {
        // && binds tighter than ||: the current singer may play in any singing phase; the
        // initiator only in the grab/respond count and result phases.
        return stateMachine.isCurrentSinger() && roundStatus != null && roundStatus.isSingingPhase() ||
            isInitiator() && (roundStatus == DolphinRoundStatus.GRAB_COUNT ||
                roundStatus == DolphinRoundStatus.RESPOND_COUNT ||
                roundStatus == DolphinRoundStatus.GRAB_RESULT ||
                roundStatus == DolphinRoundStatus.RESPOND_RESULT)
    }

    /** Returns true when a ready-sing countdown for the same song segment is still pending. */
    private fun waitForReadySingCountdown(songInfo: DolphinRoundSongInfo?, trigger: String): Boolean {
        // A countdown only holds playback while both a key and its job exist and the song and
        // segment IDs match; otherwise playback goes ahead.
        val readyKey = readySingKey ?: return false
        if (readySingJob == null) {
            return false
        }
        if (songInfo != null && readyKey.songID == songInfo.songID && readyKey.segmentID == songInfo.segmentID) {
            DLog.instance.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(
                    logTag, "wait ready sing countdown before play",
                    buildSingKeyParams(readyKey) + mapOf("trigger" to trigger, "hasPendingJob" to true)
                )
            )
            return true
        }
        return false
    }

    private fun buildSingKeyParams(singKey: SingKey): Map<String, Any?> {
        return mapOf(
            "bizID" to bizID,
            "sessionID" to singKey.sessionID,
            "roundID" to singKey.roundID,
            "singRecordID" to singKey.singRecordID,
            "singerUserID" to singKey.singerUserID,
            "songID" to singKey.songID,
            "segmentID" to singKey.segmentID,
            "singKind" to singKey.singKind
        )
    }

    /** Returns why progress can't be reported right now, or null when it can. */
    fun progressBlockedReason(): String? {
        // Checks run in a fixed order and only the first failing reason is returned.
        val state = stateMachine.currentState ?: return "state_nil"
        if (!progressReportEnabled) {
            return "progress_disabled"
        }
        if (state.sessionStatus != DolphinRoundSessionStatus.ACTIVE) {
            return "session_not_active"
        }
        if (currentSongKey() == null) {
            return "song_key_nil"
        }
        return null
    }

    private fun startSinging(songInfo: DolphinRoundSongInfo) {
        // Returns without a skip report while vocal playback is still running.
        if (isVocalPlaying) {
            DLog.instance.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(logTag, "vocal playback still playing, startSinging", mapOf("bizID" to bizID))
            )
            return
        }
        // When the operation is not allowed, playback is also stopped rather than just left
        // untouched.
        if (!checkOperationAllowed("startSinging")) {
            stopPlayback()
            return
        }
        val purpose = DolphinRoundPlayPurpose.FORMAL_SING
        val singKey = buildSingKey(purpose)
        if (singKey == null) {
            onPlaySkipped(purpose, "sing_key_nil", songInfo)
            return
        }
        // An identical key means this sing is already playing; starting again would restart it.
        if (currentSingKey == singKey) {
            onPlaySkipped(purpose, "sing_key_exists", songInfo, singKey)
            return
        }
        val resources = getReadyResources(songInfo)
        // Missing resources hand off to waitForResources instead of reporting a skip.
        if (resources == null) {
            waitForResources(songInfo, purpose)
            return
        }
        val lyric = resources.lyric
        val pitch = resources.pitch
        // Audio loads asynchronously, so everything below runs later; from here the confirmed key,
        // not the one built above, is what gets stored, logged and played.
        loadAudioData(songInfo, resources.audioSource) { audioData: ByteArray? ->
            if (audioData == null) {
                onPlaySkipped(DolphinRoundPlayPurpose.FORMAL_SING, "audio_data_nil", songInfo, singKey)
                return@loadAudioData
            }
            // A null confirmation abandons the play silently, with no skip report.
            val confirmedKey = confirmSingKey(singKey) ?: return@loadAudioData
            currentSingKey = confirmedKey
            // Progress counters restart at zero so values from the previous sing are not reported
            // for this one.
            singProgress = 0
            lastReportedSingProgress = 0
            // Clearing the ready key ends any countdown hold, so waitForReadySingCountdown returns
            // false afterwards.
            readySingKey = null
            // The scorer is prepared before play starts; a missing lyric or pitch model is passed
            // as an empty string.
            DolphinVocalCore.systemScorer?.prepare(
                songInfo.songID,
                pitchScoreDifficulty,
                lyric.dataModel?.lyricContent ?: "",
                pitch.dataModel?.pitchContent ?: "",
                logTag
            )
            DLog.instance.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(logTag, "start singing playback", buildSingKeyParams(confirmedKey))
            )
            prepareForPlay()
            eventReporter.report(
                "play",
                mapOf(
                    "mode" to "FORMAL_SING",
                    "singerUserID" to confirmedKey.singerUserID,
                    "singRecordID" to confirmedKey.singRecordID
                )
            )
            DolphinVocalCore.musicPlayer?.play(
                confirmedKey.songID,
                confirmedKey.segmentID,
                audioData,
                lyric.dataModel?.lyricContent ?: "",
                pitch.dataModel?.pitchContent ?: "",
                DolphinMusicTrackType.ACCOMPANY,
                DolphinKTVRoleType.SOLO_SINGER,
                pitchScoreDifficulty,
                null,
                logTag = logTag
            )
            // Set only after play is requested, so progressBlockedReason reports
            // "progress_disabled" until then.
            progressReportEnabled = true
        }
    }

    private fun startSingingIfPossible(songInfo: DolphinRoundSongInfo) {
        if (!checkOperationAllowed("startSingingIfPossible")) {
            stopPlayback()
            return
        }
        // A mid-join skip is checked before the countdown, so it is reported even while a
        // countdown is pending.
        if (isMidJoin()) {
            onPlaySkipped(DolphinRoundPlayPurpose.FORMAL_SING, "mid_join_skipped", songInfo)
            return
        }
        // While a matching countdown is pending, nothing is started here.
        if (waitForReadySingCountdown(songInfo, "startSingingIfPossible")) {
            return
        }
        startSinging(songInfo)
    }
}
