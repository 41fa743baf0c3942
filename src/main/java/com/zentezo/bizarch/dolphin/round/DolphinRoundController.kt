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
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundControllerCallback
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

class DolphinRoundController(
    bizID: String,
    sceneInstanceID: String
) : DolphinRoundControllerProtocol, DolphinSceneRTCBridgeProvider, DolphinVocalPlayCallback {

    companion object {
        /**
         * The three resource kinds a song needs: audio, lyric and pitch.
         */
        val REQUIRED_ALL_RESOURCE_TYPES: List<DolphinRoundResourceType> = listOf(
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

    // region 核心模块
    /**
     * 游戏状态机（懒加载）
     */
    private val stateMachine: DolphinRoundStateMachine by lazy {
        // Kotlin's default lazy is synchronized. Each module is built once, on first access, even
        // if several threads reach it together.
        DolphinRoundStateMachine()
    }

    /**
     * 事件上报器（懒加载）
     */
    private val tracker: DolphinRoundEventReporter by lazy {
        // The lambda reads round each time an event is reported. Events therefore carry whichever
        // round the controller holds at that moment, not the one present when the reporter was
        // built.
        DolphinRoundEventReporter { round }
    }

    /**
     * 资源调度器（懒加载）
     */
    private val resourceScheduler: DolphinRoundResourceScheduler by lazy {
        DolphinRoundResourceScheduler().apply {
            // Scheduler logs are tagged with the scene instance ID, so lines from concurrent
            // scenes can be told apart.
            logTag = this@DolphinRoundController.sceneInstanceID
        }
    }

    /**
     * API 客户端（懒加载）
     */
    private val apiClient: DolphinRoundAPIClient by lazy {
        DolphinRoundAPIClient().apply {
            bizId = this@DolphinRoundController.bizID
            clientSource = this@DolphinRoundController.sceneInstanceID
            // Reading apiClient first forces tracker to initialize, so API events and state events
            // share one reporter.
            listener = tracker
        }
    }
    // endregion

    private var appPlatformID: String = "0"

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
        CopyOnWriteArrayList<DolphinRoundControllerCallback>()

    /**
     * 同步对象
     */
    private val lock = Any()

    /**
     * 防抖锁
     */
    private val debounceLock = Any()

    /**
     * ConcurrentHashMap rejects null keys.
     */
    private val pendingTasks = ConcurrentHashMap<Any, Any?>()
    /**
     * These insertion-ordered maps and sets have no synchronization of their own. Any access from
     * more than one thread has to hold an outer lock.
     */
    private val pendingLyricCallbacks =
        LinkedHashMap<Any, Any>()
    private val pendingPitchCallbacks =
        LinkedHashMap<Any, Any>()
    private val pendingLyricKeys =
        LinkedHashSet<Any?>()
    private val pendingPitchKeys =
        LinkedHashSet<Any?>()

    private val listeners: MutableSet<Any> =
        LinkedHashSet()

    private val pendingResults: MutableMap<Any, Any> =
        LinkedHashMap()

    // endregion

    // region 场景级别属性
    /**
     * SDK 场景实例
     */
    private var scene: DolphinSceneInstanceDelegate? = null

    /** 当前用户 ID */
    private var userID: Long = 0L

    private var apiCall: ApiCall? = null

    private var snapshotProvider: DolphinRoundSnapshotProvider? = null

    @Volatile
    private var hasEntered = false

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
     * A set backed by ConcurrentHashMap allows concurrent add and remove, keeps no order, and
     * throws NullPointerException on a null element.
     */
    private val pendingCallbacks =
        Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())

    private val midJoinReportedKeys =
        Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())

    private val activeSongKeys =
        Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())

    private val pendingResourceKeys = Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())

    private val enterInProgress = AtomicBoolean(false)

    /**
     * 活跃的会话
     */
    private val activeSessions = ConcurrentHashMap<Any, Any?>()

    /**
     * 音频是否已启动
     */
    @Volatile
    private var audioStarted = false

    /**
     * Volatile makes the latest reference visible to every thread. A read followed by a write is
     * still not atomic.
     */
    @Volatile
    private var currentRound: SingKey? = null

    @Volatile
    private var currentSingKey: SingKey? = null

    @Volatile
    private var currentSingKey2: SingKey? = null

    /**
     * 当前是否正在播歌
     */
    @Volatile
    private var vocalPlaying = false

    /**
     * 当前回合索引
     */
    @Volatile
    private var roundIndex = 0

    /**
     * 平均分
     */
    @Volatile
    private var averageScore = 0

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

    /** 评分配置 */
    @Volatile
    private var scoreConfig: DolphinRoundScoreConfig? = null

    /**
     * 超时任务
     */
    @Volatile
    private var timeoutTask: Job? = null

    /**
     * 当前回合
     */
    var round: DolphinRoundModel = DolphinRoundModel()
        /**
         * Only the controller replaces round. Outside code can read the current model but cannot
         * assign it.
         */
        private set
    // endregion

    // region 代理
    private val stateMachineDelegate = object : DolphinRoundStateMachineDelegate {
        // The "from" value is read before sessionStatus is overwritten below. Swapping these two
        // steps would report the new status as both ends. Before the first transition, "from" is
        // an empty string.
        override fun onSessionTransition(machine: DolphinRoundStateMachine, status: DolphinRoundSessionStatus) {
            tracker.track(
                "session",
                mapOf(
                    "from" to (sessionStatus?.trackValue ?: ""),
                    "to" to status.trackValue
                )
            )
            sessionStatus = status
            handleSessionTransition(status)
        }

        override fun onSessionUpdate(machine: DolphinRoundStateMachine, session: SessionModel, isFullUpdate: Boolean) {
            notifyCallbacks { it.onSessionUpdate(this@DolphinRoundController, session) }
        }

        override fun onRoundUpdate(
            machine: DolphinRoundStateMachine,
            round: DolphinRoundModel,
            roleSet: DolphinRoundRoleSet
        ) {
            // The parameter named round shadows the property. The qualified this@ reference reads
            // the round the controller currently holds, while the bare name is the incoming one.
            tracker.track(
                "round",
                mapOf(
                    "fromRoundID" to this@DolphinRoundController.round.roundID,
                    "toRoundID" to round.roundID,
                    "fromRoundStatus" to this@DolphinRoundController.round.status.trackValue,
                    "toRoundStatus" to round.status.trackValue
                )
            )
            // Callbacks are notified before handleRoundUpdate runs for this round.
            notifyCallbacks { it.onRoundUpdate(this@DolphinRoundController, round) }
            handleRoundUpdate(round, roleSet)
        }

        override fun onTeamMembersUpdate(
            machine: DolphinRoundStateMachine,
            teamA: DolphinRoundTeam,
            teamB: DolphinRoundTeam
        ) {
            tracker.track(
                "teamMembers",
                mapOf(
                    "teamAUserIDs" to teamA.members.map { it.userID },
                    "teamBUserIDs" to teamB.members.map { it.userID }
                )
            )
            notifyCallbacks { it.onTeamMembersUpdate(this@DolphinRoundController, teamA, teamB) }
        }

        override fun onTeamScoresUpdate(
            machine: DolphinRoundStateMachine,
            teamA: DolphinRoundTeam,
            teamB: DolphinRoundTeam
        ) {
            tracker.track(
                "teamScores",
                mapOf(
                    "teamAScore" to teamA.score,
                    "teamBScore" to teamB.score
                )
            )
            notifyCallbacks { it.onTeamScoresUpdate(this@DolphinRoundController, teamA, teamB) }
        }

        override fun onScorerSeatsUpdate(machine: DolphinRoundStateMachine, seats: List<DolphinScorerSeat>) {
            // Only the number of seats is recorded.
            tracker.track("scorerSeats", mapOf("count" to seats.size))
            notifyCallbacks { it.onScorerSeatsUpdate(this@DolphinRoundController, seats) }
        }

        override fun onPopularityScoreUpdate(machine: DolphinRoundStateMachine, score: Int) {
            tracker.track("popularity", mapOf("score" to score))
            notifyCallbacks { it.onPopularityScoreUpdate(this@DolphinRoundController, score) }
        }

        override fun onLegacyRoleChanged(machine: DolphinRoundStateMachine, role: DolphinRoundRole) {
            tracker.track("role", mapOf("role" to role))
            notifyCallbacks { it.onLegacyRoleChanged(this@DolphinRoundController, role) }
        }

        override fun onRoleSetChanged(
            machine: DolphinRoundStateMachine,
            roleSet: DolphinRoundRoleSet,
            previousRoleSet: DolphinRoundRoleSet
        ) {
            // userID starts at 0, so events before it is assigned carry 0.
            tracker.track(
                "roleSet",
                mapOf(
                    "userID" to userID,
                    "newRoleSet" to roleSet.rawValue,
                    "oldRoleSet" to previousRoleSet.rawValue
                )
            )
            notifyCallbacks { it.onRoleSetChanged(this@DolphinRoundController, roleSet, previousRoleSet) }
        }
    }

    private val resourceSchedulerDelegate = object : DolphinRoundResourceSchedulerDelegate {
        override fun resourceScheduler(
            scheduler: DolphinRoundResourceScheduler,
            didReady: DolphinRoundSongInfo,
            lyric: DolphinRoundLyricModel,
            pitch: DolphinRoundPitchModel,
            audioSource: AudioSource?
        ) {
            applyLyricAndPitch(lyric, pitch)
        }

        override fun resourceScheduler(
            scheduler: DolphinRoundResourceScheduler,
            didFail: DolphinRoundSongInfo,
            error: String
        ) {
            // The pending entry for this song and segment is cleared before listeners hear of the
            // failure. When onMusicError runs, that key is no longer pending.
            clearPendingResource(didFail.songID, didFail.segmentID)
            DLog.instance.logInfo(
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
            // Every scheduler failure reaches callers with the code RESOURCE_DOWNLOAD_FAILED. The
            // scheduler's error text is passed along as the message.
            val musicError = DolphinRoundMusicError(DolphinRoundMusicErrorCode.RESOURCE_DOWNLOAD_FAILED, error)
            notifyCallbacks { it.onMusicError(this@DolphinRoundController, musicError) }
        }
    }
    // endregion

    init {
        // Kotlin runs property initializers and init blocks in declaration order. Because this
        // block comes last, setup() already sees the lazy holders, the handler, the scope, every
        // collection and both delegate objects.
        setup()
    }

}
