package com.zentezo.hy.live.component.lanmeBex.roundSinging.service

import app.gardator.state.MemberInfo
import app.gardator.state.RoundState
import app.gardator.state.TeamMembers
import app.session.SessionUserChecker
import app.text.JsonUtils2
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundRole
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSessionStatus
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundStatus
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundTeamType
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorGrabRespondType
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorSeatRole
import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundInteractionAreaViewModel
import com.zentezo.bizarch.dolphin.gardator.pkscorebar.DolphinRoundPKScoreBarViewModel
import com.zentezo.bizarch.dolphin.gardator.scorerseats.DolphinRoundScorerSeatItemViewModel
import com.zentezo.bizarch.dolphin.gardator.scorerseats.DolphinRoundScorerSeatsViewModel
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.live.component.lanmeBex.roundSinging.bean.LiveLanmeBexRoundSingingGrabRespondBean
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingConfigManager
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager
import com.zentezo.hy.live.component.lanmeBex.roundSinging.service.contract.LiveLanmeBexRoundSingingDialogContract
import com.zentezo.hy.live.component.lanmeBex.roundSinging.service.contract.LiveLanmeBexRoundSingingSceneContract
import com.zentezo.hy.live.component.lanmeBex.roundSinging.service.contract.LiveLanmeBexRoundSingingStateContract
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.LiveLanmeBexRoundSingingLogUtil
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.resolveGrabRespondResult
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.resolveRespondTeamSide
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.isValidScorerSeat
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.toPKResult
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.toGardaTorRole
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.toGardaTorTeamType
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.toScorerSeatData
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.toSettleRoundRecords
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.toSingRecordData
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.toUserData
import com.dorvinia.cylavik.livebusiness.R
import dolphin.round.model.DolphinRoundLineScore
import dolphin.round.model.DolphinRoundModel
import dolphin.round.model.DolphinRoundMusicError
import dolphin.round.model.DolphinRoundScorerSeat
import dolphin.round.model.DolphinRoundTeam
import dolphin.round.model.SessionModel
import lyric.LyricData
import role.LiveRoomRoleChecker

/**
 * 轮唱状态数据提供者
 *
 * 负责聚合 session / round / team 三层数据、应用 RTC 回调、管理 UI 状态映射。
 * 场景回调在此通过 [isCallbackForActiveScene] 过滤后才处理。
 */
class LiveLanmeBexRoundSingingStateProvider(
    private val sceneProvider: () -> LiveLanmeBexRoundSingingSceneContract?,
    private val dialogProvider: () -> LiveLanmeBexRoundSingingDialogContract?,
    private var statusChangeListener: OnRoundSingingStatusChangeListener,
    private val isMuteMicProvider: () -> Boolean,
) : LiveLanmeBexRoundSingingStateContract {

    /**
     * 轮唱UI控制器接口，用于控制轮唱的UI显示
     */
    interface LiveLanmeBexRoundSingingUIController {
        /**
         * 处理轮唱状态变化
         * @param sceneInstanceId 轮唱场景实例ID
         * @param roundData 轮唱数据
         */
        fun onRoundStatusChanged(
            sceneInstanceId: String,
            roundData: DolphinRoundModel,
        )

        /**
         * 轮唱：显示抢唱/应唱按钮对话框
         * @param data 要显示的抢唱/应唱按钮数据
         */
        fun showGrabRespondDialog(data: LiveLanmeBexRoundSingingGrabRespondBean)

        /**
         * 轮唱：隐藏抢唱/应唱按钮对话框
         */
        fun hideGrabRespondDialog()

        /**
         * 设置快捷送礼按钮显示/隐藏
         * @param visible 是否显示
         */
        fun setQuickGiftButtonVisible(visible: Boolean)

        /**
         * 显示引导加入评委席的弹窗
         */
        fun showJudgeGuideDialog()

        /**
         * 更新 PK 比分显示（红方/蓝方总分）
         */
        fun updatePkScores(teamAScore: Int, teamBScore: Int)

        /**
         *  轮唱：抢唱/应唱失败
         */
        fun onRoundGrabRespondFail(sceneInstanceId: String, roundData: DolphinRoundModel)

        /**
         * 处理评委气泡
         */
        fun handleJudgeBubbleGuideVisible()

    }

    /**
     * 轮唱状态变化监听器，用于监听轮唱状态变化
     */
    interface OnRoundSingingStatusChangeListener {
        /**
         * 轮唱状态变化
         * @param sceneInstanceId 轮唱场景实例ID
         * @param oldSessionModel 轮唱状态变化前会话数据
         * @param newSessionModel 轮唱状态变化后会话数据
         */
        fun onSessionStatusChanged(
            sceneInstanceId: String,
            oldSessionModel: SessionModel?,
            newSessionModel: SessionModel?
        )
    }

    private var uiController: LiveLanmeBexRoundSingingUIController? = null

    // 会话数据
    private var sessionData: SessionModel? = null
    private var lineIndex = 0
    internal var lastSettledKey: String? = null

    // 当前唱局数据和队伍数据
    private var roundData: DolphinRoundModel? = null
    private var teamsLoaded = false
    private var teamA = DolphinRoundTeam()
    private var teamB = DolphinRoundTeam()
    private var popularityScore = 0
    private var judgeSeats: List<DolphinRoundScorerSeat> = emptyList()
    private var countdownSeconds = 10
    private var lastLyricKey: String? = null
    private var lastProgressMs: Long? = null
    private var rtcKicked: Boolean = false

    //--------------------------------对外更新组件数据源---------------------------
    // 评委席
    override var judgeSeatsViewModel: DolphinRoundScorerSeatsViewModel? = null

    // 互动数据
    override var interactionViewModel: DolphinRoundInteractionAreaViewModel? = null

    // PK 比分条
    override var pkScoreBarViewModel: DolphinRoundPKScoreBarViewModel? = null


    companion object {
        private const val TAG = "LiveLanmeBexRoundSingingStateProvider"
    }

    /**
     * 获取轮唱会话ID
     */
    override val roundSessionId: String
        get() = (sessionData?.sessionID ?: 0L).toString()

    /**
     * 获取当前轮唱的状态
     */
    override val roundSingingStatus: DolphinRoundSessionStatus
        get() = sessionData?.status ?: DolphinRoundSessionStatus.PENDING


    /**
     * 获取当前轮唱的数据
     */
    override val roundSingingModel: DolphinRoundModel?
        get() = roundData

    /**
     * 获取当前正在演唱的歌手ID
     */
    override val currentSinger: Long
        get() = roundData?.currentSingRecord?.singer?.userId?.takeIf { it != 0L } ?: -1L

    /**
     * 获取当前送礼的接收人ID
     */
    override val currentQuickSendGiftReceiver: Long
        get() = roundData?.let { resolveCurrentSingerId(it) } ?: -1L

    /**
     * 获取当前的轮唱状态
     */
    override val roundStatus: DolphinRoundStatus
        get() = roundData?.status ?: DolphinRoundStatus.PENDING

    /**
     * 获取当前自己的Role
     */
    override val gardaTorSeatRole: DolphinGardaTorSeatRole
        get() {
            // After settlement, anyone who is not a judge is treated as OTHER, whatever role the
            // round controller reports.
            return if (!LiveLanmeBexRoundSingingManager.get()
                    .isCurrentUserJudge() && LiveLanmeBexRoundSingingManager.get()
                    .isRoundSettled()
            ) {
                DolphinGardaTorSeatRole.OTHER
            } else {
                sceneProvider()?.getRoundController()?.role?.toGardaTorRole(
                    LiveRoomRoleChecker.isPkMode()
                ) ?: DolphinGardaTorSeatRole.OTHER
            }
        }

    /**
     * 获取最新座位信息
     */
    override val latestJudgeSeats: List<DolphinRoundScorerSeat> get() {
        // This returns a new list, so changes made by callers never touch the stored seats.
        return judgeSeats.toMutableList()
    }

    /**
     * 获取最新主队信息
     */
    override val latestTeamA: DolphinRoundTeam get() {
        // This returns the stored instance, not a copy.
        return teamA
    }

    /**
     * 获取最新副队信息
     */
    override val latestTeamB: DolphinRoundTeam get() {
        return teamB
    }

    /**
     * 绑定UI控制器
     */
    override fun bindingUIController(uiController: LiveLanmeBexRoundSingingUIController) {
        this.uiController = uiController
    }

    /**
     * 解绑UI控制器
     */
    override fun unBindingUIController() {
        uiController = null
    }

    /**
     * 重置轮唱数据
     */
    override fun resetRoundData() {
        // The UI controller is unbound first, and every cached value returns to its declared
        // initial value.
        unBindingUIController()
        sessionData = null
        lineIndex = 0
        lastLyricKey = null
        lastSettledKey = null
        roundData = null
        teamsLoaded = false
        teamA = DolphinRoundTeam()
        teamB = DolphinRoundTeam()
        popularityScore = 0
        judgeSeats = emptyList()
        countdownSeconds = 10
        lastProgressMs = null
        rtcKicked = false
        judgeSeatsViewModel = null
        interactionViewModel = null
        pkScoreBarViewModel = null
        grabRespondRecord = false
    }

    override var grabRespondRecord: Boolean = false

    /**
     * 执行抢唱/应唱的操作
     */
    override fun grabOrRespondSing() {
        // With no controller, no grab is sent and the flag is left unchanged. Statuses other than
        // the two count phases are ignored.
        val controller = sceneProvider()?.getRoundController() ?: return
        when (roundData?.status) {
            DolphinRoundStatus.GRAB_COUNT -> {
                grabRespondRecord = true
                controller.grabSing()
            }

            DolphinRoundStatus.RESPOND_COUNT -> {
                grabRespondRecord = true
                controller.respondSing()
            }

            else -> {}
        }
    }

    override fun syncMicChanged(muted: Boolean) {
        interactionViewModel?.apply {
            val isSinging = sceneProvider()?.getRoundController()?.isSinging == true
            setFeedbackVisible(isSinging && !muted)
        }
    }


    //--------------------------回调给外部用的----------------------------------------------------

    override fun onMicMutedWhileSinging(sceneInstanceId: String) {
        if (!isCallbackForActiveScene("onMicMutedWhileSinging", sceneInstanceId)) return
        LiveLanmeBexRoundSingingLogUtil.main
            .debug(TAG, "onMicMutedWhileSinging", "sceneInstanceId=$sceneInstanceId")
        interactionViewModel?.setFeedbackVisible(true)
    }

    override fun onEnterConditionNotMet(sceneInstanceId: String) {
        if (!isCallbackForActiveScene("onEnterConditionNotMet", sceneInstanceId)) return
        LiveLanmeBexRoundSingingLogUtil.main
            .i(TAG, "onEnterConditionNotMet", "sceneInstanceId=$sceneInstanceId")
    }

    override fun onRtcDeviceKicked(sceneInstanceId: String) {
        if (!isCallbackForActiveScene("onRtcDeviceKicked", sceneInstanceId)) return
        LiveLanmeBexRoundSingingLogUtil.main
            .debug(TAG, "onRtcDeviceKicked", "sceneInstanceId=$sceneInstanceId")
        onRtcAccountKicked()
    }

    override fun onTeamMembersChanged(
        sceneInstanceId: String,
        teamA: DolphinRoundTeam,
        teamB: DolphinRoundTeam
    ) {
        if (!isCallbackForActiveScene("onTeamMembersChanged", sceneInstanceId)) return
        LiveLanmeBexRoundSingingLogUtil.main.i(
            TAG,
            "onTeamMembersChanged",
            "teamA=${teamA.members.map { "${it.nickname}:${it.userId}" }}, teamB=${teamB.members.map { "${it.nickname}:${it.userId}" }}"
        )
        this.teamA = teamA
        this.teamB = teamB
        teamsLoaded = true
        updateTeamMembersView(teamA, teamB)
        refreshGrabRespondState()
    }

    override fun onTeamScoresChanged(
        sceneInstanceId: String,
        teamA: DolphinRoundTeam,
        teamB: DolphinRoundTeam
    ) {
        if (!isCallbackForActiveScene("onTeamScoresChanged", sceneInstanceId)) return
        LiveLanmeBexRoundSingingLogUtil.main.i(
            TAG,
            "onTeamScoresChanged",
            "teamA.totalScore=${teamA.totalScore}, teamB.totalScore=${teamB.totalScore}"
        )
        this.teamA = teamA
        this.teamB = teamB
        teamsLoaded = true
        updatePkScores2(teamA, teamB)
        refreshGrabRespondState()
        val sd = sessionData
        // Scores can arrive after settlement, so the settled view is rebuilt with the new totals.
        // lastSettledKey keeps the dialog from showing twice.
        if (sd?.status == DolphinRoundSessionStatus.SETTLED) {
            pushSettledStatus(sd)
        }
    }

    override fun onSessionStatusChanged(sceneInstanceId: String, sessionData: SessionModel) {
        if (!isCallbackForActiveScene("onSessionStatusChanged", sceneInstanceId)) return
        LiveLanmeBexRoundSingingLogUtil.main.i(
            TAG,
            "onSessionStatusChanged",
            "sceneInstanceId=$sceneInstanceId, status=${sessionData.status}"
        )
        // The listener is called before sessionData is replaced, so it receives the previous model
        // as the old value. Swapping these two lines would pass the new model as both old and new.
        statusChangeListener.onSessionStatusChanged(sceneInstanceId, this.sessionData, sessionData)
        this.sessionData = sessionData
        lineIndex = 0
        applySessionData(sessionData)
        updateJudgeSeatsForSettled(this.sessionData)
    }

    override fun onRoundStatusChanged(
        sceneInstanceId: String,
        roundData: DolphinRoundModel
    ) {
        if (!isCallbackForActiveScene("onRoundStatusChanged", sceneInstanceId)) return
        LiveLanmeBexRoundSingingLogUtil.main.i(
            TAG,
            "onRoundStatusChanged",
            "sceneInstanceId=$sceneInstanceId, status=${roundData.status}"
        )
        // 换局或状态变化时，清理缓存记录
        clearRecordsOnRoundChange(roundData)
        val prevRoundData = this.roundData
        this.roundData = roundData
        popularityScore = roundData.popularityScore
        lineIndex = 0
        uiController?.onRoundStatusChanged(sceneInstanceId, roundData)

        // 进入下一个阶段就false
        grabRespondRecord = false

        // 首次或换局时拉取配置
        checkConfigChange(prevRoundData, roundData)
        // This needs prevRoundData, captured before roundData was replaced above.
        notifyPhaseTransition(prevRoundData, roundData)
        updateRoundPresentation(roundData)

        // Without song info, no lyric request is made and the judge-seat update below is skipped.
        val songInfo = roundData.songInfo ?: return
        val songId = songInfo.songID
        val segmentId = songInfo.segmentID
        val sameSong = isSameSong(songId, segmentId)
        if (!sameSong) {
            LiveLanmeBexRoundSingingLogUtil.main.i(
                TAG,
                "onRoundStatusChanged",
                "getLyric skipped: song changed, songID=$songId, segmentID=$segmentId"
            )
            return
        }

        requestRoundResourceData(roundData)
        updateJudgeSeatsForSettled(sessionData)
    }

    override fun onLineScore(sceneInstanceId: String, score: DolphinRoundLineScore) {
        if (!isCallbackForActiveScene("onLineScore", sceneInstanceId)) return
        // Post-increment means the first line after a reset is logged as 0. Session and round
        // callbacks reset it to 0.
        val currentLine = lineIndex++
        LiveLanmeBexRoundSingingLogUtil.main.i(
            TAG,
            "onLineScore",
            "sceneInstanceId=$sceneInstanceId, lineScore=${score.lineScore}, averageScore=${score.averageScore}, total=${score.totalScore}, lineIndex=$currentLine"
        )
        val threshold = sceneProvider()?.getRoundController()?.scoreConfig?.perfectThreshold
            ?: 0
        // A threshold of 0, meaning no score config, turns off perfect marking. Example: threshold
        // 90 and lineScore 92 is perfect.
        val isPerfect = threshold > 0 && score.lineScore >= threshold
        interactionViewModel?.updateFeedback(score.lineScore, score.totalScore, isPerfect)
    }

    override fun onPitchValue(sceneInstanceId: String, timeMs: Long, pitch: Int) {
        if (!isCallbackForActiveScene("onPitchValue", sceneInstanceId)) return
        // Once kicked, pitch and progress are ignored until resetRoundData clears rtcKicked.
        // Nothing else clears it.
        if (rtcKicked) return
        val isSinging = sceneProvider()?.getRoundController()?.isSinging == true
        val shouldMute = isSinging && isMuteMicProvider()
        // While the user is singing with the mic muted, pitch is reported as 0, so no live pitch
        // is drawn.
        val pitchValue = if (shouldMute) 0 else pitch
        interactionViewModel?.setPitchTime(timeMs, pitchValue)
    }

    override fun onPlayProgress(sceneInstanceId: String, playProgressMs: Long) {
        if (!isCallbackForActiveScene("onPlayProgress", sceneInstanceId)) return
        if (rtcKicked) return
        lastProgressMs = playProgressMs
        interactionViewModel?.setLyricTime(playProgressMs)
    }

    override fun onMusicError(sceneInstanceId: String, error: DolphinRoundMusicError) {
        if (!isCallbackForActiveScene("onMusicError", sceneInstanceId)) return
        LiveLanmeBexRoundSingingLogUtil.main.logError(TAG, "onMusicError") { "error=$error" }
    }

    /**
     * There is no scene id here, so this runs without the active-scene check.
     */
    override fun onRtcAccountKicked() {
        rtcKicked = true
        lastProgressMs = null
        LiveLanmeBexRoundSingingLogUtil.main.i(
            TAG,
            "onRtcAccountKicked",
            "onRtcAccountKicked: stop singing progress ui updates"
        )
    }

    override fun onGrabFailed(sceneInstanceId: String) {
        if (!isCallbackForActiveScene("onGrabFailed", sceneInstanceId)) return
        LiveLanmeBexRoundSingingLogUtil.main.logDebugWithArgs(TAG, "onGrabFailed", "sceneInstanceId=$sceneInstanceId")
        roundData?.let {
            uiController?.onRoundGrabRespondFail(sceneInstanceId, it)
        }
    }

    override fun onRoleSetChanged(
        sceneInstanceId: String,
        userID: Long,
        newRoleSetValue: Int,
        oldRoleSetValue: Int
    ) {
        if (!isCallbackForActiveScene("onRoleSetChanged", sceneInstanceId)) return
        LiveLanmeBexRoundSingingLogUtil.main.i(
            TAG,
            "onRoleSetChanged",
            "userID=$userID, newRoleSetValue=$newRoleSetValue, oldRoleSetValue=$oldRoleSetValue"
        )
        updateScorerSeatsPresentation(latestJudgeSeats)
        refreshGrabRespondState()
    }

    override fun onRoleChanged(
        sceneInstanceId: String,
        role: DolphinRoundRole,
    ) {
        super.onRoleChanged(sceneInstanceId, role)
    }

    override fun onPopularityScoreUpdated(sceneInstanceId: String, score: Int) {
        if (!isCallbackForActiveScene("onPopularityScoreUpdated", sceneInstanceId)) return
        LiveLanmeBexRoundSingingLogUtil.main.i(TAG, "onPopularityScoreUpdated", "score=$score")
        updatePopularityScore(score)
    }

    override fun onScorerSeatsChanged(
        sceneInstanceId: String,
        seats: List<DolphinRoundScorerSeat>
    ) {
        if (!isCallbackForActiveScene("onScorerSeatsChanged", sceneInstanceId)) return
        LiveLanmeBexRoundSingingLogUtil.main.i(
            TAG,
            "onScorerSeatsChanged",
            "seats=${seats.map { it.user.nickname }}"
        )
        judgeSeats = seats
        // Seat changes only re-render the round during scoring, because only the scoring states
        // and the judge vote dialog read judgeSeats.
        roundData?.takeIf { it.status.isScoringPhase() }?.let {
            updateRoundPresentation(it)
        }
        updateScorerSeatsPresentation(seats)
    }

    private fun applySessionData(session: SessionModel) {
        sessionData = session
        lineIndex = 0
        // When the session has ended, the per-round records are cleared, and the target score and
        // settle push are skipped.
        if (session.status == DolphinRoundSessionStatus.ENDED) {
            dialogProvider()?.let {
                it.clearSubmittedScoreRecords()
                it.clearShowGuideJoinJudgeSeatRecords()
            }
            return
        }
        updateTargetScore(session)
        // The settle push waits until team data has arrived at least once. Otherwise the records
        // would be built from empty default teams. onTeamScoresChanged pushes it later if it is
        // skipped here.
        if (session.status == DolphinRoundSessionStatus.SETTLED && teamsLoaded) {
            pushSettledStatus(session)
        }
    }

    // The lyric and pitch result handlers read the key and re-apply progress through these.
    internal fun getLastLyricKey(): String? = lastLyricKey

    internal fun applyLatestSingingProgressFrom(source: String) = applyLatestSingingProgress(source)

    private fun applyLatestSingingProgress(source: String) {
        if (rtcKicked) {
            LiveLanmeBexRoundSingingLogUtil.main.i(
                TAG,
                "applyLatestSingingProgress",
                "rtc account kicked, source=$source"
            )
            return
        }
        val progressMs = lastProgressMs ?: return
        LiveLanmeBexRoundSingingLogUtil.main.i(
            TAG,
            "applyLatestSingingProgress",
            "source=$source, progressMs=$progressMs"
        )
        interactionViewModel?.setLyricTime(progressMs)
    }

    /**
     * The singer is taken from the first of these that is positive: the current sing record,
     * singerUserID, then the grab or respond singer for the matching sing status. Otherwise it is
     * -1. Values of 0 or less count as missing.
     */
    private fun resolveCurrentSingerId(roundModel: DolphinRoundModel): Long {
        val songSingerId = roundModel.currentSingRecord.toUserData().uid
        if (songSingerId > 0) return songSingerId
        if (roundModel.singerUserID > 0) return roundModel.singerUserID
        return when (roundModel.status) {
            DolphinRoundStatus.GRAB_SING -> roundModel.grabSingerUserID
            DolphinRoundStatus.RESPOND_SING -> roundModel.respondSingerUserID
            else -> -1L
        }
    }

    /**
     * 只处理当前 scene 的回调，拒绝旧 scene 的残留回调。
     */
    private fun isCallbackForActiveScene(callbackName: String, sceneInstanceId: String): Boolean {
        val activeSceneId = sceneProvider()?.getRoundSceneId()
        // When there is no active scene, activeSceneId is null and never equals a String id, so
        // every callback is dropped.
        if (activeSceneId == sceneInstanceId) return true
        LiveLanmeBexRoundSingingLogUtil.main.i(
            TAG,
            "canHandleCallback",
            "$callbackName ignored: stale sceneInstanceId=$sceneInstanceId, activeSceneInstanceId=${activeSceneId.orEmpty()}"
        )
        return false
    }

    // 换局或状态变化时，清理已提交的评分记录和引导加入评委席的展示记录
    private fun clearRecordsOnRoundChange(roundModel: DolphinRoundModel) {
        // On the first round there is no previous data, so nothing is cleared.
        val prevData = roundData ?: return
        val roundIdChanged = prevData.roundID != roundModel.roundID
        val statusChanged = prevData.status != roundModel.status
        if (roundIdChanged || statusChanged) {
            dialogProvider()?.let {
                it.clearSubmittedScoreRecords()
                it.clearShowGuideJoinJudgeSeatRecords()
            }
        }
    }

    // 互动区域数据
    private fun mapInteractionData(
        roundModel: DolphinRoundModel
    ): RoundState {
        // Session SETTLED or ENDED takes priority over whatever status the round reports.
        val sd = sessionData
        if (sd?.status == DolphinRoundSessionStatus.SETTLED) {
            val settleResult = sd.settleResult
            val pkResult = settleResult?.winnerSide.toPKResult()
            return RoundState.Settled(
                result = pkResult,
                rounds = toSettleRoundRecords(teamA, teamB),
                remainingSeconds = settleResult?.showRemainingSeconds ?: 0
            )
        }
        if (sd?.status == DolphinRoundSessionStatus.ENDED) {
            return RoundState.Completed
        }

        val currentSingRecord = roundModel.currentSingRecord
        // An id of 0 or less counts as no singer. The states below then fall back to an empty
        // MemberInfo.
        val currentSitaSingUser = currentSingRecord.toUserData().takeIf { it.uid > 0 }
        val songName = roundModel.songInfo?.songName ?: currentSingRecord.songName
        val respondTeamSide = roundModel.resolveRespondTeamSide { resolveTeamTypeOfUser(it) }
        val sitaSeats = judgeSeats.map { it.toScorerSeatData(currentSingRecord.scorerVoteDetails) }
        val scoreConfig = sceneProvider()?.getRoundController()?.scoreConfig
        val scoredRecord = roundModel.toSingRecordData { resolveTeamTypeOfUser(it) }
        val grabOrRespondResult = roundModel.resolveGrabRespondResult()

        return when (roundModel.status) {
            DolphinRoundStatus.PENDING -> RoundState.Pending
            DolphinRoundStatus.PREPARE -> RoundState.Prepare(
                remainingSeconds = roundModel.remainingSeconds
            )

            DolphinRoundStatus.GRAB_COUNT -> RoundState.GrabCount(
                remainingSeconds = roundModel.remainingSeconds,
                songName = songName
            )

            DolphinRoundStatus.GRAB_READY -> RoundState.GrabReady(
                singerUser = currentSitaSingUser ?: MemberInfo(0L, "", ""),
                songName = songName,
                readyDurationSec = roundModel.remainingSeconds.coerceAtLeast(0),
                teamSide = roundModel.grabTeam.toGardaTorTeamType()
            )

            DolphinRoundStatus.GRAB_SING -> RoundState.GrabSing(
                singerUser = currentSitaSingUser ?: MemberInfo(0L, "", ""),
                songName = songName,
                popularityScore = roundModel.popularityScore,
                isPopularityScoreMax = currentSingRecord.isPopularityScoreMaxReached,
                teamSide = roundModel.grabTeam.toGardaTorTeamType()
            )

            DolphinRoundStatus.GRAB_SCORE -> RoundState.GrabScore(
                singerUser = currentSitaSingUser ?: MemberInfo(0L, "", ""),
                songName = songName,
                scorerSeats = sitaSeats
            )

            DolphinRoundStatus.GRAB_SCORED -> RoundState.GrabScored(
                singerUser = scoredRecord.member,
                songName = scoredRecord.songName,
                sideScore = scoredRecord.sideScore,
                judgeScore = scoredRecord.judgeScore,
                popularityScore = scoredRecord.popularityScore,
                totalScore = scoredRecord.totalScore
            )

            DolphinRoundStatus.GRAB_RESULT -> RoundState.GrabResult(
                remainingSeconds = roundModel.remainingSeconds,
                songName = songName,
                result = grabOrRespondResult,
                singerUser = currentSitaSingUser
            )

            DolphinRoundStatus.WAIT_RESPOND -> RoundState.WaitRespond(
                remainingSeconds = roundModel.remainingSeconds,
                teamSide = respondTeamSide.toGardaTorTeamType()
            )


            DolphinRoundStatus.RESPOND_COUNT -> RoundState.RespondCount(
                remainingSeconds = roundModel.remainingSeconds,
                songName = songName,
                teamSide = respondTeamSide.toGardaTorTeamType()
            )

            DolphinRoundStatus.RESPOND_READY -> RoundState.RespondReady(
                singerUser = currentSitaSingUser ?: MemberInfo(0L, "", ""),
                songName = songName,
                readyDurationSec = scoreConfig?.grabReadyDurationSec ?: 5,
                teamSide = respondTeamSide.toGardaTorTeamType()
            )

            DolphinRoundStatus.RESPOND_SING -> RoundState.RespondSing(
                singerUser = currentSitaSingUser ?: MemberInfo(0L, "", ""),
                songName = songName,
                popularityScore = roundModel.popularityScore,
                isPopularityScoreMax = currentSingRecord.isPopularityScoreMaxReached,
                teamSide = respondTeamSide.toGardaTorTeamType()
            )

            DolphinRoundStatus.RESPOND_SCORE -> RoundState.RespondScore(
                singerUser = currentSitaSingUser ?: MemberInfo(0L, "", ""),
                songName = songName,
                scorerSeats = sitaSeats
            )

            DolphinRoundStatus.RESPOND_SCORED -> RoundState.RespondScored(
                singerUser = scoredRecord.member,
                songName = scoredRecord.songName,
                sideScore = scoredRecord.sideScore,
                judgeScore = scoredRecord.judgeScore,
                popularityScore = scoredRecord.popularityScore,
                totalScore = scoredRecord.totalScore
            )

            DolphinRoundStatus.RESPOND_RESULT -> RoundState.RespondResult(
                remainingSeconds = roundModel.remainingSeconds,
                songName = songName,
                teamSide = respondTeamSide.toGardaTorTeamType(),
                result = grabOrRespondResult,
                singerUser = currentSitaSingUser
            )


            DolphinRoundStatus.COMPLETED -> RoundState.Completed
        }
    }

    /**
     * Example: song "s1" and segment "g1" give "s1#g1".
     */
    private fun buildLyricKey(songId: String, segmentId: String): String {
        return "$songId#$segmentId"
    }

    /**
     * Example: roundIndex 2, GRAB_COUNT, song "s1" and segment "g1" give "2_GRAB_COUNT_s1_g1". A
     * missing songInfo contributes empty parts.
     */
    private fun buildRoundSnapshotKey(roundModel: DolphinRoundModel): String {
        return listOf(
            roundModel.roundIndex.toString(),
            roundModel.status.name,
            roundModel.songInfo?.songID.orEmpty(),
            roundModel.songInfo?.segmentID.orEmpty()
        ).joinToString("_")
    }

    /**
     * Team A is checked first, so a user listed on both teams resolves to TEAM_A. Users on neither
     * team return null.
     */
    internal fun resolveTeamTypeOfUser(userId: Long): DolphinRoundTeamType? {
        if (teamA.members.any { it.userId == userId }) return DolphinRoundTeamType.TEAM_A
        if (teamB.members.any { it.userId == userId }) return DolphinRoundTeamType.TEAM_B
        return null
    }

    override fun isCurrentUserJudge(userId: Long): Boolean {
        return judgeSeats.any { seat -> seat.isValidScorerSeat() && seat.user.userId == userId }
    }

    private fun updateGrabRespondButton(
        controller: LiveLanmeBexRoundSingingUIController,
        roundModel: DolphinRoundModel,
        role: DolphinRoundRole?,
        teamType: DolphinRoundTeamType,
    ) {
        when (roundModel.status) {
            DolphinRoundStatus.GRAB_COUNT -> {
                // A null role, when there is no scene or controller, also hides the button.
                if (role != DolphinRoundRole.PARTICIPANT && role != DolphinRoundRole.INITIATOR) {
                    hideGrabRespondDialogAndReset(controller)
                    return
                }
                if (teamType == DolphinRoundTeamType.UNKNOWN) {
                    hideGrabRespondDialogAndReset(controller)
                    return
                }
                // maxCountDown holds the largest remainingSeconds seen since the last reset,
                // starting from 10, so the countdown total stays fixed while the remaining time
                // drops. Example: 15 then 14 gives a max of 15. A first value of 8 gives 10.
                countdownSeconds = maxOf(
                    countdownSeconds,
                    roundModel.remainingSeconds
                )
                controller.showGrabRespondDialog(
                    LiveLanmeBexRoundSingingGrabRespondBean(
                        DolphinGardaTorGrabRespondType.GRAB,
                        teamType.toGardaTorTeamType(),
                        roundModel.remainingSeconds,
                        countdownSeconds,
                        buildRoundSnapshotKey(roundModel),
                        roundModel.roundIndex,
                        roundModel.status
                    )
                )
            }

            DolphinRoundStatus.RESPOND_COUNT -> {

                val respondButtonTeamSide =
                    roundModel.resolveRespondTeamSide { resolveTeamTypeOfUser(it) }
                if (role != DolphinRoundRole.PARTICIPANT && role != DolphinRoundRole.INITIATOR) {
                    hideGrabRespondDialogAndReset(controller)
                    return
                }
                if (respondButtonTeamSide == DolphinRoundTeamType.UNKNOWN) {
                    hideGrabRespondDialogAndReset(controller)
                    return
                }
                // The respond button appears only for members of the team whose turn it is to
                // respond. Members of the other team get it hidden.
                if (teamType != respondButtonTeamSide) {
                    hideGrabRespondDialogAndReset(controller)
                    return
                }
                countdownSeconds = maxOf(
                    countdownSeconds,
                    roundModel.remainingSeconds
                )
                controller.showGrabRespondDialog(
                    LiveLanmeBexRoundSingingGrabRespondBean(
                        DolphinGardaTorGrabRespondType.RESPOND,
                        teamSide = respondButtonTeamSide.toGardaTorTeamType(),
                        remainingSeconds = roundModel.remainingSeconds,
                        totalSeconds = countdownSeconds,
                        phaseKey = buildRoundSnapshotKey(roundModel),
                        roundIndex = roundModel.roundIndex,
                        roundStatus = roundModel.status
                    )
                )
            }

            else -> hideGrabRespondDialogAndReset(controller)
        }
    }

    private fun updateQuickGiftButton(
        controller: LiveLanmeBexRoundSingingUIController,
        roundModel: DolphinRoundModel,
    ) {
        val currentUserId = SessionUserChecker.currentUserId()
        if (!isSingingActive(roundModel.status, currentUserId)) {
            controller.setQuickGiftButtonVisible(false)
            return
        }

        val singerId = resolveCurrentSingerId(roundModel)
        // A singer never sees the gift button for themselves. A missing singer id also hides it.
        if (singerId > 0 && singerId == currentUserId) {
            controller.setQuickGiftButtonVisible(false)
            return
        }
        if (singerId <= 0) {
            // 如果没有有效ID，隐藏送礼按钮
            controller.setQuickGiftButtonVisible(false)
            return
        }
        controller.setQuickGiftButtonVisible(true)
    }


    private fun updateScorerSeatsPresentation(seats: List<DolphinRoundScorerSeat>) {
        LiveLanmeBexRoundSingingLogUtil.main.i(
            TAG,
            "updateScorerSeatsPresentation",
            "i = ${JsonUtils2.toJson(seats)}"
        )
        val seatRole = gardaTorSeatRole
        // Invalid seats are dropped before display, so every entry passed on is marked valid.
        val data = seats.filter { it.isValidScorerSeat() }
        val viewModelData = data.map { seat ->
            DolphinRoundScorerSeatItemViewModel(
                userID = seat.user.userId,
                nickname = seat.user.nickname,
                avatarURL = seat.user.avatarUrl,
                seatIndex = seat.seatIndex,
                isOccupied = true
            )
        }
        judgeSeatsViewModel?.updateSeats(seatRole, viewModelData)
        uiController?.handleJudgeBubbleGuideVisible()
    }


    private fun updateRoundPresentation(roundModel: DolphinRoundModel) {
        val controller = uiController ?: return

        val interactionState = mapInteractionData(roundModel)
        val roundController = sceneProvider()?.getRoundController()
        val role = roundController?.role
        val teamType = resolveTeamTypeOfUser(SessionUserChecker.currentUserId())
            ?: DolphinRoundTeamType.UNKNOWN

        interactionViewModel?.setFeedbackVisible(roundController?.isSinging == true && isMuteMicProvider())
        interactionViewModel?.setStatusData(interactionState)
        updateGrabRespondButton(controller, roundModel, role, teamType)
        updateQuickGiftButton(controller, roundModel)
        updateJudgeDialogs(roundModel)
    }

    private fun updateJudgeDialogs(roundModel: DolphinRoundModel) {
        val currentUserId = SessionUserChecker.currentUserId()
        var showJudgeVoteDialog = false
        // The vote dialog shows only to a judge who has not scored yet in a scoring phase. In
        // every other case it is dismissed on each presentation pass.
        if (roundModel.status.isScoringPhase() && isCurrentUserJudge(currentUserId)) {
            val hasScored = dialogProvider()?.hasCurrentUserScored(roundModel, currentUserId)
                ?: false
            if (!hasScored) {
                showJudgeVoteDialog = true
                dialogProvider()?.showJudgeVoteDialog(roundModel)
            }
        }
        if (!showJudgeVoteDialog) {
            dialogProvider()?.dismissJudgeVoteDialog()
        }

        // The join-judge guide needs a non-PK scoring phase, at least one judge seat, and a
        // current user who is not a judge and not on either team. A null dialog provider counts as
        // already shown or already showing, which suppresses the guide.
        if (!roundModel.status.isScoringPhase() || LiveRoomRoleChecker.isPkMode()) return

        if (judgeSeats.isEmpty()) return
        if (isCurrentUserJudge(currentUserId)) return
        val hasGuideShown =
            dialogProvider()?.hasGuideJoinJudgeSeatRecord(roundModel, currentUserId) ?: true
        if (hasGuideShown) return
        if (dialogProvider()?.isShowingJudgeGuideDialog() != false) return
        if (teamA.members.map { it.userId }.contains(currentUserId)) return
        if (teamB.members.map { it.userId }.contains(currentUserId)) return
        uiController?.showJudgeGuideDialog()
    }

    private fun pushSettledStatus(session: SessionModel) {
        // The settled state is written on every call, even when the dialog is suppressed below, so
        // the records always reflect the latest teamA and teamB scores.
        val viewModel = interactionViewModel ?: return
        val settleResult = session.settleResult
        viewModel.setStatusData(
            RoundState.Settled(
                result = settleResult?.winnerSide.toPKResult(),
                rounds = toSettleRoundRecords(teamA, teamB),
                remainingSeconds = settleResult?.showRemainingSeconds ?: 0
            )
        )
        // Without a settle result the state still shows a null result and a countdown of 0, but no
        // result dialog opens.
        settleResult ?: return
        // The dialog is deduplicated by session, winner side, MVP and popularity king. Example:
        // "1001-1-42-57". Scores are not part of the key, so later score updates refresh the
        // settled state without reopening the dialog.
        val settleKey = listOf(
            session.sessionID.toString(),
            settleResult.winnerSide.ordinal.toString(),
            settleResult.mvpUser.userId.toString(),
            settleResult.popularityKingUser.userId.toString()
        ).joinToString("-")
        LiveLanmeBexRoundSingingLogUtil.main.logDebugLazy(TAG, "pushSettledStatus") {
            "pushSettledStatus settleKey=$settleKey previousSettleKey=$lastSettledKey showDialog=${
                settleKey != lastSettledKey
            }"
        }
        if (settleKey == lastSettledKey) return
        lastSettledKey = settleKey
        dialogProvider()?.showPKResultDialog(session, teamA, teamB)
    }

    private fun updateTargetScore(session: SessionModel) {
        val viewModel = interactionViewModel ?: return
        // The round number comes from currentRoundNum, then roundIndex, then 1. Only positive
        // values are used. Example: currentRoundNum 0 and roundIndex 3 gives 3.
        val currentRound = session.currentRoundNum.takeIf { it > 0 }
            ?: roundData?.roundIndex?.takeIf { it > 0 }
            ?: 1
        viewModel.setTeamScores(currentRound, session.totalRounds)
    }

    private fun updateTeamMembersView(teamA: DolphinRoundTeam, teamB: DolphinRoundTeam) {
        // 刷新评委气泡引导
        uiController?.handleJudgeBubbleGuideVisible()
        val viewModel = interactionViewModel ?: return
        val teamAMembers = TeamMembers(
            title = getString(R.string.live_room_seating_round_singing_title_red_team),
            members = teamA.members.map { it.toUserData() }
        )
        val teamBMembers = TeamMembers(
            title = getString(R.string.live_room_seating_round_singing_title_bulle_team),
            members = teamB.members.map { it.toUserData() }
        )
        viewModel.updateTeams(teamAMembers, teamBMembers)
    }

    /**
     * 更新人气数值
     */
    private fun updatePopularityScore(score: Int) {
        val viewModel = interactionViewModel ?: return
        val currentRoundData = roundData ?: return

        val sitaSingUser = currentRoundData.currentSingRecord.toUserData()
        // Popularity updates with no current singer are dropped, including the stored
        // popularityScore.
        if (sitaSingUser.uid <= 0) {
            return
        }

        popularityScore = score
        viewModel.setPopularityValue(
            score,
            currentRoundData.currentSingRecord.isPopularityScoreMaxReached
        )

        // 仅在演唱阶段同步更新 round 快照
        if (currentRoundData.status.isSingingPhase()) {
            val updatedRoundData = currentRoundData.copy(popularityScore = score)
            roundData = updatedRoundData
            updateRoundPresentation(updatedRoundData)
        }

    }

    /**
     * 更新pk分数
     */
    private fun updatePkScores2(teamA: DolphinRoundTeam, teamB: DolphinRoundTeam) {
        uiController?.updatePkScores(teamA.totalScore, teamB.totalScore)
    }

    /**
     * 按当前用户的角色和队伍刷新抢唱/应唱按钮
     */
    private fun refreshGrabRespondState() {
        val controller = uiController ?: return
        val roundModel = roundData ?: return
        val teamType = resolveTeamTypeOfUser(SessionUserChecker.currentUserId())
            ?: DolphinRoundTeamType.UNKNOWN
        val role = sceneProvider()?.getRoundController()?.role
        updateGrabRespondButton(controller, roundModel, role, teamType)
    }

    private fun isGrabOrRespondActive(status: DolphinRoundStatus): Boolean {
        return when (status) {
            DolphinRoundStatus.GRAB_READY,
            DolphinRoundStatus.GRAB_SING,
            DolphinRoundStatus.RESPOND_READY,
            DolphinRoundStatus.RESPOND_SING -> true

            else -> false
        }
    }

    private fun isSingingActive(
        status: DolphinRoundStatus,
        currentUserId: Long
    ): Boolean {
        return isGrabOrRespondActive(status) && currentUserId > 0
    }

    private fun requestRoundResourceData(roundModel: DolphinRoundModel) {
        val songId = roundModel.songInfo?.songID.orEmpty()
        val segmentId = roundModel.songInfo?.segmentID.orEmpty()
        // Blank song or segment ids never trigger a lyric or pitch request.
        if (songId.isBlank() || segmentId.isBlank()) return
        val lyricKey = buildLyricKey(songId, segmentId)
        if (lyricKey == lastLyricKey) return
        val controller = sceneProvider()?.getRoundController() ?: return
        // The key is recorded before the request, so a repeat call for the same song and segment
        // returns early at the check above. If there is no controller, the method returns before
        // this line and the next call tries again.
        lastLyricKey = lyricKey
        // Empty lyrics are shown first so the previous song's lines are not displayed while the
        // new ones load. Clearing lastProgressMs stops the old song's position being replayed once
        // the new lyrics arrive.
        interactionViewModel?.applyLyricData(
            LyricData(0L, 0L, "", emptyList())
        )
        lastProgressMs = null

        // The callback may arrive after another song was requested. It is applied only while
        // lastLyricKey still matches the key captured here, so a late reply for an earlier song
        // never overwrites the current lyrics.
        controller.getLyric(songId, segmentId) { lyricData ->
            if (lyricKey != lastLyricKey) return@getLyric
            interactionViewModel?.applyLyricData(lyricData)
            // Progress reported while the lyrics were loading is stored in lastProgressMs and
            // applied here, so the lyric view starts at the current position instead of at zero.
            applyLatestSingingProgress("lyric")

        }
        controller.getPitch(songId, segmentId) { pitchResult ->
        }
    }

    private fun hideGrabRespondDialogAndReset(controller: LiveLanmeBexRoundSingingUIController) {
        // 隐藏抢唱/应唱按钮对话框
        controller.hideGrabRespondDialog()
        // This matches the initial value and the value set by resetRoundData, so the next button
        // starts from a maximum of at least 10.
        countdownSeconds = 10 // 重置倒计时
    }

    private fun isSameSong(songId: String, segmentId: String): Boolean {
        return roundData?.songInfo?.let { songInfo ->
            songInfo.songID == songId && songInfo.segmentID == segmentId
        } ?: false
    }

    /**
     * 首次或换局时拉取配置
     */
    private fun checkConfigChange(
        previous: DolphinRoundModel?,
        current: DolphinRoundModel,
    ) {
        // Config is fetched for the first round seen and whenever the round id changes. Status
        // changes within the same round do not trigger a fetch.
        if (previous == null || previous.roundID != current.roundID) {
            // 拉新的配置，首次或下一局时
            LiveLanmeBexRoundSingingConfigManager.get().fetchRoundSingingConfig()
        }
    }

    private fun notifyPhaseTransition(
        previous: DolphinRoundModel?,
        current: DolphinRoundModel,
    ) {
        // Enum statuses compare by declaration order. Each flag is true when this update moves
        // past that phase, and a missing previous round counts as PENDING. The seats event is
        // posted at most once per update, even when several phases are skipped at once.
        val grabReadyTransition = (previous?.status
            ?: DolphinRoundStatus.PENDING) <= DolphinRoundStatus.GRAB_READY
                && current.status > DolphinRoundStatus.GRAB_READY
        val grabSingTransition = (previous?.status
            ?: DolphinRoundStatus.PENDING) <= DolphinRoundStatus.GRAB_SING
                && current.status > DolphinRoundStatus.GRAB_SING
        val respondReadyTransition = (previous?.status
            ?: DolphinRoundStatus.PENDING) <= DolphinRoundStatus.RESPOND_READY
                && current.status > DolphinRoundStatus.RESPOND_READY
        val respondSingTransition = (previous?.status
            ?: DolphinRoundStatus.PENDING) <= DolphinRoundStatus.RESPOND_SING
                && current.status > DolphinRoundStatus.RESPOND_SING

        if (grabReadyTransition || grabSingTransition || respondReadyTransition || respondSingTransition) {
            LiveLanmeBexRoundSingingManager.get()
                .postSeatsEvent()
        }
    }

    private fun updateJudgeSeatsForSettled(session: SessionModel?) {
        val session = session ?: return
        if (LiveLanmeBexRoundSingingManager.get().isCurrentUserJudge()) return
        // After settlement or end, non-judges see the valid judge seats with the OTHER role.
        if (session.status != DolphinRoundSessionStatus.SETTLED && session.status != DolphinRoundSessionStatus.ENDED) return
        val scorerSeats = latestJudgeSeats.filter { it.isValidScorerSeat() }
        judgeSeatsViewModel?.updateSeats(
            role = DolphinGardaTorSeatRole.OTHER,
            seats = scorerSeats.map { seat ->
                DolphinRoundScorerSeatItemViewModel(
                    userID = seat.user.userId,
                    nickname = seat.user.nickname,
                    avatarURL = seat.user.avatarUrl,
                    seatIndex = seat.seatIndex,
                    isOccupied = true
                )
            }
        )
    }
}
