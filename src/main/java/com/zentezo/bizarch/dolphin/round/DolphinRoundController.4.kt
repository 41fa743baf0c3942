package com.zentezo.bizarch.dolphin.round

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.zentezo.bizarch.dolphin.api.interfaces.DolphinSceneInstanceDelegate
import com.zentezo.bizarch.dolphin.api.net.ApiCall
import com.zentezo.bizarch.dolphin.api.net.DolphinHeaderProvider
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundPlayPurpose
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundTeamType
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundControllerProtocol
import com.zentezo.bizarch.dolphin.vocalcore.DolphinVocalCore
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinKTVRoleType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinPitchScoreDifficulty
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinSceneRTCBridgeProvider
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinVocalPlayCallback
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundModel
import model.DolphinRoundSession
import dolphin.round.model.DolphinRoundSnapshotModel
import dolphin.round.model.DolphinRoundSongInfo
import dolphin.round.model.SingKey
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class DolphinRoundController(
    val bizId: String,
    val logTag: String,
    val stateMachineLazy: kotlin.Lazy<DolphinRoundStateMachine>,
    val apiClientLazy: kotlin.Lazy<DolphinRoundAPIClient>,
) : DolphinRoundControllerProtocol, DolphinSceneRTCBridgeProvider, DolphinVocalPlayCallback {
        @Volatile
        var isEntering = false

        @Volatile
        var isDestroyed = false

        @Volatile
        var currentSingKey: SingKey? = null

        @Volatile
        var currentBoundSingKey: SingKey? = null

        @Volatile
        var pitchBound = false

        @Volatile
        var isSingProgressEnabled = false

        @Volatile
        var vocalPlaying = false

        @Volatile
        var currentSegment = 0

        @Volatile
        var averageScore = 0

        @JvmField
        var delegate: DolphinSceneInstanceDelegate? = null

        var userId: Long = 0L

        var networkClient: ApiCall? = null

        var snapshotProvider: DolphinRoundSnapshotProvider? = null

        @Volatile
        var activeSession: DolphinRoundSession? = null

        @Volatile
        var hasEntered = false

        var appPlatformID: String? = null

        /**
         * Posts from this handler always run on the main thread.
         */
        val mainHandler = Handler(Looper.getMainLooper())

        /**
         * SupervisorJob keeps one failed child coroutine from cancelling its siblings.
         */
        val scope = CoroutineScope(SupervisorJob())

        /**
         * Iteration works on a snapshot, so callbacks added during dispatch do not throw
         * ConcurrentModificationException.
         */
        val callbacks = CopyOnWriteArrayList<DolphinRoundCallback>()

        val lock = Any()

        // Last log time per "event:reason" key, used to throttle repeated logs
        val pendingTasks = ConcurrentHashMap<String, Long>()

        @Volatile
        var difficulty: DolphinPitchScoreDifficulty = DolphinPitchScoreDifficulty.NORMAL

        /**
         * Bumped by enter, by a platform change in configure, and by didDestroy. A result carrying
         * an older value is dropped.
         */
        val enterGeneration = AtomicInteger(0)

        val pendingEnters: MutableSet<SingKey> = ConcurrentHashMap.newKeySet()

        val retriedEnters: MutableSet<SingKey> = ConcurrentHashMap.newKeySet()

        val activeStates: MutableSet<SingKey> = ConcurrentHashMap.newKeySet()

        val midJoinSkippedSingKeys: MutableSet<SingKey> = ConcurrentHashMap.newKeySet()

        var currentRound = DolphinRoundModel()

        val stateMachineDelegate = object : DolphinRoundStateMachineDelegate {}

        val resourceSchedulerDelegate = object : DolphinRoundResourceSchedulerDelegate {}

        fun buildSongKey(songID: String, segmentID: String): String {
            MethodTracer.i(60396)
            // songID "s1" and segmentID "seg2" give "s1#seg2".
            val songKey = "$songID#$segmentID"
            MethodTracer.o(60396)
            return songKey
        }

        fun isCurrentSegment(songID: String, segmentID: String): Boolean {
            MethodTracer.i(60398)
            // Every early return calls MethodTracer.o with the same ID as the i call, keeping
            // trace pairs balanced.
            val state = getStateMachine().snapshot ?: run {
                MethodTracer.o(60398)
                return false
            }
            // A snapshot without song info counts as "not current".
            val songInfo = state.currentRound.songInfo ?: run {
                MethodTracer.o(60398)
                return false
            }
            val isCurrent = songInfo.songId == songID && songInfo.segmentId == segmentID
            MethodTracer.o(60398)
            return isCurrent
        }

        fun hasMidJoinSkippedSing(): Boolean {
            MethodTracer.i(60357)
            // Returns early when nothing was skipped, so no key is built from the snapshot.
            if (midJoinSkippedSingKeys.isEmpty()) {
                MethodTracer.o(60357)
                return false
            }
            val singKey = createCurrentSingKey(DolphinRoundPlayPurpose.FORMAL_SING) ?: run {
                MethodTracer.o(60357)
                return false
            }
            // matches() is used rather than equals, so a stored key can match the current key
            // without every field being equal.
            val hasSkipped = midJoinSkippedSingKeys.any { it.matches(singKey) }
            MethodTracer.o(60357)
            return hasSkipped
        }

        fun createCurrentSingKey(singKind: DolphinRoundPlayPurpose): SingKey? {
            MethodTracer.i(60404)
            // Null when there is no snapshot or the round has no song info. Callers cannot tell
            // these two cases apart.
            val state = getStateMachine().snapshot ?: run {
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
            val singerUserID = if (singRecord.singer.userID != 0L) singRecord.singer.userID else round.singerUserID
            val singKey = SingKey(
                state.sessionID,
                round.roundID,
                singRecord.singRecordID,
                singerUserID,
                songInfo.songId,
                songInfo.segmentId,
                singKind,
            )
            MethodTracer.o(60404)
            return singKey
        }

        fun createSongBinding(songInfo: DolphinRoundSongInfo): PlaybackResources? {
            MethodTracer.i(60366)
            // Null when getCachedTriple returns null for this song.
            val resources =
                getResourceScheduler().getCachedTriple(songInfo)
                    ?.let { PlaybackResources(it.first, it.second, it.third) }
            MethodTracer.o(60366)
            return resources
        }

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
                "roleSet" to state?.let { getStateMachine().computeRoleSet(it) },
            )
            MethodTracer.o(60422)
            return params
        }

        fun logActionStarted(
            action: String,
            state: DolphinRoundSnapshotModel?,
            extra: Map<String, Any?>,
        ) {
            MethodTracer.i(60419)
            DLog.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(
                    logTag = logTag,
                    message = "$action action started",
                    extra = buildActionContext(action, state) + extra,
                ),
            )
            MethodTracer.o(60419)
        }

        fun logActionSkipped(
            action: String,
            reason: String,
            state: DolphinRoundSnapshotModel?,
        ) {
            MethodTracer.i(60417)
            DLog.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(
                    logTag = logTag,
                    message = "action skipped",
                    extra = buildActionContext(action, state) + mapOf("reason" to reason),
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
                    logTag = logTag,
                    message = "$action action finished",
                    extra = buildActionContext(action, state),
                ),
            )
            MethodTracer.o(60421)
        }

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
            // True only when userId sits on the team opposite the grabbing team. With an UNKNOWN
            // grab team, the side the grab singer belongs to is treated as the grabbing team, and
            // a grab singer found in neither team gives false.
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
                        state.teamA.members.any { it.userID == singerUserID } -> state.teamB
                        state.teamB.members.any { it.userID == singerUserID } -> state.teamA
                        else -> {
                            MethodTracer.o(60402)
                            return false
                        }
                    }
                }
            }
            val isOppositeTeam = team.members.any { it.userID == userId }
            MethodTracer.o(60402)
            return isOppositeTeam
        }

        fun logSingPlaybackSkipped(
            singKind: DolphinRoundPlayPurpose,
            reason: String,
            songInfo: DolphinRoundSongInfo,
            singKey: SingKey?,
        ) {
            MethodTracer.i(60413)
            val context = mapOf(
                "bizID" to bizId,
                "reason" to reason,
                "singKind" to singKind,
                "songID" to songInfo.songId,
                "segmentID" to songInfo.segmentId,
            )
            // A null singKey adds nothing. Its params are merged last, so they replace context
            // keys with the same name.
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

        fun reportThrottledEvent(
            event: String,
            reason: String,
            extra: Map<String, Any?>,
        ) {
            MethodTracer.i(60415)
            val now = SystemClock.elapsedRealtime()
            val key = "$event:$reason"
            val lastAt = pendingTasks[key]
            // Throttles per "event:reason" key at 500 ms. Logs at 1000 and 1300 for the same key
            // keep only the first, and 1500 logs again. Other keys are not affected.
            if (lastAt != null && now - lastAt < 500) {
                MethodTracer.o(60415)
                return
            }
            pendingTasks[key] = now
            val state = getStateMachine().snapshot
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

        fun onVocalRoleChanged(
            localUserID: Long,
            changedUserID: Long,
            ktvRoleType: DolphinKTVRoleType,
        ) {
            MethodTracer.i(60374)
            val state = getStateMachine().snapshot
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
                    // The singer's voiceUserId is compared against changedUserID. A missing round
                    // or singer gives 0, which never matches.
                    val singerUserID = round?.currentSingRecord?.singer?.voiceUserId ?: 0L
                    if (singerUserID > 0 && changedUserID == singerUserID && vocalPlaying) {
                        val singKey = currentSingKey
                        // Only the host reacts, and only during a formal sing that is actually
                        // playing.
                        if (singKey?.singKind == DolphinRoundPlayPurpose.FORMAL_SING && getStateMachine().isUserHost(state)) {
                            handleMicMutedWhileSinging()
                        }
                    }
                }
                //变成独唱歌手
                DolphinKTVRoleType.SOLO_SINGER -> {
                    // Someone else became the solo singer. Local music playback stops, and the
                    // sing loop is refreshed only when canActOnStatus accepts the round status.
                    if (localUserID != changedUserID) {
                        DolphinVocalCore.getMusicPlayer()?.stop(logTag)
                        val shouldUpdate = canActOnStatus(roundStatus)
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

        override fun configure(headerProvider: DolphinHeaderProvider) {
            MethodTracer.i(60313)
            val newAppPlatformID = headerProvider.getAppPlatformID()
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
            // A changed platform ID makes the cached snapshot provider unusable. Bumping
            // enterGeneration makes it differ from the generation an in-flight enter captured. Two
            // null IDs count as unchanged, but a non-null ID on the first call still takes this
            // branch.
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
            // Runs on every configure, not only on change, so the client, uid and header provider
            // always follow the latest headerProvider.
            appPlatformID = newAppPlatformID
            networkClient = ApiCall(headerProvider)
            userId = headerProvider.getUid()
            // userId is stored first so the state machine gets the same uid this controller uses
            // for role checks.
            getStateMachine().setUserId(userId)
            getResourceScheduler().setHeaderProvider(headerProvider)
            releaseResources()
            MethodTracer.o(60313)
        }
        fun registerListeners() {
            MethodTracer.i(60344)
            // Both delegates are fixed objects held by this controller, so calling this again
            // re-binds the same instances.
            getStateMachine().setDelegate(stateMachineDelegate)
            getResourceScheduler().setDelegate(resourceSchedulerDelegate)
            getApiClient().bind(bizId)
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

        override fun didDestroy() {
            MethodTracer.i(60327)
            DLog.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(logTag, "did destroy round scene", mapOf("bizID" to bizId)),
            )
            // The flag and the generation bump come before leave(), so an enter result that lands
            // during teardown is seen as stale.
            isDestroyed = true
            enterGeneration.incrementAndGet()
            leave()
            // Cancelling the scope stops awaitEnter and any other launched work. A null token
            // removes every runnable and message this handler has posted.
            scope.cancel()
            mainHandler.removeCallbacksAndMessages(null)
            getResourceScheduler().reset()
            getStateMachine().clearSnapshot()
            drainPendingResourceCallbacks()
            activeSession = null
            // Difficulty falls back to NORMAL, so the next load does not inherit the previous
            // setting.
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

        override fun addCallback(callback: DolphinRoundCallback) {
            MethodTracer.i(60338)
            // Duplicates are ignored, so one callback is never notified twice per event.
            if (!callbacks.contains(callback)) {
                callbacks.add(callback)
            }
            MethodTracer.o(60338)
        }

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

        override fun enter() {
            MethodTracer.i(60322)
            // One enter at a time. A second call while entering or after entering only logs the
            // skip reason.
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
            // The generation is captured here so awaitEnter can tell whether its result still
            // belongs to the latest enter, configure or destroy.
            val generation = enterGeneration.incrementAndGet()
            DLog.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(logTag, "enter round started", mapOf("bizID" to bizId)),
            )
            getEventReporter().reportEvent("enter")
            scope.launch(b0_2.b()) {
                MethodTracer.i(60164)
                awaitEnter(generation)
                MethodTracer.o(60164)
            }
            MethodTracer.o(60322)
        }

}
