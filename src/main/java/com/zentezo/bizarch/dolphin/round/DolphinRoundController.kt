/*
 * Runs one singing-round scene. configure and enter fetch a score config and start a snapshot
 * provider. Each snapshot updates the resource scheduler and then the state machine, whose
 * delegate drives playback through handleRoundStatusChanged. Vocal-core callbacks come back
 * through DolphinVocalPlayCallback and become progress, pitch, score and error notifications, plus
 * sing start and end reports. SingKey values tie each playback, countdown and report to one
 * session, round, sing record and song segment, and are re-resolved against the latest snapshot
 * before use. Generation counters let work started before a leave, destroy or reschedule drop its
 * result.
 */
package com.zentezo.bizarch.dolphin.round

import android.os.Handler
import android.os.Looper
import com.zentezo.bizarch.dolphin.api.interfaces.DolphinSceneInstanceDelegate
import com.zentezo.bizarch.dolphin.api.net.ApiCall
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundMusicErrorCode
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundResourceType
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundRole
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundRoleSet
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSessionStatus
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundControllerProtocol
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundResourceSchedulerDelegate
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundStateMachineDelegate
import com.zentezo.bizarch.dolphin.round.net.DolphinRoundAPIClient
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinPitchScoreDifficulty
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinSceneRTCBridgeProvider
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinVocalPlayCallback
import dolphin.round.model.AudioSource
import dolphin.round.model.DolphinRoundLyricModel
import dolphin.round.model.DolphinRoundModel
import dolphin.round.model.DolphinRoundMusicError
import dolphin.round.model.DolphinRoundPitchModel
import dolphin.round.model.DolphinRoundScoreConfig
import dolphin.round.model.DolphinRoundSongInfo
import dolphin.round.model.DolphinRoundTeam
import dolphin.round.model.SessionModel
import dolphin.round.model.SingKey
import dolphin.round.model.DolphinRoundScorerSeat
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundPlayPurpose
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundStatus
import com.zentezo.bizarch.dolphin.vocalcore.DolphinVocalCore
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinKTVRoleType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinMusicTrackType
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinPitchScoreType
import dolphin.round.model.DolphinRoundLineScore
import dolphin.round.model.DolphinRoundSnapshotModel
import android.os.SystemClock
import com.zentezo.bizarch.dolphin.api.net.DolphinHeaderProvider
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundTeamType
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import com.zentezo.bizarch.dolphin.api.model.DolphinNetException
import com.zentezo.bizarch.dolphin.round.model.toSessionModel
import java.io.File
import java.util.concurrent.CancellationException
import com.zentezo.bizarch.dolphin.round.model.DolphinRoundAPIError
import kotlin.jvm.Volatile
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinClientRoleType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinVocalPlayState
import com.zentezo.bizarch.dolphin.vocalcore.enums.VocalRtcErrorType
import com.zentezo.component.basetool.common.TextUtils
import app.vocal.model.VocalRtcError
import app.vocal.model.DolphinVocalConfig
import app.vocal.model.DolphinVocalVolumeConfig
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope

/**
 * Serves as the round protocol, as the RTC bridge provider and as the vocal play callback at once.
 * rtcCallback returns this same instance, so vocal-core events reach the on* overrides further
 * down. Registered DolphinRoundCallback listeners get notifications only through notifyCallbacks,
 * on the main thread.
 */
class DolphinRoundController(
    bizID: String,
    sceneInstanceID: String
) : DolphinRoundControllerProtocol, DolphinSceneRTCBridgeProvider, DolphinVocalPlayCallback {

    companion object {
        /**
         * Computed once, when the companion is initialized, from the scheduler's own rule for an
         * initiator in the grab countdown who is not singing.
         */
        val REQUIRED_ALL_RESOURCE_TYPES: List<DolphinRoundResourceType> = DolphinRoundResourceScheduler.requiredResourceTypes(
            roleSet = DolphinRoundRoleSet.INITIATOR,
            status = DolphinRoundStatus.GRAB_COUNT,
            isSinging = false
        )

        private val PLAY_RESOURCE_TYPES = listOf(
            DolphinRoundResourceType.AUDIO,
            DolphinRoundResourceType.LYRIC,
            DolphinRoundResourceType.PITCH
        )

        val resourceTypes: List<DolphinRoundResourceType> =
            listOf(
                DolphinRoundResourceType.AUDIO,
                DolphinRoundResourceType.LYRIC,
                DolphinRoundResourceType.PITCH
            )

        private const val TAG: String = "DolphinRoundController"

        /**
         * Passed to requestSongResources by requestPlaybackResourcesImmediately. One scheduler
         * request therefore yields lyric, pitch and audio source together for a song segment.
         */
        private val RESOURCE_TYPES = listOf(
            DolphinRoundResourceType.AUDIO,
            DolphinRoundResourceType.LYRIC,
            DolphinRoundResourceType.PITCH
        )
    }

    // region 业务级别属性
    /**
     * 业务标识
     */
    val bizID: String = bizID

    /**
     * 场景实例标识
     */
    val sceneInstanceID: String = sceneInstanceID

    /**
     * Created on first access by StateMachineFactory. init calls registerListeners, which touches
     * it, so it already exists once construction finishes.
     */
    internal val stateMachine by lazy(StateMachineFactory)

    /**
     * 事件上报器（懒加载）
     */
    private val tracker: DolphinRoundEventReporter by lazy {
        // The same reporter instance is installed as the API client's listener. State syncs, user
        // actions and API traffic therefore go through one tracker.
        DolphinRoundEventReporter(TrackerContextProvider(this))
    }

    /**
     * 资源调度器（懒加载）
     */
    internal val resourceScheduler: DolphinRoundResourceScheduler by lazy {
        // The scheduler logs under sceneInstanceID, the same value logTag returns. Log lines from
        // the scheduler and from this controller therefore share one trace id.
        DolphinRoundResourceScheduler().apply {
            logTag = this@DolphinRoundController.sceneInstanceID
        }
    }

    /**
     * API 客户端（懒加载）
     */
    private val apiClient: DolphinRoundAPIClient by lazy {
        // bizId is set here and set again by registerListeners and by performEnter before each
        // enter. clientSource carries the scene instance id.
        DolphinRoundAPIClient().apply {
            bizId = this@DolphinRoundController.bizID
            clientSource = this@DolphinRoundController.sceneInstanceID
            listener = tracker
        }
    }
    /**
     * configure compares the new platform id against this value. When it differs, the snapshot
     * provider is released and enterGeneration is bumped before this field is overwritten.
     */
    private var appPlatformID: String? = null

    /**
     * 主线程 Handler
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 协程作用域（使用 SupervisorJob 防止子协程失败时整个作用域取消）
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob())

    /**
     * 回调集合（线程安全）
     */
    private val callbacks =
        CopyOnWriteArrayList<DolphinRoundCallback>()

    /**
     * 同步对象
     */
    private val lock = Any()

    /**
     * 防抖锁
     */
    private val debounceLock = Any()

    /**
     * Maps an "event:reason" key to the elapsedRealtime of its last debug log.
     * reportThrottledEvent reads and writes it. didDestroy clears it.
     */
    private val pendingTasks = ConcurrentHashMap<String, Long>()
    // Callbacks waiting for a lyric or pitch resource, keyed by song and segment.
    private val pendingLyricCallbacks = mutableMapOf<String, MutableList<(DolphinRoundLyricModel?) -> Unit>>()
    /**
     * Pitch waiters, keyed the same way as the lyric ones. getPitch, dispatchResourceData,
     * finishPitchRequest and completePendingResourceCallbacks remove entries from it.
     */
    private val pendingPitchCallbacks = mutableMapOf<String, MutableList<(DolphinRoundPitchModel?) -> Unit>>()
    /**
     * Song keys whose lyric fetch has been started. In getLyric, add returns true only for the
     * first waiter on a key, and only that waiter triggers requestLyricImmediately.
     */
    private val pendingLyricKeys = mutableSetOf<String>()
    private val pendingPitchKeys = mutableSetOf<String>()

    /**
     * Song keys with a requestPlaybackResourcesImmediately call in flight. A second call for the
     * same key returns at once, until onReady or onFail removes the key.
     */
    private val listeners = mutableSetOf<String>()

    /**
     * Audio-byte waiters keyed by "songID#segmentID:path". The first entry for a key starts the
     * file read, and later entries only wait for its result.
     */
    private val pendingResults = mutableMapOf<String, MutableList<(ByteArray?) -> Unit>>()

    // endregion

    // region 场景级别属性
    /**
     * SDK 场景实例
     */
    private var scene: DolphinSceneInstanceDelegate? = null

    /** 当前用户 ID */
    private var userID: Long = 0L

    private var apiCall: ApiCall? = null

    /**
     * Built lazily by ensureSnapshotProvider. leave, configure (on a platform change) and
     * didDestroy set it to null, so the next enter builds a fresh one.
     */
    private var snapshotProvider: DolphinRoundSnapshotProvider? = null

    /**
     * enter, resume, handleRoundSnapshot and resolvePlayKey all check this flag. leave and
     * didDestroy clear it.
     */
    @Volatile
    internal var hasEntered: Boolean = false

    /**
     * 当前设置的难度
     */
    @Volatile
    private var difficulty: DolphinPitchScoreDifficulty = DolphinPitchScoreDifficulty.NORMAL

    /**
     * 控制器是否已停止
     */
    @Volatile
    private var stopped = false

    /**
     * 进入世代号
     */
    private val enterGeneration = AtomicInteger(0)

    /**
     * 资源任务世代号
     */
    private val taskGeneration = AtomicInteger(0)

    /**
     * SingKeys whose sing start has been sent. reportSingStart adds to it and skips keys already
     * present, so each sing start is reported at most once.
     */
    private val pendingCallbacks =
        Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())

    /**
     * SingKeys whose sing end has been reported, either by reportMidJoinSingEnd or by
     * reportSingEnd. onPlayFinished checks it before reporting. A key that ends up here is not
     * reported a second time by either path.
     */
    private val midJoinReportedKeys =
        Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())

    /**
     * SingKeys whose system score report has been attempted. reportSingEnd adds the key after the
     * sing-end call, so the score is sent at most once per key.
     */
    private val activeSongKeys =
        Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())

    private val pendingResourceKeys = Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())

    private val enterInProgress = AtomicBoolean(false)

    /**
     * 活跃的会话
     */
    private val activeSessions = ConcurrentHashMap<Any, Any?>()

    @Volatile
    internal var audioStarted: Boolean = false

    /**
     * The last round accepted by handleRoundStatusChanged. isSamePhase compares against it to skip
     * repeated updates. leave and didDestroy reset it to an empty model, so the first real round
     * after that counts as new.
     */
    private var currentRound: DolphinRoundModel = DolphinRoundModel()

    /**
     * Identifies the playback in progress. It is set when formal or preview playback starts, or
     * when audio frames arrive. syncCurrentSingKeyWithLatestRound refreshes it, and
     * stopVocalPlayback and onPlayFinished clear it. When it is null, handleVocalPlayFail ignores
     * failures.
     */
    @Volatile
    internal var currentSingKey: SingKey? = null

    /**
     * Written by reportSingStart and consumed by reportSingEnd, which clears it. Sing end is
     * therefore reported only for a playback whose start was reported, and only once per start.
     */
    @Volatile
    private var currentSingKey2: SingKey? = null

    /**
     * Set by the audio-frame callbacks and cleared by stopVocalPlayback and onPlayFinished.
     * playOriginalPreview and onVocalRoleChanged read this flag, while startSinging and
     * handleRoundStatusChanged read isVocalPlaying instead.
     */
    @Volatile
    internal var vocalPlaying: Boolean = false

    @Volatile
    internal var roundIndex: Int = 0

    @Volatile
    internal var averageScore: Int = 0

    /**
     * 当前场次状态
     */
    private var sessionStatus: DolphinRoundSessionStatus? = null

    /**
     * 是否正在准备切歌
     */
    @Volatile
    private var isPreparingNextRound = false

    /**
     * 是否处于上麦状态
     */
    @Volatile
    private var isOnSeat = false

    /**
     * 当前是否正在拉取媒体
     */
    @Volatile
    private var isLoadingMedia = false

    @Volatile
    override var scoreConfig: DolphinRoundScoreConfig? = null
        private set

    /**
     * 超时任务
     */
    @Volatile
    private var timeoutTask: Job? = null

    /**
     * 当前回合
     */
    var round: DolphinRoundModel = DolphinRoundModel()
        private set
    // endregion

    // region 代理
    private val stateMachineDelegate = object : DolphinRoundStateMachineDelegate {
        override fun onSessionTransition(machine: DolphinRoundStateMachine, status: DolphinRoundSessionStatus) {
            // The report is built before sessionStatus is overwritten on the next line. That order
            // is what lets "from" hold the previous status, or an empty string when there was
            // none.
            tracker.reportStateSync(
                "session",
                mapOf(
                    "from" to (sessionStatus?.trackValue ?: ""),
                    "to" to status.trackValue
                )
            )
            sessionStatus = status
            // Only SETTLED and ENDED have an effect here: both clear activeStates and stop
            // playback.
            handleSessionLifecycle(status)
        }

        override fun onSessionUpdate(machine: DolphinRoundStateMachine, session: SessionModel, isFullUpdate: Boolean) {
            // Every session update is forwarded the same way, and isFullUpdate is not used.
            notifyCallbacks(SessionUpdateNotifier(this@DolphinRoundController, session))
        }

        override fun onRoundUpdate(
            machine: DolphinRoundStateMachine,
            round: DolphinRoundModel,
            roleSet: DolphinRoundRoleSet
        ) {
            tracker.reportStateSync(
                "round",
                mapOf(
                    "fromRoundID" to this@DolphinRoundController.round.roundID,
                    "toRoundID" to round.roundID,
                    "fromRoundStatus" to this@DolphinRoundController.round.status.trackValue,
                    "toRoundStatus" to round.status.trackValue
                )
            )
            // Listeners hear about the round before the playback side effects run. By then,
            // handleRoundStatusChanged may have already ignored the update as a repeat of the same
            // phase.
            notifyCallbacks(RoundUpdateNotifier(this@DolphinRoundController, round))
            handleRoundStatusChanged(round, roleSet)
        }

        override fun onTeamMembersUpdate(
            machine: DolphinRoundStateMachine,
            teamA: DolphinRoundTeam,
            teamB: DolphinRoundTeam
        ) {
            tracker.reportStateSync(
                "teamMembers",
                mapOf(
                    "teamAUserIDs" to teamA.members.map { it.userId },
                    "teamBUserIDs" to teamB.members.map { it.userId }
                )
            )
            notifyCallbacks(TeamMembersUpdateNotifier(this@DolphinRoundController, teamA, teamB))
        }

        override fun onTeamScoresUpdate(
            machine: DolphinRoundStateMachine,
            teamA: DolphinRoundTeam,
            teamB: DolphinRoundTeam
        ) {
            tracker.reportStateSync(
                "teamScores",
                mapOf(
                    "teamAScore" to teamA.totalScore,
                    "teamBScore" to teamB.totalScore
                )
            )
            notifyCallbacks(TeamScoresUpdateNotifier(this@DolphinRoundController, teamA, teamB))
        }

        override fun onScorerSeatsUpdate(machine: DolphinRoundStateMachine, seats: List<DolphinRoundScorerSeat>) {
            tracker.reportStateSync("scorerSeats", mapOf("count" to seats.size))
            notifyCallbacks(ScorerSeatsUpdateNotifier(this@DolphinRoundController, seats))
        }

        override fun onPopularityScoreUpdate(machine: DolphinRoundStateMachine, score: Int) {
            tracker.reportStateSync("popularity", mapOf("score" to score))
            notifyCallbacks(PopularityScoreUpdateNotifier(this@DolphinRoundController, score))
        }

        override fun onLegacyRoleChanged(machine: DolphinRoundStateMachine, role: DolphinRoundRole) {
            tracker.reportStateSync("role", mapOf("role" to role))
            notifyCallbacks(LegacyRoleChangedNotifier(this@DolphinRoundController, role))
        }

        override fun onRoleSetChanged(
            machine: DolphinRoundStateMachine,
            roleSet: DolphinRoundRoleSet,
            previousRoleSet: DolphinRoundRoleSet
        ) {
            tracker.reportStateSync(
                "roleSet",
                mapOf(
                    "userID" to userId,
                    "newRoleSet" to roleSet.value,
                    "oldRoleSet" to previousRoleSet.value
                )
            )
            notifyCallbacks(RoleSetChangedNotifier(this@DolphinRoundController, roleSet, previousRoleSet))
        }
    }

    /**
     * Receives the scheduler's result for a song. When the song is ready, lyric and pitch waiters
     * are served and audioSource is not used here. When it fails, the waiters are released with
     * null and a music error is sent.
     */
    private val resourceSchedulerDelegate = object : DolphinRoundResourceSchedulerDelegate {
        override fun resourceScheduler(
            scheduler: DolphinRoundResourceScheduler,
            didReady: DolphinRoundSongInfo,
            lyric: DolphinRoundLyricModel,
            pitch: DolphinRoundPitchModel,
            audioSource: AudioSource?
        ) {
            dispatchResourceData(lyric, pitch)
        }

        override fun resourceScheduler(
            scheduler: DolphinRoundResourceScheduler,
            didFail: DolphinRoundSongInfo,
            error: String
        ) {
            // Gives null to every lyric and pitch waiter for this song and segment, so callers of
            // getLyric and getPitch are not left waiting after a failed download.
            completePendingResourceCallbacks(didFail.songID, didFail.segmentID)
            DLog.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(
                    sceneInstanceID,
                    "resource ready callback failed",
                    mapOf(
                        "bizID" to bizID,
                        "songID" to didFail.songID,
                        "segmentID" to didFail.segmentID,
                        "error" to error
                    )
                )
            )
            // The scheduler's error text travels as the message, under the
            // RESOURCE_DOWNLOAD_FAILED code.
            val musicError = DolphinRoundMusicError(DolphinRoundMusicErrorCode.RESOURCE_DOWNLOAD_FAILED, error)
            notifyCallbacks(ResourceSchedulerMusicErrorNotifier(this@DolphinRoundController, musicError))
        }
    }
    // endregion

    init {
        // registerListeners installs both delegates and sets the API bizId. Doing so forces the
        // lazy state machine, scheduler, API client and tracker into existence during
        // construction.
        registerListeners()
    }

    @Volatile
    private var isEntered: Boolean = false

    @Volatile
    private var isReleased: Boolean = false

    /**
     * Together with readySingKey, marks an armed ready-sing countdown. waitForReadySingCountdown
     * needs both to be set. cancelReadySing and clearPendingTask null both of them.
     */
    @Volatile
    internal var readySingJob: Job? = null

    /**
     * Can be set with no job. prepareReadySingingIfPossible stores the key while resources load,
     * and scheduleReadySingStart later adds the job.
     */
    @Volatile
    private var readySingKey: SingKey? = null

    @Volatile
    private var isSingFinished: Boolean = false

    /**
     * Set once formal playback has been issued. progressBlockedReason reports progress_disabled
     * until then, so line-score, pitch and progress events are held back.
     */
    @Volatile
    private var progressReportEnabled: Boolean = false

    /**
     * Set when startSinging or playOriginalPreview issues a play call, and cleared by
     * stopVocalPlayback. startSinging and handleRoundStatusChanged read it to avoid restarting
     * while playback runs.
     */
    @Volatile
    private var isVocalPlaying: Boolean = false

    @Volatile
    private var lastReportedSingProgress: Int = 0

    /**
     * startSinging resets this and lastReportedSingProgress to 0 each time formal playback starts.
     */
    @Volatile
    private var singProgress: Int = 0
    internal var sceneDelegate: DolphinSceneInstanceDelegate? = null
    private var roomID: Long = 0L
    /**
     * Built from the header provider in configure. releaseResources hands it to
     * apiClient.configure whenever it is set.
     */
    internal var networkClient: ApiCall? = null

    @Volatile
    private var lastSnapshot: DolphinRoundSnapshotModel? = null

    /**
     * isEnterValid rejects an enter result while this is true.
     */
    @Volatile
    private var isExiting: Boolean = false
    /**
     * sceneInstanceID serves as the trace id on every log line and event this controller writes.
     */
    internal val logTag: String get() = sceneInstanceID

    private val stateMachineLazy: Lazy<DolphinRoundStateMachine> = lazy(StateMachineFactory)
    private val eventReporterLazy: Lazy<DolphinRoundEventReporter> = lazy { tracker }
    private val resourceSchedulerLazy: Lazy<DolphinRoundResourceScheduler> = lazy { resourceScheduler }
    private val apiClientLazy: Lazy<DolphinRoundAPIClient> = lazy { apiClient }
    private val stateLock = Any()
    private val requestedResourceKeys = mutableSetOf<String>()
    private val resourceRequests = mutableMapOf<String, Any>()
    private val closed = AtomicBoolean(false)
    /**
     * Holds, for each action key, the wall-clock time of the last accepted attempt. Rejected
     * attempts do not update it.
     */
    private val actionDebounceTimes = ConcurrentHashMap<String, Long>()

    var roundConfig: DolphinRoundScoreConfig? = null
        private set

    private val eventReporter get() = tracker

    /** Returns false when the same action was already accepted within the last 500 ms. */
    fun tryAcquireAction(key: String): Boolean {
        synchronized(debounceLock) {
            val now = System.currentTimeMillis()
            val last = actionDebounceTimes[key]
            if (last != null && now - last < 500L) {
                DLog.logInfo(
                    "DolphinRoundController",
                    DLog.formatMessage(
                        logTag, "action skipped",
                        mapOf("bizID" to bizID, "action" to key, "reason" to "debounced")
                    )
                )
                return false
            }
            actionDebounceTimes[key] = now
            return true
        }
    }

    /**
     * All five conditions must hold. The controller must not be destroyed, the bizID must still be
     * the active one, an enter must be in progress, no exit may be running, and the generation
     * captured at enter must still be current.
     */
    internal fun isEnterValid(currentEnterGeneration: Int, activeBizID: String?): Boolean {
        return !isDestroyed && bizID == activeBizID && isEntering && !isExiting &&
            enterGeneration.get() == currentEnterGeneration
    }

    /**
     * With a state present, the context also carries the session id, the round id, the session and
     * round status track values and the computed role set.
     */
    internal fun createSnapshot(): DolphinRoundContext {
        // Without a state, the context carries only bizID, userID and logTag.
        val state = stateMachine.snapshot
            ?: return DolphinRoundContext(bizID, userId, logTag)
        return DolphinRoundContext(
            bizID, userId, logTag, state.sessionID, state.currentRound.roundID,
            state.status.trackValue, state.currentRound.status.trackValue,
            stateMachine.computeRoleSet(state).trackValue
        )
    }

    /**
     * Since && binds tighter than ||, this reads as (host with a non-null singing-phase status) or
     * (initiator in a grab or respond count or result phase). onVocalRoleChanged uses it to decide
     * whether the sing loop is refreshed.
     */
    fun canPlayInRoundStatus(roundStatus: DolphinRoundStatus?): Boolean {
        return stateMachine.isUserHost() && roundStatus != null && roundStatus.isSingingPhase() ||
            isInitiator && (roundStatus == DolphinRoundStatus.GRAB_COUNT ||
                roundStatus == DolphinRoundStatus.RESPOND_COUNT ||
                roundStatus == DolphinRoundStatus.GRAB_RESULT ||
                roundStatus == DolphinRoundStatus.RESPOND_RESULT)
    }

    /** Returns true when a ready-sing countdown for the same song segment is still pending. */
    private fun waitForReadySingCountdown(songInfo: DolphinRoundSongInfo?, trigger: String): Boolean {
        // Both readySingKey and readySingJob must be set, and the key must match the song's id and
        // segment. A key for a different segment returns false, so the caller goes on to start
        // playback itself.
        val readyKey = readySingKey ?: return false
        if (readySingJob == null) {
            return false
        }
        if (songInfo != null && readyKey.songID == songInfo.songID && readyKey.segmentID == songInfo.segmentID) {
            DLog.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(
                    logTag, "wait ready sing countdown before play",
                    buildSingKeyParams(readyKey) + mapOf("trigger" to trigger, "hasPendingJob" to true)
                )
            )
            // Returning true tells the caller to stop there and let the countdown start playback.
            // For example, with a countdown armed for song A segment 2, a GRAB_SING update for A/2
            // returns here.
            return true
        }
        return false
    }

    internal fun buildSingKeyParams(singKey: SingKey): Map<String, Any?> {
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
        // The checks run in a fixed order, and the first failure becomes the reason. With no
        // snapshot, for example, the answer is state_nil even when progress reporting is also
        // disabled.
        val state = stateMachine.snapshot ?: return "state_nil"
        if (!progressReportEnabled) {
            return "progress_disabled"
        }
        if (state.status != DolphinRoundSessionStatus.ACTIVE) {
            return "session_not_active"
        }
        if (findPlayRound() == null) {
            return "song_key_nil"
        }
        return null
    }

    /**
     * Starts formal accompaniment playback for the host. It checks for playback already running,
     * vocal permission, a sing key and cached resources. If the resources are missing, it requests
     * them and returns, and the request's onReady comes back in through startSingingIfPossible.
     * The audio bytes are loaded asynchronously, and the callback re-checks the key before
     * playing.
     */
    internal fun startSinging(songInfo: DolphinRoundSongInfo) {
        if (isVocalPlaying) {
            DLog.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(logTag, "vocal playback still playing, startSinging", mapOf("bizID" to bizID))
            )
            return
        }
        // When vocal operations aren't allowed, any running playback is stopped too, not just the
        // new start.
        if (!canRunVocalOperation("startSinging")) {
            stopVocalPlayback()
            return
        }
        val purpose = DolphinRoundPlayPurpose.FORMAL_SING
        val singKey = createCurrentSingKey(purpose)
        if (singKey == null) {
            logSingPlaybackSkipped(purpose, "sing_key_nil", songInfo)
            return
        }
        // Compares the whole SingKey, purpose included. So formal singing for a key whose preview
        // is playing still goes ahead.
        if (currentSingKey == singKey) {
            logSingPlaybackSkipped(purpose, "sing_key_exists", songInfo, singKey)
            return
        }
        val resources = createSongBinding(songInfo)
        if (resources == null) {
            // Only the first request per song key is actually sent, because
            // requestPlaybackResourcesImmediately returns when the key is already in listeners.
            requestPlaybackResourcesImmediately(songInfo, purpose)
            return
        }
        val lyric = resources.lyric
        val pitch = resources.pitch
        // The callback runs on the caller's thread for in-memory audio, and on the main thread
        // after a file read.
        makePlayableAudioData(songInfo, resources.audioSource) { audioData: ByteArray? ->
            if (audioData == null) {
                logSingPlaybackSkipped(DolphinRoundPlayPurpose.FORMAL_SING, "audio_data_nil", songInfo, singKey)
                return@makePlayableAudioData
            }
            // The round may have changed while the file was read. If the key no longer describes
            // the same sing, playback is dropped, and the newer key replaces the captured one.
            val confirmedKey = resolveLatestSingKey(singKey, DolphinRoundPlayPurpose.FORMAL_SING) ?: return@makePlayableAudioData
            currentSingKey = confirmedKey
            singProgress = 0
            lastReportedSingProgress = 0
            readySingKey = null
            // The scorer is given the same lyric and pitch text as the player, with an empty
            // string wherever the data is missing, before play is called.
            DolphinVocalCore.systemScorer?.setScoring(
                songInfo.songID,
                pitchScoreDifficulty,
                lyric.lyricData?.lyricContent ?: "",
                pitch.pitchData?.pitchContent ?: "",
                logTag
            )
            DLog.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(logTag, "start singing playback", buildSingKeyParams(confirmedKey))
            )
            isVocalPlaying = true
            eventReporter.reportVocalCoreCall(
                "play",
                mapOf(
                    "mode" to "FORMAL_SING",
                    "singerUserID" to confirmedKey.singerUserID,
                    "singRecordID" to confirmedKey.singRecordID
                )
            )
            // Formal singing plays the accompaniment track with the user as solo singer.
            DolphinVocalCore.musicPlayer?.play(
                confirmedKey.songID,
                confirmedKey.segmentID,
                audioData,
                lyric.lyricData?.lyricContent ?: "",
                pitch.pitchData?.pitchContent ?: "",
                DolphinMusicTrackType.ACCOMPANY,
                DolphinKTVRoleType.SOLO_SINGER,
                pitchScoreDifficulty,
                null,
                traceID = logTag
            )
            // Set only after play is issued, so score and progress callbacks that arrive earlier
            // are held back by progressBlockedReason.
            progressReportEnabled = true
        }
    }

    /**
     * Runs the mid-join check and the countdown check that startSinging lacks, in that order,
     * before delegating to it.
     */
    private fun startSingingIfPossible(songInfo: DolphinRoundSongInfo) {
        if (!canRunVocalOperation("startSingingIfPossible")) {
            stopVocalPlayback()
            return
        }
        if (hasMidJoinSkippedSing()) {
            logSingPlaybackSkipped(DolphinRoundPlayPurpose.FORMAL_SING, "mid_join_skipped", songInfo)
            return
        }
        if (waitForReadySingCountdown(songInfo, "startSingingIfPossible")) {
            return
        }
        startSinging(songInfo)
    }
    /**
     * Set from the round status by updateLyricTimelineFlag, and cleared when the device is kicked
     * and on destroy. reportThrottledEvent includes it in its log.
     */
    @Volatile
    internal var isSingProgressEnabled: Boolean = false
    @Volatile
    private var isPaused = false
    /**
     * Stays false until handleRoundStatusChanged accepts its first round, which then runs
     * resumeMidJoinSinging.
     */
    @Volatile
    private var isAudioStarted = false
        /**
         * SingKeys that resumeMidJoinSinging has already handled. A failed add means the key was
         * seen before. Session settle or end, leave and didDestroy clear the set.
         */
        val activeStates: MutableSet<SingKey> = ConcurrentHashMap.newKeySet()
    @Volatile
    private var currentMedia: SingKey? = null
    @Volatile
    private var latestVocalTotalScore: Int = 0
    @Volatile
    private var latestVocalAverageScore: Int = 0

    private fun handleRtcDeviceKicked() {
        // compareAndSet lets only the first kick through. Every later call logs already_handled
        // and returns.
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
        // Prefers the scorer's current average when it is above 0. Otherwise it uses the last
        // line-score average, and with no scorer the value is -1. For example, a scorer average of
        // 0 and a latest line average of 72 give 72.
        val averageScore = DolphinVocalCore.systemScorer?.getPitchScore(DolphinPitchScoreType.AVERAGE) ?: -1
        eventReporter.reportVocalCoreCall("getPitchScore", mapOf(
            "score" to averageScore,
            "lastUpdateScore" to latestVocalAverageScore
        ))
        isSingProgressEnabled = false
        notifyCallbacks { callback ->
            callback.onRtcDeviceKicked(sceneInstanceID)
        }
        // Reports sing end with these scores and stops playback, the same as a normal play end.
        handleVocalPlayEnd(
            totalScore = latestVocalTotalScore,
            averageScore = if (averageScore > 0) averageScore else latestVocalAverageScore
        )
        // The snapshot provider hears about the kick on the main thread, after listeners have been
        // queued.
        runOnMainThread {
            snapshotProvider?.onRtcDeviceKicked()
        }
    }

    private fun handleSessionLifecycle(status: DolphinRoundSessionStatus) {
        DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "handle session lifecycle",
            mapOf("bizID" to bizId, "sessionStatus" to status)))
        when (status) {
            DolphinRoundSessionStatus.SETTLED -> {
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
        if (key == null) return null
        if (key.singKind != roundPlayPurpose) return null
        val latest = createCurrentSingKey(roundPlayPurpose) ?: return null
        if (latest == key) return key
        if (latest.isSameSingAs(key)) return latest
        return null
    }

    /**
     * Entry point for each fetched snapshot. Snapshots are ignored until entered and while paused.
     */
    internal fun handleRoundSnapshot(snapshot: DolphinRoundSnapshotModel) {
        val logTag = this.logTag
        val shouldProcess = hasEntered && !paused
        if (!shouldProcess) {
            DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "handle round snapshot skipped",
                mapOf("bizID" to bizId, "hasEntered" to hasEntered, "isPaused" to paused)))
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
        // The scheduler is updated first, so by the time the state machine applies the snapshot,
        // the scheduler already holds this session's song list and current song.
        resourceScheduler.updateSession(
            sessionId = snapshot.sessionID,
            status = snapshot.status,
            songList = snapshot.songList,
            currentSong = snapshot.currentRound.songInfo
        )
        stateMachine.apply(logTag, snapshot)
        // Runs after apply, so the current sing key picks up any ids the new snapshot changed.
        syncCurrentSingKeyWithLatestRound()
    }

    internal fun handleVocalLineScore(
        previousScore: Int,
        averageScore: Int,
        totalScore: Int
    ) {
        // Blocked scores are logged through the throttle and not stored. The kick path then falls
        // back to the last scores that were accepted.
        val blockReason = progressBlockedReason()
        if (blockReason != null) {
            reportThrottledEvent("line_score", blockReason, mapOf(
                "previousScore" to previousScore,
                "averageScore" to averageScore,
                "totalScore" to totalScore
            ))
            return
        }
        latestVocalTotalScore = totalScore
        latestVocalAverageScore = averageScore
        DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "handle vocal line score",
            mapOf(
                "bizID" to bizId,
                "previousScore" to previousScore,
                "averageScore" to averageScore,
                "totalScore" to totalScore
            )))
        // The score of the previous line becomes lineScore, next to the running average and total.
        val lineScore = DolphinRoundLineScore(
            lineScore = previousScore,
            averageScore = averageScore,
            totalScore = totalScore
        )
        notifyCallbacks { callback ->
            callback.onLineScore(sceneInstanceID, lineScore)
        }
    }

    internal fun handleVocalPitchProgress(
        positionMs: Long,
        pitchValue: Int,
        mediaID: String
    ) {
        val blockReason = progressBlockedReason()
        if (blockReason != null) {
            reportThrottledEvent("pitch_progress", blockReason, mapOf(
                "positionMs" to positionMs,
                "pitchValue" to pitchValue,
                "mediaID" to mediaID
            ))
            return
        }
        // The media id must also match the current segment. An empty or null id counts as a match
        // in isCurrentMedia.
        if (!isCurrentMedia(mediaID)) {
            reportThrottledEvent("pitch_progress", "media_mismatch", mapOf(
                "positionMs" to positionMs,
                "pitchValue" to pitchValue,
                "mediaID" to mediaID
            ))
            return
        }
        notifyCallbacks { callback ->
            callback.onPitchValue(sceneInstanceID, positionMs, pitchValue)
        }
    }

    internal fun handleVocalPlayProgress(positionMs: Long) {
        val blockReason = progressBlockedReason()
        if (blockReason != null) {
            reportThrottledEvent("play_progress", blockReason, mapOf("positionMs" to positionMs))
            return
        }
        notifyCallbacks { callback ->
            callback.onPlayProgress(sceneInstanceID, positionMs)
        }
    }

    internal fun handleVocalPlayStart() {
        DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "handle vocal play start",
            mapOf("bizID" to bizId)))
        // Sing start is reported only for formal playback, because reportSingStart resolves the
        // key as FORMAL_SING.
        reportSingStart()
    }

    internal fun handleVocalPlayEnd(totalScore: Int, averageScore: Int) {
        DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "handle vocal play end",
            mapOf(
                "bizID" to bizId,
                "totalScore" to totalScore,
                "averageScore" to averageScore
            )))
        // Reports first, then stops playback, which also stops the scorer and releases the audio
        // data.
        reportSingEnd(totalScore, averageScore)
        stopVocalPlayback()
    }

    internal fun handleVocalPlayFail(message: String) {
        // With no current key, no playback of this controller is in progress, so the failure is
        // only logged.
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
            callback.onMusicError(sceneInstanceID, musicError)
        }
    }

    /**
     * Applies playback side effects for a round phase change. The scheduler is always told about
     * the new phase. Each status group then decides whether to start a preview, start or keep
     * singing, arm a countdown, or stop playback and the scorer.
     */
    internal fun handleRoundStatusChanged(round: DolphinRoundModel, roleSet: DolphinRoundRoleSet) {
        // Updates with the same round id, status and song are ignored, because the delegate may
        // report one phase more than once.
        if (isSamePhase(currentRound, round, true)) return
        val isFirstFrame = !isAudioStarted
        isAudioStarted = true
        val previous = currentRound
        currentRound = round
        // isSinging means the state machine sees this user as the round's host, that is, the
        // current singer.
        val isSinging = stateMachine.isUserHost()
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
        // Only the first accepted round after construction checks for a mid-join into a singing
        // phase.
        if (isFirstFrame) {
            resumeMidJoinSinging()
        }
        resourceScheduler.scheduleResources(round.status, roleSet, round.songInfo, isSinging)

        when (round.status) {
            // Count phases play the original as a preview for the initiator only. Every listener's
            // progress is reset to 0.
            DolphinRoundStatus.GRAB_COUNT, DolphinRoundStatus.RESPOND_COUNT -> {
                if (roleSet.contains(DolphinRoundRoleSet.INITIATOR)) {
                    round.songInfo?.let { playOriginalPreviewIfPossible(it) }
                }
                dispatchPlaybackProgressReset()
            }

            DolphinRoundStatus.GRAB_SING, DolphinRoundStatus.RESPOND_SING -> {
                // Formal playback already running is kept. Only a preview gets stopped, to make
                // way for the sing.
                if (isVocalPlaying) {
                    val current = currentSingKey
                    if (current?.singKind != DolphinRoundPlayPurpose.PREVIEW_ORIGINAL) {
                        DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "vocal playback still playing, handleRoundStatusChanged",
                            mapOf("bizID" to bizId)))
                        return
                    }
                    stopVocalPlayback()
                }
                // Only the host sings. A mid-join skip or a pending countdown for this segment
                // stops here, and otherwise any countdown is cancelled before playback starts.
                if (isSinging) {
                    if (hasMidJoinSkippedSing()) {
                        DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "skip singing for mid-join skipped sing",
                            mapOf("bizID" to bizId, "roundStatus" to round.status)))
                        return
                    }
                    if (waitForReadySingCountdown(round.songInfo, "status_${round.status}")) return
                    cancelReadySing("status_${round.status}")
                    round.songInfo?.let { startSingingIfPossible(it) }
                }
            }

            // The host arms the ready countdown. Anyone else drops a countdown and stops playback.
            DolphinRoundStatus.GRAB_READY, DolphinRoundStatus.RESPOND_READY -> {
                if (isSinging) {
                    round.songInfo?.let { prepareReadySingingIfPossible(it, round.status) }
                } else {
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

            // Scoring and completed phases also stop the scorer, on top of cancelling the
            // countdown and stopping playback.
            DolphinRoundStatus.GRAB_SCORE, DolphinRoundStatus.RESPOND_SCORE,
            DolphinRoundStatus.GRAB_SCORED, DolphinRoundStatus.RESPOND_SCORED, DolphinRoundStatus.COMPLETED -> {
                cancelReadySing("status_${round.status}")
                stopScoring()
                if (isVocalPlaying) {
                    stopVocalPlayback()
                }
            }

            // The host keeps playback through these waiting phases, and only a non-host's playback
            // is stopped.
            DolphinRoundStatus.WAIT_RESPOND, DolphinRoundStatus.PENDING, DolphinRoundStatus.PREPARE -> {
                cancelReadySing("status_${round.status}")
                if (isVocalPlaying && !isSinging) {
                    stopVocalPlayback()
                }
            }

            else -> {}

        }
        // Early returns in the sing branch leave the lyric timeline flag unchanged for that
        // update.
        updateLyricTimelineFlag(round)
    }

    /**
     * When the snapshot yields a key that isSameSingAs accepts but that isn't equal to the current
     * one, the current key is replaced. currentMedia follows only when it was tracking the same
     * key.
     */
    private fun syncCurrentSingKeyWithLatestRound() {
        val current = currentSingKey ?: return
        val latest = createCurrentSingKey(current.singKind) ?: return
        if (latest.isSameSingAs(current) && latest != current) {
            if (currentMedia == currentSingKey) {
                currentMedia = latest
            }
            currentSingKey = latest
        }
    }

    /**
     * With compareSong false, only the round id and status are compared.
     */
    private fun isSamePhase(current: DolphinRoundModel, round: DolphinRoundModel, compareSong: Boolean): Boolean =
        current.roundID == round.roundID && current.status == round.status &&
            (!compareSong || current.songInfo == round.songInfo)

    private fun updateLyricTimelineFlag(round: DolphinRoundModel) {
        isSingProgressEnabled = round.status.showsLyricOrPitchTimeline
    }

    /**
     * Handles a user who joins while already the host of a singing round. Playback is not started.
     * The key is marked as skipped and sing end is reported for it. activeStates makes this run
     * once per key.
     */
    private fun resumeMidJoinSinging() {
        val snapshot = stateMachine.snapshot ?: return
        if (snapshot.status != DolphinRoundSessionStatus.ACTIVE) return
        val round = snapshot.currentRound
        if (!round.status.isSingingPhase()) return
        if (!stateMachine.isUserHost()) return
        val singKey = createCurrentSingKey(DolphinRoundPlayPurpose.FORMAL_SING) ?: return
        if (!activeStates.add(singKey)) return
        // hasMidJoinSkippedSing later matches against this set, so the countdown and sing paths
        // skip this sing.
        midJoinSkippedSingKeys.add(singKey)
        DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "round mid-join singing skipped",
            buildSingKeyParams(singKey) + mapOf("roundStatus" to round.status)))
        reportMidJoinSingEnd(singKey)
    }

    private fun stopScoring() {
        DolphinVocalCore.systemScorer?.stopScoring(logTag)
    }

    /**
     * Cancels the countdown, stops the scorer, releases the current song segment's audio data,
     * clears both playing flags and the key, and then stops the player. The "stop" lifecycle event
     * is reported only when there was a key or playback. The player's stop is called every time.
     */
    private fun stopVocalPlayback() {
        cancelReadySing("stop_vocal_playback")
        val singKey = currentSingKey
        val hadPlaybackState = singKey != null || isVocalPlaying
        if (singKey == null) {
            DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "stop vocal playback",
                mapOf("bizID" to bizId, "hasContext" to false)))
        } else {
            DLog.logInfo("DolphinRoundController", DLog.formatMessage(logTag, "stop vocal playback",
                buildSingKeyParams(singKey)))
        }
        stopScoring()
        // Audio data is released by the song and segment of the key being stopped. With no key,
        // nothing is released.
        if (singKey != null) {
            resourceScheduler.releaseAudioData(
                songID = singKey.songID,
                segmentID = singKey.segmentID
            )
        }

        currentSingKey = null
        isVocalPlaying = false
        vocalPlaying = false
        if (hadPlaybackState) {
            eventReporter.reportLifecycle("stop")
        }
        DolphinVocalCore.musicPlayer?.stop(logTag)
    }

    /**
     * onVocalRoleChanged calls this when the singer drops to guest while formal playback runs and
     * this user is host.
     */
    private fun handleMicMutedWhileSinging() {
        DLog.logError("DolphinRoundController", DLog.formatMessage(logTag, "mic muted while singing",
            mapOf("bizID" to bizId, "userID" to userId)))
        notifyCallbacks { callback ->
            callback.onMicMutedWhileSinging(sceneInstanceID)
        }
    }

        /**
         * Set by enter before its coroutine starts. It is cleared when entering fails, on leave
         * and on destroy. A second enter is refused while it is set.
         */
        @Volatile
        var isEntering = false

        /**
         * Set by didDestroy and reset by didLoad. While it is set, isEnterValid drops every enter
         * result.
         */
        @Volatile
        var isDestroyed = false

        @Volatile
        var currentBoundSingKey: SingKey? = null

        @Volatile
        var pitchBound = false

        @Volatile
        var currentSegment = 0

        /**
         * The scene delegate from setDelegate. canRunVocalOperation asks it whether this bizID is
         * active and whether RTC may be used.
         */
        @JvmField
        var delegate: DolphinSceneInstanceDelegate? = null

        /**
         * The uid from the header provider. It stays 0 until configure, and isUserInRoundTeam
         * rejects values of 0 or below.
         */
        var userId: Long = 0L

    /**
     * Holds the config from fetchConfig or setupVocalCore. computeReadyDelayMs reads the ready
     * durations from it.
     */
    @Volatile
    private var activeSession: DolphinRoundScoreConfig? = null

        val pendingEnters: MutableSet<SingKey> = ConcurrentHashMap.newKeySet()

        val retriedEnters: MutableSet<SingKey> = ConcurrentHashMap.newKeySet()

        /**
         * Filled by resumeMidJoinSinging and cleared by didDestroy. Matching uses isSameSingAs
         * rather than equality.
         */
        val midJoinSkippedSingKeys: MutableSet<SingKey> = ConcurrentHashMap.newKeySet()

        fun buildSongKey(songID: String, segmentID: String): String {
            // Every exit path of these traced methods calls MethodTracer.o with the same id as the
            // MethodTracer.i at entry. A new return needs the same pairing.
            MethodTracer.i(60396)
            // For example, song "s1" and segment "2" give "s1#2". This key groups the lyric,
            // pitch, resource and audio waiters.
            val songKey = "$songID#$segmentID"
            MethodTracer.o(60396)
            return songKey
        }

        /**
         * False when there is no snapshot or no current song. Both the song id and the segment id
         * must match.
         */
        fun isCurrentSegment(songID: String, segmentID: String): Boolean {
            MethodTracer.i(60398)
            val state = stateMachine.snapshot ?: run {
                MethodTracer.o(60398)
                return false
            }
            val songInfo = state.currentRound.songInfo ?: run {
                MethodTracer.o(60398)
                return false
            }
            val isCurrent = songInfo.songID == songID && songInfo.segmentID == segmentID
            MethodTracer.o(60398)
            return isCurrent
        }

        fun hasMidJoinSkippedSing(): Boolean {
            MethodTracer.i(60357)
            // The empty check avoids building a sing key in the common case where nothing was
            // skipped.
            if (midJoinSkippedSingKeys.isEmpty()) {
                MethodTracer.o(60357)
                return false
            }
            val singKey = createCurrentSingKey(DolphinRoundPlayPurpose.FORMAL_SING) ?: run {
                MethodTracer.o(60357)
                return false
            }
            val hasSkipped = midJoinSkippedSingKeys.any { it.isSameSingAs(singKey) }
            MethodTracer.o(60357)
            return hasSkipped
        }

        /**
         * Builds the key from the latest snapshot: session, round, sing record, singer, song and
         * segment, plus the given purpose. It is null without a snapshot or a current song.
         */
        fun createCurrentSingKey(singKind: DolphinRoundPlayPurpose): SingKey? {
            MethodTracer.i(60404)
            val state = stateMachine.snapshot ?: run {
                MethodTracer.o(60404)
                return null
            }
            val round = state.currentRound
            val songInfo = round.songInfo ?: run {
                MethodTracer.o(60404)
                return null
            }
            val singRecord = round.currentSingRecord
            // Fall back to the round's singer when the sing record has no singer yet
            val singerUserID = if (singRecord.singer.userId != 0L) singRecord.singer.userId else round.singerUserID
            val singKey = SingKey(
                state.sessionID,
                round.roundID,
                singRecord.singRecordID,
                singerUserID,
                songInfo.songID,
                songInfo.segmentID,
                singKind,
            )
            MethodTracer.o(60404)
            return singKey
        }

        /**
         * Non-null only when the scheduler already holds lyric, pitch and audio source for the
         * song, so playback can start without a fetch.
         */
        private fun createSongBinding(songInfo: DolphinRoundSongInfo): PlaybackResources? {
            MethodTracer.i(60366)
            val resources =
                resourceScheduler.getCachedTriple(songInfo)
                    ?.let { PlaybackResources(it.first, it.second, it.third) }
            MethodTracer.o(60366)
            return resources
        }

        /**
         * Common log metadata for user actions. The role set is computed only when a state is
         * given.
         */
        fun buildActionContext(
            action: String,
            state: DolphinRoundSnapshotModel?,
        ): Map<String, Any?> {
            MethodTracer.i(60422)
            val round = state?.currentRound
            val params = mapOf(
                "bizID" to bizId,
                "action" to action,
                "sessionID" to state?.sessionID,
                "sessionStatus" to state?.status,
                "roundID" to round?.roundID,
                "roundStatus" to round?.status,
                "roleSet" to state?.let { stateMachine.computeRoleSet(it) },
            )
            MethodTracer.o(60422)
            return params
        }

        fun logActionStarted(
            action: String,
            state: DolphinRoundSnapshotModel?,
            extra: Map<String, Any?> = emptyMap(),
        ) {
            MethodTracer.i(60419)
            DLog.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(
                    traceId = logTag,
                    message = "$action action started",
                    metadata = buildActionContext(action, state) + extra,
                ),
            )
            MethodTracer.o(60419)
        }

        fun logActionSkipped(
            action: String,
            reason: String,
            state: DolphinRoundSnapshotModel? = null,
        ) {
            MethodTracer.i(60417)
            DLog.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(
                    traceId = logTag,
                    message = "action skipped",
                    metadata = buildActionContext(action, state) + mapOf("reason" to reason),
                ),
            )
            MethodTracer.o(60417)
        }

        fun logActionFinished(
            action: String,
            state: DolphinRoundSnapshotModel?,
        ) {
            MethodTracer.i(60421)
            DLog.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(
                    traceId = logTag,
                    message = "$action action finished",
                    metadata = buildActionContext(action, state),
                ),
            )
            MethodTracer.o(60421)
        }

        /**
         * True when the user is on the team opposite the grabbing team. A TEAM_A grab checks
         * teamB. An UNKNOWN team is inferred from the grab singer's team, and a missing singer or
         * one on neither team gives false. canRespond uses this check.
         */
        fun isUserInRoundTeam(
            state: DolphinRoundSnapshotModel,
            userId: Long,
        ): Boolean {
            MethodTracer.i(60402)
            if (userId <= 0) {
                MethodTracer.o(60402)
                return false
            }
            val round = state.currentRound
            val team = when (round.grabTeam) {
                DolphinRoundTeamType.TEAM_A -> state.teamB
                DolphinRoundTeamType.TEAM_B -> state.teamA
                DolphinRoundTeamType.UNKNOWN -> {
                    val singerUserID = round.grabSingerUserID
                    if (singerUserID <= 0) {
                        MethodTracer.o(60402)
                        return false
                    }
                    when {
                        state.teamA.members.any { it.userId == singerUserID } -> state.teamB
                        state.teamB.members.any { it.userId == singerUserID } -> state.teamA
                        else -> {
                            MethodTracer.o(60402)
                            return false
                        }
                    }
                }
            }
            val isOppositeTeam = team.members.any { it.userId == userId }
            MethodTracer.o(60402)
            return isOppositeTeam
        }

        /**
         * The sing key's fields are merged over the song fields when a key is given.
         */
        fun logSingPlaybackSkipped(
            singKind: DolphinRoundPlayPurpose,
            reason: String,
            songInfo: DolphinRoundSongInfo,
            singKey: SingKey? = null,
        ) {
            MethodTracer.i(60413)
            val context = mapOf(
                "bizID" to bizId,
                "reason" to reason,
                "singKind" to singKind,
                "songID" to songInfo.songID,
                "segmentID" to songInfo.segmentID,
            )
            val params = singKey?.let { buildSingKeyParams(it) }.orEmpty()
            DLog.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(
                    logTag,
                    "sing playback skipped",
                    context + params,
                ),
            )
            MethodTracer.o(60413)
        }

        /**
         * Logs at most once per event and reason within 500 ms on the elapsedRealtime clock. For
         * example, "pitch_progress:progress_disabled" logged at 10000 is suppressed at 10300 and
         * logged again at 10600.
         */
        fun reportThrottledEvent(
            event: String,
            reason: String,
            extra: Map<String, Any?>,
        ) {
            MethodTracer.i(60415)
            val now = SystemClock.elapsedRealtime()
            val key = "$event:$reason"
            val lastAt = pendingTasks[key]
            if (lastAt != null && now - lastAt < 500) {
                MethodTracer.o(60415)
                return
            }
            pendingTasks[key] = now
            val state = stateMachine.snapshot
            val round = state?.currentRound
            DLog.logDebug(
                "DolphinRoundController",
                DLog.formatMessage(
                    logTag,
                    "sing progress skipped",
                    mapOf(
                        "bizID" to bizId,
                        "event" to event,
                        "reason" to reason,
                        "sessionID" to state?.sessionID,
                        "sessionStatus" to state?.status,
                        "roundID" to round?.roundID,
                        "roundStatus" to round?.status,
                        "isSingProgressEnabled" to isSingProgressEnabled,
                        "currentSingKey" to currentSingKey?.toString(),
                    ) + extra,
                ),
            )
            MethodTracer.o(60415)
        }

        /**
         * Two role changes matter here. When the current singer's voice user drops to guest while
         * formal playback runs and this user is host, the mic-muted notice goes out. When another
         * user becomes solo singer, the local player stops and the sing loop is refreshed if this
         * role may play in the current status.
         */
        fun onVocalRoleChanged(
            localUserID: Long,
            changedUserID: Long,
            ktvRoleType: DolphinKTVRoleType,
        ) {
            MethodTracer.i(60374)
            val state = stateMachine.snapshot
            val round = state?.currentRound
            val roundStatus = round?.status
            DLog.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(
                    logTag,
                    "handle vocal role changed",
                    mapOf(
                        "bizID" to bizId,
                        "localUserID" to localUserID,
                        "changedUserID" to changedUserID,
                        "ktvRoleType" to ktvRoleType,
                        "roundStatus" to roundStatus,
                        "roleSet" to getRoleSet(),
                    ),
                ),
            )
            when (ktvRoleType) {
                DolphinKTVRoleType.GUEST -> {
                    // The singer is matched by voiceUserId, and 0 stands for no singer, which
                    // disables the check.
                    val singerUserID = round?.currentSingRecord?.singer?.voiceUserId ?: 0L
                    if (singerUserID > 0 && changedUserID == singerUserID && vocalPlaying) {
                        val singKey = currentSingKey
                        if (singKey?.singKind == DolphinRoundPlayPurpose.FORMAL_SING && stateMachine.isUserHost(state)) {
                            handleMicMutedWhileSinging()
                        }
                    }
                }
                //变成独唱歌手
                DolphinKTVRoleType.SOLO_SINGER -> {
                    if (localUserID != changedUserID) {
                        DolphinVocalCore.getMusicPlayer()?.stop(logTag)
                        val shouldUpdate = canPlayInRoundStatus(roundStatus)
                        DLog.logInfo(
                            "DolphinRoundController",
                            DLog.formatMessage(
                                logTag,
                                "handle vocal role changed update sing loop",
                                mapOf(
                                    "bizID" to bizId,
                                    "updateSingLoop" to shouldUpdate,
                                ),
                            ),
                        )
                        if (shouldUpdate) {
                            ensureSnapshotProvider().updateSingLoop()
                        }
                    }
                }

                else -> {}
            }
            MethodTracer.o(60374)
        }

        /**
         * Applies a header provider. The platform id is compared before it is overwritten, and a
         * change resets the snapshot provider and the enter generation. A new ApiCall and user id
         * follow, and releaseResources runs last so that apiClient receives the newly built
         * networkClient.
         */
        override fun configure(headerProvider: DolphinHeaderProvider) {
            MethodTracer.i(60313)
            val newAppPlatformID = headerProvider.getAppPlatformId()
            DLog.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(
                    logTag,
                    "configure round controller",
                    mapOf(
                        "bizID" to bizId,
                        "appPlatformID" to newAppPlatformID,
                        "uid" to headerProvider.getUid(),
                    ),
                ),
            )
            if (appPlatformID != newAppPlatformID) {
                snapshotProvider?.release()
                snapshotProvider = null
                enterGeneration.incrementAndGet()
                DLog.logInfo(
                    "DolphinRoundController",
                    DLog.formatMessage(
                        logTag,
                        "reset snapshot provider",
                        mapOf(
                            "bizID" to bizId,
                            "reason" to "app_platform_changed",
                        ),
                    ),
                )
            }
            appPlatformID = newAppPlatformID
            networkClient = ApiCall(headerProvider)
            userId = headerProvider.getUid()
            stateMachine.setUserId(userId)
            resourceScheduler.setHeaderProvider(headerProvider)
            releaseResources()
            MethodTracer.o(60313)
        }
        /**
         * Called from init. It has to run before any snapshot arrives, since the delegates are how
         * state changes reach this controller.
         */
        fun registerListeners() {
            MethodTracer.i(60344)
            stateMachine.setDelegate(stateMachineDelegate)
            resourceScheduler.delegate = resourceSchedulerDelegate
            apiClient.bizId = bizID
            MethodTracer.o(60344)
        }

        fun logEnterResultDropped(generation: Int, currentBizID: String, reason: String) {
            MethodTracer.i(60348)
            DLog.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(
                    logTag,
                    "enter round result dropped",
                    mapOf(
                        "bizID" to currentBizID,
                        "reason" to reason,
                        "enterGeneration" to enterGeneration.get(),
                        "resultGeneration" to generation,
                        "isDestroyed" to isDestroyed,
                        "hasEntered" to hasEntered,
                        "isEntering" to isEntering,
                    ),
                ),
            )
            MethodTracer.o(60348)
        }

        /**
         * Tears down the scene. The destroyed flag and the generation change first, so in-flight
         * enter results are dropped. leave then stops playback. After that, coroutines and
         * main-thread posts are cancelled and state is reset. drainPendingResourceCallbacks runs
         * after the handler is cleared, so the null deliveries it posts still run.
         */
        override fun didDestroy() {
            MethodTracer.i(60327)
            DLog.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(logTag, "did destroy round scene", mapOf("bizID" to bizId)),
            )
            isDestroyed = true
            enterGeneration.incrementAndGet()
            leave()
            // Cancelling the scope's children stops awaitEnter and any other launched work. A null token
            // removes every runnable and message this handler has posted.
            scope.coroutineContext.cancelChildren()
            mainHandler.removeCallbacksAndMessages(null)
            resourceScheduler.reset()
            stateMachine.clearSnapshot()
            drainPendingResourceCallbacks()
            activeSession = null
            difficulty = DolphinPitchScoreDifficulty.NORMAL
            hasEntered = false
            isEntering = false
            pendingEnters.clear()
            retriedEnters.clear()
            activeStates.clear()
            midJoinSkippedSingKeys.clear()
            pendingTasks.clear()
            pitchBound = false
            currentRound = DolphinRoundModel()
            currentSegment = 0
            averageScore = 0
            currentSingKey = null
            currentBoundSingKey = null
            isSingProgressEnabled = false
            snapshotProvider = null
            MethodTracer.o(60327)
        }

        override fun getDelegate(): DolphinSceneInstanceDelegate? {
            return delegate
        }

        /**
         * A callback already in the list is not added twice.
         */
        override fun addCallback(callback: DolphinRoundCallback) {
            MethodTracer.i(60338)
            if (!callbacks.contains(callback)) {
                callbacks.add(callback)
            }
            MethodTracer.o(60338)
        }

        /**
         * A bizID mismatch is only logged. The destroyed flag is cleared either way, so enter
         * results are accepted again.
         */
        override fun didLoad(bizID: String) {
            MethodTracer.i(60326)
            DLog.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(
                    logTag,
                    "did load round scene",
                    mapOf(
                        "bizID" to bizId,
                        "loadBizID" to bizID,
                    ),
                ),
            )
            if (bizId != bizID) {
                DLog.logWarning(
                    "DolphinRoundController",
                    DLog.formatMessage(
                        logTag,
                        "did load round scene bizID mismatch",
                        mapOf(
                            "controllerBizID" to bizId,
                            "loadBizID" to bizID,
                        ),
                    ),
                )
            }
            //每次加载完成之后重置状态
            isDestroyed = false
            MethodTracer.o(60326)
        }

        /**
         * A call while entered or entering is ignored. The new generation is captured before
         * performEnter is launched on IO, so a later leave or destroy can invalidate it.
         */
        override fun enter() {
            MethodTracer.i(60322)
            if (hasEntered || isEntering) {
                DLog.logInfo(
                    "DolphinRoundController",
                    DLog.formatMessage(
                        logTag,
                        "enter round skipped",
                        mapOf(
                            "bizID" to bizId,
                            "reason" to if (hasEntered) "already_entered" else "entering",
                        ),
                    ),
                )
                MethodTracer.o(60322)
                return
            }
            isEntering = true
            val generation = enterGeneration.incrementAndGet()
            DLog.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(logTag, "enter round started", mapOf("bizID" to bizId)),
            )
            eventReporter.reportEvent("enter", emptyMap())
            scope.launch(Dispatchers.IO) {
                MethodTracer.i(60164)
                performEnter(generation)
                MethodTracer.o(60164)
            }
            MethodTracer.o(60322)
        }

    override val role: DolphinRoundRole
        get() = getRoleSet().role

    override val rtcCallback: DolphinVocalPlayCallback
        get() = this

    override val state: SessionModel?
        get() = stateMachine.snapshot?.toSessionModel()

    /**
     * True only when the scheduler has cached every resource type that the role set, round status
     * and singing state require for the current song.
     */
    override val isCurrentSongReady: Boolean
        get() {
            val round = stateMachine.snapshot?.currentRound ?: return false
            val songInfo = round.songInfo ?: return false
            val roleSet = getRoleSet()
            val types = DolphinRoundResourceScheduler.requiredResourceTypes(roleSet, round.status, isSinging)
            return resourceScheduler.hasAllCached(songInfo, types)
        }

    override val isInitiator: Boolean
        get() = getRoleSet().contains(DolphinRoundRoleSet.INITIATOR)

    override fun isParticipant(): Boolean =
        getRoleSet().contains(DolphinRoundRoleSet.PARTICIPANT)

    override fun isScorer(): Boolean =
        getRoleSet().contains(DolphinRoundRoleSet.SCORER)

    override val isSinging: Boolean
        get() = stateMachine.isUserHost()

    /**
     * 响应用户演唱操作
     */
    override fun grabSing() {
        if (!tryAcquireAction("grab")) {
            eventReporter.reportUserAction("grab", "reject", "debounced")
            return
        }
        val state = stateMachine.snapshot
        if (state == null) {
            logActionSkipped("grab", "state_nil")
            return
        }
        if (!canGrabSing(state)) {
            logActionSkipped("grab", "condition_not_met", state)
            return
        }
        val round = state.currentRound
        logActionStarted("grab", state)
        eventReporter.reportUserAction("grab", "start", "")
        scope.launch(Dispatchers.IO) {
            try {
                apiClient.postGrab(state.sessionID, round.roundID)
                logActionFinished("grab", state)
                eventReporter.reportUserAction("grab", "success", "")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val code = (e as? DolphinNetException)?.responseCode
                DLog.logErrorWithCause(
                    "DolphinRoundController",
                    DLog.formatMessage(
                        logTag,
                        "grab sing failed",
                        buildActionContext("grab", state) + mapOf("rCode" to code, "error" to e.message)
                    ),
                    e
                )
                eventReporter.reportUserAction("grab", "failed", "rCode=$code, ${e.message}")
                notifyCallbacks(GrabSingFailedNotifier(this@DolphinRoundController))
            }
        }
    }

    /**
     * Allowed only in an active session, during the grab countdown, with a song set.
     */
    fun canGrabSing(state: DolphinRoundSnapshotModel): Boolean {
        val round = state.currentRound
        if (state.status != DolphinRoundSessionStatus.ACTIVE) {
            return false
        }
        if (round.status != DolphinRoundStatus.GRAB_COUNT) {
            return false
        }
        return round.songInfo != null
    }

    /**
     * 读取音频源数据并回调给 onReady，同一文件的并发请求只读取一次
     */
    fun makePlayableAudioData(
        songInfo: DolphinRoundSongInfo,
        audioSource: AudioSource,
        onReady: (ByteArray?) -> Unit
    ) {
        if (audioSource is AudioSource.AudioData) {
            onReady(audioSource.data)
            return
        }
        val path = (audioSource as AudioSource.FilePath).path
        val songKey = buildSongKey(songInfo.songID, songInfo.segmentID)
        val key = "$songKey:$path"
        val shouldLoad = synchronized(lock) {
            val list = pendingResults.getOrPut(key) { mutableListOf() }
            list.add(onReady)
            list.size == 1
        }
        if (!shouldLoad) return
        scope.launch(Dispatchers.IO) {
            val fileResult = runCatching { File(path).readBytes() }
            fileResult.exceptionOrNull()?.let { e ->
                DLog.logErrorWithCause(
                    "DolphinRoundController",
                    DLog.formatMessage(
                        logTag,
                        "read audio file failed",
                        mapOf("bizID" to bizID, "path" to path, "error" to e.message)
                    ),
                    e
                )
                // On a read failure, listeners get AUDIO_DATA_LOAD_FAILED, and the waiters below
                // still receive null.
                val score = DolphinRoundMusicError(DolphinRoundMusicErrorCode.AUDIO_DATA_LOAD_FAILED, "load audio file failed: ${e.message ?: e.javaClass.simpleName}")
                notifyCallbacks(MusicErrorNotifier(this@DolphinRoundController, score))
            }
            // Waiters are removed under the lock, so a later call for the same key starts a fresh
            // read.
            val callbacks = synchronized(lock) {
                pendingResults.remove(key) ?: emptyList()
            }
            runOnMainThread {
                callbacks.forEach { it(fileResult.getOrNull()) }
            }
        }
    }

    fun isCallbackEnabled(callbackName: String): Boolean = canRunVocalOperation(callbackName)

    /**
     * The system score is the average score, and the total score is not used. For example, a total
     * of 850 with an average of 85 gives 85.
     */
    fun resolveScore(totalScore: Int, averageScore: Int): Int = averageScore

    /**
     * Serves a lyric from the cache or waits for a fetch. Blank ids answer null. The cache is
     * checked again after the waiter is registered, in case the data arrived in between. Only the
     * first waiter starts a fetch, and a song missing from the snapshot answers null at once.
     */
    override fun getLyric(
        songID: String,
        segmentID: String,
        callback: (DolphinRoundLyricModel?) -> Unit
    ) {
        if (songID.isBlank() || segmentID.isBlank()) {
            runOnMainThread { callback(null) }
            return
        }
        val key = buildSongKey(songID, segmentID)
        resourceScheduler.getLyricData(songID, segmentID)?.let {
            runOnMainThread { callback(it) }
            return
        }
        val shouldFetch = synchronized(lock) {
            pendingLyricCallbacks.getOrPut(key) { mutableListOf() }.add(callback)
            pendingLyricKeys.add(key)
        }
        resourceScheduler.getLyricData(songID, segmentID)?.let {
            finishLyricRequest(key, it)
            return
        }
        if (!shouldFetch) return
        val targetSong = findSongInfo(songID, segmentID)
        if (targetSong == null) {
            finishLyricRequest(key, null)
            return
        }
        // The fetched lyric reaches the waiters through dispatchResourceData. A failure reaches
        // them through finishLyricRequest with null.
        requestLyricImmediately(targetSong, key)
    }

    /**
     * 获取给定 songID, segmentID 获取音准数据，调用方需要注意线程安全
     */
    override fun getPitch(
        songID: String,
        segmentID: String,
        callback: (DolphinRoundPitchModel?) -> Unit
    ) {
        // Follows the same steps as getLyric, using the pitch cache, the pitch waiters and the
        // pitch request.
        if (songID.isBlank() || segmentID.isBlank()) {
            runOnMainThread { callback(null) }
            return
        }
        val key = buildSongKey(songID, segmentID)
        resourceScheduler.getPitchData(songID, segmentID)?.let {
            runOnMainThread { callback(it) }
            return
        }
        val shouldFetch = synchronized(lock) {
            pendingPitchCallbacks.getOrPut(key) { mutableListOf() }.add(callback)
            pendingPitchKeys.add(key)
        }
        resourceScheduler.getPitchData(songID, segmentID)?.let {
            finishPitchRequest(key, it)
            return
        }
        if (!shouldFetch) return
        val targetSong = findSongInfo(songID, segmentID)
        if (targetSong == null) {
            finishPitchRequest(key, null)
            return
        }
        requestPitchImmediately(targetSong, key)
    }


    internal var roundId: Long = 0

    /**
     * Allowed only in an active session, during the respond countdown, for a user on the team
     * opposite the grabbers, with a song set.
     */
    fun canRespond(state: DolphinRoundSnapshotModel): Boolean {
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
        if (!isUserInRoundTeam(state, userId)) {
            MethodTracer.o(60401)
            return false
        }
        val result = round.songInfo != null
        MethodTracer.o(60401)
        return result
    }

    @Volatile
    internal var entered: Boolean = false

    /**
     * Set by pause and cleared by resume and leave. handleRoundSnapshot ignores snapshots while it
     * is set.
     */
    @Volatile
    private var paused: Boolean = false

    private val pitchScoreDifficulty: DolphinPitchScoreDifficulty get() = difficulty

    private val trackedKeys = mutableSetOf<Any>()
    private val processedKeys = mutableSetOf<Any>()

    /**
     * Compares the media id with the segment of the formal key, or with the preview key's segment
     * when no formal key exists. For example, media "2" while segment "2" plays gives true.
     */
    fun isCurrentMedia(mediaID: String?): Boolean {
        MethodTracer.i(60408)
        if (mediaID != null && mediaID.isNotEmpty()) {
            val round = findPlayRound()
            if (round == null) {
                MethodTracer.o(60408)
                return false
            }
            val result = round.segmentID == mediaID
            MethodTracer.o(60408)
            return result
        }
        // mediaId 空串/nil 视为当前
        MethodTracer.o(60408)
        return true
    }

    /**
     * Allowed only in an active session, in a scoring phase, for a sing record whose segment
     * duration isn't 0, and only for a user whose role set contains SCORER.
     */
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
        if (round.currentSingRecord.segmentDurationSeconds == 0) {
            MethodTracer.o(60403)
            return false
        }
        val computeRoleSet = stateMachine.computeRoleSet(state)
        val result = computeRoleSet.contains(DolphinRoundRoleSet.SCORER)
        MethodTracer.o(60403)
        return result
    }

    // MARK: - State Management

    internal fun notifyCallbacks(block: (DolphinRoundCallback) -> Unit) {
        MethodTracer.i(60385)
        runOnMainThread {
            MethodTracer.i(60212)
            callbacks.forEach { listener ->
                try {
                    block(listener)
                } catch (exception: Exception) {
                    DLog.logError(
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

    /**
     * Both answers must come from a delegate. With no delegate, both are false, and the logged
     * reason is inactive_biz_id.
     */
    internal fun canRunVocalOperation(operationName: String): Boolean {
        MethodTracer.i(60387)
        val delegate = getDelegate()
        val isActiveBizID = delegate?.isActiveBizId(bizId) == true
        val canUseRtc = delegate?.canUseRTC() == true
        if (isActiveBizID && canUseRtc) {
            MethodTracer.o(60387)
            return true
        }
        DLog.logInfo(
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
        val activeBizID = bizId
        apiClient.bizId = activeBizID
        releaseResources()
        try {
            val config = apiClient.fetchConfig()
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
            val provider = ensureSnapshotProvider()
            provider.requestSnapshot(EnterSnapshotHandler(this, currentEnterGeneration, activeBizID, provider, config))
        } catch (_: DolphinRoundAPIError.NoActiveSession) {
            if (!isEnterValid(currentEnterGeneration, activeBizID)) {
                logEnterResultDropped(
                    currentEnterGeneration,
                    activeBizID,
                    "no_active_session_after_lifecycle_changed"
                )
                MethodTracer.o(60346)
                return
            }
            DLog.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(
                    logTag, "enter round condition not met",
                    mapOf("bizID" to activeBizID, "reason" to "no_active_session")
                )
            )
            // No active session on the server is a normal "can't enter" outcome, which has its own
            // notifier and no error log.
            notifyCallbacks(EnterConditionNotMetNotifier(this))
            entered = false
            isEntering = false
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
            DLog.logErrorWithCause(
                "DolphinRoundController",
                DLog.formatMessage(
                    logTag, "enter round failed",
                    mapOf("bizID" to activeBizID, "error" to exception.message)
                ),
                exception
            )
            notifyCallbacks(EnterConditionNotMetAltNotifier(this))
            entered = false
            isEntering = false
        }
        MethodTracer.o(60346)
    }

    // MARK: - Leave

    override fun leave() {
        MethodTracer.i(60323)
        DLog.logInfo(
            "DolphinRoundController",
            DLog.formatMessage(logTag, "leave round", mapOf("bizID" to bizId))
        )
        eventReporter.reportLifecycle("leave")
        snapshotProvider?.release()
        snapshotProvider = null
        stopVocalPlayback()
        enterGeneration.incrementAndGet()
        hasEntered = false
        isEntering = false
        paused = false
        entered = false
        stateMachine.clearSnapshot()
        sessionStatus = null
        currentRound = DolphinRoundModel()
        audioStarted = false
        activeStates.clear()
        resourceScheduler.reset()
        MethodTracer.o(60323)
    }

    // MARK: - Public Commands

    override fun leaveScorer() {
        MethodTracer.i(60342)
        if (!tryAcquireAction("leaveScorer")) {
            eventReporter.reportUserAction("leaveScorer", "reject", "debounced")
            MethodTracer.o(60342)
            return
        }
        val state = stateMachine.snapshot
        if (state == null) {
            logActionSkipped("leaveScorer", "state_nil")
            MethodTracer.o(60342)
            return
        }
        logActionStarted("leaveScorer", state)
        eventReporter.reportUserAction("leaveScorer", "start", "")
        scope.launch(Dispatchers.IO) {
            try {
                apiClient.postLeaveScorer(state.sessionID)
                logActionFinished("leaveScorer", state)
                eventReporter.reportUserAction("leaveScorer", "success", "")
            } catch (cancellationException: CancellationException) {
                throw cancellationException
            } catch (exception: Exception) {
                eventReporter.reportUserAction("leaveScorer", "failed", exception.message.orEmpty())
                DLog.logErrorWithCause(
                    "DolphinRoundController",
                    DLog.formatMessage(
                        logTag,
                        "leave scorer action failed",
                        buildActionContext("leaveScorer", state) + mapOf("error" to exception.message)
                    ),
                    exception
                )
            }
        }
        MethodTracer.o(60342)
    }

    // MARK: - Ready Sing Start

    internal fun cancelReadySing(reason: String) {
        MethodTracer.i(60369)
        val readyJob = readySingJob
        val pendingRound = readySingKey
        if (readyJob == null && pendingRound == null) {
            MethodTracer.o(60369)
            return
        }
        // Invalidate the in-flight ready-sing task before cancelling it.
        taskGeneration.incrementAndGet()
        readySingJob = null
        readySingKey = null
        readyJob?.cancel()
        val extras = pendingRound?.let { buildSingKeyParams(it) }
            ?: mapOf("bizID" to bizId)
        DLog.logInfo(
            "DolphinRoundController",
            DLog.formatMessage(logTag, "ready sing start cancelled", extras + mapOf("reason" to reason))
        )
        MethodTracer.o(60369)
    }
    internal val bizId: String = bizID
    internal var roundModel: DolphinRoundModel? = null

    /**
     * Plays the original track as a preview. It is refused while audio frames mark playback as
     * active, when vocal operations aren't allowed, without a key, or when this key is already
     * current. Missing resources are requested with the preview purpose, and the preview restarts
     * once they arrive.
     */
    fun playOriginalPreview(songInfo: DolphinRoundSongInfo) {
        if (vocalPlaying) {
            DLog.logInfo(
                tag = "DolphinRoundController",
                message = DLog.formatMessage(
                    traceId = logTag,
                    message = "vocal playback still playing, playOriginalPreview",
                    metadata = mapOf("bizID" to bizId)
                )
            )
            return
        }
        if (!canRunVocalOperation("playOriginalPreview")) {
            stopVocalPlayback()
            return
        }

        val purpose = DolphinRoundPlayPurpose.PREVIEW_ORIGINAL
        val singKey = createCurrentSingKey(purpose) ?: run {
            logSingPlaybackSkipped(purpose, "sing_key_nil", songInfo)
            return
        }
        if (currentSingKey == singKey) {
            logSingPlaybackSkipped(purpose, "sing_key_exists", songInfo, singKey)
            return
        }

        val resources = createSongBinding(songInfo) ?: run {
            requestPlaybackResourcesImmediately(songInfo, purpose)
            return
        }
        val lyric = resources.lyric
        val pitch = resources.pitch
        makePlayableAudioData(songInfo, resources.audioSource) { audioData ->
            if (audioData == null) {
                logSingPlaybackSkipped(
                    singKind = DolphinRoundPlayPurpose.PREVIEW_ORIGINAL,
                    reason = "audio_data_nil",
                    songInfo = songInfo,
                    singKey = singKey
                )
                return@makePlayableAudioData
            }
            val resolvedSingKey = resolveLatestSingKey(singKey, purpose) ?: return@makePlayableAudioData
            currentSingKey = resolvedSingKey
            averageScore = 0
            roundIndex = 0
            readySingKey = null
            DLog.logInfo(
                tag = "DolphinRoundController",
                message = DLog.formatMessage(
                    traceId = logTag,
                    message = "play original preview started",
                    metadata = buildSingKeyParams(resolvedSingKey)
                )
            )
            // The initiator hears the preview as solo singer, and everyone else hears it as a
            // guest.
            val roleType = if (isInitiator) DolphinKTVRoleType.SOLO_SINGER else DolphinKTVRoleType.GUEST
            // Previews are not scored, so any earlier scoring session is stopped before play.
            stopScoring()
            eventReporter.reportVocalCoreCall(
                "play",
                mapOf(
                    "mode" to "PREVIEW_ORIGINAL",
                    "singerUserID" to resolvedSingKey.singerUserID,
                    "singRecordID" to resolvedSingKey.singRecordID
                )
            )
            DolphinVocalCore.musicPlayer?.play(
                songId = resolvedSingKey.songID,
                structId = resolvedSingKey.segmentID,
                audioByte = audioData,
                lyricContent = lyric.lyricData?.lyricContent.orEmpty(),
                pitchContent = pitch.pitchData?.pitchContent.orEmpty(),
                trackType = DolphinMusicTrackType.ORIGINAL,
                ktvRoleType = roleType,
                pitchScoreDifficulty = pitchScoreDifficulty,
                vocalVolumeConfig = null,
                traceID = logTag
            )
            isVocalPlaying = true
        }
    }

    /**
     * For example, a countdown scheduled with generation 5 and then cancelled moves the counter to
     * 6. Its completion, which carries 5, leaves the newer state alone.
     */
    fun clearPendingTask(taskGeneration: Int) {
        // A task from an older generation must not clear the state of a newer one.
        if (this.taskGeneration.get() != taskGeneration) {
            return
        }
        readySingJob = null
        readySingKey = null
    }

    fun playOriginalPreviewIfPossible(songInfo: DolphinRoundSongInfo) {
        if (!canRunVocalOperation("playOriginalPreviewIfPossible")) {
            stopVocalPlayback()
            return
        }
        playOriginalPreview(songInfo)
    }

    /**
     * Delivers null to every lyric and pitch waiter for the song segment, on the main thread.
     */
    fun completePendingResourceCallbacks(
        songId: String,
        segmentId: String
    ) {
        val key = buildSongKey(songId, segmentId)
        val lyricCompletions: List<(DolphinRoundLyricModel?) -> Unit>
        val pitchCompletions: List<(DolphinRoundPitchModel?) -> Unit>
        synchronized(lock) {
            lyricCompletions = pendingLyricCallbacks.remove(key).orEmpty()
            pitchCompletions = pendingPitchCallbacks.remove(key).orEmpty()
        }
        if (lyricCompletions.isNotEmpty()) {
            runOnMainThread { lyricCompletions.forEach { it(null) } }
        }
        if (pitchCompletions.isNotEmpty()) {
            runOnMainThread { pitchCompletions.forEach { it(null) } }
        }
    }

    /**
     * Arms the ready countdown for the host. When resources are missing, only readySingKey is
     * stored and a fetch starts. The fetch's onReady comes back in here while the round is still
     * in a ready phase.
     */
    fun prepareReadySingingIfPossible(
        songInfo: DolphinRoundSongInfo,
        readyStatus: DolphinRoundStatus
    ) {
        if (!canRunVocalOperation("prepareReadySingingIfPossible")) {
            cancelReadySing("vocal_core_unavailable")
            stopVocalPlayback()
            return
        }
        val purpose = DolphinRoundPlayPurpose.FORMAL_SING
        val singKey = createCurrentSingKey(purpose) ?: run {
            logSingPlaybackSkipped(purpose, "sing_key_nil", songInfo)
            return
        }
        if (hasMidJoinSkippedSing()) {
            cancelReadySing("mid_join_skipped")
            logSingPlaybackSkipped(purpose, "mid_join_skipped", songInfo, singKey)
            return
        }
        // A cached binding is only checked here. The countdown job loads the data itself when it
        // runs.
        if (createSongBinding(songInfo) == null) {
            readySingKey = singKey
            requestPlaybackResourcesImmediately(songInfo, purpose)
            return
        }

        scheduleReadySingStart(songInfo, singKey, readyStatus)
    }

    override fun onKTVRoleChanged(
        localUserId: Long,
        changeUserId: Long,
        roleType: DolphinClientRoleType,
        ktvRoleType: DolphinKTVRoleType
    ) {
        // Every vocal-core callback below is dropped unless this bizID is active and RTC is
        // allowed.
        if (!isCallbackEnabled("onKTVRoleChanged")) {
            return
        }
        eventReporter.reportVocalCoreCallback(
            "onKTVRoleChanged",
            mapOf(
                "currentUserUID" to localUserId,
                "changedUserUID" to changeUserId,
                "clientRoleType" to roleType.name,
                "ktvRoleType" to ktvRoleType.name
            )
        )
        onVocalRoleChanged(localUserId, changeUserId, ktvRoleType)
    }

    /**
     * The uid is not used. A mismatched media id drops the score only while the round is in a
     * singing phase. Outside that phase, the score still goes through to handleVocalLineScore.
     */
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
        val currentSegmentId = stateMachine.snapshot?.currentRound?.songInfo?.segmentID
        if (!TextUtils.isEmpty(currentSegmentId) &&
            stateMachine.snapshot?.currentRound?.songInfo?.segmentID != mediaID
        ) {
            val status = stateMachine.snapshot?.currentRound?.status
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
        // A KICKED error takes the one-time kick path. Any other error stops playback and notifies
        // PLAYBACK_FAILED.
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
        // Unlike line scores and pitch, a mismatched media id drops progress in every phase. For
        // example, with current segment "2", progress for "3" is ignored. An empty current segment
        // lets everything through.
        val currentSegmentId = stateMachine.snapshot?.currentRound?.songInfo?.segmentID
        if (!TextUtils.isEmpty(currentSegmentId) &&
            stateMachine.snapshot?.currentRound?.songInfo?.segmentID != mediaID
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
        val currentSegmentId = stateMachine.snapshot?.currentRound?.songInfo?.segmentID
        if (!TextUtils.isEmpty(currentSegmentId) &&
            stateMachine.snapshot?.currentRound?.songInfo?.segmentID != mediaID
        ) {
            val status = stateMachine.snapshot?.currentRound?.status
            if (status?.isSingingPhase() == true) {
                return
            }
        }
        // Progress is widened to Long, and a null media id becomes an empty string, which
        // isCurrentMedia treats as current.
        handleVocalPitchProgress(progress.toLong(), pitchValue, mediaID.orEmpty())
    }

    override fun onPlayStateChanged(state: DolphinVocalPlayState) {
        if (!isCallbackEnabled("onPlayStateChanged")) {
            return
        }
        DLog.logInfo(
            tag = "DolphinRoundController",
            message = DLog.formatMessage(
                traceId = logTag,
                message = "vocal play state changed",
                metadata = mapOf(
                    "bizID" to bizId,
                    "state" to state,
                    "hasCurrentSingKey" to (currentSingKey != null)
                )
            )
        )
    }

    /**
     * Clears cached resources, and points the API client at the latest network client when one
     * exists.
     */
    fun releaseResources() {
        resourceScheduler.reset()
        networkClient?.let {
            apiClient.configure(it)
        }
    }

    /**
     * Reports sing end once per key. The key stays in the set even when the call fails, so the
     * report is not retried.
     */
    fun reportMidJoinSingEnd(singKey: SingKey) {
        if (!midJoinReportedKeys.add(singKey)) {
            return
        }
        DLog.logInfo(
            tag = "DolphinRoundController",
            message = DLog.formatMessage(
                traceId = logTag,
                message = "report mid join sing end started",
                metadata = buildSingKeyParams(singKey)
            )
        )
        scope.launch(Dispatchers.IO) {
            try {
                apiClient.reportSingEnd(singKey.sessionID, singKey.roundID)
            } catch (error: Exception) {
                if (error is CancellationException) {
                    throw error
                }
                DLog.logErrorWithCause(
                    tag = "DolphinRoundController",
                    message = DLog.formatMessage(
                        traceId = logTag,
                        message = "report mid join sing end failed",
                        metadata = buildSingKeyParams(singKey) + mapOf(
                            "error" to error.message
                        )
                    ),
                    e = error
                )
            }
        }
    }


        // ========== 暂停 ==========

        override fun pause() {
            // The snapshot provider is paused, and handleRoundSnapshot ignores whatever still
            // arrives.
            eventReporter.reportLifecycle("pause")
            paused = true
            snapshotProvider?.pause()
            DLog.logInfo(logTag, DLog.formatMessage(logTag, "pause round", mapOf("bizID" to bizId)))
        }


        // ========== VocalRTCBridgeProvider ==========

        /**
         * 反查状态机：仅当当前分段仍匹配且状态受支持时，返回当前 song/segment 的真实 SingKey。
         */
        fun resolvePlayKey(expected: SingKey): SingKey? {
            if (!hasEntered || stopped) return null
            if (!canRunVocalOperation("audioDataReady")) return null
            if (!isCurrentSegment(expected.songID, expected.segmentID)) return null

            val snapshot = stateMachine.snapshot ?: return null
            val status = snapshot.currentRound.status

            val allowed = when (expected.singKind) {
                DolphinRoundPlayPurpose.PREVIEW_ORIGINAL -> {
                    // 试听：发起者在抢唱/响应阶段
                    isInitiator && (status == DolphinRoundStatus.GRAB_COUNT || status == DolphinRoundStatus.RESPOND_COUNT)
                }
                DolphinRoundPlayPurpose.FORMAL_SING -> {
                    // 正式演唱：抢到唱权且处于准备/演唱阶段
                    stateMachine.isUserHost(snapshot) && (status.isReadyToSingPhase() || status.isSingingPhase())
                }
            }
            if (!allowed) return null

            // Returns the snapshot's key rather than the expected one, so callers store ids that
            // are current.
            val actual = createCurrentSingKey(expected.singKind) ?: return null
            if (actual == expected || actual.isSameSingAs(expected)) return actual
            return null
        }

        /**
         * 上报演唱结束 + 系统分。
         */
        fun reportSingEnd(totalScore: Int, averageScore: Int) {
            // Uses the key saved by reportSingStart. It is null when no start was reported, when
            // the start was already consumed, or when the round moved to another sing.
            val singKey = resolveLatestSingKey(currentSingKey2, DolphinRoundPlayPurpose.FORMAL_SING) ?: return
            // Sing end is deduplicated per SingKey through the same set that onPlayFinished checks.
            if (!midJoinReportedKeys.add(singKey)) {
                DLog.logInfo(
                    logTag,
                    DLog.formatMessage(
                        logTag,
                        "report sing end skipped",
                        buildSingKeyParams(singKey) + mapOf("reason" to "already_reported"),
                    ),
                )
                return
            }
            // Cleared before the network calls, so a second end event for this playback returns at
            // the first line.
            currentSingKey2 = null
            // The average score becomes the system score.
            val systemScore = resolveScore(totalScore, averageScore)

            DLog.logInfo(
                logTag,
                DLog.formatMessage(
                    logTag,
                    "report sing end started",
                    buildSingKeyParams(singKey) + mapOf(
                        "totalScore" to totalScore,
                        "averageScore" to averageScore,
                        "systemScore" to systemScore,
                    ),
                ),
            )
            // The sing end is sent first, then the system score, in order within one coroutine.
            // Each failure is logged on its own.
            scope.launch(Dispatchers.IO) {
                try {
                    apiClient.reportSingEnd(singKey.sessionID, singKey.roundID)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    DLog.logErrorWithCause(
                        logTag,
                        DLog.formatMessage(
                            logTag,
                            "report sing end failed",
                            buildSingKeyParams(singKey) + mapOf("error" to e.message),
                        ),
                        e,
                    )
                }
                if (!activeSongKeys.add(singKey)) return@launch //防止重复上报
                // The score is still sent when the sing-end call failed.
                try {
                    apiClient.reportSystemScore(
                        sessionID = singKey.sessionID,
                        roundID = singKey.roundID,
                        singRecordID = singKey.singRecordID,
                        systemScore = systemScore,
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    DLog.logErrorWithCause(
                        logTag,
                        DLog.formatMessage(
                            logTag,
                            "report system score failed",
                            buildSingKeyParams(singKey) + mapOf("systemScore" to systemScore, "error" to e.message),
                        ),
                        e,
                    )
                }
            }
        }



        // ========== RTC 帧回调 ==========

        /** 用户 RTC 音频帧回调 */
        internal var onUserAudioFrameReceived: ((uid: String, frame: RawAudioFrame) -> Unit)? = null

        /** 伪歌词回调 */
        internal var onPseudoLyricReceived: ((List<DolphinLyricLine>) -> Unit)? = null

        /**
         * 所有 UID 都无 SEI_AUDIO 时回调。
         */
        internal var onAllUidsMissingSei: (() -> Unit)? = null


    // ========== VocalPlayCallback ==========

    fun onEncodedAudioReady(data: ByteArray, length: Int, events: SingEvents) {
        // Frames for a key that doesn't resolve are dropped. Otherwise the playing flag and the
        // key follow the snapshot, and the hook receives the resolved key.
        val key = resolvePlayKey(events.singKey) ?: return
        vocalPlaying = true
        currentSingKey = key
        onUserEncodedAudioReady?.invoke(data, length, key)

    }

    /**
     * Follows the same steps as onEncodedAudioReady for raw frames, forwarding them to
     * onUserRawAudioFrameReady.
     */
    fun onRawAudioFrameReady(data: ByteArray, length: Int, events: SingEvents) {
        val key = resolvePlayKey(events.singKey) ?: return
        vocalPlaying = true
        currentSingKey = key
        onUserRawAudioFrameReady?.invoke(data, length, key)
    }

    /**
     * Sing end is reported before the key is resolved, so it goes out even when the segment has
     * changed. Playback state is cleared and the hook is invoked only for a key that still
     * resolves.
     */
    fun onPlayFinished(events: SingEvents) {

        // reportSingEnd runs only while this key has not been reported yet.
        if (!midJoinReportedKeys.contains(events.singKey)) {
            reportSingEnd(events.totalScore, events.averageScore)
        }

        val resolved = resolvePlayKey(events.singKey) ?: return
        currentSingKey = null
        vocalPlaying = false
        // The hook runs in a coroutine on the scope's default dispatcher, not on the caller's
        // thread.
        scope.launch {
            onUserPlayFinished?.invoke()
        }
    }

    fun onMuteStateChanged(isMuted: Boolean) {

        // The AR switch counts as open when the mic is not muted.
        onArSwitchStateChanged?.invoke(!isMuted)
    }

    /** 音频帧回调 */
    internal var onUserRawAudioFrameReady: ((data: ByteArray, length: Int, singKey: SingKey) -> Unit)? =
        null
    /**
     * Receives encoded audio frames together with the resolved SingKey. onEncodedAudioReady
     * invokes it.
     */
    internal var onUserEncodedAudioReady: ((data: ByteArray, length: Int, singKey: SingKey) -> Unit)? =
        null
    internal var onUserPlayFinished: (() -> Unit)? = null

    /** AR 开关状态变化回调 */
    internal var onArSwitchStateChanged: ((isOpen: Boolean) -> Unit)? = null

    /**
     * EMPTY without a snapshot, so the role checks all answer false before the first snapshot.
     */
    private fun getRoleSet(): DolphinRoundRoleSet {
        val snapshot = stateMachine.snapshot ?: return DolphinRoundRoleSet.EMPTY
        return stateMachine.computeRoleSet(snapshot)
    }



    /**
     * 上报演唱开始。
     */
    private fun reportSingStart() {
        val singKey = resolveLatestSingKey(currentSingKey, DolphinRoundPlayPurpose.FORMAL_SING) ?: return
        // 同一个轮次只请求一次
        currentSingKey = singKey
        currentSingKey2 = singKey
        if (!pendingCallbacks.add(singKey)) {
            DLog.logInfo(
                logTag,
                DLog.formatMessage(
                    logTag,
                    "report sing start skipped",
                    buildSingKeyParams(singKey) + mapOf("reason" to "already_reported"),
                ),
            )
            return
        }
        DLog.logInfo(logTag, DLog.formatMessage(logTag, "report sing start started", buildSingKeyParams(singKey)))
        scope.launch(Dispatchers.IO) {
            try {
                apiClient.reportSingStart(singKey.sessionID, singKey.roundID)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                DLog.logErrorWithCause(
                    logTag,
                    DLog.formatMessage(
                        logTag,
                        "report sing start failed",
                        buildSingKeyParams(singKey) + mapOf("error" to e.message),
                    ),
                    e,
                )
            }
        }
    }

    override fun removeCallback(callback: DolphinRoundCallback) {
        callbacks.remove(callback)
    }



    /**
     * Same flow as grabSing, with canRespond as the check. Failures notify
     * RespondSingGrabFailedNotifier.
     */
    override fun respondSing() {
        if (!tryAcquireAction("respond")) {
            eventReporter.reportUserAction("respond", "reject", "debounced")
            return
        }
        val snapshot = stateMachine.snapshot
        if (snapshot == null) {
            logActionSkipped("respond", "state_nil")
            return
        }
        if (!canRespond(snapshot)) {
            logActionSkipped("respond", "condition_not_met", snapshot)
            return
        }
        val roundContext = snapshot.currentRound
        logActionStarted("respond", snapshot)
        eventReporter.reportUserAction("respond", "start", "")
        scope.launch(Dispatchers.IO) {
            try {
                apiClient.postRespond(
                    sessionID = snapshot.sessionID,
                    roundID = roundContext.roundID,
                )
                logActionFinished("respond", snapshot)
                eventReporter.reportUserAction("respond", "success", "")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val rCode = (e as? DolphinNetException)?.responseCode
                DLog.logErrorWithCause(
                    logTag,
                    DLog.formatMessage(
                        logTag,
                        "respond sing failed",
                        buildActionContext("respond", snapshot) + mapOf(
                            "rCode" to rCode,
                            "error" to e.message,
                        ),
                    ),
                    e,
                )
                eventReporter.reportUserAction("respond", "failed", "rCode=$rCode, ${e.message}")

                notifyCallbacks(RespondSingGrabFailedNotifier(this@DolphinRoundController))
            }
        }
    }
    private lateinit var appPlatformId: String

    @Volatile
    private var roundState: Int = 0

    /**
     * Ignored until entered. Otherwise it unpauses and lets the snapshot provider resume.
     */
    public override fun resume() {
        MethodTracer.i(60325)
        if (!hasEntered) {
            DLog.logInfo(
                tag = TAG,
                message = DLog.formatMessage(
                    traceId = logTag,
                    message = "resume round skipped",
                    metadata = mapOf("bizID" to bizId, "reason" to "not_entered"),
                ),
            )
            MethodTracer.o(60325)
            return
        }
        eventReporter.reportLifecycle("resume")
        paused = false
        snapshotProvider?.onResume()
        DLog
            .logInfo(
                TAG,
                DLog.formatMessage(
                    traceId = logTag,
                    message = "resume round",
                    metadata = mapOf("bizID" to bizId),
                ),
            )
        MethodTracer.o(60325)
    }

    /**
     * Prefers the formal sing key and falls back to the preview key.
     */
    private fun findPlayRound(): SingKey? {
        MethodTracer.i(60406)
        val formalSong = createCurrentSingKey(DolphinRoundPlayPurpose.FORMAL_SING)
        val result = formalSong ?: createCurrentSingKey(DolphinRoundPlayPurpose.PREVIEW_ORIGINAL)
        MethodTracer.o(60406)
        return result
    }

    /**
     * Requests only the lyric. Success goes through dispatchResourceData, which serves only lyric
     * waiters whose model carries data. Failure gives the waiters null.
     */
    private fun requestLyricImmediately(songInfo: DolphinRoundSongInfo, key: String) {
        MethodTracer.i(60390)
        resourceScheduler.requestSongResources(
            songInfo = songInfo,
            types = listOf(DolphinRoundResourceType.LYRIC),
            onReady = { lyric, pitch, _ ->
                MethodTracer.i(60239)
                dispatchResourceData(lyric = lyric, pitch = pitch)
                MethodTracer.o(60239)
            },
            onFail = {
                MethodTracer.i(60241)
                finishLyricRequest(key, null)
                MethodTracer.o(60241)
            },
        )
        MethodTracer.o(60390)
    }

    public override fun setDelegate(delegate: DolphinSceneInstanceDelegate?) {
        this.delegate = delegate
    }

    /**
     * Requires the scoring conditions of canScore. The sing record id is read at call time, so a
     * vote posted later on IO still names the record that was on screen.
     */
    public override fun submitScore(score: Int) {
        MethodTracer.i(60343)
        val action = "submitScore"
        if (!tryAcquireAction(action)) {
            eventReporter.reportUserAction(action, "reject", "debounced")
            MethodTracer.o(60343)
            return
        }
        val snapshot = stateMachine.snapshot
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
        val round = snapshot.currentRound
        val singRecordId = round.currentSingRecord.singRecordID
        logActionStarted(
            action = action,
            state = snapshot,
            extra = mapOf(
                "score" to score,
                "singRecordID" to singRecordId,
            ),
        )
        eventReporter.reportUserAction(action, "start", "")
        scope.launch(Dispatchers.IO) {
            MethodTracer.i(60300)
            try {
                val apiClient = apiClient
                apiClient.submitScorerVote(
                    sessionID = snapshot.sessionID,
                    roundID = round.roundID,
                    singRecordID = singRecordId,
                    score = score,
                )
                logActionFinished(action, snapshot)
                eventReporter.reportUserAction(action, "success", "")
            } catch (error: CancellationException) {
                MethodTracer.o(60300)
                throw error
            } catch (error: Exception) {
                eventReporter.reportUserAction(action, "failed", error.message ?: "")
                DLog.logErrorWithCause(
                    TAG,
                    DLog.formatMessage(
                        traceId = logTag,
                        message = "submit score action failed",
                        metadata = buildActionContext(action = action, state = snapshot)
                            .plus(
                                mapOf(
                                    "score" to score,
                                    "singRecordID" to singRecordId,
                                    "error" to error.message,
                                ),
                            ),
                    ),
                    e = error,
                )
            }
            MethodTracer.o(60300)
        }
        MethodTracer.o(60343)
    }

    private fun dispatchPlaybackProgressReset() {
        MethodTracer.i(60379)
        // The id passed is logTag, which holds the same value as sceneInstanceID.
        notifyCallbacks { it.onPlayProgress(logTag, 0L) }
        MethodTracer.o(60379)
    }

    /**
     * Follows the same steps as requestLyricImmediately for the pitch type and its waiters.
     */
    private fun requestPitchImmediately(songInfo: DolphinRoundSongInfo, key: String) {
        MethodTracer.i(60391)
        resourceScheduler.requestSongResources(
            songInfo = songInfo,
            types = listOf(DolphinRoundResourceType.PITCH),
            onReady = { lyric, pitch, _ ->
                MethodTracer.i(60243)
                dispatchResourceData(lyric = lyric, pitch = pitch)
                MethodTracer.o(60243)
            },
            onFail = {
                MethodTracer.i(60245)
                finishPitchRequest(key, null)
                MethodTracer.o(60245)
            },
        )
        MethodTracer.o(60391)
    }

    /**
     * Serves the waiters whose resource arrived. A model needs non-blank ids and non-null data.
     * Otherwise its waiters stay registered for a later delivery or failure.
     */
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
                if (lyric.songID.isNotBlank() && lyric.segmentID.isNotBlank() && lyric.lyricData != null) {
                    val key = buildSongKey(lyric.songID, lyric.segmentID)
                    pendingLyricKeys.remove(key)
                    pendingLyricCallbacks.remove(key)?.let { lyricActions.addAll(it) }
                }
                if (pitch.songID.isNotBlank() && pitch.segmentID.isNotBlank() && pitch.pitchData != null) {
                    val key = buildSongKey(pitch.songID, pitch.segmentID)
                    pendingPitchKeys.remove(key)
                    pendingPitchCallbacks.remove(key)?.let { pitchActions.addAll(it) }
                }
            }
        } catch (error: Throwable) {
            MethodTracer.o(60389)
            throw error
        }
        if (lyricActions.isNotEmpty()) {
            runOnMainThread { lyricActions.forEach { it(lyric) } }
        }
        if (pitchActions.isNotEmpty()) {
            runOnMainThread { pitchActions.forEach { it(pitch) } }
        }
        MethodTracer.o(60389)
    }
    private val r = mutableMapOf<String, MutableList<ResourceRequest>>()
    private val s = mutableMapOf<String, MutableList<PitchRequest>>()
    @Volatile
    private var retryCount = 0
    // endregion

    // region Computed Properties
    @JvmName("currentBizID")
    private fun getBizID() = bizID
    // endregion

    // region Public Actions
    /**
     * 立即请求歌曲资源。
     */
    fun requestPlaybackResourcesImmediately(
        songInfo: DolphinRoundSongInfo,
        purpose: DolphinRoundPlayPurpose = DolphinRoundPlayPurpose.FORMAL_SING
    ) {
        // Only one playback request per song segment can be in flight. A repeated call returns
        // until onReady or onFail clears the key.
        val key = buildSongKey(songInfo.songID, songInfo.segmentID)
        val shouldRequest = synchronized(lock) { listeners.add(key) }
        if (!shouldRequest) return

        resourceScheduler.requestSongResources(
            songInfo = songInfo,
            types = RESOURCE_TYPES,
            onReady = { lyric, pitch, audioSource ->
                synchronized(lock) { listeners.remove(key) }
                dispatchResourceData(lyric, pitch)

                if (!canRunVocalOperation("requestPlaybackResourcesImmediately")) {
                    // When the vocal core has become unavailable, a formal request also drops its
                    // armed countdown.
                    if (purpose == DolphinRoundPlayPurpose.FORMAL_SING) {
                        cancelReadySing("vocal_core_unavailable")
                    }
                    return@requestSongResources
                }

                if (!isCurrentSegment(songInfo.songID, songInfo.segmentID)) {
                    // The round may have moved to another segment while loading, so the result is
                    // not used for playback.
                    if (purpose == DolphinRoundPlayPurpose.FORMAL_SING) {
                        cancelReadySing("song_changed")
                    }
                    return@requestSongResources
                }

                when (purpose) {
                    // The preview path re-checks permission and then plays.
                    DolphinRoundPlayPurpose.PREVIEW_ORIGINAL -> {
                        playOriginalPreviewIfPossible(songInfo)
                    }
                    DolphinRoundPlayPurpose.FORMAL_SING -> {
                        val status = stateMachine.snapshot?.currentRound?.status
                        // In a ready phase, the countdown is armed now that the resources exist.
                        if (status?.isReadyToSingPhase() == true && (stateMachine.currentSnapshot() != null)) {
                            prepareReadySingingIfPossible(songInfo, status)
                        } else if (status?.isSingingPhase() == true && (stateMachine.currentSnapshot() != null)) {
                            // In a singing phase, a countdown for this segment still wins.
                            // Otherwise any other countdown is cancelled and singing starts.
                            if (waitForReadySingCountdown(songInfo, "resource_ready_${status}")) return@requestSongResources
                            cancelReadySing("status_${status}")
                            startSingingIfPossible(songInfo)
                        } else {
                            // For any other or unknown status, startSingingIfPossible applies its
                            // own checks.
                            startSingingIfPossible(songInfo)
                        }
                    }
                }
            },
            onFail = { err ->
                synchronized(lock) { listeners.remove(key) }
                if (purpose == DolphinRoundPlayPurpose.FORMAL_SING) {
                    // A failed fetch drops the armed countdown for formal singing, since the
                    // countdown would have nothing to play.
                    cancelReadySing("resource_failed")
                }
                DLog.logWarning(
                    "DolphinRoundController",
                    DLog.formatMessage(
                        message = "request playback resource failed",
                        metadata = mapOf(
                            "songID" to songInfo.songID,
                            "segmentID" to songInfo.segmentID,
                            "purpose" to purpose,
                            "error" to err
                        ),
                        traceId = logTag
                    )
                )
            }
        )
    }

    // endregion

    // region Private

    // region Private Methods
    private fun drainPendingResourceCallbacks() {
        // Under the lock, every entry of r and s is taken out, and the key sets, in-flight
        // playback keys and audio waiters are cleared. This lets new requests start fresh. The
        // entries taken are then called with null and the reason round_generation_changed on the
        // main thread.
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

    /**
     * Uses the round's remaining seconds when positive. Otherwise it uses the config's duration
     * for the ready phase, or 5 seconds. For example, 3 remaining gives 3000 ms. With 0 remaining
     * in RESPOND_READY and a respond duration of 4, it gives 4000 ms. Negative values become 0.
     */
    private fun computeReadyDelayMs(readyStatus: DolphinRoundStatus): Long {
        val remainingSeconds = stateMachine.snapshot?.currentRound?.remainingSeconds ?: 0
        val seconds = if (remainingSeconds > 0) remainingSeconds else {
            when (readyStatus) {
                DolphinRoundStatus.RESPOND_READY -> activeSession?.respondReadyDurationSec
                else -> activeSession?.grabReadyDurationSec
            } ?: 5
        }
        return seconds.coerceAtLeast(0) * 1000L
    }

    /**
     * Reuses the existing provider or builds one wired to handleRoundSnapshot and to an error log.
     * The new provider is stored before it is returned.
     */
    private fun ensureSnapshotProvider(): DolphinRoundSnapshotProvider {
        val provider = snapshotProvider ?: DolphinRoundSnapshotProvider(
            bizID = bizID,
            appPlatformID = appPlatformID,
            apiClient = apiClient,
            eventReporter = eventReporter
        ).apply {
            onSnapshotFetched = { snapshot ->
                handleRoundSnapshot(snapshot)
            }
            onFetchError = { error ->
                DLog.logWarning(
                    "DolphinRoundController",
                    DLog.formatMessage(
                        message = "round snapshot fetch error",
                        metadata = mapOf(
                            "bizID" to getBizID(),
                            "error" to error.message
                        ),
                        traceId = logTag
                    )
                )
            }
        }.also {
            snapshotProvider = it
        }
        return provider
    }

    /**
     * Runs inline when already on the main thread, so such callers see the effect before
     * returning. Otherwise it posts the block to mainHandler.
     */
    private fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }

    /**
     * Looks at the current round's song first, then the session's song list. It is null without a
     * snapshot.
     */
    private fun findSongInfo(songID: String, segmentID: String): DolphinRoundSongInfo? {
        val snapshot = stateMachine.snapshot ?: return null
        val current = snapshot.currentRound.songInfo
        if (current?.songID == songID && current.segmentID == segmentID) return current
        return snapshot.songList.firstOrNull { it.songID == songID && it.segmentID == segmentID }
    }

    /**
     * Lyric waiters for the key are removed under the lock and are then each called once, on the
     * main thread.
     */
    private fun finishLyricRequest(key: String, lyric: DolphinRoundLyricModel?) {
        // Waiters for the key are removed under the lock. Each is then called once with the lyric,
        // which may be null.
        val pending = synchronized(lock) {
            pendingLyricKeys.remove(key)
            pendingLyricCallbacks.remove(key).orEmpty()
        }
        if (pending.isNotEmpty()) {
            runOnMainThread {
                pending.forEach { it(lyric) }
            }
        }
    }

    /**
     * Replaces any earlier countdown and arms a new one. The job starts lazily, so that
     * readySingJob and the completion handler are in place before it can run.
     */
    private fun scheduleReadySingStart(
        songInfo: DolphinRoundSongInfo,
        singKey: SingKey,
        readyStatus: DolphinRoundStatus
    ) {
        cancelReadySing("reschedule")
        readySingKey = singKey
        val delayMs = computeReadyDelayMs(readyStatus)
        val generation = taskGeneration.incrementAndGet()
        val job = scope.launch(Dispatchers.Main, start = CoroutineStart.LAZY) {
            readySingStartJob(
                delayMs = delayMs,
                controller = this@DolphinRoundController,
                songInfo = songInfo,
                taskGeneration = generation,
                singKey = singKey,
                readyStatus = readyStatus
            )
        }
        readySingJob = job
        // The completion action, whether the job ended normally or was cancelled, carries this
        // generation. It therefore affects only the countdown that is still current.
        job.invokeOnCompletion {
            runOnMainThread(ScheduleReadySingStartCancelAction(this@DolphinRoundController, generation))
        }
        DLog.logInfo(
            "DolphinRoundController",
            DLog.formatMessage(
                message = "ready sing countdown started",
                metadata = buildSingKeyParams(singKey) + mapOf(
                    "readyStatus" to readyStatus,
                    "delayMs" to delayMs
                ),
                traceId = logTag
            )
        )
        // Started only after the log line, so the job can't finish before its own start is logged.
        job.start()
    }

    /**
     * Same steps as finishLyricRequest for pitch waiters.
     */
    private fun finishPitchRequest(key: String, pitch: DolphinRoundPitchModel?) {
        // This mirrors finishLyricRequest for pitch waiters, which get the pitch model, possibly
        // null.
        val pending = synchronized(lock) {
            pendingPitchKeys.remove(key)
            pendingPitchCallbacks.remove(key).orEmpty()
        }
        if (pending.isNotEmpty()) {
            runOnMainThread {
                pending.forEach { it(pitch) }
            }
        }
    }

    /**
     * Stores the config and its difficulty for later play and scorer calls, then configures the
     * vocal core with all three volume values at 1.0.
     */
    internal fun setupVocalCore(config: DolphinRoundScoreConfig) {
        activeSession = config
        difficulty = config.pitchScoreDifficulty
        DLog.logInfo(
            "DolphinRoundController",
            DLog.formatMessage(
                message = "setup vocal core",
                metadata = mapOf(
                    "bizID" to bizID,
                    "pitchScoreDifficulty" to difficulty
                ),
                traceId = logTag
            )
        )

        eventReporter.reportVocalCoreCall(
            "setupConfig",
            mapOf(
                "scoreDifficulty" to difficulty.trackValue
            )
        )
        DolphinVocalCore.configure(
            DolphinVocalConfig(
                volumeConfig = DolphinVocalVolumeConfig(
                    1.0f,
                    1.0f,
                    1.0f
                )
            )
        )

    }

    /**
     * Holds a lyric waiter with a token and song ids. The callback takes the lyric, or null with a
     * reason string.
     */
    private data class ResourceRequest(
        val token: String,
        val songID: String,
        val segmentID: String,
        val callback: (DolphinRoundLyricModel?, String?) -> Unit
    )

    /**
     * Holds a pitch waiter with a token and song ids. The callback takes the pitch, or null with a
     * reason string.
     */
    private data class PitchRequest(
        val token: String,
        val songID: String,
        val segmentID: String,
        val callback: (DolphinRoundPitchModel?, String?) -> Unit
    )

    /**
     * Holds the three cached parts that a play call needs, as returned by createSongBinding.
     */
    private data class PlaybackResources(
        val lyric: DolphinRoundLyricModel,
        val pitch: DolphinRoundPitchModel,
        val audioSource: AudioSource
    )

}
