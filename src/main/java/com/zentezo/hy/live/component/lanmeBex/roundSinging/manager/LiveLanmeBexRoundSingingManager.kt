/*
 * Holds the state of one round-singing session for the whole process and answers status questions
 * about it for the rest of the room. A lazily created singleton owns three providers: scene, state
 * and dialog. They reach each other through lambdas rather than direct references. Most status
 * checks read the state provider; controller-based checks go through the scene provider. Each
 * clearing path resets dialog data, then round data, then unregisters the round. Token refresh
 * fills the header provider, and configureDolphin hands that provider to DolphinEngine.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.manager

import com.zentezo.bizarch.dolphin.commonui.config.DolphinUIHostBusinessType
import com.zentezo.bizarch.dolphin.core.DolphinEngine
import com.zentezo.bizarch.dolphin.core.config.DolphinConfig
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSessionStatus
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundStatus
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.lanmeBex.roundSinging.lanvoTix.LiveLanmeBexRoundSingingLanvoTixService
import com.zentezo.hy.live.component.lanmeBex.roundSinging.header.LiveLanmeBexRoundSingingHeaderProvider
import com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model.LiveLanmeBexRoundSingingInfoBizModel
import com.zentezo.hy.live.component.lanmeBex.roundSinging.service.LiveLanmeBexRoundSingingDialogProvider
import com.zentezo.hy.live.component.lanmeBex.roundSinging.service.LiveLanmeBexRoundSingingSceneProvider
import com.zentezo.hy.live.component.lanmeBex.roundSinging.service.LiveLanmeBexRoundSingingStateProvider
import com.zentezo.hy.live.component.lanmeBex.roundSinging.service.contract.LiveLanmeBexRoundSingingDialogContract
import com.zentezo.hy.live.component.lanmeBex.roundSinging.service.contract.LiveLanmeBexRoundSingingSceneContract
import com.zentezo.hy.live.component.lanmeBex.roundSinging.service.contract.LiveLanmeBexRoundSingingStateContract
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import app.dolphin.hostconfig.HostBusinessConfig
import org.greenrobot.eventbus.EventBus
import role.LiveRoomRoleChecker
import dolphin.round.model.SessionModel
import live.seating.LiveFunSeatListWrapper
import app.session.SessionUserChecker

/**
 * 轮唱管理者
 */
class LiveLanmeBexRoundSingingManager : LiveLanmeBexRoundSingingStateProvider.OnRoundSingingStatusChangeListener {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so only one manager is created even if several
         * threads call get() first.
         */
        private val instance by lazy {
            LiveLanmeBexRoundSingingManager()
        }
        fun get() = instance
    }

    /**
     * 0 is the empty value. It is set only through setRoundInfo and reset to 0 by clearRoundState
     * and endRound, but clearRoundWithoutConfig leaves it. postSeatsEvent looks up seat data with
     * it.
     */
    var sceneId: Long = 0L
        private set

    /**
     * Keys are scene id plus "_" plus user id. A true value marks the judge guide as already
     * shown. None of the clearing methods empties this map.
     */
    val mJudgeBubbleGuideShowMap by lazy { mutableMapOf<String, Boolean>() }

    /**
     * Counts consecutive empty tokens in refreshDolphinToken. It returns to 0 when a token arrives
     * or the retries run out.
     */
    private var refreshRetryCount = 0

    var roundSingingInfo: LiveLanmeBexRoundSingingInfoBizModel? = null
        private set

    private val dolphinHeaderProvider by lazy { LiveLanmeBexRoundSingingHeaderProvider() }

    /**
     * Receives micStateChanged so that mic changes reported by the scene provider can trigger the
     * singer toast.
     */
    val roundSingingProvider: LiveLanmeBexRoundSingingSceneContract by lazy {
        LiveLanmeBexRoundSingingSceneProvider(
            stateProvider = { roundSingingStateProvider },
            micStateCallback = ::micStateChanged
        )
    }

    /**
     * Registers this manager as its status listener, so the state provider drives
     * onSessionStatusChanged. It also queries isMuteMic for the publishing state.
     */
    val roundSingingStateProvider: LiveLanmeBexRoundSingingStateContract by lazy {
        LiveLanmeBexRoundSingingStateProvider(
            sceneProvider = { roundSingingProvider },
            dialogProvider = { roundSingingDialogProvider },
            statusChangeListener = this,
            isMuteMicProvider = ::isMuteMic
        )
    }

    val roundSingingDialogProvider: LiveLanmeBexRoundSingingDialogContract by lazy {
        LiveLanmeBexRoundSingingDialogProvider(
            { roundSingingProvider },
            { roundSingingStateProvider }
        )
    }

    /**
     * 统一管理设置sceneId和roundSingingInfo
     */
    fun setRoundInfo(sceneId: Long, roundSingingInfo: LiveLanmeBexRoundSingingInfoBizModel) {
        this.sceneId = sceneId
        this.roundSingingInfo = roundSingingInfo
    }

    /**
     * 判断当前用户是否在队伍中 - 使用状态管理
     */
    fun isCurrentUserOnTeam(): Boolean {
        val mUserId = SessionUserChecker.currentUserId()
        val latestTeamA = roundSingingStateProvider.latestTeamA
        val latestTeamB = roundSingingStateProvider.latestTeamB

        // 判断是否在队伍中
        val onA = latestTeamA.members.any { it.userId == mUserId }
        val onB = latestTeamB.members.any { it.userId == mUserId }
        return onA || onB
    }

    /**
     * 处理当前用户闭麦时的提示
     */
    private fun micStateChanged(status: Boolean) {
        val currentUserId = SessionUserChecker.currentUserId()
        // The toast fires only when the current user is the singer in a SING phase and the mic
        // turned off. Closing the mic in any other phase is silent.
        if (isCurrentSingerSinging(currentUserId) && !status) {
            toastShort(R.string.live_room_seating_round_singing_singer_close_mic_tips)
        }
    }

    /**
     * 清理轮唱数据状态
     */
    fun clearRoundState() {
        // Resets sceneId as well, but leaves the config manager untouched, unlike endRound.
        sceneId = 0L
        roundSingingInfo = null
        // 使用管理类清理数据
        roundSingingDialogProvider.clearAllData()
        roundSingingStateProvider.resetRoundData()
        roundSingingProvider.unRegisterRound()
    }

    /**
     * 获取当前快捷送礼接收者ID
     */
    fun getQuickSendGiftReceiver(): Long {
        return roundSingingStateProvider.currentQuickSendGiftReceiver
    }

    /**
     * 检查当前轮唱是否处于活跃状态
     */
    fun isRoundActiveForSinger(singerId: Long): Boolean {
        // The singer must match and the round must be in the result, ready or sing step of either
        // the grab or the respond phase. Score steps do not count here; isScoreRound covers them.
        return roundSingingStateProvider.currentSinger == singerId && (
            roundSingingStateProvider.roundStatus == DolphinRoundStatus.GRAB_RESULT ||
                roundSingingStateProvider.roundStatus == DolphinRoundStatus.GRAB_READY ||
                roundSingingStateProvider.roundStatus == DolphinRoundStatus.GRAB_SING ||
                roundSingingStateProvider.roundStatus == DolphinRoundStatus.RESPOND_RESULT ||
                roundSingingStateProvider.roundStatus == DolphinRoundStatus.RESPOND_READY ||
                roundSingingStateProvider.roundStatus == DolphinRoundStatus.RESPOND_SING
            )
    }

    /**
     * 获取当前轮次的座位数量
     */
    fun getRoundSingingSeatCount(): Int {
        // The value comes from roundIndex and falls back to 0 when no round model exists.
        return roundSingingStateProvider.roundSingingModel?.roundIndex ?: 0
    }

    fun getCurrentRoundSessionId(): String {
        // Falls back to the string "0" when the state provider has no session id.
        return roundSingingStateProvider.roundSessionId ?: "0"
    }

    /**
     * 判断是否处于打分阶段
     */
    fun isScoreRound(): Boolean {
        val roundModel = roundSingingStateProvider.roundSingingModel
        return roundModel?.status == DolphinRoundStatus.GRAB_SCORE ||
            roundModel?.status == DolphinRoundStatus.RESPOND_SCORE
    }

    /**
     * 是否是评委
     */
    fun isCurrentUserJudge(): Boolean {
        val currentUserId = SessionUserChecker.currentUserId()
        // Matches the current user against the users in the latest judge seats.
        return roundSingingStateProvider.latestJudgeSeats.any { it.user.userId == currentUserId }
    }

    fun isCurrentSingerSinging(singerId: Long): Boolean {
        return roundSingingStateProvider.currentSinger == singerId && (
            roundSingingStateProvider.roundStatus == DolphinRoundStatus.GRAB_SING ||
                roundSingingStateProvider.roundStatus == DolphinRoundStatus.RESPOND_SING
            )
    }

    fun isRoundInitiator(): Boolean {
        // Returns false when no round controller is registered.
        return roundSingingProvider.getRoundController()?.isInitiator ?: false
    }

    fun isMuteMic(): Boolean {
        // A muted mic is inferred from the engine not publishing a stream.
        return !LiveEngineManager.isPublishing()
    }

    fun refreshDolphinToken() {
        dolphinHeaderProvider.onRefreshToken {
            // With three empty results, the count reaches 3. A fourth empty result fails the
            // check, resets the count and configures the engine anyway. Both paths end in
            // configureDolphin once retrying stops.
            if (it.isEmpty() && refreshRetryCount < 3) {
                refreshRetryCount++
                refreshDolphinToken()
            } else {
                refreshRetryCount = 0
                configureDolphin()
            }
        }
    }

    /**
     * 清空缓存 token 和 appPlatformId，重新拉取并配置 DolphinEngine
     */
    fun resetTokenAndRefresh() {
        // Blanking both values first means the refresh replaces them instead of reusing cached
        // ones.
        dolphinHeaderProvider.setToken("")
        dolphinHeaderProvider.setAppPlatformId("")
        refreshDolphinToken()
    }

    fun configureDolphin() {
        // The engine reads headers through dolphinHeaderProvider. This is why refreshDolphinToken
        // calls this method after updating the token.
        val config = DolphinConfig(dolphinHeaderProvider)
        DolphinEngine.configure(config)
        HostBusinessConfig.setHostBusinessType(DolphinUIHostBusinessType.heiye)
    }

    /**
     * Delegates to endRound, which also clears the round-singing config.
     */
    fun onRoundClosed(roundId: Long) {
        endRound()
    }

    /**
     * 清除轮唱状态（不涉及配置管理）
     */
    fun clearRoundWithoutConfig() {
        // Keeps sceneId, so postSeatsEvent still targets the same scene afterwards.
        roundSingingInfo = null
        // 使用管理类清理数据
        roundSingingDialogProvider.clearAllData()
        roundSingingStateProvider.resetRoundData()
        roundSingingProvider.unRegisterRound()
    }

    fun shouldShowJudgeBubbleGuide(roundSingingSceneId: String): Boolean {
        // The checks run in order: restricted role, team member, judge, then the shown-map lookup.
        // Any earlier match hides the guide.
        if (LiveRoomRoleChecker.hasRestrictedRole()) {
            return false
        }

        if (this.isCurrentUserOnTeam()) {
            return false
        }

        if (roundSingingStateProvider.isCurrentUserJudge(SessionUserChecker.currentUserId())) {
            return false
        }
        val currentUserId = SessionUserChecker.currentUserId()
        // For scene "s1" and user 42, the key is "s1_42". The guide shows when that entry is
        // missing or false.
        return mJudgeBubbleGuideShowMap[roundSingingSceneId + "_" + currentUserId] != true
    }

    fun isRoundSettled(): Boolean {
        // SETTLED and ENDED both count as settled. With no controller, the status is null and the
        // result is false.
        val status = roundSingingProvider.getRoundController()?.state?.status
        return status == DolphinRoundSessionStatus.SETTLED || status == DolphinRoundSessionStatus.ENDED
    }

    fun saveJudgeBubbleGuideShown(roundSingingSceneId: String, show: Boolean) {
        val currentUserId = SessionUserChecker.currentUserId()
        mJudgeBubbleGuideShowMap.put(roundSingingSceneId + "_" + currentUserId, show)
    }

    fun isRoundInfoActive(): Boolean {
        // An info state of 1 is treated as active. A null info is inactive.
        return roundSingingInfo?.state == 1
    }

    fun endRound() {
        // Clears the config first, then performs the same reset as clearRoundState.
        LiveLanmeBexRoundSingingConfigManager.get().clearConfig()
        sceneId = 0L
        roundSingingInfo = null
        // 使用管理类清理数据
        roundSingingDialogProvider.clearAllData()
        roundSingingStateProvider.resetRoundData()
        roundSingingProvider.unRegisterRound()
    }

    fun canControlRound(): Boolean {
        // Control is allowed either when the round info is active and the user is seated, or when
        // the user initiated the round.
        return (roundSingingInfo?.state == 1 && LiveSeatManager.isSelfOnSeat()) || isRoundInitiator()
    }

    fun postSeatsEvent() {
        // Posts nothing when the seat manager has no data for the current sceneId.
        val funSeatListData: LiveFunData? = LiveRoomSeatManager.getInstance().getLiveData(sceneId)
        if (null != funSeatListData) {
            EventBus.getDefault().post(LiveFunSeatListWrapper(funSeatListData.seats, sceneId))
        }
    }

    override fun onSessionStatusChanged(sceneInstanceId: String, oldStatus: SessionModel?, newStatus: SessionModel?) {
        handleSessionStatusChange(sceneInstanceId, oldStatus, newStatus)
    }

    // 处理会话状态变化
    private fun handleSessionStatusChange(sceneInstanceId: String, oldStatus: SessionModel?, newStatus: SessionModel?) {
        // An ENDED session triggers a fresh config fetch.
        if (newStatus?.status == DolphinRoundSessionStatus.ENDED) {
            LiveLanmeBexRoundSingingConfigManager.get().fetchRoundSingingConfig()
        }
        // The enter exposure event is sent only on the first transition from no session to a
        // session. Later status updates do not repeat it.
        if (oldStatus == null && newStatus != null) {
            LiveLanmeBexRoundSingingLanvoTixService.Companion.get().onRoundSingingEnterElementExposureEvent(
                sceneId,
                LivePlayerHelper.instance.channelId,
                newStatus.sessionID.toString()
            )
        }
    }
}
