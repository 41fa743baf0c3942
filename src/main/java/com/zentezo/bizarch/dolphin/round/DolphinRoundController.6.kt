package com.zentezo.bizarch.dolphin.round

import android.os.Handler
import android.os.Looper
import com.zentezo.bizarch.dolphin.api.interfaces.DolphinSceneInstanceDelegate
import com.zentezo.bizarch.dolphin.api.net.ApiCall
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundRoleSet
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSessionStatus
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundStatus
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundControllerProtocol
import com.zentezo.bizarch.dolphin.round.model.DolphinRoundAPIError
import com.zentezo.bizarch.dolphin.round.net.DolphinRoundAPIClient
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinPitchScoreDifficulty
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinSceneRTCBridgeProvider
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinVocalPlayCallback
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.launch
import model.DolphinRoundConfigModel
import dolphin.round.model.DolphinRoundModel
import dolphin.round.model.DolphinRoundSnapshotModel
import dolphin.round.model.SingKey
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.Volatile

class DolphinRoundController(
    val bizId: String,
    val logTag: String,
) : DolphinRoundControllerProtocol, DolphinSceneRTCBridgeProvider, DolphinVocalPlayCallback {

    private var roundId: Long = 0

    fun canRespond(state: DolphinRoundSnapshotModel): Boolean {
        // Checks run in order: active session, respond-count phase, user in the round team, then a
        // song must be attached. Every early return closes the MethodTracer span with the same id
        // it opened.
        MethodTracer.i(60401)
        val round = state.currentRound
        if (state.status != DolphinRoundSessionStatus.ACTIVE) {
            MethodTracer.o(60401)
            return false
        }
        if (round.status != DolphinRoundStatus.RESPOND_COUNT) {
            MethodTracer.o(60401)
            return false
        }
        if (!isUserInRoundTeam(state, roundId)) {
            MethodTracer.o(60401)
            return false
        }
        // A round in the respond phase without songInfo still cannot be answered.
        val result = round.songInfo != null
        MethodTracer.o(60401)
        return result
    }

    @Volatile
    private var entered: Boolean = false

    @Volatile
    private var hasEntered: Boolean = false

    @Volatile
    private var paused: Boolean = false

    @Volatile
    private var readySingJob: Job? = null

    @Volatile
    private var readySingKey: SingKey? = null

    @Volatile
    private var audioStarted: Boolean = false

    private var sessionStatus: DolphinRoundSessionStatus? = null

    private var sceneDelegate: DolphinSceneInstanceDelegate? = null

    private var apiCall: ApiCall? = null

    private var snapshotProvider: DolphinRoundSnapshotProvider? = null

    @Volatile
    private var activeSession: DolphinRoundConfigModel? = null

    @Volatile
    private var pitchScoreDifficulty: DolphinPitchScoreDifficulty? = null

    private var currentRound: DolphinRoundModel = DolphinRoundModel()

    /**
     * Lazy, so the state machine is built with the resource scheduler only on first use.
     */
    private val stateMachineLazy: Lazy<DolphinRoundStateMachine> = lazy {
        DolphinRoundStateMachine(resourceScheduler = getResourceScheduler())
    }
    private val apiClientLazy: Lazy<DolphinRoundAPIClient> = lazy { DolphinRoundAPIClient(bizId, logTag) }
    private val resourceSchedulerLazy: Lazy<DolphinRoundResourceScheduler>
    private val eventReporterLazy: Lazy<DolphinRoundEventReporter>
    private val mainHandler = Handler(Looper.getMainLooper())
    private val scope: CoroutineScope
    private val lock = Any()

    private val pendingTasks = ConcurrentHashMap<Int, Job>()

    private val trackedKeys: MutableSet<Any>
    private val processedKeys: MutableSet<Any>
    private val activeStates: MutableSet<Any>

    /**
     * leave bumps enterGeneration so that enter results still in flight can tell they are stale.
     * cancelReadySing does the same with taskGeneration for the ready-sing task.
     */
    private val enterGeneration: AtomicInteger
    private val taskGeneration: AtomicInteger

    fun isCurrentMedia(mediaID: String?): Boolean {
        MethodTracer.i(60408)
        // Only a non-empty id is compared against the play round's segmentId. With no play round
        // it never matches.
        if (mediaID != null && mediaID.isNotEmpty()) {
            val round = findPlayRound()
            if (round == null) {
                MethodTracer.o(60408)
                return false
            }
            val result = round.segmentId == mediaID
            MethodTracer.o(60408)
            return result
        }
        // mediaId 空串/nil 视为当前
        MethodTracer.o(60408)
        return true
    }

    fun canScore(state: DolphinRoundSnapshotModel): Boolean {
        MethodTracer.i(60403)
        val round = state.currentRound
        if (state.status != DolphinRoundSessionStatus.ACTIVE) {
            MethodTracer.o(60403)
            return false
        }
        if (!round.status.isScoringPhase()) {
            MethodTracer.o(60403)
            return false
        }
        // A zero duration means there is no sing record yet, so there is nothing to score whatever
        // the role.
        if (round.currentSingRecord.duration == 0L) {
            MethodTracer.o(60403)
            return false
        }
        val computeRoleSet = getStateMachine().computeRoleSet(state)
        val result = computeRoleSet.contains(DolphinRoundRoleSet.SCORER)
        MethodTracer.o(60403)
        return result
    }

    // MARK: - State Management

    private fun notifyCallbacks(block: (DolphinRoundCallback) -> Unit) {
        MethodTracer.i(60385)
        // Listeners run on the main thread. Each call is guarded so that one throwing listener
        // does not stop the rest.
        runOnMainThread {
            MethodTracer.i(60212)
            getListeners().forEach { listener ->
                try {
                    block(listener)
                } catch (exception: Exception) {
                    DLog.instance.logError(
                        "DolphinRoundController",
                        DLog.formatMessage(
                            logTag,
                            "callback dispatch failed",
                            mapOf("bizID" to bizId, "error" to exception.message)
                        )
                    )
                }
            }
            MethodTracer.o(60212)
        }
        MethodTracer.o(60385)
    }

    private fun canRunVocalOperation(operationName: String): Boolean {
        MethodTracer.i(60387)
        val delegate = getDelegate()
        // Both the active biz id and RTC permission are required, and a null delegate fails both.
        // When both fail, the logged reason is inactive_biz_id.
        val isActiveBizID = delegate?.isActiveBizId(bizId) == true
        val canUseRtc = delegate?.canUseRTC() == true
        if (isActiveBizID && canUseRtc) {
            MethodTracer.o(60387)
            return true
        }
        DLog.instance.logInfo(
            "DolphinRoundController",
            DLog.formatMessage(
                logTag,
                "vocal core operation skipped",
                mapOf(
                    "bizID" to bizId,
                    "operation" to operationName,
                    "isActiveBizID" to isActiveBizID,
                    "canUseRTC" to canUseRtc,
                    "reason" to if (!isActiveBizID) "inactive_biz_id" else "rtc_not_allowed"
                )
            )
        )
        MethodTracer.o(60387)
        return false
    }

    // MARK: - Enter

    private suspend fun performEnter(currentEnterGeneration: Int) {
        MethodTracer.i(60346)
        // bizId is captured once, so every later validity check and log refers to the id this
        // enter started with.
        val activeBizID = bizId
        getApiClient().setBizId(activeBizID)
        // Release runs before the fetch, so it happens even when the config request fails.
        releaseResources()
        try {
            val config = getApiClient().fetchConfig()
            // The fetch suspends. If leave or another enter ran meanwhile, the generation no
            // longer matches and the result is dropped without touching state.
            if (!isEnterValid(currentEnterGeneration, activeBizID)) {
                logEnterResultDropped(
                    currentEnterGeneration,
                    activeBizID,
                    "config_returned_after_lifecycle_changed"
                )
                MethodTracer.o(60346)
                return
            }
            activeSession = config
            // The snapshot callback may arrive after the config, so validity is checked again
            // inside it. Entered state is set only once the snapshot arrives, not when the config
            // returns.
            ensureSnapshotProvider().requestSnapshot {
                if (!isEnterValid(currentEnterGeneration, activeBizID)) {
                    logEnterResultDropped(currentEnterGeneration, activeBizID, "snapshot_requested_after_lifecycle_changed")
                    return@requestSnapshot
                }
                entered = true
                hasEntered = true
                sessionStatus = config.sessionStatus
                currentRound = DolphinRoundModel()
                audioStarted = false
                activeStates.clear()
                getResourceScheduler().reset()
                getStateMachine().setSnapshot(config)
                DLog.instance.logInfo(
                    "DolphinRoundController",
                    DLog.formatMessage(
                        logTag, "enter round",
                        mapOf("bizID" to activeBizID, "activeSession" to config.sessionID)
                    )
                )
                getEventReporter().reportLifecycle("enter")
                notifyCallbacks { it.onEnterSuccess() }
            }
        } catch (_: DolphinRoundAPIError.NoActiveSession) {
            // NoActiveSession is caught ahead of the generic Exception handler, so it maps to
            // NO_ACTIVE_SESSION rather than CONFIG_FAILED.
            if (!isEnterValid(currentEnterGeneration, activeBizID)) {
                logEnterResultDropped(
                    currentEnterGeneration,
                    activeBizID,
                    "no_active_session_after_lifecycle_changed"
                )
                MethodTracer.o(60346)
                return
            }
            DLog.instance.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(
                    logTag, "enter round condition not met",
                    mapOf("bizID" to activeBizID, "reason" to "no_active_session")
                )
            )
            notifyCallbacks { it.onEnterFailed(DolphinRoundEnterFailureReason.NO_ACTIVE_SESSION) }
            entered = false
        } catch (exception: Exception) {
            if (!isEnterValid(currentEnterGeneration, activeBizID)) {
                logEnterResultDropped(
                    currentEnterGeneration,
                    activeBizID,
                    "config_failed_after_lifecycle_changed"
                )
                MethodTracer.o(60346)
                return
            }
            DLog.instance.logErrorWithCause(
                "DolphinRoundController",
                DLog.formatMessage(
                    logTag, "enter round failed",
                    mapOf("bizID" to activeBizID, "error" to exception.message)
                ),
                exception
            )
            notifyCallbacks { it.onEnterFailed(DolphinRoundEnterFailureReason.CONFIG_FAILED) }
            entered = false
        }
        MethodTracer.o(60346)
    }

    // MARK: - Leave

    override fun leave() {
        MethodTracer.i(60323)
        DLog.instance.logInfo(
            "DolphinRoundController",
            DLog.formatMessage(logTag, "leave round", mapOf("bizID" to bizId))
        )
        getEventReporter().reportLifecycle("leave")
        // The provider is dropped here. The next enter creates it again through
        // ensureSnapshotProvider.
        snapshotProvider?.release()
        snapshotProvider = null
        stopVocalPlayback()
        // Bumping the generation makes any enter still waiting on config or snapshot discard its
        // result.
        enterGeneration.incrementAndGet()
        hasEntered = false
        paused = false
        entered = false
        getStateMachine().clearSnapshot()
        sessionStatus = null
        currentRound = DolphinRoundModel()
        audioStarted = false
        activeStates.clear()
        getResourceScheduler().reset()
        MethodTracer.o(60323)
    }

    // MARK: - Public Commands

    override fun leaveScorer() {
        MethodTracer.i(60342)
        // Debounced calls are reported as rejected and do nothing else.
        if (!tryAcquireAction("leaveScorer")) {
            getEventReporter().reportUserAction("leaveScorer", "reject", "debounced")
            MethodTracer.o(60342)
            return
        }
        // The snapshot is read once here and captured by the coroutine, so the request uses this
        // session id even if state changes before it runs.
        val state = getStateMachine().getSnapshot()
        if (state == null) {
            logActionSkipped("leaveScorer", "state_nil")
            MethodTracer.o(60342)
            return
        }
        logActionState("leaveScorer", state)
        getEventReporter().reportUserAction("leaveScorer", "start", "")
        scope.launch(b0_2.b()) {
            try {
                getApiClient().postLeaveScorer(state.sessionID)
                recordResourceResult("leaveScorer", state)
                getEventReporter().reportUserAction("leaveScorer", "success", "")
            } catch (cancellationException: CancellationException) {
                // Cancellation is rethrown so the coroutine stops normally instead of being
                // reported as a failed action.
                throw cancellationException
            } catch (exception: Exception) {
                getEventReporter().reportUserAction("leaveScorer", "failed", exception.message.orEmpty())
                DLog.instance.logErrorWithCause(
                    "DolphinRoundController",
                    DLog.formatMessage(
                        logTag,
                        "leave scorer action failed",
                        actionExtras("leaveScorer", state) + mapOf("error" to exception.message)
                    ),
                    exception
                )
            }
        }
        MethodTracer.o(60342)
    }

    // MARK: - Ready Sing Start

    private fun cancelReadySing(reason: String) {
        MethodTracer.i(60369)
        // Both fields are read once into locals. With neither set there is nothing to cancel or
        // log.
        val readyJob = readySingJob
        val pendingRound = readySingKey
        if (readyJob == null && pendingRound == null) {
            MethodTracer.o(60369)
            return
        }
        // Invalidate the in-flight ready-sing task before cancelling it.
        taskGeneration.incrementAndGet()
        // The fields are cleared before cancel, so a later read never sees the cancelled job as
        // pending.
        readySingJob = null
        readySingKey = null
        readyJob?.cancel()
        // Without a pending key, only bizID is logged.
        val extras = pendingRound?.let { buildSingKeyParams(it) }
            ?: mapOf("bizID" to bizId)
        DLog.instance.logInfo(
            "DolphinRoundController",
            DLog.formatMessage(logTag, "ready sing start cancelled", extras + mapOf("reason" to reason))
        )
        MethodTracer.o(60369)
    }

}
