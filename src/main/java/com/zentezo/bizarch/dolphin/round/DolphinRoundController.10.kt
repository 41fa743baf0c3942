package com.zentezo.bizarch.dolphin.round

import android.os.Handler
import android.os.Looper
import app.vocal.model.DolphinVocalConfig
import app.vocal.model.DolphinVocalVolumeConfig
import com.zentezo.bizarch.dolphin.api.interfaces.DolphinSceneInstanceDelegate
import com.zentezo.bizarch.dolphin.api.net.ApiCall
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundPlayPurpose
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundResourceType
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundStatus
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundControllerProtocol
import com.zentezo.bizarch.dolphin.vocalcore.DolphinVocalCore
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinPitchScoreDifficulty
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinSceneRTCBridgeProvider
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinVocalPlayCallback
import dolphin.round.model.AudioSource
import dolphin.round.model.DolphinRoundLyricModel
import dolphin.round.model.DolphinRoundPitchModel
import dolphin.round.model.DolphinRoundScoreConfig
import dolphin.round.model.DolphinRoundSongInfo
import dolphin.round.model.SingKey
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

internal class DolphinRoundController(
    bizID: String,
    private var appPlatformID: String?,
    roundId: Long,
    apiClientOverride: DolphinRoundAPIClient?,
    snapshotProviderOverride: DolphinRoundSnapshotProvider?,
    private var networkClient: ApiCall?
) : DolphinRoundControllerProtocol, DolphinSceneRTCBridgeProvider, DolphinVocalPlayCallback {
    private val bizID = bizID
    private var roundId = roundId

    var sceneDelegate: DolphinSceneInstanceDelegate? = null

    // region Stored Properties
    private val mainHandler = Handler(Looper.getMainLooper())
    private val scope = MainScope()

    private val lock = Any()
    private val pendingTasks = ConcurrentHashMap<String, Any>()
    private val r = mutableMapOf<String, MutableList<ResourceRequest>>()
    private val s = mutableMapOf<String, MutableList<PitchRequest>>()
    private val pendingLyricKeys = mutableSetOf<String>()
    private val pendingPitchKeys = mutableSetOf<String>()
    private val listeners = mutableSetOf<String>()
    private val pendingResults = mutableMapOf<String, PlaybackResources>()

    @Volatile
    private var difficulty: DolphinPitchScoreDifficulty? = null
    @Volatile
    private var retryCount = 0

    private var snapshotProvider: DolphinRoundSnapshotProvider? = null
    @Volatile
    private var readySingJob: Job? = null
    private val taskGeneration = AtomicInteger(0)
    @Volatile
    private var activeSession: DolphinRoundScoreConfig? = null

    @Volatile
    private var paused = false
    @Volatile
    private var currentRound: SingKey? = null
    // endregion

    // region Computed Properties
    private fun getBizID() = bizID
    private val logTag = "BR-Dolphin-RoundController:$bizID"
    val stateMachine by lazy { DolphinRoundStateMachine() }
    private val apiClient by lazy { apiClientOverride ?: DolphinRoundAPIClient() }
    private val resourceScheduler by lazy { DolphinRoundResourceScheduler(apiClient) }
    private val eventReporter by lazy { DolphinRoundEventReporter() }
    // endregion

    // region Public Actions
    /**
     * 立即请求歌曲资源。
     */
    fun requestPlaybackResourcesImmediately(
        songInfo: DolphinRoundSongInfo,
        purpose: DolphinRoundPlayPurpose = DolphinRoundPlayPurpose.FORMAL_SING
    ) {
        val key = buildSongKey(songInfo.songID, songInfo.segmentID)
        // add() returns false when the key is already present, so a second call for the same song
        // and segment is ignored while a request is still running. Both callbacks remove the key,
        // so a later call can request again.
        val shouldRequest = synchronized(lock) { listeners.add(key) }
        if (!shouldRequest) return

        resourceScheduler.requestResources(
            songInfo = songInfo,
            resourceTypes = RESOURCE_TYPES,
            onSuccess = { lyric, pitch, audioSource ->
                synchronized(lock) { listeners.remove(key) }
                setLyricAndPitch(lyric, pitch)

                if (!isOperationAllowed("requestPlaybackResourcesImmediately")) {
                    // Only a formal sing resets the round. A preview result is simply dropped.
                    // Lyric and pitch are already applied before this check.
                    if (purpose == DolphinRoundPlayPurpose.FORMAL_SING) {
                        resetWithReason("vocal_core_unavailable")
                    }
                    return@requestResources
                }

                if (!checkResourceMatch(songInfo.songID, songInfo.segmentID)) {
                    if (purpose == DolphinRoundPlayPurpose.FORMAL_SING) {
                        resetWithReason("song_changed")
                    }
                    return@requestResources
                }

                when (purpose) {
                    DolphinRoundPlayPurpose.PREVIEW_ORIGINAL -> {
                        prepareSong(songInfo)
                    }
                    DolphinRoundPlayPurpose.FORMAL_SING -> {
                        val status = stateMachine.snapshot?.currentRound?.status
                        // Both ready and singing handling need the initial snapshot. Without it,
                        // or with no status, the request falls through to startSingingIfPossible.
                        if (status?.isReadyToSingPhase() == true && stateMachine.hasReceivedInitialSnapshot()) {
                            applyReadyStatus(songInfo, status)
                        } else if (status?.isSingingPhase() == true && stateMachine.hasReceivedInitialSnapshot()) {
                            // While the sing countdown must be waited for, the round is neither
                            // reset nor started here.
                            if (shouldWaitSingCountdown(songInfo, "resource_ready_${status}")) return@requestResources
                            resetWithReason("status_${status}")
                            startSingingIfPossible(songInfo)
                        } else {
                            startSingingIfPossible(songInfo)
                        }
                    }
                }
            },
            onFailure = { err ->
                synchronized(lock) { listeners.remove(key) }
                if (purpose == DolphinRoundPlayPurpose.FORMAL_SING) {
                    resetWithReason("resource_failed")
                }
                DLog.instance.logWarning(
                    "DolphinRoundController",
                    DLog.formatMessage(
                        message = "request playback resource failed",
                        params = mapOf(
                            "songID" to songInfo.songID,
                            "segmentID" to songInfo.segmentID,
                            "purpose" to purpose,
                            "error" to err
                        ),
                        tag = logTag
                    )
                )
            }
        )
    }

    // endregion

    // region Private

    // region Private Methods
    private fun drainPendingResourceCallbacks() {
        // All waiters are taken out and every pending set is cleared while holding the lock. The
        // callbacks then run outside the lock on the main thread, each getting a null model and
        // the reason "round_generation_changed".
        val (lyric, pitch) = synchronized(lock) {
            val lyric = r.values.flatten()
            val pitch = s.values.flatten()
            r.clear()
            s.clear()
            pendingLyricKeys.clear()
            pendingPitchKeys.clear()
            listeners.clear()
            pendingResults.clear()
            lyric to pitch
        }
        if (lyric.isNotEmpty()) {
            runOnMainThread {
                lyric.forEach { it.callback(null, "round_generation_changed") }
            }
        }
        if (pitch.isNotEmpty()) {
            runOnMainThread {
                pitch.forEach { it.callback(null, "round_generation_changed") }
            }
        }
    }

    private fun computeReadyDelayMs(readyStatus: DolphinRoundStatus): Long {
        val remainingSeconds = stateMachine.snapshot?.currentRound?.remainingSeconds ?: 0
        // A positive remainingSeconds from the snapshot wins. Otherwise the session duration for
        // the ready status is used, or 5 when no session is set. For example, remainingSeconds 3
        // gives 3000 ms, and no snapshot with no session gives 5000 ms.
        val seconds = if (remainingSeconds > 0) remainingSeconds else {
            when (readyStatus) {
                DolphinRoundStatus.RESPOND_READY -> activeSession?.respondReadyDurationSec
                else -> activeSession?.grabReadyDurationSec
            } ?: 5
        }
        // A negative configured duration is clamped to 0, which gives no delay.
        return seconds.coerceAtLeast(0) * 1000L
    }

    private fun ensureSnapshotProvider(): DolphinRoundSnapshotProvider {
        // The provider is created once and cached. Its snapshot and error handlers are attached
        // before it is stored, and later calls return the same instance.
        val provider = snapshotProvider ?: DolphinRoundSnapshotProvider(
            bizID = bizID,
            appPlatformID = appPlatformID,
            apiClient = apiClient,
            eventReporter = eventReporter
        ).apply {
            onSnapshotFetched = { snapshot ->
                dispatchEvent(snapshot)
            }
            onFetchError = { error ->
                DLog.instance.logWarning(
                    "DolphinRoundController",
                    DLog.formatMessage(
                        message = "round snapshot fetch error",
                        params = mapOf(
                            "bizID" to getBizID(),
                            "error" to error.message
                        ),
                        tag = logTag
                    )
                )
            }
        }.also {
            snapshotProvider = it
        }
        return provider
    }

    private fun runOnMainThread(block: () -> Unit) {
        // Runs the block inline when already on the main looper and posts it otherwise, so waiter
        // callbacks always run on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }

    private fun findSongInfo(songID: String, segmentID: String): DolphinRoundSongInfo? {
        // Returns null when no snapshot has arrived yet. The current round's song is checked
        // before the song list.
        val snapshot = stateMachine.snapshot ?: return null
        val current = snapshot.currentRound.songInfo
        if (current?.songID == songID && current.segmentID == segmentID) return current
        return snapshot.songList.firstOrNull { it.songID == songID && it.segmentID == segmentID }
    }

    private fun finishLyricRequest(key: String, lyric: DolphinRoundLyricModel?) {
        // Waiters for the key are removed under the lock. Each is then called once with the lyric,
        // which may be null, and no error.
        val pending = synchronized(lock) {
            pendingLyricKeys.remove(key)
            r.remove(key).orEmpty()
        }
        if (pending.isNotEmpty()) {
            runOnMainThread {
                pending.forEach { it.callback(lyric, null) }
            }
        }
    }

    private fun scheduleReadySingStart(
        songInfo: DolphinRoundSongInfo,
        singKey: SingKey,
        readyStatus: DolphinRoundStatus
    ) {
        // Any earlier countdown is cancelled first, so at most one ready-sing job is held in
        // readySingJob.
        cancelReadySing("reschedule")
        currentRound = singKey
        val delayMs = computeReadyDelayMs(readyStatus)
        // Each schedule gets a new generation number, which is passed both to the job and to its
        // completion handler.
        val generation = taskGeneration.incrementAndGet()
        // The job starts lazily so that readySingJob and the completion handler are set before any
        // of its code runs. It is started explicitly at the end of this method.
        val job = scope.launch(b0_2.c(), start = CoroutineStart.LAZY) {
            scheduleReadySingStartJob(
                delayMs = delayMs,
                controller = this@DolphinRoundController,
                songInfo = songInfo,
                generation = generation,
                singKey = singKey,
                readyStatus = readyStatus
            )
        }
        readySingJob = job
        job.invokeOnCompletion {
            runWhenReady(scheduleReadySingStartCallback(generation))
        }
        DLog.instance.logInfo(
            "DolphinRoundController",
            DLog.formatMessage(
                message = "ready sing countdown started",
                params = buildSingKeyParams(singKey) + mapOf(
                    "readyStatus" to readyStatus,
                    "delayMs" to delayMs
                ),
                tag = logTag
            )
        )
        job.start()
    }

    private fun finishPitchRequest(key: String, pitch: DolphinRoundPitchModel?) {
        // This mirrors finishLyricRequest for pitch waiters, which get the pitch model, possibly
        // null, and no error.
        val pending = synchronized(lock) {
            pendingPitchKeys.remove(key)
            s.remove(key).orEmpty()
        }
        if (pending.isNotEmpty()) {
            runOnMainThread {
                pending.forEach { it.callback(pitch, null) }
            }
        }
    }

    private fun setupVocalCore(config: DolphinRoundScoreConfig) {
        // activeSession also supplies the fallback ready durations used by computeReadyDelayMs.
        activeSession = config
        difficulty = config.pitchScoreDifficulty
        DLog.instance.logInfo(
            "DolphinRoundController",
            DLog.formatMessage(
                message = "setup vocal core",
                params = mapOf(
                    "bizID" to bizID,
                    "pitchScoreDifficulty" to difficulty
                ),
                tag = logTag
            )
        )

        eventReporter.reportVocalCoreCall(
            apiName = "setupConfig",
            payload = mapOf(
                "scoreDifficulty" to difficulty.getTrackValue()
            )
        )
        // All three volume levels are fixed at 1.0 here and do not depend on the score config.
        DolphinVocalCore.configure(
            DolphinVocalConfig(
                volumeConfig = DolphinVocalVolumeConfig(
                    microphoneInput = 1.0f,
                    musicPlayback = 1.0f,
                    micPlayback = 1.0f
                )
            )
        )

    }
    // endregion

    companion object {
        /**
         * Every playback request asks for audio, lyric and pitch together, and
         * REQUIRED_ALL_RESOURCE_TYPES returns this same list.
         */
        private val RESOURCE_TYPES = listOf(
            DolphinRoundResourceType.AUDIO,
            DolphinRoundResourceType.LYRIC,
            DolphinRoundResourceType.PITCH
        )
        val REQUIRED_ALL_RESOURCE_TYPES: List<DolphinRoundResourceType>
            get() = RESOURCE_TYPES

    }

    private data class ResourceRequest(
        val token: String,
        val songID: String,
        val segmentID: String,
        val callback: (DolphinRoundLyricModel?, String?) -> Unit
    )

    private data class PitchRequest(
        val token: String,
        val songID: String,
        val segmentID: String,
        val callback: (DolphinRoundPitchModel?, String?) -> Unit
    )

    private data class PlaybackResources(
        val lyric: DolphinRoundLyricModel,
        val pitch: DolphinRoundPitchModel,
        val audioSource: AudioSource
    )
}
