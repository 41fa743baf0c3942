package com.zentezo.bizarch.dolphin.round

import android.os.Handler
import com.zentezo.bizarch.dolphin.api.interfaces.DolphinSceneInstanceDelegate
import com.zentezo.bizarch.dolphin.api.net.ApiCall
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundPlayPurpose
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundResourceType
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundControllerProtocol
import com.zentezo.bizarch.dolphin.round.net.DolphinRoundAPIClient
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinPitchScoreDifficulty
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinSceneRTCBridgeProvider
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinVocalPlayCallback
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.launch
import dolphin.round.model.DolphinRoundLyricModel
import dolphin.round.model.DolphinRoundPitchModel
import dolphin.round.model.DolphinRoundSongInfo
import dolphin.round.model.SingKey

/**
 * Every early return closes its MethodTracer entry, so each entry is matched by exactly one exit.
 */
public class DolphinRoundController : DolphinRoundControllerProtocol, DolphinSceneRTCBridgeProvider, DolphinVocalPlayCallback {

    private val bizId: String
    private val logTag: String
    private var roundId: Long = 0
    private val stateMachineLazy: Lazy<DolphinRoundStateMachine>
    private val apiClientLazy: Lazy<DolphinRoundAPIClient>
    private val resourceSchedulerLazy: Lazy<DolphinRoundResourceScheduler>
    private lateinit var appPlatformId: String

    private var delegate: DolphinSceneInstanceDelegate? = null

    private val scope: CoroutineScope
    private val mainHandler: Handler
    private val lock: Any

    // Callbacks waiting for a lyric or pitch resource, keyed by song and segment.
    private val pendingLyricCallbacks: MutableMap<String, List<(DolphinRoundLyricModel) -> Unit>>
    private val pendingPitchCallbacks: MutableMap<String, List<(DolphinRoundPitchModel) -> Unit>>
    /**
     * Keys of resources still awaited, built by buildSongKey from song ID and segment ID.
     */
    private val pendingLyricKeys: MutableSet<String>
    private val pendingPitchKeys: MutableSet<String>
    private val resourceRequests: MutableMap<String, Any>

    private var apiCall: ApiCall? = null
    private var snapshotProvider: DolphinRoundSnapshotProvider? = null

    /**
     * These flags are read and written from different threads without the lock. Volatile makes
     * each write visible to the other threads.
     */
    @Volatile
    private var hasEntered: Boolean = false

    @Volatile
    private var paused: Boolean = false

    @Volatile
    private var currentSingKey: SingKey? = null

    @Volatile
    private var roundState: Int = 0

    @Volatile
    private var pitchScoreDifficulty: DolphinPitchScoreDifficulty? = null

    public override fun resume() {
        MethodTracer.i(60325)
        // Resuming before the round is entered does nothing: paused is left unchanged and the
        // snapshot provider is not told.
        if (!hasEntered) {
            DLog.logInfo(
                tag = TAG,
                message = DLog.formatMessage(
                    logTag = logTag,
                    message = "resume round skipped",
                    fields = mapOf("bizID" to bizId, "reason" to "not_entered"),
                ),
            )
            MethodTracer.o(60325)
            return
        }
        getEventReporter().reportLifecycle("resume")
        // Paused is cleared before the snapshot provider hears of the resume.
        paused = false
        snapshotProvider?.onResume()
        DLog
            .logInfo(
                TAG,
                DLog.formatMessage(
                    logTag = logTag,
                    message = "resume round",
                    fields = mapOf("bizID" to bizId),
                ),
            )
        MethodTracer.o(60325)
    }

    private fun findPlayRound(): SingKey? {
        MethodTracer.i(60406)
        val formalSong = createCurrentSingKey(DolphinRoundPlayPurpose.FORMAL_SING)
        // A formal-sing round takes priority. A preview of the original is used only when no
        // formal key can be built, and the result is null when neither can be.
        val result = formalSong ?: createCurrentSingKey(DolphinRoundPlayPurpose.PREVIEW_ORIGINAL)
        MethodTracer.o(60406)
        return result
    }

    private fun requestLyricImmediately(songInfo: DolphinRoundSongInfo, key: String) {
        MethodTracer.i(60390)
        // Only LYRIC is requested, yet on success both returned values go to setLyricAndPitch. On
        // failure a null lyric is put under this key.
        getResourceScheduler().requestSongResource(
            songInfo = songInfo,
            requestTypes = listOf(DolphinRoundResourceType.LYRIC),
            onSuccess = { lyric, pitch, _ ->
                MethodTracer.i(60239)
                setLyricAndPitch(lyric = lyric, pitch = pitch)
                MethodTracer.o(60239)
            },
            onFailure = {
                MethodTracer.i(60241)
                putLyric(key = key, lyric = null)
                MethodTracer.o(60241)
            },
        )
        MethodTracer.o(60390)
    }

    public override fun setDelegate(delegate: DolphinSceneInstanceDelegate?) {
        this.delegate = delegate
    }

    public override fun submitScore(score: Int) {
        MethodTracer.i(60343)
        val action = "submitScore"
        // A debounced call is reported as rejected before any state is read, so repeated taps
        // never reach the snapshot or the API.
        if (!tryAcquireAction(action = action)) {
            getEventReporter().reportUserAction(action = action, result = "reject", detail = "debounced",)
            MethodTracer.o(60343)
            return
        }
        // The snapshot and round are read once. The background vote uses these same IDs even if
        // the state machine moves on before it runs.
        val snapshot = getStateMachine().snapshot
        if (snapshot == null) {
            logActionSkipped(action = action, reason = "state_nil")
            MethodTracer.o(60343)
            return
        }
        if (!canScore(state = snapshot)) {
            logActionSkipped(
                action = action,
                reason = "condition_not_met",
                state = snapshot,
            )
            MethodTracer.o(60343)
            return
        }
        val round = snapshot.getCurrentRound()
        val singRecordId = round.getCurrentSingRecord().getSingRecordId()
        logActionStarted(
            action = action,
            state = snapshot,
            extra = mapOf(
                "score" to score,
                "singRecordID" to singRecordId,
            ),
        )
        getEventReporter().reportUserAction(action = action, result = "start", detail = "",)
        // The vote is submitted asynchronously, so submitScore returns before the request
        // finishes. Success and failure are only reported from inside the coroutine.
        scope.launch(b0_2.b()) {
            MethodTracer.i(60300)
            try {
                val apiClient = getApiClient()
                apiClient.submitScorerVote(
                    sessionID = snapshot.getSessionID(),
                    roundID = round.getRoundID(),
                    singRecordID = singRecordId,
                    score = score,
                )
                recordResourceResult(action = action, state = snapshot)
                getEventReporter().reportUserAction(action = action, result = "success", detail = "",)
            } catch (error: CancellationException) {
                MethodTracer.o(60300)
                throw error
            } catch (error: Exception) {
                getEventReporter().reportUserAction(
                    action = action,
                    result = "failed",
                    detail = error.message ?: "",
                )
                DLog.logErrorWithCause(
                    TAG,
                    DLog.formatMessage(
                        logTag = getLogTag(),
                        message = "submit score action failed",
                        fields = actionExtras(action = action, state = snapshot)
                            .plus(
                                mapOf(
                                    "score" to score,
                                    "singRecordID" to singRecordId,
                                    "error" to error.message,
                                ),
                            ),
                    ),
                    error = error,
                )
            }
            MethodTracer.o(60300)
        }
        MethodTracer.o(60343)
    }

    private fun dispatchPlaybackProgressReset() {
        MethodTracer.i(60379)
        notifyCallbacks { it.onPlayProgress(roundID = getLogTag(), progressMs = 0) }
        MethodTracer.o(60379)
    }

    private fun requestPitchImmediately(songInfo: DolphinRoundSongInfo, key: String) {
        MethodTracer.i(60391)
        // Only PITCH is requested, yet on success both returned values go to setLyricAndPitch. On
        // failure a null pitch is put under this key.
        getResourceScheduler().requestSongResource(
            songInfo = songInfo,
            requestTypes = listOf(DolphinRoundResourceType.PITCH),
            onSuccess = { lyric, pitch, _ ->
                MethodTracer.i(60243)
                setLyricAndPitch(lyric = lyric, pitch = pitch)
                MethodTracer.o(60243)
            },
            onFailure = {
                MethodTracer.i(60245)
                putPitch(key = key, pitch = null)
                MethodTracer.o(60245)
            },
        )
        MethodTracer.o(60391)
    }

    private fun dispatchResourceData(
        lyric: DolphinRoundLyricModel,
        pitch: DolphinRoundPitchModel
    ) {
        MethodTracer.i(60389)
        val lyricActions = mutableListOf<(DolphinRoundLyricModel) -> Unit>()
        val pitchActions = mutableListOf<(DolphinRoundPitchModel) -> Unit>()
        // Waiting callbacks are taken under the lock and run on the main thread afterwards.
        try {
            synchronized(lock) {
                // A lyric settles its waiters only when song ID and segment ID are non-blank and
                // lyricData is present. Otherwise its key and callbacks stay pending. The pitch is
                // checked on its own, so one side can settle while the other keeps waiting.
                if (lyric.songID.isNotBlank() && lyric.segmentID.isNotBlank() && lyric.lyricData != null) {
                    val key = buildSongKey(lyric.songID, lyric.segmentID)
                    pendingLyricKeys.remove(key)
                    pendingLyricCallbacks.remove(key)?.let { lyricActions.addAll(it) }
                }
                if (pitch.songId.isNotBlank() && pitch.segmentId.isNotBlank() && pitch.pitchData != null) {
                    val key = buildSongKey(pitch.songId, pitch.segmentId)
                    pendingPitchKeys.remove(key)
                    pendingPitchCallbacks.remove(key)?.let { pitchActions.addAll(it) }
                }
            }
        } catch (error: Throwable) {
            MethodTracer.o(60389)
            throw error
        }
        // Callbacks run only after the lock is released and are posted to the main thread, so a
        // callback never runs while this lock is held.
        if (lyricActions.isNotEmpty()) {
            runOnMainThread { lyricActions.forEach { it(lyric) } }
        }
        if (pitchActions.isNotEmpty()) {
            runOnMainThread { pitchActions.forEach { it(pitch) } }
        }
        MethodTracer.o(60389)
    }

    private companion object {
        private const val TAG: String = "DolphinRoundController"
    }
}
