/*
 * Hosts the live-room vote widget and drives it from an activity-scoped view model, acting as its
 * own lifecycle owner so LiveData delivers only while the view is attached. A push goes to
 * initVoteParams, which fetches vote info; each result then flows through initVotePanel, which
 * inflates, places and animates a max/mini panel pair when the state changes, then into the data
 * manager, then handleVoteState, then the countdown and polling switch. Positions live in
 * maxPanelX/Y and miniPanelX/Y and are mirrored into miniPanelInfo and the animation utils; drags,
 * resets and toolbar changes shift them. Call initPanelPosition before the first vote arrives,
 * because it is ignored while a vote is running. Detaching stops the timer and polling and clears
 * the shared data manager.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget

import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.seating.SeatIndexInfo
import app.text.JsonUtils2
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.utils.ButtonPermissionChecker
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter
import com.zentezo.hy.live.component.roomPendant.ui.widget.DraggableViewGroup
import com.zentezo.hy.live.component.roomPendant.ui.widget.DraggableViewWrapper
import com.zentezo.hy.live.component.lanmeBex.vote.bean.LiveLanmeBexVoteViewPositionInfoBean
import com.zentezo.hy.live.component.lanmeBex.vote.lanvoTix.LiveLanmeBexVoteLanvoTixService
import com.zentezo.hy.live.component.lanmeBex.vote.callback.LiveLanmeBexVoteStateCallBack
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVoteDataManager
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVotePollingManager
import com.zentezo.hy.live.component.lanmeBex.vote.mvvm.viewModel.LiveLanmeBexVoteViewModel
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteInfoBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVotePushInfoBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexMaxPanelAnimUtil
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexMiniPanelAnimUtil
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteLanvoTixUtil
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteLogUtil
import com.zentezo.hy.live.component.lanmeBex.vote.util.VoteGiftRecordUtil
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager
import com.zentezo.spider.ui.util.SpiderUiUtil
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexVotePanelViewBinding
import kotlin.jvm.internal.FunctionAdapter
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus

/**
 * 直播间投票面板容器
 * 描述: 直播间内的投票悬浮窗容器，负责管理mini/max两种状态的投票面板切换、动画和拖拽逻辑
 */
class LiveLanmeBexVotePanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), LifecycleOwner {

    companion object {}

    /**
     * The binding is inflated and attached to this view, so the view stubs for every panel type
     * live inside it. A stub can be inflated only once, so each panel is kept in a field below
     * after its first inflation.
     */
    private val binding = LiveLanmeBexVotePanelViewBinding.inflate(LayoutInflater.from(context), this, true)

    // 面板位置信息（像素值）
    private var miniPanelX = 0F  // mini面板的X坐标
    /**
     * These values are translations applied to the panels, not layout params. initPanelPosition
     * sets them only while no vote is running, resetPanelPosition overwrites them,
     * clampPanelPosition and onDatingToolbarChanged shift only the Y values, and resetPanelState
     * zeroes all four.
     */
    private var miniPanelY = 0F  // mini面板的Y坐标
    private var maxPanelX = 0F   // max面板的X坐标
    private var maxPanelY = 0F   // max面板的Y坐标

    // 动画工具类
    private var maxPanelAnimUtil: LiveLanmeBexMaxPanelAnimUtil? = null   // max面板动画工具
    /**
     * Both utils are rebuilt every time a show*VotePanel method runs, paired with the current max
     * and mini views. They stay null until a vote of type 1, 2 or 3 has been shown, so every use
     * goes through ?.
     */
    private var miniPanelAnimUtil: LiveLanmeBexMiniPanelAnimUtil? = null // mini面板动画工具

    // 拖拽偏移缓存：记录mini面板拖拽后的位置
    private var floatDragX = 0F  // 拖拽后的X位置
    /**
     * onDrag writes these and applies them at once, and resetPanelState zeroes them. The drag
     * position that lasts is the one copied into miniPanelInfo.
     */
    private var floatDragY = 0F  // 拖拽后的Y位置

    // 缓存的mini面板位置信息
    private val miniPanelInfoLazy = lazy { LiveLanmeBexVoteViewPositionInfoBean() }

    // Lifecycle支持
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Holds the mini panel's x, y, width and height. It is passed as the target to setupPanelAnim,
     * so the max panel collapses into, or expands from, wherever this object says the mini panel
     * is.
     */
    private val miniPanelInfo: LiveLanmeBexVoteViewPositionInfoBean by miniPanelInfoLazy

    // ViewModel
    private val viewModelLazy = lazy {
        // The context must be a FragmentActivity, or the cast throws on first access, which
        // already happens during construction through init. Because the view model is scoped to
        // the activity, other code in that activity that gets it the same way shares its LiveData.
        ViewModelProviders.of(context as FragmentActivity).get(LiveLanmeBexVoteViewModel::class.java)
    }
    private val viewModel: LiveLanmeBexVoteViewModel by viewModelLazy

    // 轮询管理器
    private val pollingManagerLazy = lazy {
        // Polling starts only after the countdown has finished and a later update still reports
        // state 1. It stops on states 2 and 3 and on detach.
        LiveLanmeBexVotePollingManager()
    }
    private val pollingManager: LiveLanmeBexVotePollingManager by pollingManagerLazy

    // 投票面板
    private var doublePanelView: LiveLanmeBexVoteDoublePanelView? = null
    /**
     * Each panel stays null until its stub is inflated. After that it is kept and only hidden or
     * shown when the vote type changes, so a panel of the same type is reused for the next vote.
     */
    private var miniDoublePanelView: LiveLanmeBexVoteMiniDoublePanelView? = null
    private var multiplePanelView: LiveLanmeBexVoteMultiplePanelView? = null
    private var miniMultiplePanelView: LiveLanmeBexVoteMiniMultiplePanelView? = null
    private var topicPanelView: LiveLanmeBexVoteTopicPanelView? = null
    private var miniTopicPanelView: LiveLanmeBexVoteMiniTopicPanelView? = null
    /**
     * Unlike the others, this panel is built in code, not from a stub, and is not added to this
     * view here; callers reach it through getVoteFloatPanel. handleVoteEnd nulls it once hidePanel
     * finishes, so the next vote builds a new one.
     */
    private var floatPanelView: LiveLanmeBexVoteFloatPanelView? = null

    /**
     * voteStart fires each time an update with state 1 is observed, not once per vote. voteEnd
     * fires from the float panel's hide callback.
     */
    private var stateCallBack: LiveLanmeBexVoteStateCallBack? = null

    // mini/max面板视图引用
    private var miniPanelView: View? = null      // 当前显示的mini面板视图
    /**
     * These always point at the pair for the type shown most recently. The countdown, maximize,
     * minimize and end handling all go through them, so those paths do not depend on the vote
     * type.
     */
    private var maxPanelView: View? = null       // 当前显示的max面板视图

    // 倒计时器
    private var countDownTimer: CountDownTimer? = null

    // 送礼展示presenter
    private var liveGiftShowPresenter: LiveGiftShowPresenter? = null

    // 倒计时是否已完成（用于控制轮询开始）
    private var countDownFinished = false

    // 投票结果是否已显示（避免重复打开结果页）
    private var voteResultShown = false

    /**
     * 观察LiveData时使用的适配器类
     * 将Function转换为Observer并实现必要的接口方法
     */
    private class LiveDataFunctionObserver<T : Any?>(private val function: Function1<T, Unit>) :
        Observer<T>,
        FunctionAdapter {
        // 获取函数代理，用于后续的equals和hashCode比较
        override fun getFunctionDelegate(): kotlin.Function<*> =
            function

        // 比较两个观察者是否相等
        override fun equals(other: Any?): Boolean {
            // equals and hashCode both delegate to the wrapped function, so two wrappers around
            // the same function instance compare equal and hash alike, as observer collections
            // need.
            MethodTracer.i(10856)
            val z = other is Observer<*> &&
                    other is FunctionAdapter &&
                    functionDelegate == other.functionDelegate
            MethodTracer.o(10856)
            return z
        }

        // 获取哈希码
        override fun hashCode() = run {
            MethodTracer.i(10857)
            val hashCode = functionDelegate.hashCode()
            MethodTracer.o(10857)
            hashCode
        }

        // LiveData数据变化时的回调
        override fun onChanged(value: T) {
            MethodTracer.i(10855)
            // The value is forwarded unchanged, so the lambda receives whatever the LiveData
            // emits, including null when T allows it.
            function.invoke(value)
            MethodTracer.o(10855)
        }
    }

    /**
     * 初始化LiveData观察者
     * 1. 投票信息观察者：处理投票数据的变化，更新UI和状态
     * 2. 话题投票观察者：处理话题投票的提交结果
     */
    private fun initLiveDataObservers() {
        // Called from init during construction, while the lifecycle is still INITIALIZED. LiveData
        // holds back delivery until onAttachedToWindow moves the owner to STARTED, then delivers
        // the latest value. Removing this owner's observers first means a second call never
        // registers duplicates. In each emission, initVotePanel runs before setVoteInfo, so the
        // manager still holds the previous info when isVoteStateChanged is asked.
        MethodTracer.i(10872)
        // 移除之前的观察者
        viewModel.mLiveLanmeBexVoteInfoLiveData.removeObservers(this)
        // 观察投票信息
        viewModel.mLiveLanmeBexVoteInfoLiveData.observe(this, LiveDataFunctionObserver { voteInfo ->
            MethodTracer.i(10841)
            // 记录获取投票信息成功的日志
            LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
                "LiveLanmeBexVotePanelView",
                "liveDataObserve",
                "get vote info success, voteInfo = ${JsonUtils2.toJson(voteInfo)}"
            )
            // 初始化投票面板
            initVotePanel(voteInfo)
            // 保存投票信息到管理器
            LiveLanmeBexVoteDataManager.get().setVoteInfo(voteInfo)
            // 处理投票状态
            handleVoteState(voteInfo)
            // 根据投票状态执行不同的操作
            when (voteInfo.stateInfo?.voteState) {
                // When the state is null, no branch matches, so the flags, the timer and polling
                // are left as they were.
                3 -> {  // 重置状态并停止轮询和倒计时
                    countDownFinished = false
                    voteResultShown = false
                    pollingManager.stopPolling()
                    cancelCountDown()
                }
                // voteResultShown lets resultAction run only once per round, even when several
                // state 2 updates arrive. It is cleared again by a state 1 or state 3 update.
                2 -> {  // 投票结束
                    countDownFinished = false
                    pollingManager.stopPolling()
                    // 显示投票结果（如果有）
                    if (!voteResultShown) {
                        voteInfo.stateInfo?.resultAction.goAction(context)
                    }
                    voteResultShown = true
                    cancelCountDown()
                    LiveMiddlewareEffectMemoryCacheManager.get().clearVoteDaCallEffect()
                }
                // startCountDown returns early while a timer object exists. onFinish does not null
                // the timer, so after the countdown ends a later state 1 update leaves
                // countDownFinished true, and polling starts. Example: remainTime 10 gives
                // onFinish after about 10 s, a fetch 500 ms later, and polling if that fetch still
                // reports state 1.
                1 -> {  // 投票进行中
                    voteResultShown = false  // 重置状态，确保新一轮投票到结束阶段能正常显示
                    startCountDown()
                    if (countDownFinished) {
                        pollingManager.startPolling()
                    }
                    stateCallBack?.voteStart()
                }
            }
            MethodTracer.o(10841)
        })

        // 移除之前的观察者
        viewModel.mLiveLanmeBexVoteTopicLiveData.removeObservers(this)
        // 观察话题投票请求结果
        viewModel.mLiveLanmeBexVoteTopicLiveData.observe(this, LiveDataFunctionObserver {
            // Handles the result of a topic vote. On true it refetches vote info using the ids
            // cached in the data manager, so the panels redraw through the vote info observer.
            // False or null is only logged.
            MethodTracer.i(10843)
            LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
                "LiveLanmeBexVotePanelView",
                "liveDataObserve",
                "vote topic isSuccess = $it"
            )
            if (it == true) {
                viewModel.getVoteInfo(
                    LiveLanmeBexVoteDataManager.get().voteId,
                    LivePlayerHelper.getInstance().liveId,
                    LiveLanmeBexVoteDataManager.get().performanceId
                )
            }
            MethodTracer.o(10843)
        })
        MethodTracer.o(10872)
    }

    /**
     * 启动倒计时
     * 根据剩余时间开始倒计时，并定期更新UI显示
     */
    private fun startCountDown() {
        // The countdown length comes from the data manager's remainTime in seconds, which the vote
        // info path is expected to have stored. CountDownTimer(remainTime * 1000L, 1000L) ticks
        // about once a second: 90 gives 90000 ms. A value of zero or less makes Android's
        // CountDownTimer call onFinish straight away.
        MethodTracer.i(10891)
        // 如果已有倒计时器在运行，直接返回
        if (countDownTimer != null) {
            MethodTracer.o(10891)
            return
        }
        // Cleared here so polling cannot start until this timer finishes.
        countDownFinished = false
        // 获取剩余时间
        val remainTime = LiveLanmeBexVoteDataManager.get().remainTime
        LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
            "LiveLanmeBexVotePanelView",
            "startCount",
            "vote count down remainTime = $remainTime"
        )
        // 创建倒计时器
        countDownTimer = object : CountDownTimer(remainTime * 1000L, 1000L) {
            // onFinish only sets the flag and schedules a single refetch; it does not start
            // polling itself. The observer decides from the state of that refetch.
            override fun onFinish() {
                // 倒计时结束时的回调
                MethodTracer.i(10861)
                LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
                    "LiveLanmeBexVotePanelView",
                    "startCount",
                    "countdown onFinish voteId: ${LiveLanmeBexVoteDataManager.get().voteId} " +
                            "liveId: ${LivePlayerHelper.getInstance().liveId} "
                )
                countDownFinished = true
                // 倒计时结束后延迟500ms拉取一次投票信息
                postDelayed({
                    MethodTracer.i(10862)
                    // Posted on this view after 500 ms. The result comes back through the vote
                    // info observer: state 1 with countDownFinished set starts polling, and state
                    // 2 runs the end path.
                    viewModel.getVoteInfo(
                        LiveLanmeBexVoteDataManager.get().voteId,
                        LivePlayerHelper.getInstance().liveId,
                        LiveLanmeBexVoteDataManager.get().performanceId
                    )
                    MethodTracer.o(10862)
                }, 500)
                MethodTracer.o(10861)
            }

            override fun onTick(millisUntilFinished: Long) {
                // 倒计时每秒的回调，更新UI显示
                MethodTracer.i(10860)
                // The flag is cleared on every tick. Seconds come from integer division, so 61500
                // ms gives 61. The value is written back to the data manager, so a timer created
                // after cancelCountDown resumes from the remaining seconds. The mini and max
                // panels are cast to LiveLanmeBexVoteBasePanelView, so each active pair must
                // extend it.
                countDownFinished = false
                // 将毫秒转换为秒
                val remainTime = millisUntilFinished / 1000
                // 缓存剩余时间
                LiveLanmeBexVoteDataManager.get().setRemainTime(remainTime.toInt())
                // 格式化剩余时间
                val remainTimeStr = VoteGiftRecordUtil.formatMinutesSeconds(remainTime)
                // 更新mini面板倒计时
                (miniPanelView as LiveLanmeBexVoteBasePanelView?)?.setDownCountText(remainTimeStr)
                // 更新max面板倒计时
                (maxPanelView as LiveLanmeBexVoteBasePanelView?)?.setDownCountText(remainTimeStr)
                // 更新浮动面板倒计时
                floatPanelView?.setDownCountText(remainTimeStr)
                MethodTracer.o(10860)
            }
        }
        // 启动倒计时器
        countDownTimer?.start()
        MethodTracer.o(10891)
    }

    /**
     * 取消倒计时
     * 在投票结束或界面销毁时调用，防止内存泄漏
     */
    private fun cancelCountDown() {
        // Nulling the timer is what lets startCountDown create a new one for the next round.
        // countDownFinished is left unchanged.
        MethodTracer.i(10892)
        countDownTimer?.cancel()
        countDownTimer = null
        MethodTracer.o(10892)
    }

    /**
     * 显示二选一投票面板
     */
    private fun showDoubleVotePanel() {
        // The other types' panels are set gone, so only one pair occupies the layout. The gift
        // presenter reaches the max panel only at its first inflation, so setLiveGiftShowPresenter
        // must be called before the first two-option vote.
        MethodTracer.i(10881)
        // 隐藏多选和话题面板
        multiplePanelView?.setGone()
        miniMultiplePanelView?.setGone()
        topicPanelView?.setGone()
        miniTopicPanelView?.setGone()

        // 创建max面板实例
        if (doublePanelView == null) {
            // A ViewStub throws IllegalStateException if inflated twice, so the null check is what
            // keeps this to a single inflation.
            doublePanelView =
                binding.vsDoublePanel.inflate() as LiveLanmeBexVoteDoublePanelView?
            doublePanelView?.setMiniPanelClickListener {
                // 最小化按钮点击后的回调，执行最小化
                minimizePanel()
            }
            // 设置送礼展示presenter
            liveGiftShowPresenter?.let {
                doublePanelView?.setLiveGiftShowPresenter(it)
            }
        }

        // 创建mini面板实例
        if (miniDoublePanelView == null) {
            // The mini panel's click maximizes the panel, mirroring the max panel's minimize click
            // above.
            miniDoublePanelView = binding.vsDoubleMiniPanel
                .inflate() as LiveLanmeBexVoteMiniDoublePanelView?
            miniDoublePanelView?.setMaximizeListener {
                // mini面板点击后的回调，执行最大化
                maximizePanel()
            }
        }

        // 先隐藏mini面板（初始状态只显示max面板）
        miniDoublePanelView?.setInVisible()
        // The mini panel starts hidden and the max panel visible, because setupPanelLayout then
        // plays the expand animation from the mini panel's spot.
        doublePanelView?.setVisible()

        // 更新面板引用
        val miniView = miniDoublePanelView
        // The shared references are switched to this pair before the animation utils are built, so
        // the countdown and the maximize and minimize paths act on the right views.
        miniPanelView = miniView
        val maxView = doublePanelView
        maxPanelView = maxView

        // 确保面板视图已初始化
        if (maxView != null && miniView != null) {
            // 初始化动画工具
            maxPanelAnimUtil = LiveLanmeBexMaxPanelAnimUtil(maxView, miniView)
            // The utils and the drag listener are rebuilt on each call, which only happens when
            // the vote state changes, so the max util always targets the current mini view.
            miniPanelAnimUtil = LiveLanmeBexMiniPanelAnimUtil(miniView)
            // 设置拖拽监听
            setupDragListener(miniView)
        }
        MethodTracer.o(10881)
    }

    /**
     * 初始化浮动面板
     * 根据投票类型设置浮动面板

     * @param voteInfo 投票信息
     */
    private fun initFloatPanel(voteInfo: LiveLanmeBexVoteInfoBizModel) {
        // applyVoteType runs only when the float panel is first built. A float panel that still
        // exists keeps the type it was built with.
        MethodTracer.i(10890)
        if (floatPanelView == null) {
            floatPanelView = LiveLanmeBexVoteFloatPanelView(context)
            floatPanelView?.applyVoteType(voteInfo.voteType)
        }
        MethodTracer.o(10890)
    }

    /**
     * 显示多选投票面板
     */
    private fun showMultipleVotePanel() {
        // Same flow as the two-option panel, but no gift presenter is passed to the
        // multiple-choice max panel.
        MethodTracer.i(10882)
        // 隐藏二选一和话题面板
        miniDoublePanelView?.setGone()
        doublePanelView?.setGone()
        miniTopicPanelView?.setGone()
        topicPanelView?.setGone()

        // 创建max面板实例
        if (multiplePanelView == null) {
            multiplePanelView = binding.vsMultiplePanel
                .inflate() as LiveLanmeBexVoteMultiplePanelView?
            multiplePanelView?.setMiniPanelClickListener {
                // 设置点击事件，点击后最小化
                minimizePanel()
            }
        }
        // 创建mini面板实例
        if (miniMultiplePanelView == null) {
            miniMultiplePanelView = binding.vsMultipleMiniPanel
                .inflate() as LiveLanmeBexVoteMiniMultiplePanelView?
            miniMultiplePanelView?.setMaximizeListener {
                // 点击后最大化
                maximizePanel()
            }
        }
        // 先隐藏mini面板
        miniMultiplePanelView?.setInVisible()
        multiplePanelView?.setVisible()

        // 更新面板引用
        val miniView = miniMultiplePanelView
        miniPanelView = miniView
        val maxView = multiplePanelView
        maxPanelView = maxView
        // 确保面板视图已初始化
        if (maxView != null && miniView != null) {
            // 初始化动画工具
            maxPanelAnimUtil = LiveLanmeBexMaxPanelAnimUtil(maxView, miniView)
            miniPanelAnimUtil = LiveLanmeBexMiniPanelAnimUtil(miniView)
            // 设置拖拽监听
            setupDragListener(miniView)
        }
        MethodTracer.o(10882)
    }

    /**
     * 显示话题投票面板
     */
    private fun showTopicVotePanel() {
        // Same flow as the other types. The topic max panel also sends the user's choice to the
        // view model.
        MethodTracer.i(10883)
        // 先隐藏其他面板
        miniDoublePanelView?.setGone()
        doublePanelView?.setGone()
        miniMultiplePanelView?.setGone()
        multiplePanelView?.setGone()

        // 创建max面板实例
        if (topicPanelView == null) {
            topicPanelView = binding.vsTopicPanel
                .inflate() as LiveLanmeBexVoteTopicPanelView?
            topicPanelView?.setMinimizeListener {
                // 点击后最小化
                minimizePanel()
            }
            // The submit result comes back through mLiveLanmeBexVoteTopicLiveData, whose observer
            // refetches the vote info on success.
            topicPanelView?.setVoteTopicListener {
                // 提交话题投票
                viewModel.voteTopic(LiveLanmeBexVoteDataManager.get().voteId, it)
            }
        }
        // 创建mini面板实例
        if (miniTopicPanelView == null) {
            miniTopicPanelView = binding.vsTopicMiniPanel
                .inflate() as LiveLanmeBexVoteMiniTopicPanelView?
            miniTopicPanelView?.setMaximizeListener {
                // 点击后最大化
                maximizePanel()
            }
        }
        // 先隐藏mini面板
        miniTopicPanelView?.setInVisible()
        topicPanelView?.setVisible()

        // 更新面板引用
        val miniView = miniTopicPanelView
        miniPanelView = miniView
        val maxView = topicPanelView
        maxPanelView = maxView
        // 确保面板视图已初始化
        if (maxView != null && miniView != null) {
            // 初始化动画工具
            maxPanelAnimUtil = LiveLanmeBexMaxPanelAnimUtil(maxView, miniView)
            miniPanelAnimUtil = LiveLanmeBexMiniPanelAnimUtil(miniView)
            // 设置拖拽监听
            setupDragListener(miniView)
        }
        MethodTracer.o(10883)
    }

    /**
     * 根据投票类型初始化面板
     * 根据voteType显示对应的投票面板
     */
    private fun inflateVotePanel(voteInfo: LiveLanmeBexVoteInfoBizModel) {
        // For any other voteType, no panel is shown and the pair references and animation utils
        // stay as they were. The float panel is still created in that case.
        MethodTracer.i(10875)
        LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
            "LiveLanmeBexVotePanelView",
            "inflateVotePanel",
            "voteType = ${voteInfo.voteType}"
        )
        // 根据投票类型显示对应面板
        when (voteInfo.voteType) {
            1 -> showDoubleVotePanel()      // 二选一
            2 -> showMultipleVotePanel()    // 多选
            3 -> showTopicVotePanel()       // 话题
            else -> {}                // 未知类型，不显示
        }
        // 初始化浮动面板
        initFloatPanel(voteInfo)
        MethodTracer.o(10875)
    }

    /**
     * 设置拖拽监听器
     * 监听用户手势，处理拖拽移动和点击事件

     * @param target 目标视图（通常是mini面板）
     */
    private fun setupDragListener(target: DraggableViewGroup) {
        // The listener is set on the mini panel, so dragging moves only the mini panel. Its
        // offsets are also fed to the max panel's util, so the next collapse or expand uses the
        // new spot.
        MethodTracer.i(10889)
        target.setOnViewDragListener(object : DraggableViewWrapper.OnViewTouchListener {
            override fun onDrag(offsetX: Float, offsetY: Float) {
                MethodTracer.i(10838)
                // 计算新位置
                floatDragX = target.translationX + offsetX
                floatDragY = target.translationY + offsetY
                // 更新view位置
                target.translationX = floatDragX
                target.translationY = floatDragY
                // 同步更新动画工具中的位置信息
                maxPanelAnimUtil?.offsetTargetInfoList(offsetX, offsetY)
                // 更新mini面板的位置信息
                miniPanelInfo.x = floatDragX
                miniPanelInfo.y = floatDragY
                MethodTracer.o(10838)
            }

            override fun onTouchDown() {
                // do nothing
            }

            override fun onTouchUp() {
                MethodTracer.i(10839)
                // 计算边界约束后的新位置
                val newX: Float = when {
                    // Keeps the mini panel inside this view. With a parent width of 1080 and a
                    // target width of 200, translationX 950 becomes 880 and -30 becomes 0. Y is
                    // clamped the same way against the height.
                    target.translationX < 0 -> 0f
                    target.translationX + target.width > width -> width.toFloat() - target.width
                    else -> target.translationX
                }
                val newY: Float = when {
                    target.translationY < 0 -> 0f
                    target.translationY + target.height > height -> height.toFloat() - target.height
                    else -> target.translationY
                }
                val animator = target.animate()
                // 如果X位置需要调整，添加X动画
                if (newX != target.translationX) {
                    animator.translationX(newX)
                }

                // 如果Y位置需要调整，添加Y动画
                if (newY != target.translationY) {
                    animator.translationY(newY)
                }

                // The translation has not changed yet because the animator has not started, so
                // these offsets are the full distance still to move. miniPanelInfo gets the
                // clamped final spot before the animation plays.
                val offsetX = newX - target.translationX
                val offsetY = newY - target.translationY
                // 同步更新动画工具中的位置信息
                maxPanelAnimUtil?.offsetTargetInfoList(offsetX, offsetY)
                
                // 更新mini面板的位置信息
                miniPanelInfo.x = newX
                miniPanelInfo.y = newY

                // 设置动画时长（基于移动距离）
                val duration =
                    maxOf(abs(target.translationX - newX), abs(target.translationY - newY)) * 1.5
                animator.duration = duration.toLong()
                animator.start()
                MethodTracer.o(10839)
            }

            override fun onClick(x: Float, y: Float) {
                MethodTracer.i(10840)
                // 检查按钮是否可点击，如果允许则执行最大化操作
                if (ButtonPermissionChecker.check("btn_key_1")) {
                    maximizePanel()
                }
                MethodTracer.o(10840)
            }
        })
        MethodTracer.o(10889)
    }

    /**
     * 初始化面板位置
     * 只在第一次初始化时设置位置，防止被重置

     * @param miniX mini面板X坐标
     * @param miniY mini面板Y坐标
     * @param maxX max面板X坐标
     * @param maxY max面板Y坐标
     */
    fun initPanelPosition(miniX: Float, miniY: Float, maxX: Float, maxY: Float) {
        // Applies only while the data manager reports isNotRunning, so calls during a running vote
        // are dropped; resetPanelPosition is the way to move panels then. The views are not moved
        // here; initVotePanel applies these values when the next vote state change arrives.
        MethodTracer.i(10871)
        // 只在第一次初始化时设置位置，防止被重置
        if (LiveLanmeBexVoteDataManager.get().isNotRunning()) {
            LiveLanmeBexVoteLogUtil.voting
                .logInfoWithArgs(
                    "LiveLanmeBexVotePanelView",
                    "initPanelPosition",
                    "miniX = $miniX, miniY = $miniY, maxX = $maxX, maxY = $maxY"
                )
            this.miniPanelX = miniX
            this.miniPanelY = miniY
            this.maxPanelX = maxX
            this.maxPanelY = maxY

            // 同时更新miniPanelInfo中的位置信息
            miniPanelInfo.x = miniX
            miniPanelInfo.y = miniY
        }
        MethodTracer.o(10871)
    }

    /**
     * 初始化投票面板
     * 根据投票状态决定显示哪种类型的投票面板

     * @param voteInfo 投票信息
     */
    private fun initVotePanel(voteInfo: LiveLanmeBexVoteInfoBizModel) {
        // On a state change the order is: inflate, so the views exist; clamp, so the stored Y
        // values fit; apply max and mini translations; then measure the mini panel and play the
        // expand animation. Updates without a state change skip all of this and only re-render
        // through handleVoteState.
        MethodTracer.i(10873)
        // 检查投票状态是否发生变化
        if (LiveLanmeBexVoteDataManager.get().isVoteStateChanged(voteInfo)) {
            LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
                "LiveLanmeBexVotePanelView",
                "initVotePanel",
                "is start vote"
            )
            // 根据投票类型初始化对应的面板
            inflateVotePanel(voteInfo)

            clampPanelPosition(voteInfo)
            applyMaxPanelPosition()
            applyMiniPanelPosition()
            setupPanelLayout(voteInfo)
        }
        MethodTracer.o(10873)
    }

    /**
     * 初始化投票参数
     * 收到投票推送时调用，根据voteId和liveId拉取投票信息

     * @param voteInfo 投票推送信息
     */
    fun initVoteParams(voteInfo: LiveLanmeBexVotePushInfoBizModel) {
        // A push for a different live room is dropped. performanceId comes from the data manager,
        // not from the push.
        MethodTracer.i(10870)
        // 确保投票信息对应当前直播间
        if (voteInfo.liveId != LivePlayerHelper.getInstance().liveId) {
            LiveLanmeBexVoteLogUtil.voting
                .logInfoWithArgs(
                    "LiveLanmeBexVotePanelView",
                    "initVoteParams",
                    "voteInfo.liveId = ${voteInfo.liveId}, curLiveId = ${LivePlayerHelper.getInstance().liveId}"
                )
            MethodTracer.o(10870)
            return
        }
        LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
            "LiveLanmeBexVotePanelView",
            "initVoteParams",
            "vote params = ${JsonUtils2.toJson(voteInfo)}"
        )
        // 获取详细的投票信息
        viewModel.getVoteInfo(
            voteInfo.voteId,
            voteInfo.liveId,
            LiveLanmeBexVoteDataManager.get().performanceId
        )
        MethodTracer.o(10870)
    }

    /**
     * 处理投票结束
     * 清理缓存数据，重置各面板并播放收起动画
     */
    private fun handleVoteEnd(voteInfo: LiveLanmeBexVoteInfoBizModel) {
        // Also runs for state 3 and for unknown or null states. It runs on every such update, and
        // every panel call is null-safe, so it is harmless before any panel exists. The second log
        // shows the cache after clear().
        MethodTracer.i(10879)
        LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
            "LiveLanmeBexVotePanelView",
            "handleVoteEnd",
            "voteInfo = ${JsonUtils2.toJson(voteInfo)}"
        )
        // 清空数据相关
        LiveLanmeBexVoteDataManager.get().clear()
        LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
            "LiveLanmeBexVotePanelView",
            "handleVoteEnd",
            "dataCache = ${JsonUtils2.toJson(LiveLanmeBexVoteDataManager.get().voteInfo)}"
        )
        multiplePanelView?.reset()
        miniMultiplePanelView?.clearData()
        doublePanelView?.clear()
        miniDoublePanelView?.clearData()
        topicPanelView?.resetVote()
        // 清空浮窗
        floatPanelView?.hidePanel {
            stateCallBack?.voteEnd()
            floatPanelView = null
        }
        // 应用mini面板位置
        applyMiniPanelPosition()
        // 设置max面板正在隐藏的动画效果。动画效果结束后，需要对maxPanelView执行gone显示
        maxPanelAnimUtil?.setupPanelAnim(true, miniPanelInfo, false)?.startAnim(300) {
            maxPanelView?.let {
                it.setGone()
            }
        }
        // 播放mini面板动画
        miniPanelAnimUtil?.animate(false)?.startAnimator(200) {
            // 动画结束后隐藏mini面板
            miniPanelView?.let {
                it.setInVisible()
            }
        }
        MethodTracer.o(10879)
    }

    /**
     * 处理投票状态
     * 根据投票状态码处理不同的投票阶段

     * @param voteInfo 投票信息
     */
    private fun handleVoteState(voteInfo: LiveLanmeBexVoteInfoBizModel) {
        // Every update posts a SeatIndexInfo on the default EventBus. State 1 also carries
        // remainTime, or 0 when it is missing, and closeVotePermissionType, or 1 when it is
        // missing. A null or unknown state posts 2.
        MethodTracer.i(10878)
        LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
            "LiveLanmeBexVotePanelView",
            "handleVoteState",
            "voteInfo = ${JsonUtils2.toJson(voteInfo)}"
        )

        when (voteInfo.stateInfo?.voteState) {
            1 -> {  // 投票进行中
                // 正常渲染投票信息
                renderVoteInfo(voteInfo)
                EventBus.getDefault().post(SeatIndexInfo(1, voteInfo.stateInfo?.remainTime ?: 0, voteInfo.basicInfo?.closeVotePermissionType ?: 1))
            }

            2 -> {  // 投票结束
                // 处理结束逻辑
                handleVoteEnd(voteInfo)
                EventBus.getDefault().post(SeatIndexInfo(2))
            }

            3 -> {
                handleVoteEnd(voteInfo)
                EventBus.getDefault().post(SeatIndexInfo(3))
            }

            else -> {  // 未知状态，作为结束处理
                handleVoteEnd(voteInfo)
                EventBus.getDefault().post(SeatIndexInfo(2))
            }
        }

        MethodTracer.o(10878)
    }

    /**
     * 渲染投票信息
     * 更新浮动面板，并按投票类型更新对应面板

     * @param voteInfo 投票信息
     */
    private fun renderVoteInfo(voteInfo: LiveLanmeBexVoteInfoBizModel) {
        // The float panel is bound for every type, so an unknown type updates only the float
        // panel.
        MethodTracer.i(10880)
        LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
            "LiveLanmeBexVotePanelView",
            "renderVoteInfo",
            "voteInfo = ${JsonUtils2.toJson(voteInfo)}"
        )
        floatPanelView?.bindVoteInfo(voteInfo)
        when (voteInfo.voteType) {
            1 -> renderDoubleVote(voteInfo)
            2 -> renderMultipleVote(voteInfo)
            3 -> renderTopicVote(voteInfo)
        }
        MethodTracer.o(10880)
    }

    /**
     * 重置面板位置
     * 设置新的mini和max面板位置
     *
     * @param miniX mini面板X坐标
     * @param miniY mini面板Y坐标
     * @param maxX max面板X坐标
     * @param maxY max面板Y坐标
     */
    fun resetPanelPosition(miniX: Float, miniY: Float, maxX: Float, maxY: Float) {
        // The max offset is taken before the new values are stored or clamped. For example,
        // maxPanelX 100 and maxX 160 give 60, and the util is shifted by -60. Clamping runs only
        // when the data manager holds vote info. Only the max view is moved here; the mini view
        // takes miniPanelX/Y at its next applyMiniPanelPosition.
        MethodTracer.i(10868)
        LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
            "LiveLanmeBexVotePanelView",
            "resetPanelPosition",
            "miniX = $miniX, miniY = $miniY, maxX = $maxX, maxY = $maxY"
        )
        // 计算max面板移动的偏移量
        val maxOffsetX = maxX - maxPanelX
        val maxOffsetY = maxY - maxPanelY
        LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
            "LiveLanmeBexVotePanelView",
            "resetPanelPosition",
            "maxDisX = $maxOffsetX, maxDisY = $maxOffsetY"
        )
        // 设置新位置
        this.miniPanelX = miniX
        this.miniPanelY = miniY
        this.maxPanelX = maxX
        this.maxPanelY = maxY

        LiveLanmeBexVoteDataManager.get().voteInfo?.let { voteInfo ->
            clampPanelPosition(voteInfo)
        }

        // 同步更新动画工具中的位置信息
        maxPanelAnimUtil?.offsetTargetInfoList(-maxOffsetX, -maxOffsetY)
        // 如果max面板存在，更新其位置
        maxPanelView?.let {
            it.translationX = maxPanelX
            it.translationY = maxPanelY
        }

        MethodTracer.o(10868)
    }

    /**
     * 根据 dating 工具栏显示状态调整 max/mini 面板位置。
     * 有工具栏时整体下移 24dp，没有时上移 24dp。
     */
    fun onDatingToolbarChanged(hasDatingToolbar: Boolean) {
        // The Y values move by offsetPx, the value of 24.getDp(): down when the toolbar is present
        // and up when it is absent. The util is shifted the opposite way. Only the max view's
        // translation is updated here; the mini view picks up its new Y at the next
        // applyMiniPanelPosition.
        MethodTracer.i(10869)
        LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
            "LiveLanmeBexVotePanelView",
            "resetStartPosition",
            "dating room host status changed hasDatingToolbar = $hasDatingToolbar"
        )
        val offsetPx = 24.getDp()
        if (hasDatingToolbar) {
            maxPanelY += offsetPx
            miniPanelY += offsetPx
            maxPanelAnimUtil?.offsetTargetInfoList(0f, -offsetPx.toFloat())
        } else {
            maxPanelY -= offsetPx
            miniPanelY -= offsetPx
            maxPanelAnimUtil?.offsetTargetInfoList(0f, offsetPx.toFloat())
        }
        maxPanelView?.let {
            it.translationX = maxPanelX
            it.translationY = maxPanelY
        }
        MethodTracer.o(10869)
    }

    /**
     * 按投票类型估算 max 面板底部位置，超出可用高度时整体上移 max/mini 面板
     *
     * @param voteInfo 投票信息
     */
    private fun clampPanelPosition(voteInfo: LiveLanmeBexVoteInfoBizModel) {
        MethodTracer.i(10874)
        // Before layout the height is 0, so the display height plus 56.getDp() is used as the
        // bound instead.
        val availableHeight = if (this.height == 0) {
            val topSafeArea = SpiderUiUtil.getDisplayHeight() + 56.getDp()
            topSafeArea
        } else {
            this.height
        }
        // Estimates the max panel's bottom as its Y plus the display width times the type's ratio
        // plus 30.getDp(). With height 2000, maxPanelY 1400, width 1080 and 30.getDp() equal to
        // 90, type 1 reaches 1991.12 and stays, while type 2 reaches 2258.96 and both panels move
        // up 258.96. Panels are only ever moved up, and mini moves with max so their gap is kept.
        val bottomPos = maxPanelY + SpiderUiUtil.getDisplayWidth() * getPanelHeightRatio(voteInfo.voteType) + 30.getDp()
        val overflow = bottomPos - availableHeight
        if (overflow > 0f) {
            maxPanelY -= overflow
            miniPanelY -= overflow
        }
        MethodTracer.o(10874)
    }

    /**
     * 根据布局信息设置面板布局
     * @param voteInfo 投票信息
     */
    private fun setupPanelLayout(voteInfo: LiveLanmeBexVoteInfoBizModel) {
        // When the mini panel has a size, it is stored and the expand animation starts at once;
        // otherwise the code waits for one global layout. If miniPanelView is null, both
        // comparisons are true (null != 0), so the first branch stores 0 for width and height.
        MethodTracer.i(10876)
        // 先获取mini面板的尺寸信息
        if (miniPanelView?.width != 0 && miniPanelView?.height != 0) {
            miniPanelInfo.width = miniPanelView?.width ?: 0
            miniPanelInfo.height = miniPanelView?.height ?: 0
            maxPanelAnimUtil?.setupPanelAnim(false, miniPanelInfo, false)?.startAnim(300)
        } else {
            miniPanelView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    MethodTracer.i(10858)
                    // The listener removes itself first, so it runs only once, on the first layout
                    // pass.
                    miniPanelView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // 缓存mini面板宽高信息
                    miniPanelInfo.width = miniPanelView?.width ?: 0
                    miniPanelInfo.height = miniPanelView?.height ?: 0
                    // 先隐藏max面板，下一帧再显示并播放动画
                    maxPanelView?.setInVisible()
                    maxPanelView?.post {
                        MethodTracer.i(10859)
                        maxPanelView?.setVisible()
                        maxPanelAnimUtil?.setupPanelAnim(false, miniPanelInfo, false)?.startAnim(300)
                        MethodTracer.o(10859)
                    }
                    MethodTracer.o(10858)
                }
            })
        }

        // setupPanelLayout runs only from initVotePanel, so an exposure report is sent once per
        // observed state change, and only when basicInfo is present.
        voteInfo.basicInfo?.let {
            val topicName = LiveLanmeBexVoteLanvoTixUtil.get().getTopicName(voteInfo.voteType)
            LiveLanmeBexVoteLanvoTixService
                .get()
                .reportVotePanelElementExposure(
                    it.liveId,
                    it.voteId,
                    topicName
                )
        }
        MethodTracer.o(10876)
    }

    /**
     * 隐藏面板并重置位置
     */
    fun resetPanelState() {
        // Hides the current pair and zeroes the stored positions, but leaves miniPanelInfo, the
        // animation utils and the views' translations as they are. The next apply call moves the
        // panels to 0,0 unless new positions are set first.
        MethodTracer.i(10895)
        // 隐藏所有面板
        maxPanelView?.setGone()
        miniPanelView?.setGone()

        // 重置位置到0,0
        this.miniPanelX = 0F
        this.miniPanelY = 0F
        this.maxPanelX = 0F
        this.maxPanelY = 0F

        // 重置拖拽位移缓存
        floatDragX = 0F
        floatDragY = 0F

        MethodTracer.o(10895)
    }

    /**
     * 重写LifecycleOwner接口方法
     * @return 返回生命周期注册表
     */
    override val lifecycle: Lifecycle get() {
        // Backs both LiveData observation and its removal. This view moves the registry only to
        // STARTED and DESTROYED.
        return lifecycleRegistry
    }

    /**
     * 视图附加到窗口时的回调
     * 将生命周期切换到STARTED
     */
    override fun onAttachedToWindow() {
        // Reaching STARTED makes the observers active, so the latest vote info and topic result
        // are delivered as soon as the view attaches.
        MethodTracer.i(10866)
        super.onAttachedToWindow()
        // 将生命周期状态设置为STARTED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        MethodTracer.o(10866)
    }

    /**
     * 视图从窗口分离时的回调
     * 停止所有定时器和轮询，防止内存泄露
     */
    override fun onDetachedFromWindow() {
        // DESTROYED makes LiveData drop this view's observers. They are added only in init, so
        // after detaching this view receives no more updates. Clearing the data manager also
        // resets the shared vote state that isNotRunning and isVoteStateChanged read.
        MethodTracer.i(10867)
        super.onDetachedFromWindow()
        // 将生命周期状态设置为DESTROYED
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        // 停止轮询
        pollingManager.stopPolling()
        // 取消倒计时
        cancelCountDown()
        // 清空数据
        LiveLanmeBexVoteDataManager.get().clear()
        MethodTracer.o(10867)
    }

    /**
     * The init block comes after every property, so the binding, lifecycleRegistry and the lazy
     * view model exist before the observers are registered.
     */
    init {
        initLiveDataObservers()
    }

    /**
     * 渲染二选一投票信息
     * 更新mini和max面板的投票数据

     * @param voteInfo 投票信息
     */
    private fun renderDoubleVote(voteInfo: LiveLanmeBexVoteInfoBizModel) {
        // The mini panel binds multipleInfo for two-option votes as well, and is not updated when
        // that field is null. The max panel always gets the full info.
        MethodTracer.i(10884)
        // 更新mini面板
        voteInfo.multipleInfo?.let {
            miniDoublePanelView?.bindData(it)
        }
        // 更新max面板
        doublePanelView?.bindVoteInfo(voteInfo)
        MethodTracer.o(10884)
    }

    /**
     * 渲染多选投票信息
     * 更新mini和max面板的投票数据

     * @param voteInfo 投票信息
     */
    private fun renderMultipleVote(voteInfo: LiveLanmeBexVoteInfoBizModel) {
        // Same split as the two-option vote: the mini panel is left as it was when multipleInfo is
        // null.
        MethodTracer.i(10885)
        // 更新mini面板
        voteInfo.multipleInfo?.let {
            miniMultiplePanelView?.bindData(it)
        }
        // 更新max面板
        multiplePanelView?.bindVoteInfo(voteInfo)
        MethodTracer.o(10885)
    }

    /**
     * 渲染话题投票信息
     * 更新话题和选项数据

     * @param voteInfo 投票信息
     */
    private fun renderTopicVote(voteInfo: LiveLanmeBexVoteInfoBizModel) {
        // basicInfo is passed even when null. The topic panels are updated only when topicInfo
        // exists: the max panel gets the whole topic and the mini panel only its option list.
        MethodTracer.i(10886)
        // 更新基础信息
        topicPanelView?.setBasicVoteInfo(voteInfo.basicInfo)
        voteInfo.topicInfo?.apply {
            // 更新话题信息
            topicPanelView?.bindTopicInfo(this)
            // 更新选项列表
            miniTopicPanelView?.setTopicData(optionList)
        }
        MethodTracer.o(10886)
    }

    /**
     * 最大化面板
     */
    private fun maximizePanel() {
        // curMiniPanelInfo is the same object as miniPanelInfo, not a snapshot. Both panels are
        // made visible so the two animations overlap; the mini panel is hidden when its animation
        // ends. Default durations are used here, unlike the 300/200 ms in handleVoteEnd.
        MethodTracer.i(10887)
        val curMiniPanelInfo = miniPanelInfo
        // 显示max面板
        maxPanelView?.setVisible()
        // 显示mini面板
        miniPanelView?.setVisible()
        // 播放mini面板消失动画
        miniPanelAnimUtil?.animate(false)?.startAnimator {
            // 动画结束后隐藏mini面板
            miniPanelView?.let {
                it.setInVisible()
            }
        }
        // 播放max面板显示动画
        maxPanelAnimUtil?.setupPanelAnim(false, curMiniPanelInfo)?.startAnim()
        MethodTracer.o(10887)
    }

    /**
     * 最小化面板
     */
    private fun minimizePanel() {
        // applyMiniPanelPosition first moves the mini panel to miniPanelX/miniPanelY and rewrites
        // miniPanelInfo from them, so the collapse targets that stored spot. The max panel is set
        // gone when its animation ends.
        MethodTracer.i(10888)
        // 应用mini面板位置
        applyMiniPanelPosition()
        val curMiniPanelInfo = miniPanelInfo
        // 显示max面板
        maxPanelView?.setVisible()
        // 显示mini面板
        miniPanelView?.setVisible()
        // 播放max面板最小化动画
        maxPanelAnimUtil?.setupPanelAnim(true, curMiniPanelInfo)?.startAnim {
            maxPanelView?.setGone()
        }
        // 播放mini面板恢复动画
        miniPanelAnimUtil?.animate(true)?.startAnimator()

        // 埋点：语音房投票面板最小化点击
        LiveLanmeBexVoteDataManager.get().voteInfo?.let { voteInfo ->
            val topicName = LiveLanmeBexVoteLanvoTixUtil.get().getTopicName(voteInfo.voteType)
            // The minimize click is reported only when the data manager holds vote info with
            // basicInfo.
            voteInfo.basicInfo?.let { basicInfo ->
                LiveLanmeBexVoteLanvoTixService.get()
                    .reportVotePanelMinimizeAppClick(
                        basicInfo.liveId,
                        basicInfo.voteId,
                        topicName
                    )
            }
        }
        MethodTracer.o(10888)
    }

    /**
     * 应用max面板位置
     * 重置max面板视图的translation属性
     */
    private fun applyMaxPanelPosition() {
        // The util's resetPanelViews runs first and the translation is set afterwards, so the max
        // view ends at maxPanelX/maxPanelY whatever the reset changed.
        MethodTracer.i(10894)
        maxPanelAnimUtil?.resetPanelViews()

        maxPanelView?.let { targetMaxView ->
            targetMaxView.translationX = maxPanelX
            targetMaxView.translationY = maxPanelY
        }

        MethodTracer.o(10894)
    }

    /**
     * 应用mini面板位置
     * 重置mini面板视图的translation属性，并更新动画工具的位置信息
     */
    private fun applyMiniPanelPosition() {
        // copyInitialPositions is called after the translation is set, so whatever it copies from
        // the views already includes the new mini position.
        MethodTracer.i(10893)
        // 设置mini面板位置
        miniPanelView?.let {
            // 通过设置translation偏移来设置mini面板位置
            it.translationX = miniPanelX
            it.translationY = miniPanelY
        }

        // 更新动画工具中的位置信息，确保位置一致
        maxPanelAnimUtil?.copyInitialPositions()

        // 更新miniPanelInfo缓存
        miniPanelInfo.x = miniPanelX
        miniPanelInfo.y = miniPanelY
        MethodTracer.o(10893)
    }

    /**
     *
     * 支持外部代码设置送礼展示presenter
     *
     * @param presenter 送礼展示presenter，不能为null
     */
    fun setLiveGiftShowPresenter(presenter: LiveGiftShowPresenter) {
        // The presenter is only stored here. It reaches the two-option max panel only when that
        // panel is first inflated.
        MethodTracer.i(10877)
        liveGiftShowPresenter = presenter
        MethodTracer.o(10877)
    }

    /**
     * 语音房页面数据回调
     */
    fun setLiveLanmeBexVoteStateCallBack(stateCallBack: LiveLanmeBexVoteStateCallBack?) {
        // Passing null stops voteStart and voteEnd from being delivered.
        this.stateCallBack = stateCallBack
    }

    /**
     * Returns null before the first vote info is handled and after the end path's hidePanel
     * callback has run.
     */
    fun getVoteFloatPanel(): LiveLanmeBexVoteFloatPanelView? = floatPanelView

    /**
     * Gives the fraction of the display width used as the estimated max panel height in
     * clampPanelPosition. For an unknown type, 1 makes the estimate the full display width, for
     * example 1080 px.
     */
    private fun getPanelHeightRatio(voteType: Int): Float {
        return when (voteType) {
            1 -> 0.464F
            2,
            3 -> 0.712F
            else -> 1f
        }
    }
}
