package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.api.interfaces.DolphinSceneInstanceDelegate
import com.zentezo.bizarch.dolphin.api.model.DolphinNetException
import com.zentezo.bizarch.dolphin.api.net.ApiCall
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundPlayPurpose
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundResourceType
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundRoleSet
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundStatus
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundControllerProtocol
import com.zentezo.bizarch.dolphin.round.net.DolphinRoundAPIClient
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinSceneRTCBridgeProvider
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinVocalPlayCallback
import dolphin.round.model.SingKey
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * [DolphinRoundControllerProtocol] 的实现
 */
class DolphinRoundController : DolphinRoundControllerProtocol, DolphinSceneRTCBridgeProvider,
    DolphinVocalPlayCallback {

    companion object {
        /** 需要预热的资源类型列表（顺序无关） */
        private val resourceTypes = listOf(
            DolphinRoundResourceType.AUDIO,
            DolphinRoundResourceType.LYRIC,
            DolphinRoundResourceType.PITCH,
        )
    }

    // ========== 业务标识 ==========

    /** 业务标识 */
    var bizId: String = ""

    private val logTag: String get() = "DolphinRoundController"


    // ========== 场景委派 ==========

    /** 场景实例委派 */
    var sceneDelegate: DolphinSceneInstanceDelegate? = null

    /** 进房 roundId */
    var roundId: Long = 0L

    /**
     * 场景提供的网络客户端
     */
    var networkClient: ApiCall? = null

    /** 外部快照提供者 */
    var snapshotProvider: DolphinRoundSnapshotProvider? = null
    /**
     * Built on first use. The snapshot getters read sceneDelegate and snapshotProvider on each
     * call, so reassigning them later still takes effect.
     */
    private val stateMachine by lazy {
        DolphinRoundStateMachine(
            context = context,
            getSceneSnapshot = { sceneDelegate?.snapshot },
            getExternalSnapshot = { snapshotProvider?.snapshot() },
        )
    }

    /** 引擎 API 客户端（lazy，基于当前 sceneDelegate） */
    private val apiClient by lazy {
        // Built on first use. The network client, uid and scene id are read on every call, but
        // roundId is copied once, so later assignments to roundId are not seen by this client.
        DolphinRoundAPIClient(
            networkClientProvider = { networkClient },
            getUid = { sceneDelegate?.uid },
            getSceneId = { sceneDelegate?.bizId },
            roundId = roundId,
        )
    }

    // ========== 内部字段 ==========

    @Volatile
    private var paused = false

    /** 是否已进房 */
    @Volatile
    private var hasEntered = false


        // ========== 暂停 ==========

        override fun pause() {
            eventReporter.reportLifecycle("pause")
            paused = true
            snapshotProvider?.pause()
            DLog.logInfo(logTag, DLog.formatMessage(logPrefix, "pause round", mapOf("bizID" to bizId)))
        }


        // ========== VocalRTCBridgeProvider ==========

        /**
         * 反查状态机：仅当当前分段仍匹配且状态受支持时，返回当前 song/segment 的真实 SingKey。
         */
        fun resolvePlayKey(expected: SingKey): SingKey? {
            // Returns null before entering or after stopping, so every audio callback drops its
            // frame in those states.
            if (!hasEntered || stopped) return null
            // No new key is handed out while a vocal is playing or a key is already held.
            if (vocalPlaying || currentSingKey != null) return null
            if (!canRunVocalOperation("audioDataReady")) return null
            if (!isCurrentSegment(expected.songId, expected.segmentId)) return null

            val snapshot = stateMachine.currentState() ?: return null
            val status = snapshot.currentRound.status

            // This `when` is used as a value, so it must cover every DolphinRoundPlayPurpose; a
            // new purpose needs its own branch here.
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

            val actual = createCurrentSingKey(expected.singKind) ?: return null
            // Returns the key built from current state, not the caller's, so callers get the state
            // machine's ids even when the match was only by isSameSingAs.
            if (actual == expected || actual.isSameSingAs(expected)) return actual
            return null
        }

        /**
         * 上报演唱结束 + 系统分。
         */
        fun reportSingEnd(totalScore: Int, averageScore: Int) {
            val singKey = resolveSingKey(currentSingKey2, DolphinRoundPlayPurpose.FORMAL_SING) ?: return
            // Sing end is deduplicated per SingKey through the same set that onPlayFinished adds
            // to.
            if (!midJoinReportedKeys.add(singKey)) {
                DLog.logInfo(
                    logTag,
                    DLog.formatMessage(
                        logPrefix,
                        "report sing end skipped",
                        singKey.buildSingKeyParams() + mapOf("reason" to "already_reported"),
                    ),
                )
                return
            }
            // Cleared before the request goes out, so the key stored by reportSingStart is
            // consumed once.
            currentSingKey2 = null
            // Computed on the calling thread, so the log line and the request carry the same
            // value.
            val systemScore = resolveScore(totalScore, averageScore)

            DLog.logInfo(
                logTag,
                DLog.formatMessage(
                    logPrefix,
                    "report sing end started",
                    singKey.buildSingKeyParams() + mapOf(
                        "totalScore" to totalScore,
                        "averageScore" to averageScore,
                        "systemScore" to systemScore,
                    ),
                ),
            )
            // Both requests run in order in one coroutine; a failed sing end is only logged, so
            // the system score is still sent.
            scope.launch(b0_2.b()) {
                try {
                    apiClient.reportSingEnd(singKey.sessionId, singKey.roundId)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so cancelling the scope stops the coroutine instead
                    // of being logged as a failure.
                    throw e
                } catch (e: Exception) {
                    DLog.logErrorWithCause(
                        logTag,
                        DLog.formatMessage(
                            logPrefix,
                            "report sing end failed",
                            singKey.singKeyParams() + mapOf("error" to e.message),
                        ),
                        e,
                    )
                }
                // The system score goes out at most once per SingKey; the key is added only after
                // the sing end request has finished.
                if (!activeSongKeys.add(singKey)) return@launch //防止重复上报
                try {
                    apiClient.reportSystemScore(
                        sessionId = singKey.sessionId,
                        roundId = singKey.roundId,
                        singRecordId = singKey.singRecordId,
                        systemScore = systemScore,
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    DLog.logErrorWithCause(
                        logTag,
                        DLog.formatMessage(
                            logPrefix,
                            "report system score failed",
                            singKey.singKeyParams() + mapOf("systemScore" to systemScore, "error" to e.message),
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

    /** 当前 controller 管理的 SingKey（用于反查 currentRound 构造 SingKey） */
    @Volatile
    private var currentRound: SingKey? = null

    /** 当前 controller 管理的 SingKey */
    @Volatile
    private var currentSingKey: SingKey? = null
    /** 演唱中 controller 管理的 SingKey */
    @Volatile
    private var currentSingKey2: SingKey? = null

    @Volatile
    private var vocalPlaying: Boolean = false


    // ========== VocalPlayCallback ==========

    override fun onEncodedAudioReady(data: ByteArray, length: Int, events: SingEvents) {
        vocalPlaying = true
        val key = resolvePlayKey(events.singKey) ?: return
        currentSingKey = key
        onUserEncodedAudioReady?.invoke(data, length, key)

    }

    override fun onRawAudioFrameReady(data: ByteArray, length: Int, events: SingEvents) {
        vocalPlaying = true
        val key = resolvePlayKey(events.singKey) ?: return
        currentSingKey = key
        onUserRawAudioFrameReady?.invoke(data, length, key)
    }

    override fun onPlayFinished(events: SingEvents) {

        // reportSingEnd runs only the first time this key reaches the set.
        if (midJoinReportedKeys.add(events.singKey)) {
            reportSingEnd(events.totalScore, events.averageScore)
        }

        // Play state is reset only when the finished key still resolves; otherwise currentSingKey
        // and vocalPlaying keep their values.
        val resolved = resolvePlayKey(events.singKey) ?: return
        currentSingKey = null
        vocalPlaying = false
        scope.launch {
            onUserPlayFinished?.invoke()
        }
        onUserPlayFinished?.invoke()
    }

    override fun onMuteStateChanged(isMuted: Boolean) {

        // Inverted mapping: muted means AR is closed, unmuted means open.
        onArSwitchStateChanged?.invoke(!isMuted)
    }

    /** 音频帧回调 */
    internal var onUserRawAudioFrameReady: ((data: ByteArray, length: Int, singKey: SingKey) -> Unit)? =
        null
    internal var onUserEncodedAudioReady: ((data: ByteArray, length: Int, singKey: SingKey) -> Unit)? =
        null
    internal var onUserPlayFinished: (() -> Unit)? = null

    /** AR 开关状态变化回调 */
    internal var onArSwitchStateChanged: ((isOpen: Boolean) -> Unit)? = null

    private fun getRoleSet(): DolphinRoundRoleSet {
        // With no snapshot yet, the role set is EMPTY rather than null.
        val snapshot = stateMachine.currentState() ?: return DolphinRoundRoleSet.EMPTY
        return stateMachine.computeRoleSet(snapshot)
    }



    /**
     * 上报演唱开始。
     */
    private fun reportSingStart() {
        val singKey = resolveSingKey(currentSingKey, DolphinRoundPlayPurpose.FORMAL_SING) ?: return
        // 同一个轮次只请求一次
        currentSingKey = singKey
        currentSingKey2 = singKey
        // Set.add returns false for a key already present, so sing start is requested at most once
        // per SingKey.
        if (!pendingCallbacks.add(singKey)) {
            DLog.logInfo(
                logTag,
                DLog.formatMessage(
                    logPrefix,
                    "report sing start skipped",
                    singKey.buildSingKeyParams() + mapOf("reason" to "already_reported"),
                ),
            )
            return
        }
        DLog.logInfo(logTag, DLog.formatMessage(logPrefix, "report sing start started", singKey.buildSingKeyParams()))
        scope.launch(b0_2.b()) {
            try {
                apiClient.reportSingStart(singKey.sessionId, singKey.roundId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                DLog.logErrorWithCause(
                    logTag,
                    DLog.formatMessage(
                        logPrefix,
                        "report sing start failed",
                        singKey.singKeyParams() + mapOf("error" to e.message),
                    ),
                    e,
                )
            }
        }
    }

    // ========== 回调管理 ==========

    override fun addCallback(callback: DolphinRoundCallback) {
        callbacks.add(callback)
    }

    override fun removeCallback(callback: DolphinRoundCallback) {
        callbacks.remove(callback)
    }



    override fun respondSing() {
        // The debounce check comes before reading any state; a debounced tap is reported but not
        // logged.
        if (!tryAcquireAction("respond")) {
            eventReporter.reportUserAction("respond", "reject", "debounced")
            return
        }
        val snapshot = stateMachine.currentState()
        if (snapshot == null) {
            logActionRejected("respond", "state_nil")
            return
        }
        if (!canRespond(snapshot)) {
            logActionSkipped("respond", "condition_not_met", snapshot)
            return
        }
        // Session and round ids are taken from the snapshot at tap time, so a state change during
        // the request does not alter them.
        val roundContext = snapshot.currentRound
        logActionStarted("respond", snapshot)
        eventReporter.reportUserAction("respond", "start", "")
        scope.launch(b0_2.b()) {
            try {
                apiClient.postRespond(
                    sessionId = snapshot.sessionID,
                    roundId = roundContext.roundID,
                )
                recordResourceResult("respond", snapshot)
                eventReporter.reportUserAction("respond", "success", "")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // rCode is null for any failure that is not a DolphinNetException.
                val rCode = (e as? DolphinNetException)?.responseCode
                DLog.logErrorWithCause(
                    logTag,
                    DLog.formatMessage(
                        logPrefix,
                        "respond sing failed",
                        actionExtras("respond", snapshot) + mapOf(
                            "rCode" to rCode,
                            "error" to e.message,
                        ),
                    ),
                    e,
                )
                eventReporter.reportUserAction("respond", "failed", "rCode=$rCode, ${e.message}")

                // The failure action is posted to the main handler instead of running on the
                // coroutine's dispatcher.
                postOnMainHandler {
                    respondSingFailureAction(context)
                }
            }
        }
    }
}
