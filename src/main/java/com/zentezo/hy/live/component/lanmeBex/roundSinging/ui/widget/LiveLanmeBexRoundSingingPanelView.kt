/*
 * Runs the round-singing game panel of a live room. It decides when to enter or leave the game,
 * builds the styled view models for the top interaction area, the PK score bar and the judge
 * seats, and turns round callbacks into toasts, dialogs and analytics events. Entry starts in
 * syncRoundSingingState, either at once, after a 3000 ms wait, or again from a channel-join event,
 * and runs through enterRoundSinging, which binds this panel as the state provider's UI
 * controller, builds the views once and injects three layers into the container passed to
 * bindView. The shared state provider holds the view models and the seat and team data, while this
 * view keeps only the active room id, state and round scene id. exitRoundSinging clears those,
 * removes the layers and unbinds the views, and bindView must run first for injection, judge seats
 * and the quick gift button to have targets.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.util.AttributeSet
import android.util.SizeF
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.zentezo.bizarch.dolphin.commonui.style.DolphinFont
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.commonui.style.DolphinTextShadowStyle
import com.zentezo.bizarch.dolphin.commonui.style.toDColorInt
import com.zentezo.bizarch.dolphin.commonui.style.toDColorRes
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundStatus
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType
import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundInteractionAreaView
import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundInteractionAreaViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundInteractionMediaStyle
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundCountdownViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundFeedbackViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundInfoViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundPhaseAnnounceViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundPopularityViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundResultViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundScoreBreakdownViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundScorerViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundSettleViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundSingerInfoViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundSongInfoViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundTeamViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundTopSingInfoViewModel
import com.zentezo.bizarch.dolphin.gardator.pkscorebar.DolphinRoundPKScoreBarView
import com.zentezo.bizarch.dolphin.gardator.pkscorebar.DolphinRoundPKScoreBarViewModel
import com.zentezo.bizarch.dolphin.gardator.scorerseats.DolphinRoundScorerSeatItemViewModel
import com.zentezo.bizarch.dolphin.gardator.scorerseats.DolphinRoundScorerSeatsViewModel
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import app.gift.send.GiftResult
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftWalletBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftEntryManager
import com.zentezo.hy.live.component.roomPendant.quickSendGift.ui.widget.LiveRoomPendantQuickSendGiftLayout
import com.zentezo.hy.live.component.lanmeBex.roundSinging.bean.LiveLanmeBexRoundSingingGrabRespondBean
import com.zentezo.hy.live.component.lanmeBex.roundSinging.lanvoTix.LiveLanmeBexRoundSingingLanvoTixService
import com.zentezo.hy.live.component.lanmeBex.roundSinging.event.LiveLanmeBexRoundSingingJoinChannelSuccessEvent
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingConfigManager
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.live.component.lanmeBex.roundSinging.mvvm.viewModel.LiveLanmeBexRoundSingingViewModel
import com.zentezo.hy.live.component.lanmeBex.roundSinging.service.LiveLanmeBexRoundSingingStateProvider
import com.zentezo.hy.live.component.lanmeBex.roundSinging.service.contract.LiveLanmeBexRoundSingingSceneContract
import com.zentezo.hy.live.component.lanmeBex.roundSinging.service.contract.LiveLanmeBexRoundSingingStateContract
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.LiveLanmeBexRoundSingingLogUtil
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.isValidScorerSeat
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexRoundSingingPanelViewBinding
import app.event2.EventBusHelper
import dolphin.round.model.DolphinRoundModel
import app.session.SessionUserChecker
import style.DolphinBackgroundStyle as BackgroundStyle
import style.Fill
import style.DolphinTextStyle as TextStyle
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The view is its own LifecycleOwner, so the LiveData observed in init follows attach and detach.
 * It also implements the controller interface that the state provider uses to call back into the
 * panel once enterRoundSinging has bound it.
 */
@StabilityInferred(parameters = 0)
class LiveLanmeBexRoundSingingPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    LifecycleOwner,
    LiveLanmeBexRoundSingingStateProvider.LiveLanmeBexRoundSingingUIController {

    /**
     * Inflates the panel layout with this view as parent. The game layers below are built in code
     * and are not taken from the binding.
     */
    private val binding = LiveLanmeBexRoundSingingPanelViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Lazy, but init first touches it through the leaveJudgeSeatLiveData observer, so it exists
     * from construction in its initial state. LiveData delivers nothing until onAttachedToWindow
     * moves it to STARTED.
     */
    private val mLifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    /** 顶部区域内容布局：用于承载互动区域和 PK 积分栏 */
    private val topInteractionLayout = LinearLayout(context).apply {
        // Stacks the interaction area above the PK score bar, in the order init adds them.
        // injectTopInteractionView then injects the whole stack as one view.
        orientation = LinearLayout.VERTICAL
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Starts at wrap-content height. Once the parent has a width, setupInteractionArea replaces
     * that height with a value derived from the width.
     */
    private val interactionAreaView = DolphinRoundInteractionAreaView(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        setBackgroundResource(R.color.color_00b6bf)
    }

    private val pkScoreBarView = DolphinRoundPKScoreBarView(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // The negative margin pulls the score bar 3 dp up, so it overlaps the bottom edge of
            // the interaction area added before it.
            topMargin = -3.dp
        }
    }

    /** 座位层承载层 */
    private val seatPanelLayerView = LiveLanmeBexRoundSingingSeatPanelLayerView(context).apply {
        // Fills whatever container injectBackgroundView puts it in, and removeBackgroundView takes
        // it out again on exit.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
    }

    /** 前景承载层 */
    private val foregroundAreaView = LiveLanmeBexRoundSingingForegroundAreaView(context).apply {
        // Fills the container that injectForeInteractionView places it in, and
        // removeForeInteractionView takes it out on exit.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Built with the no-argument constructor on first use, so posts run on the looper of the
     * thread that first touches it. It only ever holds the delayed enterRoundSinging, which
     * syncRoundSingingState, the join-channel event, detach and exitRoundSinging all cancel with
     * removeCallbacksAndMessages(null).
     */
    private val mHandler by lazy { Handler() }

    /**
     * Resolved from the hosting activity, so the view's context must be a FragmentActivity or the
     * cast throws. Because it is activity-scoped, anything else in that activity asking for the
     * same class gets the same instance.
     */
    private val mViewModel: LiveLanmeBexRoundSingingViewModel by lazy {
        ViewModelProviders.of(context as FragmentActivity).get(LiveLanmeBexRoundSingingViewModel::class.java)
    }

    /**
     * Both providers are read from the manager singleton on first access and then cached. This one
     * registers rounds, and the state provider below holds the shared view models, seats, teams
     * and the grab/respond record flag.
     */
    private val roundSingingProvider: LiveLanmeBexRoundSingingSceneContract by lazy {
        LiveLanmeBexRoundSingingManager.get().roundSingingProvider
    }

    private val roundSingingStateProvider: LiveLanmeBexRoundSingingStateContract by lazy {
        LiveLanmeBexRoundSingingManager.get().roundSingingStateProvider
    }

    /**
     * Holds the state passed to the last successful enterRoundSinging, which is 1 while in the
     * game, or 0 after exit. Together with liveId it forms the key that syncRoundSingingState
     * compares to skip repeat calls.
     */
    private var mCurState = 0

    /**
     * The room of the active round, set only when registerRound returns a non-empty id and 0
     * otherwise. The judge gift path, the leave-seat request and the judge analytics event also
     * read it.
     */
    private var liveId = 0L

    /**
     * Non-null while a round is registered. handleJudgeBubbleGuideVisible treats null as no round
     * and cancels the judge timer.
     */
    private var roundSceneId: String? = null

    /**
     * Makes initViews bind the view models and request the judge config only once per entry.
     * exitRoundSinging resets it so the next entry sets everything up again.
     */
    private var viewsInitialized = false

    private var rootView: ViewGroup? = null

    /**
     * The seat container that receives and loses the three layers. It is null until bindView, and
     * every inject or remove call does nothing while it is null.
     */
    private var targetView: ILiveFunSeatContainerLayout? = null

    /**
     * Looked up in bindView's root view, so it stays null if that tree lacks the id. Every use in
     * this class goes through a safe call.
     */
    var judgeSeatView: LiveLanmeBexRoundSingingJudgeSeatView? = null

    /**
     * Taken from bindView's root view. setQuickGiftButtonVisible toggles it and exitRoundSinging
     * hides it.
     */
    private var quickGiftLayout: LiveRoomPendantQuickSendGiftLayout? = null

    private var grabCount = 0

    private var respondCount = 0

    /** 上一次提示演唱者关麦时使用的回合 key，用于避免同一回合重复弹出 toast */
    private var lastSingerMicTip = ""

    init {
        // Runs after every field above is initialised, so both child views exist here. They are
        // added interaction area first, which puts the score bar underneath it.
        topInteractionLayout.addView(interactionAreaView)
        topInteractionLayout.addView(pkScoreBarView)
        // The leave click wired in initJudgeSeatView starts a leave-judge-seat request, and its
        // outcome arrives here. Each result becomes one judge analytics event carrying the leave
        // label, its success flag and its code.
        mViewModel.leaveJudgeSeatLiveData.observe(
            this,
            Observer {
                reportJudgeOperationResult(
                    getString(R.string.live_room_seating_round_singing_leave_judge),
                    it.isSuccess,
                    it.code
                )
            }
        )
    }

    /**
     * 绑定view
     */
    fun bindView(targetView: ILiveFunSeatContainerLayout, rootView: ViewGroup) {
        // Must run before enterRoundSinging, because it supplies the container for the layers and
        // the judge seat and quick gift views. Calling it again replaces all of these with views
        // from the new root.
        LiveLanmeBexRoundSingingLogUtil.main.i(TAG, "bindingView", "")
        this.rootView = rootView
        this.targetView = targetView
        // findViewById searches only rootView's tree, so a missing id leaves the field null.
        judgeSeatView = rootView.findViewById(R.id.roundSingingJudgeSeatView)
        quickGiftLayout = rootView.findViewById(R.id.btnRoundSingingQuickGift)
        // Wires the join and leave clicks as soon as the judge seat view is found, before any
        // round starts.
        initJudgeSeatView()
    }

    /**
     * 更新PK分数信息
     */
    override fun updatePkScores(teamAScore: Int, teamBScore: Int) {
        // Does nothing until bindPkScoreBar has put a score bar model on the state provider.
        // Scores that arrive before initViews are dropped, not queued.
        roundSingingStateProvider.apply {
            pkScoreBarViewModel?.let {
                it.setScores(teamAScore, teamBScore)
            }
        }
    }


    /**
     * 上报自己抢唱/接唱成功的埋点
     */
    fun showRoundResultTip(roundData: DolphinRoundModel) {
        // Shows nothing on screen. Any status other than the two result statuses is ignored, and
        // onRoundStatusChanged calls it only when the current user is the singer and
        // grabRespondRecord is on.
        when (roundData.status) {
            DolphinRoundStatus.GRAB_RESULT -> {
                reportGrabRespondResult(
                    getString(R.string.live_room_seating_round_singing_grab_count),
                    roundData.roundIndex,
                    true
                )
            }
            DolphinRoundStatus.RESPOND_RESULT -> {
                reportGrabRespondResult(
                    getString(R.string.live_room_seating_round_singing_respond_count),
                    roundData.roundIndex,
                    true
                )
            }
            else -> {}
        }
    }

    /**
     * 上报抢唱/接唱失败的埋点
     */
    fun showRoundCountdownTip(roundData: DolphinRoundModel) {
        // Every grab-phase status (ready, count, result) reports under the grab label and every
        // respond-phase status under the respond label, while other statuses report nothing. It is
        // called from onRoundGrabRespondFail with the round data it receives.
        when (roundData.status) {
            DolphinRoundStatus.GRAB_RESULT,
            DolphinRoundStatus.GRAB_COUNT,
            DolphinRoundStatus.GRAB_READY -> {
                reportGrabRespondResult(
                    getString(R.string.live_room_seating_round_singing_grab_count),
                    roundData.roundIndex,
                    false
                )
            }
            DolphinRoundStatus.RESPOND_RESULT,
            DolphinRoundStatus.RESPOND_COUNT,
            DolphinRoundStatus.RESPOND_READY -> {
                reportGrabRespondResult(
                    getString(R.string.live_room_seating_round_singing_respond_count),
                    roundData.roundIndex,
                    false
                )
            }
            else -> {}
        }
    }

    /**
     * 他人抢唱/接唱成功时，按队友或对手弹出 Toast
     */
    fun handleGrabRespondResult(roundData: DolphinRoundModel) {
        // Uses the same grabRespondRecord flag that gates the success report in
        // onRoundStatusChanged, so while it is off no teammate or opponent toast appears.
        if (!roundSingingStateProvider.grabRespondRecord) return

        val currentUserId = SessionUserChecker.currentUserId()
        // The current user's own success gets no toast here and is only reported through
        // showRoundResultTip.
        if (roundData.singerUserID == currentUserId) return

        // Both users must be in a team, or nothing shows. Example: with the viewer in TEAM_A and
        // the singer in TEAM_B, GRAB_RESULT shows the opponent grab toast and RESPOND_RESULT shows
        // nothing, because the respond branch only has a teammate toast.
        val currentUserTeam = findTeamOfUser(currentUserId) ?: return
        val singerTeam = findTeamOfUser(roundData.singerUserID) ?: return
        val isTeammateSinger = currentUserTeam == singerTeam

        when (roundData.status) {
            DolphinRoundStatus.GRAB_RESULT -> {
                if (isTeammateSinger) {
                    toastShort(R.string.live_room_seating_round_singing_teammate_grab_success)
                } else {
                    toastShort(R.string.live_room_seating_round_singing_opponent_grab_success)
                }
            }
            DolphinRoundStatus.RESPOND_RESULT -> {
                if (isTeammateSinger) {
                    toastShort(R.string.live_room_seating_round_singing_teammate_respond_success)
                }
            }
            else -> {
            }
        }
    }

    /**
     * 当前用户演唱时关麦提示，同一回合只提示一次
     */
    fun handleSingerMicTip(sceneInstanceId: String, roundData: DolphinRoundModel) {
        // Both checks must pass: the manager reports the mic as muted and the current user as the
        // singer who is singing. Otherwise the method returns before building the key and
        // lastSingerMicTip is left as it was.
        if (!LiveLanmeBexRoundSingingManager.get().isMuteMic() ||
            !LiveLanmeBexRoundSingingManager.get().isCurrentSingerSinging(SessionUserChecker.currentUserId())
        ) return

        // Example: scene "s1", round id "r2", index 3 and singer 42 give a key of the form
        // s1_r2_3_<status>_42. Because the status is part of the key, each new status in the same
        // round can show the tip again, while repeat callbacks with the same status are
        // suppressed.
        val roundKey = buildRoundKey(sceneInstanceId, roundData)
        if (lastSingerMicTip == roundKey) return

        lastSingerMicTip = roundKey
        toastShort(R.string.live_room_seating_round_singing_singer_close_mic_tips)
    }

    /**
     * 根据轮唱状态进入或退出
     */
    fun syncRoundSingingState(
        liveId: Long,
        state: Int
    ) {
        LiveLanmeBexRoundSingingLogUtil.main.i(
            TAG,
            "syncRoundSingingState",
            "liveId = $liveId, state = $state"
        )
        // Skips only when both values match what the last successful entry stored. liveId and
        // mCurState are set only after registration succeeds, so a repeat call while a delayed
        // entry is pending is not skipped and restarts the wait.
        if (mCurState == state && liveId == this.liveId) {
            return
        }
        // Cancels any pending delayed entry first so only the newest request counts. An exit can
        // therefore never be followed by an entry left over from an earlier call.
        mHandler.removeCallbacksAndMessages(null)
        // Only state 1 means enter, and every other value, including 0, exits. If the engine is
        // not yet in a call, entry waits 3000 ms, and the join-channel event can end that wait
        // sooner.
        if (state == 1) {
            if (LiveEngineManager.isInCall()) {
                enterRoundSinging(liveId, state)
            } else {
                mHandler.postDelayed(
                    {
                        enterRoundSinging(liveId, state)
                    },
                    3_000
                )
            }
        } else {
            exitRoundSinging()
        }
    }

    /**
     * Moving to STARTED lets the observer registered in init receive leave results. Registering
     * with the event bus turns on the join-channel subscriber below.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mLifecycleRegistry.currentState = Lifecycle.State.STARTED
        EventBusHelper.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // At CREATED, LiveData keeps the observer registered in init but stops delivering to it.
        mLifecycleRegistry.currentState = Lifecycle.State.CREATED
        EventBusHelper.unregister(this)
        // After unregistering, cancels any delayed entry and exits. A panel removed from the
        // window therefore leaves no layers injected and no views bound to models.
        mHandler.removeCallbacksAndMessages(null)
        exitRoundSinging()
    }

    /**
     * 加入频道成功后同步当前轮唱状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveLanmeBexRoundSingingJoinChannelSuccessEvent(event: LiveLanmeBexRoundSingingJoinChannelSuccessEvent) {
        // Cancels the delayed entry before the checks, so even an event for another room ends a
        // pending wait. It then resyncs only when the event's room equals the manager's sceneId
        // and round info exists, using the state stored there, so an engine now in a call enters
        // at once.
        mHandler.removeCallbacksAndMessages(null)
        val currentLiveId = LiveLanmeBexRoundSingingManager.get().sceneId
        val roundSingingInfo = LiveLanmeBexRoundSingingManager.get().roundSingingInfo
        if (event.getLiveId() != currentLiveId || roundSingingInfo == null) return
        syncRoundSingingState(event.getLiveId(), roundSingingInfo.state)
    }

    /**
     * Backed by the registry that attach and detach drive. This class moves it only between
     * STARTED and CREATED.
     */
    override val lifecycle: Lifecycle get() = mLifecycleRegistry

    override fun onRoundGrabRespondFail(
        sceneInstanceId: String,
        roundData: DolphinRoundModel
    ) {
        // The provider reports a failed grab or respond through this callback. The panel answers
        // with the failure analytics event only, with no toast or dialog.
        showRoundCountdownTip(roundData)
    }

    override fun onRoundStatusChanged(
        sceneInstanceId: String,
        roundData: DolphinRoundModel
    ) {
        // Example: RESPOND_RESULT with the current user as singer and recording on sends the
        // respond success event. The toast step then returns because the singer is the viewer, and
        // the mic tip step may still toast if the mic is muted.
        if (roundSingingStateProvider.grabRespondRecord &&
            roundData.status in arrayOf(
                DolphinRoundStatus.GRAB_RESULT,
                DolphinRoundStatus.RESPOND_RESULT
            ) &&
            roundData.singerUserID == SessionUserChecker.currentUserId()
        ) {
            showRoundResultTip(roundData)
        }
        handleGrabRespondResult(roundData)
        handleSingerMicTip(sceneInstanceId, roundData)
    }

    /**
     * 处理裁判席引导气泡的显示与隐藏
     */
    override fun handleJudgeBubbleGuideVisible() {
        val sceneInstanceId = roundSceneId
        // Without a registered round the guide cannot apply, so any running judge timer is
        // cancelled.
        if (sceneInstanceId == null) {
            judgeSeatView?.cancelJudgeTimer()
            return
        }
        val manager = LiveLanmeBexRoundSingingManager.get()
        // The manager decides per scene instance whether the guide is due. When it says no, a
        // timer that is already running is left alone.
        if (!manager.shouldShowJudgeBubbleGuide(sceneInstanceId)) {
            return
        }
        // Uses the judge gift config's duration when it is positive. A missing config or value,
        // zero or a negative number falls back to DEFAULT_GUIDE_DURATION, so 5 stays 5 and 0
        // becomes 8.
        judgeSeatView?.startJudgeTimer(
            sceneInstanceId,
            LiveLanmeBexRoundSingingConfigManager.get().config?.judgeGiftConfigInfo?.judgeGuideDuration?.takeIf { it > 0 }
                ?: DEFAULT_GUIDE_DURATION
        )
    }

    /**
     * 显示裁判引导弹窗
     */
    override fun showJudgeGuideDialog() {
        // Needs both the config and its judge gift section. Without either one, no dialog is
        // shown.
        val config = LiveLanmeBexRoundSingingConfigManager.get().config ?: return
        val judgeGiftConfigInfo = config.judgeGiftConfigInfo ?: return
        // 麦上有效用户
        val latestScorerSeatsV2 =
            LiveRoomSeatManager.getInstance().getLiveData(LivePlayerHelper.getInstance().liveId)?.seats?.map { it.userId }
                ?.filter { it > 0 && it != LivePlayerHelper.getInstance().channelId } ?: return
        // Recipients are seat user ids above 0 that differ from the player's channelId. Example:
        // seats 0, 501, 777 and 502 with channelId 777 leave 501 and 502, so count is 2, and an
        // empty list skips the dialog.
        if (latestScorerSeatsV2.isEmpty()) return

        // count is the number of those filtered seat user ids.
        LiveLanmeBexRoundSingingManager.get().roundSingingDialogProvider.showJudgeGuideDialog(
            config = judgeGiftConfigInfo,
            count = latestScorerSeatsV2.size,
            confirm = {
                if (LiveLanmeBexRoundSingingManager.get().isScoreRound()) {
                    // Inside a score round, confirm only shows this toast. Outside one, confirm
                    // runs the same gift path as the judge seat's join click.
                    toastShort(R.string.live_room_seating_round_singing_score_up_judge_seat_tips)
                } else {
                    handleJoinJudgeSeatClick()
                }
            }
        )
    }

    /**
     * 显示抢唱/接唱弹窗
     *
     * @param data 弹窗数据
     */
    override fun showGrabRespondDialog(data: LiveLanmeBexRoundSingingGrabRespondBean) {
        LiveLanmeBexRoundSingingManager.get().apply {
            // The dialog's confirm action calls grabOrRespondSing on the state provider, and this
            // panel adds no checks of its own.
            roundSingingDialogProvider.showGrabRespondDialog(data) { roundSingingStateProvider.grabOrRespondSing() }
        }
    }

    /**
     * 隐藏抢唱/接唱弹窗
     */
    override fun hideGrabRespondDialog() {
        LiveLanmeBexRoundSingingManager.get().apply {
            // Counterpart of showGrabRespondDialog, and both go through the manager's dialog
            // provider.
            roundSingingDialogProvider.dismissGrabRespondDialog()
        }
    }

    /**
     * 初始化互动区域、PK 积分栏和裁判席，只执行一次
     */
    fun initViews(liveId: Long) {
        // The flag is set before setup, so calls from later syncs return at once. exitRoundSinging
        // clears it, and the next entry binds the views and requests the judge config again.
        if (viewsInitialized) return
        viewsInitialized = true

        // The interaction area and score bar are set up synchronously. The judge seats wait for
        // the config callback in setupJudgeView.
        setupInteractionArea()
        // PK 积分栏视图模型绑定
        bindPkScoreBar()
        setupJudgeView(liveId)
    }

    /**
     * 创建互动区域。
     */
    fun setupInteractionArea() {
        // The model lives on the shared state provider. The first call builds it with this panel's
        // styles and later calls only rebind the existing one, so the styles below apply only when
        // the provider has no model yet.
        if (roundSingingStateProvider.interactionViewModel == null) {
            roundSingingStateProvider.apply {
                // Both team models use the same red and blue asset paths, and only teamSide tells
                // them apart.
                interactionViewModel =
                    DolphinRoundInteractionAreaViewModel(
                        roundInfo = DolphinRoundInfoViewModel(
                            style = TextStyle(
                                color = Fill.Solid(color = 0xFFFFFF.toDColorInt()),
                                font = DolphinFont(
                                    weightOverride = 600
                                )
                            ),
                            background = DolphinImageRes(R.drawable.gardator_prepare_titlebackground)
                        ),
                        phaseAnnounce = DolphinRoundPhaseAnnounceViewModel(
                            openingStyle = TextStyle(
                                color = Fill.Solid(color = 0xFFFFFF.toDColorInt())
                            ),
                            countdownStyle = TextStyle(
                                color = Fill.Solid(color = 0xFFFFFF.toDColorInt()),
                                font = DolphinFont(assetPath = "iconfont/productSansBoldItalic.ttf")
                            ),
                            hintStyle = TextStyle(
                                color = Fill.Solid(color = 0xFFFFFF.toDColorInt())
                            ),
                            openingImage = DolphinImageRes(R.drawable.gardator_phaseannounce_openingtitle),
                            grabPhaseImage = DolphinImageRes(R.drawable.gardator_phaseannounce_grabphaselabel),
                            respondPhaseImage = DolphinImageRes(R.drawable.gardator_phaseannounce_respondphaselabel),
                            noGrabImage = DolphinImageRes(R.drawable.gardator_phaseannounce_nograbtitle)
                        ),
                        topSingInfo = DolphinRoundTopSingInfoViewModel(
                            alphaOverride = TextStyle(alpha = 0.7f),
                            headerOverride = TextStyle(
                                shadow = DolphinTextShadowStyle(
                                    color = R.color.gardator_shadow_black_25.toDColorRes(),
                                    offset = SizeF(0F, 0F),
                                    radius = 2f
                                )
                            ),
                            gradientOverride = TextStyle(
                                shadow = DolphinTextShadowStyle(
                                    color = R.color.gardator_shadow_black_25.toDColorRes(),
                                    offset = SizeF(0F, 0F),
                                    radius = 2f
                                )
                            ),
                            teamAOverride = TextStyle(color = Fill.Solid(color = 0xE9C6FF.toDColorInt()))
                        ),
                        countdown = DolphinRoundCountdownViewModel(
                            secondaryStyle = TextStyle(color = Fill.Solid(color = 0xE9C6FF.toDColorInt()))
                        ),
                        songInfo = DolphinRoundSongInfoViewModel(
                            nameStyleOverride = TextStyle(
                                color = Fill.Solid(color = 0xFFFFFF.toDColorInt()),
                                font = DolphinFont(
                                    weightOverride = 600
                                ),
                                shadow = DolphinTextShadowStyle.NONE
                            ),
                            statusStyleOverride = TextStyle(alpha = 0.7f),
                            artistStyleOverride = TextStyle(
                                sizeSp = 12,
                                color = Fill.LinearGradient(
                                    colors = listOf(
                                        0xFC62FF.toDColorInt(),
                                        0xFC62FF.toDColorInt(),
                                        0xFFA6E1.toDColorInt(),
                                        0xFFA6E1.toDColorInt()
                                    ),
                                    locations = listOf(0.0f, 0.1299f, 0.8402f, 1.0f),
                                    startPoint = PointF(0f, 0f),
                                    endPoint = PointF(1f, 1f)
                                ),
                                shadow = DolphinTextShadowStyle.NONE
                            ),
                            subtitleStyleOverride = TextStyle(
                                sizeSp = 12,
                                color = Fill.LinearGradient(
                                    colors = listOf(
                                        0xDACDFF.toDColorInt(),
                                        0xDACDFF.toDColorInt(),
                                        0x8591FF.toDColorInt(),
                                        0x8591FF.toDColorInt()
                                    ),
                                    locations = listOf(0.0f, 0.1547f, 0.8453f, 1.0f),
                                    startPoint = PointF(0f, 0f),
                                    endPoint = PointF(1f, 1f)
                                ),
                                shadow = DolphinTextShadowStyle.NONE
                            )
                        ),
                        feedback = DolphinRoundFeedbackViewModel(
                            score = TextStyle(
                                font = DolphinFont(
                                    assetPath = "iconfont/productSansBoldItalic.ttf"
                                )
                            ),
                            mute = TextStyle(color = Fill.Solid(color = 0xE15254.toDColorInt())),
                            background = DolphinImageRes(R.drawable.gardator_singing_bottombackground)
                        ),
                        popularity = DolphinRoundPopularityViewModel(
                            scoreStyle = TextStyle(
                                font = DolphinFont(
                                    assetPath = "iconfont/productSansBoldItalic.ttf"
                                )
                            ),
                            bottomBackgroundImageRes = DolphinImageRes(R.drawable.gardator_singing_bottombackground)
                        ),
                        singerInfo = DolphinRoundSingerInfoViewModel(
                            titleStyleOverride = TextStyle(
                                color = Fill.LinearGradient(
                                    colors = listOf(
                                        0xFFFFFF.toDColorInt(),
                                        0xFFC7FA.toDColorInt()
                                    ),
                                    locations = listOf(0f, 1f),
                                    endPoint = PointF(0f, 1f)
                                ),
                                font = DolphinFont(
                                    weightOverride = 600
                                )
                            ),
                            singerStyleOverride = TextStyle(
                                color = Fill.Solid(color = 0xFFFFFF.toDColorInt())
                            ),
                            phaseStyleOverride = TextStyle(
                                color = Fill.LinearGradient(
                                    colors = listOf(
                                        0xFFFFFF.toDColorInt(),
                                        0xFDC7FF.toDColorInt(),
                                        0xFFFFFF.toDColorInt()
                                    ),
                                    locations = listOf(
                                        0f,
                                        0.68f,
                                        1f
                                    ),
                                    endPoint = PointF(0f, 1f)
                                )
                            )
                        ),
                        scorer = DolphinRoundScorerViewModel(
                            description = TextStyle(
                                color = Fill.Solid(color = 0xB2A3FF.toDColorInt()),
                                font = DolphinFont(
                                    weightOverride = 600
                                )
                            ),
                            seatNumber = TextStyle(
                                font = DolphinFont(
                                    weightOverride = 600
                                )
                            ),
                            scoreStyle = TextStyle(
                                font = DolphinFont(
                                    assetPath = "iconfont/productSansBoldItalic.ttf"
                                ),
                                shadow = DolphinTextShadowStyle(
                                    color = R.color.gardator_shadow_black_25.toDColorRes(),
                                    offset = SizeF(0F, 2F),
                                    radius = 4f
                                )
                            ),
                            avatarBorder = BackgroundStyle(
                                color = Fill.Solid(
                                    color = 0xB2A3FF.toDColorInt()
                                )
                            ),
                            background = DolphinImageRes(R.drawable.gardator_scorer_nojudgeguide),
                        ),
                        scoreBreakdown =
                            DolphinRoundScoreBreakdownViewModel(
                                largeStyle = TextStyle(
                                    color = Fill.LinearGradient(
                                        colors = listOf(
                                            0xFFFFFF.toDColorInt(),
                                            0xF0C7FF.toDColorInt(),
                                            0xFFFFFF.toDColorInt()
                                        ),
                                        locations = listOf(0f, 0.68f, 1f),
                                        endPoint = PointF(0f, 1f)
                                    ),
                                    font = DolphinFont(
                                        assetPath = "iconfont/productSansBoldItalic.ttf"
                                    )
                                ),
                                smallStyle = TextStyle(
                                    shadow = DolphinTextShadowStyle.NONE
                                ),
                                hugeStyle = TextStyle(
                                    sizeSp = 32,
                                    color = Fill.LinearGradient(
                                        colors = listOf(
                                            0xFFFFFF.toDColorInt(),
                                            0xF0C7FF.toDColorInt(),
                                            0xFFFFFF.toDColorInt()
                                        ),
                                        locations = listOf(0f, 0.68f, 1f),
                                        endPoint = PointF(0f, 1f)
                                    ),
                                    font = DolphinFont(
                                        assetPath = "iconfont/productSansBoldItalic.ttf"
                                    )
                                ),
                                smallStyleAlt = TextStyle(
                                    shadow = DolphinTextShadowStyle.NONE
                                ),
                            ),
                        settle = DolphinRoundSettleViewModel(
                            titleStyle = TextStyle(
                                font = DolphinFont(assetPath = "iconfont/productSansBoldItalic.ttf")
                            ),
                            popularityStyle = TextStyle(
                                font = DolphinFont(assetPath = "iconfont/productSansBoldItalic.ttf")
                            ),
                            subtitleStyle = TextStyle(
                                font = DolphinFont(assetPath = "iconfont/productSansBoldItalic.ttf")
                            ),
                            winStyle = TextStyle(
                                font = DolphinFont(assetPath = "iconfont/productSansBoldItalic.ttf")
                            ),
                        ),
                        mediaStyle = DolphinRoundInteractionMediaStyle(
                            colors = listOf(
                                -3407928,
                                -1835083,
                                -4325633,
                                -3297025,
                                -17419,
                            )
                        ),
                        teamA = DolphinRoundTeamViewModel(
                            teamSide = DolphinGardaTorTeamType.TEAM_A,
                            redBackgroundPathOverride = "assets://pag/gardator_teamcard_background_redteam.pag",
                            blueBackgroundPathOverride = "assets://pag/gardator_teamcard_background_blueteam.pag",
                            redHighlightPathOverride = "assets://pag/gardator_teamcard_highlightbackground_redteam.pag",
                            blueHighlightPathOverride = "assets://pag/gardator_teamcard_highlightbackground_blueteam.pag",
                        ),
                        teamB = DolphinRoundTeamViewModel(
                            teamSide = DolphinGardaTorTeamType.TEAM_B,
                            redBackgroundPathOverride = "assets://pag/gardator_teamcard_background_redteam.pag",
                            blueBackgroundPathOverride = "assets://pag/gardator_teamcard_background_blueteam.pag",
                            redHighlightPathOverride = "assets://pag/gardator_teamcard_highlightbackground_redteam.pag",
                            blueHighlightPathOverride = "assets://pag/gardator_teamcard_highlightbackground_blueteam.pag",
                        ),
                        result = DolphinRoundResultViewModel(
                            successTextRedRes = DolphinImageRes(R.drawable.gardator_grabresult_successtext_redteam),
                            nextTurnBlueRes = DolphinImageRes(R.drawable.gardator_grabresult_nextturn_blueteam),
                            successTextBlueRes = DolphinImageRes(R.drawable.gardator_grabresult_successtext_blueteam),
                            nextTurnRedRes = DolphinImageRes(R.drawable.gardator_grabresult_nextturn_redteam),
                            respondByUserRes = DolphinImageRes(R.drawable.gardator_grabresult_respondbyusertext),
                            nextGrabTextRedRes = DolphinImageRes(R.drawable.gardator_grabresult_nextgrabtext_redteam),
                            nextGrabTextBlueRes = DolphinImageRes(R.drawable.gardator_grabresult_nextgrabtext_blueteam),
                            respondBySystemRes = DolphinImageRes(R.drawable.gardator_grabresult_respondbysystemtext),
                            largeBackgroundRedRes = DolphinImageRes(R.drawable.gardator_grabresult_largebackground_redteam),
                            largeBackgroundBlueRes = DolphinImageRes(R.drawable.gardator_grabresult_largebackground_blueteam),
                            infoBackgroundBlueRes = DolphinImageRes(R.drawable.gardator_grabresult_infobackground_blueteam),
                            infoBackgroundRedRes = DolphinImageRes(R.drawable.gardator_grabresult_infobackground_redteam),
                            grabInfoBackgroundRes = DolphinImageRes(R.drawable.gardator_grabresult_grabinfobackground)
                        )
                    ).also { areaViewModel ->
                        interactionAreaView.bindInteractionModel(areaViewModel)
                        // The model is bound to the view inside also, before being stored on the
                        // provider, so it is already rendered when the assignment completes.
                        interactionViewModel = areaViewModel
                    }
            }
        } else {
            // Rebinds the model the provider still holds, for example on a later entry after
            // exitRoundSinging has unbound the view.
            roundSingingStateProvider.interactionViewModel?.let { interactionAreaView.bindInteractionModel(it) }
        }
        // Padding is reset to zero, then the posted block sets the height after layout, when the
        // width is known. Example: a 1080 px width gives 1080 × 124 / 375 = 357 px, because
        // integer division drops the 0.12, and a width still 0 at that point gives 0.
        topInteractionLayout.setPadding(0, 0, 0, 0)

        // 互动区域高度按宽度 375:124 的比例计算
        topInteractionLayout.post { interactionAreaView.layoutParams = (interactionAreaView.layoutParams as LinearLayout.LayoutParams).apply { height = (topInteractionLayout.width * 124) / 375 } }
    }

    /**
     * 创建 PK 积分栏。
     */
    fun bindPkScoreBar() {
        // Follows the same build-once-or-rebind rule as the interaction area. updatePkScores
        // writes into this model, so scores only reach the bar after this has run once.
        if (roundSingingStateProvider.pkScoreBarViewModel == null) {
            roundSingingStateProvider.apply {
                // Inside also, the model is bound to the score bar before the assignment stores it
                // on the provider.
                pkScoreBarViewModel = DolphinRoundPKScoreBarViewModel(
                    redTeamNameArg = DolphinImageRes(R.drawable.gardator_pkscorebar_teamname_redteam),
                    blueTeamNameArg = DolphinImageRes(R.drawable.gardator_pkscorebar_teamname_blueteam),
                    dividerArg = DolphinImageRes(R.drawable.gardator_pkscorebar_divider),
                    redBackgroundArg = BackgroundStyle(
                        color = (Fill.LinearGradient(
                            colors = listOf(
                                R.color.gardator_pk_team_a_gradient_start.toDColorRes(),
                                R.color.gardator_pk_team_a_gradient_end.toDColorRes()
                            ),
                            endPoint = PointF(1f, 0f)
                        ))
                    ),
                    blueBackgroundArg = BackgroundStyle(
                        color = (Fill.LinearGradient(
                            colors = listOf(
                                R.color.gardator_pk_team_b_gradient_start.toDColorRes(),
                                R.color.gardator_pk_team_b_gradient_end.toDColorRes()
                            ),
                            endPoint = PointF(1f, 0f)
                        ))
                    ),
                    badgeStyleArg = TextStyle(
                        sizeSp = 10,
                        color = Fill.Solid(color = R.color.gardator_white.toDColorRes()),
                        font = DolphinFont(weightOverride = 700)
                    ),
                    borderBackgroundArg = BackgroundStyle(
                        color = Fill.Solid(color = R.color.transparent.toDColorRes())
                    ),
                ).also { vm -> pkScoreBarView.bindViewModel(vm) }
            }
        } else {
            // Rebinds the existing model after exitRoundSinging has unbound the score bar view.
            roundSingingStateProvider.pkScoreBarViewModel?.let { pkScoreBarView.bindViewModel(it) }
        }
    }

    /**
     * 拉取配置后绑定裁判席视图模型并刷新席位。
     */
    private fun setupJudgeView(liveId: Long) {
        // Everything here runs in the config callback, so the judge seats appear only after that
        // request answers. The guide text comes from the config's guideTips, or from the built-in
        // string when the config or that field is null.
        LiveLanmeBexRoundSingingConfigManager.get().getRoundSingingConfig(liveId) {
            if (roundSingingStateProvider.judgeSeatsViewModel == null) {
                roundSingingStateProvider.judgeSeatsViewModel = DolphinRoundScorerSeatsViewModel(
                    guideBubbleBackground = BackgroundStyle(
                        color = Fill.Solid(R.color.live_room_seating_round_singing_judge_bubble_bg.toDColorRes())
                    ),
                    longBackground = DolphinImageRes(R.drawable.gardator_scorerseats_longbackground),
                    shortBackground = DolphinImageRes(R.drawable.gardator_scorerseats_longbackground),
                    actionBackground = DolphinImageRes(R.drawable.gardator_scorerseats_actionbackground),
                    text = it?.judgeGiftConfigInfo?.guideTips ?: getString(R.string.live_room_seating_round_singing_judge_bubble_guide_tips)
                )
            }

            // Binding and the seat refresh run on every callback, even when the model already
            // existed, so a re-entry shows the provider's latest seats.
            roundSingingStateProvider.judgeSeatsViewModel?.let { judgeSeatView?.bindViewModel(it) }
            // Only seats that pass isValidScorerSeat are shown. Each one is mapped to user id,
            // nickname, avatar and seat index and passed in together with the current seat role.
            roundSingingStateProvider.judgeSeatsViewModel?.updateSeats(
                roundSingingStateProvider.gardaTorSeatRole,
                roundSingingStateProvider.latestJudgeSeats.filter { it.isValidScorerSeat() }
                    .map { DolphinRoundScorerSeatItemViewModel(it.user.userId, it.user.nickname, it.user.avatarUrl, it.seatIndex, true) }
            )

            // The seat view is shown as the last step of setup, and exitRoundSinging hides it
            // again.
            judgeSeatView?.setVisible()
        }
    }

    /**
     * Detaches all three views and ends the controller binding made in enterRoundSinging. Only
     * exitRoundSinging calls it.
     */
    private fun unbindViewModel() {
        interactionAreaView.unbindViewModel()
        pkScoreBarView.unbindViewModel()
        judgeSeatView?.unbindViewModel()
        roundSingingStateProvider.unBindingUIController()
    }

    /**
     * 注入背景场景
     */
    fun injectBackgroundView() {
        // enterRoundSinging calls this after initViews. A null targetView, meaning bindView has
        // not run, skips the injection silently.
        targetView?.injectionBackgroundView(seatPanelLayerView)
    }

    /**
     * 注入前景互动区域
     */
    fun injectForeInteractionView() {
        targetView?.injectionForeInteractionView(foregroundAreaView)
    }

    /**
     * 注入顶部互动区域
     */
    fun injectTopInteractionView() {
        // The top layout holds both the interaction area and the score bar, so this one call
        // injects both.
        targetView?.injectionTopInteractionView(topInteractionLayout)
    }

    /**
     * 移除背景场景
     */
    fun removeBackgroundView() {
        // Removal mirrors injection and does nothing while targetView is null.
        targetView?.removeBackgroundView(seatPanelLayerView)
    }

    /**
     * 移除前景区域
     */
    fun removeForeInteractionView() {
        targetView?.removeForeInteractionView(foregroundAreaView)
    }

    /**
     * 移除顶部互动区域
     */
    fun removeTopInteractionView() {
        targetView?.removeTopInteractionView(topInteractionLayout)
    }

    /**
     * 进入轮唱玩法
     */
    fun enterRoundSinging(
        liveId: Long,
        state: Int
    ) {

        // A config request starts on every entry, separate from the getRoundSingingConfig call
        // that setupJudgeView makes for this liveId.
        LiveLanmeBexRoundSingingConfigManager.get().fetchRoundSingingConfig()

        LiveLanmeBexRoundSingingManager.get().apply {
            configureDolphin()
            // The panel becomes the UI controller before the views are built and the round is
            // registered, so callbacks that registration triggers can already reach it.
            roundSingingStateProvider.bindingUIController(this@LiveLanmeBexRoundSingingPanelView)
            initViews(liveId)

            // The layers are injected before registration and stay injected even if registration
            // returns no id. Only the stored liveId and state depend on that id.
            injectTopInteractionView()
            injectBackgroundView()
            injectForeInteractionView()
        }

        roundSceneId = roundSingingProvider.registerRound(liveId)

        // Only a non-empty id commits liveId and mCurState. On failure both keep their earlier
        // values, so the next sync with the same arguments is not skipped and tries again.
        if (!roundSceneId.isNullOrEmpty()) {
            this.liveId = liveId
            this.mCurState = state
        }

        LiveLanmeBexRoundSingingLogUtil.main.i(
            TAG,
            "enterRoundSinging",
            "liveId = ${this.liveId}, roundSceneId = $roundSceneId"
        )
    }

    /**
     * 退出轮唱玩法
     */
    fun exitRoundSinging() {
        LiveLanmeBexRoundSingingLogUtil.main.i(
            TAG,
            "exitRoundSinging",
            "liveId = $liveId"
        )

        // Clearing liveId and mCurState means the next sync with state 1 is never treated as a
        // repeat. Clearing roundSceneId stops the judge guide from starting.
        liveId = 0
        mCurState = 0

        roundSceneId = null

        // Resetting viewsInitialized lets the next entry rebind the views and request the judge
        // config again. Clearing lastSingerMicTip lets the first mic tip of a new game show.
        viewsInitialized = false
        grabCount = 0
        respondCount = 0
        lastSingerMicTip = ""

        // The layers are removed before the views are unbound, and each removal does nothing while
        // targetView is null.
        removeTopInteractionView()
        removeBackgroundView()
        removeForeInteractionView()
        unbindViewModel()

        // Hides the views found in bindView. They stay hidden until setupJudgeView or
        // setQuickGiftButtonVisible shows them.
        judgeSeatView?.setGone()
        quickGiftLayout?.setGone()

        // Also cancels a pending delayed entry, so a direct call that bypasses
        // syncRoundSingingState stops the wait too.
        mHandler.removeCallbacksAndMessages(null)
    }


    /**
     * 加入裁判席：向麦上其他用户送出裁判礼物
     */
    fun handleJoinJudgeSeatClick() {
        // Uses this view's liveId, which is 0 after exitRoundSinging. The dialog path reads
        // LivePlayerHelper's liveId instead. Recipients are filtered by the same rule as in
        // showJudgeGuideDialog.
        val scorerSeatsV2 =
            LiveRoomSeatManager.getInstance().getLiveData(liveId).seats?.map { it.userId }
                ?.filter { it > 0 && it != LivePlayerHelper.getInstance().channelId } ?: return
        // With no recipients the click ends here: nothing is sent and nothing is reported.
        if (scorerSeatsV2.isEmpty()) return

        // One call sends the gift to every recipient, using the product id and price from the
        // judge gift config. Without a config or its judge section, nothing is sent and no event
        // is reported.
        LiveLanmeBexRoundSingingConfigManager.get().getRoundSingingConfig(liveId) { config ->
            config?.judgeGiftConfigInfo?.let { judgeGiftConfig ->
                LiveRoomGiftSendGiftEntryManager.get().sendSingleGift(
                    liveId = liveId,
                    receiverIds = scorerSeatsV2.toMutableList(),
                    productId = judgeGiftConfig.productID,
                    price = judgeGiftConfig.giftPrice,
                    source = 8,
                    callback = object : LiveRoomGiftSendGiftEntryManager.SendGiftCallback {
                        // Each outcome produces one judge analytics event under the send-gift
                        // label: success reports code 0 and failure reports the result's code.
                        override fun onSuccess(response: GiftResult.Success) {
                            reportJudgeOperationResult(
                                getString(R.string.live_room_seating_round_singing_send_gift),
                                true,
                                0
                            )
                        }

                        // Failure is reported with the result's code. The message is not used.
                        override fun onFailure(response: GiftResult.Failure) {
                            reportJudgeOperationResult(
                                getString(R.string.live_room_seating_round_singing_send_gift),
                                false,
                                response.code
                            )
                        }

                        // A balance shortage is reported as code 1, as the vote gift reports it.
                        override fun onBalanceLack(wallet: LiveRoomGiftSendGiftWalletBizModel) {
                            reportJudgeOperationResult(
                                getString(R.string.live_room_seating_round_singing_send_gift),
                                false,
                                1
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * 设置快捷送礼按钮是否可见
     */
    override fun setQuickGiftButtonVisible(visible: Boolean) {
        // Does nothing until bindView has found the quick gift view.
        quickGiftLayout?.setViewVisible(visible)
    }

    /**
     * 查找用户所在队伍，不在任何队伍时返回 null
     */
    fun findTeamOfUser(userId: Long): DolphinGardaTorTeamType? = when {
        // Team A is checked first, so a user listed in both teams counts as TEAM_A. A user in
        // neither gets null, which makes handleGrabRespondResult skip its toast.
        roundSingingStateProvider.latestTeamA.members.any { member -> member.userId == userId } -> DolphinGardaTorTeamType.TEAM_A
        roundSingingStateProvider.latestTeamB.members.any { member -> member.userId == userId } -> DolphinGardaTorTeamType.TEAM_B
        else -> null
    }

    /**
     * 由场景实例 id 与回合信息拼出回合 key
     */
    fun buildRoundKey(sceneInstanceId: String, roundData: DolphinRoundModel) =
        "${sceneInstanceId}_${roundData.roundID}_${roundData.roundIndex}_" +
                "${roundData.status}_${roundData.singerUserID}"

    /**
     * 埋点：抢唱/接唱结果
     */
    fun reportGrabRespondResult(
        operate: String,
        roundIndex: Int,
        isSuccess: Boolean
    ) {
        // liveId here comes from LivePlayerHelper rather than this view, and errorCode is always empty.
        LiveLanmeBexRoundSingingLanvoTixService.get()
            .onRoundSingingGrabRespondResultBackEvent(
                liveId = LivePlayerHelper.getInstance().liveId,
                operate = operate,
                jockeyId = LivePlayerHelper.getInstance().channelId,
                roundNumber = roundIndex,
                isSuccess = isSuccess,
                failSession = "",
                sessionId = roundSingingStateProvider.roundSessionId
            )
    }

    /**
     * 埋点：裁判席操作结果
     */
    fun reportJudgeOperationResult(operate: String, isSuccess: Boolean, errorCode: Int) {
        // Unlike the grab report, this uses the view's own liveId, so events outside a round carry
        // 0, and it takes the session id from the manager. The code becomes the failSession text,
        // so 0 gives "0".
        LiveLanmeBexRoundSingingLanvoTixService.get()
            .onRoundSingingJudgeOperationResultBackEvent(
                liveId = liveId,
                operate = operate,
                jockeyId = LivePlayerHelper.getInstance().channelId,
                isSuccess = isSuccess,
                failSession = errorCode.toString(),
                sessionId = LiveLanmeBexRoundSingingManager.get().getCurrentRoundSessionId()
            )
    }


    /**
     * 注册裁判席加入/离开点击事件
     */
    fun initJudgeSeatView() {
        judgeSeatView?.apply {
            // Join goes straight to the gift path. The score-round toast exists only on the guide
            // dialog's confirm.
            setOnJoinJudgeSeatClick {
                handleJoinJudgeSeatClick()
            }
            setOnLeaveJudgeSeatClick {
                // Leave sends a request for the current liveId. Its result comes back through
                // leaveJudgeSeatLiveData, observed in init, and is reported there.
                mViewModel.requestLeaveJudgeSeat(liveId)
            }
        }
    }

    /**
     * DEFAULT_GUIDE_DURATION goes to startJudgeTimer in the same unit as the config's
     * judgeGuideDuration.
     */
    companion object {

        private const val TAG = "LiveLanmeBexRoundSingingPanelView"

        /** 裁判引导气泡默认展示时长 */
        private const val DEFAULT_GUIDE_DURATION = 8
    }

}
