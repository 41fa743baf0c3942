/*
 * Shows a side-docked quick-enter card bound to a fragment-scoped ViewModel's LiveData: a non-null
 * model slides the card in from the right and fills it, and null slides it out. Scroll and
 * pull-to-refresh events retract the card to a strip near the portrait and expand it back when
 * idle, pausing and restarting the effect animations at each end. `bizModel` is the shared state
 * that gates expand, retract and click handling. The view runs its own lifecycle from window
 * attach and detach, so LiveData delivers only while attached. `init` must be called before any
 * data arrives.
 */
package com.zentezo.heiye.home.room.quickEnterRoom.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.databinding.HomeRoomQuickEnterRoomViewBinding
import com.zentezo.heiye.home.room.main.utils.HomeRoomMainLogUtil
import com.zentezo.heiye.home.room.quickEnterRoom.listener.HomeRoomQuickEnterRoomRefreshLayoutMultiListener
import com.zentezo.heiye.home.room.quickEnterRoom.mvvm.viewModel.HomeRoomQuickEnterRoomViewModel
import com.zentezo.heiye.home.room.quickEnterRoom.network.model.HomeRoomQuickEnterRoomBizModel
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.utils.LocalPushNotifyUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import effect2.DisplayConfig
import effect2.EffectState
import app.analytics2.AnalyticsReporter
import org.json.JSONObject
import kotlin.math.abs

class HomeRoomQuickEnterRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), LifecycleOwner {

    /**
     * Inflated on first access and attached directly to this layout, so every `mBinding` use
     * shares one inflation.
     */
    private val bindingLazy = lazy {
        HomeRoomQuickEnterRoomViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var viewModel: HomeRoomQuickEnterRoomViewModel? = null
    private var fragment: Fragment? = null
    private var bizModel: HomeRoomQuickEnterRoomBizModel? = null
    /**
     * Last scroll state seen, so the scroll listener reacts to transitions rather than to every
     * state callback.
     */
    private var preState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Starts before STARTED, so the LiveData observer receives nothing until the view is attached
     * to a window.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * All four animators drive `translationX`; `cancelAnimators` stops every one before a new one
     * starts, so only one moves the card at a time.
     */
    private var showAnimator: ObjectAnimator? = null
    private var expandAnimator: ObjectAnimator? = null
    private var retractAnimator: ObjectAnimator? = null
    private var hideAnimator: ObjectAnimator? = null

    private val mBinding by bindingLazy

    init {
        // The card stays hidden until the first non-null model makes `show` call `setVisible`.
        setInVisible()
    }

    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    private fun restartAnim() {
        HomeRoomMainLogUtil.getLogProvider().e("HomeRoomQuickEnterRoomView", "rePlayAnim", " 重启动画 ")
        mBinding.soundEffectView.replayAnim(1f)
        mBinding.backgroundEffectView.replayAnim(1f)
        mBinding.remindEffectView.replayAnim(1f)
    }

    private fun pauseAnim() {
        HomeRoomMainLogUtil.getLogProvider().e("HomeRoomQuickEnterRoomView", "pauseAnim", " 暂停动画 ")
        mBinding.soundEffectView.pauseAnim()
        mBinding.backgroundEffectView.pauseAnim()
        mBinding.remindEffectView.pauseAnim()
    }

    fun clearAnim() {
        HomeRoomMainLogUtil.getLogProvider().e("HomeRoomQuickEnterRoomView", "clearAnim", " 清空动画 ")
        mBinding.soundEffectView.clearAnimation()
        mBinding.backgroundEffectView.clearAnimation()
        mBinding.remindEffectView.clearAnimation()
    }

    /**
     * 请求网络数据
     */
    fun refresh() {
        viewModel?.fetchQuickEnterRoomData()
        HomeRoomMainLogUtil.getLogProvider().e("HomeRoomQuickEnterRoomView", "refresh", " 刷新数据 ")
    }

    /**
     * 绑定数据
     */
    fun bindData(data: HomeRoomQuickEnterRoomBizModel?) {
        // With no model shown yet, the card is simply gone. With one shown, `bizModel` is cleared
        // before sliding out, so later expand, retract or click calls do nothing.
        if (data == null) {
            if (bizModel == null) {
                setGone()
            } else {
                bizModel = null
                hide()
            }
            return
        }
        // Only the first non-null model after an empty state slides the card in; later models just
        // rebind the content in place.
        if (bizModel == null) {
            show()
        }
        bizModel = data
        // In the gray group the portrait is loaded at an explicit 42dp by 42dp size.
        if (ModuleServiceUtil.LiveService.liveCommonModuleService.isHitGray4ImagePerformanceOpt()) {
            GlideImageLoader.loadUrlWithSize(context, mBinding.ivPortrait, data.coverURL, 42.getDp(), 42.getDp())
        } else {
            GlideImageLoader.loadUrlWithSize(context, mBinding.ivPortrait, data.coverURL)
        }
        mBinding.tvTitle.text = data.title
        mBinding.tvDesc.text = data.subTitle

        playWaveAnim()
        playRemindPointAnim()
        playLightWaveAnim()

        // Exposure is reported on every bind, including updates to a card already shown.
        reportExposure(data)
    }

    /**
     * Order matters: `viewModel` must be set first, because `bindObservers` does nothing while it
     * is null.
     */
    fun init(fragment: Fragment, recyclerView: androidx.recyclerview.widget.RecyclerView, refreshLayout: SmartRefreshLayout) {
        this.fragment = fragment
        viewModel = ViewModelProviders.of(fragment)[HomeRoomQuickEnterRoomViewModel::class.java]
        setupListeners(recyclerView, refreshLayout)
        bindObservers()
    }

    fun setupListeners(recyclerView: androidx.recyclerview.widget.RecyclerView, refreshLayout: SmartRefreshLayout) {
        // Starting a pull tucks the card aside, and returning to idle brings it back.
        refreshLayout.setOnMultiListener(object : HomeRoomQuickEnterRoomRefreshLayoutMultiListener() {
            override fun onPullStarted() {
                retract()
            }

            override fun onRefreshIdle() {
                expand()
            }
        })
        recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                HomeRoomMainLogUtil.getLogProvider().e("HomeRoomQuickEnterRoomView", "onScrollStateChanged", "列表滚动状态变化 newState = $newState, mPreState = $preState")
                // A drag then fling goes IDLE→DRAGGING (retract), DRAGGING→SETTLING (no action,
                // since preState is not idle) and SETTLING→IDLE (expand), giving one retract and
                // one expand per gesture.
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        if (preState == RecyclerView.SCROLL_STATE_IDLE) {
                            retract()
                        }
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        if (preState == RecyclerView.SCROLL_STATE_IDLE) {
                            retract()
                        }
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (preState != RecyclerView.SCROLL_STATE_IDLE) {
                            expand()
                        }
                    }
                }
                // Updated after the switch, so the next callback compares against this state.
                preState = newState
            }
        })
        // Click handling is on the whole card and is ignored while no model is bound.
        limitClick {
            val model = bizModel ?: return@limitClick
            // Any exception from parsing or navigation is swallowed, and `reportClick` is then
            // skipped for that click.
            runCatching {
                val action = Action.parseJson(JSONObject(model.action.toString()), "")
                if (action.type == 16) {
                    ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport("quick_entry_card", LiveHomeExposureSource.ComeServerSource.get(
                        24,
                        mapOf("quickEnterRoomSourceType" to model.quickEnterRoomSourceType,
                            "tgtUid" to model.userId))
                    )
                }
                // Navigation happens only when a current activity exists; the click is still
                // reported if it does not.
                LocalPushNotifyUtils.getCurrentActivity()?.let { activity ->
                    ModuleServiceUtil.HostService.service.action(action, activity, "")
                }
                reportClick(model)
            }
        }
    }

    private fun bindObservers() {
        // Removing first keeps a repeated `init` from stacking duplicate observers on the same
        // LiveData.
        viewModel?.homeRoomQuickEnterRoomBizModelLiveData?.removeObservers(this)
        viewModel?.homeRoomQuickEnterRoomBizModelLiveData?.observe(this, Observer {
            bindData(it)
        })
    }

    /**
     * 展开
     */
    fun expand() {
        if (bizModel == null) return
        cancelAnimators()
        HomeRoomMainLogUtil.getLogProvider().e("HomeRoomQuickEnterRoomView", "onExpand", "展开")
        // Duration scales with the remaining fraction of the width. For a width of 300 and
        // translationX of 150, distance is 0.5, giving 150 ms; when already at 0, the duration is
        // 0.
        val distance = abs(translationX) / this@HomeRoomQuickEnterRoomView.measuredWidth
        HomeRoomMainLogUtil.getLogProvider().e("HomeRoomQuickEnterRoomView", "onExpand", "展开，distance = $distance, translationX = $translationX")
        expandAnimator = ObjectAnimator.ofFloat(this@HomeRoomQuickEnterRoomView, "translationX", translationX, 0F).apply {
            duration = (300 * distance).toLong()
            // Effect animations restart once the card is fully back in place.
            addListener(animationEnd = {
                restartAnim()
            })
            start()
        }
    }

    /**
     * 回缩
     */
    fun retract() {
        if (bizModel == null) return
        cancelAnimators()
        HomeRoomMainLogUtil.getLogProvider().e("HomeRoomQuickEnterRoomView", "onRetract", "收起动画")
        // Target offset leaves only the portrait plus a 12dp margin on screen. For a width of
        // 300px, a portrait of 126px and 12dp at 36px, the limit is 138px; from 0 this gives
        // distance 0.46 and 138 ms.
        val limitTranslationX = ((measuredWidth - mBinding.ivPortrait.measuredWidth - 12.getDp())).toFloat()
        val distance = abs((translationX - limitTranslationX)) / this@HomeRoomQuickEnterRoomView.measuredWidth

        retractAnimator = ObjectAnimator.ofFloat(this@HomeRoomQuickEnterRoomView, "translationX", translationX, limitTranslationX).apply {
            duration = (300 * distance).toLong()
            // Effects are paused while the card is tucked aside.
            addListener(animationEnd = {
                pauseAnim()
            })
            start()
        }
    }

    /**
     * 展示
     */
    fun show() {
        setVisible()
        cancelAnimators()
        // Always starts from fully off-screen right (translationX equal to the width), whatever
        // the current offset, and runs for a fixed 300 ms.
        showAnimator = ObjectAnimator.ofFloat(this@HomeRoomQuickEnterRoomView, "translationX", this@HomeRoomQuickEnterRoomView.measuredWidth.toFloat(), 0F).apply {
            duration = 300
            start()
        }
    }

    /**
     * 隐藏
     */
    fun hide() {
        cancelAnimators()
        HomeRoomMainLogUtil.getLogProvider().e("HomeRoomQuickEnterRoomView", "onHide", "隐藏")
        // Always starts from 0, so a retracted card first jumps back to full position before
        // sliding out.
        hideAnimator = ObjectAnimator.ofFloat(this@HomeRoomQuickEnterRoomView, "translationX", 0F, this@HomeRoomQuickEnterRoomView.measuredWidth.toFloat()).apply {
            duration = 300
            // Effect views are cleared only after the slide-out finishes.
            addListener(animationEnd = {
                clearAnim()
            })
            start()
        }
    }

    /**
     * 取消所有动画
     */
    fun cancelAnimators() {
        showAnimator?.cancel()
        expandAnimator?.cancel()
        retractAnimator?.cancel()
        hideAnimator?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // STARTED makes the LiveData observer active, so the latest model is delivered on each
        // attach.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Effect animations are stopped whenever the view leaves the window.
        clearAnim()
        clearAnimation()
        // CREATED keeps this view's observers but stops LiveData delivering until re-attached.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * 播放波浪动画
     */
    fun playWaveAnim() {
        // The wave effect clears its repeat count; the remind-point effect below does not call
        // `clearRepeatCount`.
        mBinding.soundEffectView.playAnim(EffectState("svga/anim_wave_white_90.svga").apply {
            setCallback(DisplayConfig())
            clearRepeatCount()
        })
    }

    /**
     * 播放提醒点动画
     */
    fun playRemindPointAnim() {
        mBinding.remindEffectView.playAnim(EffectState("svga/home_anim_quick_enter_room_remind_point.svga").apply {
            setCallback(DisplayConfig())
            setEnabled(false)
        })
    }

    /**
     * 播放光波动画
     */
    fun playLightWaveAnim() {
        mBinding.backgroundEffectView.playAnim(EffectState("svga/home_anim_room_quick_enter_room_light_wave.svga").apply {
            setCallback(DisplayConfig())
            setEnabled(false)
            clearRepeatCount()
        })
    }

    /**
     * 用户是否能见到这个view
     */
    fun onUserVisibleChanged(userVisibleHint: Boolean, isShowView: Boolean) {
        HomeRoomMainLogUtil.getLogProvider().e("HomeRoomQuickEnterRoomView", "onUserVisibleHint", "userVisibleHint = $userVisibleHint， isShowView = $isShowView")
        // Becoming visible needs both the caller's flag and a bound model. Animation replay
        // follows `userVisibleHint` independently, even when the card is gone.
        if (isShowView && bizModel != null) {
            setVisible()
        } else {
            setGone()
        }
        if (userVisibleHint) {
            restartAnim()
        } else {
            pauseAnim()
        }
    }

    /**
     * 上报曝光
     */
    fun reportExposure(model: HomeRoomQuickEnterRoomBizModel) {
        // Exposure carries the live id, title, the "quick_entry_card" tag and quickState; the
        // other slots are passed as null.
        AnalyticsReporter.trackContentExposure("首页-房间", "home",
            "entertainment",
            null,
            model.liveId.toString(),
            null,
            model.title.toString(),
            null,
            null,
            "quick_entry_card",
            null,
            null,
            null,
            null,
            null,
            model.quickState.toString())
    }

    /**
     * 上报点击
     */
    fun reportClick(model: HomeRoomQuickEnterRoomBizModel) {
        // Click carries the same live id, title, tag and quickState as the exposure event, with 0
        // in the integer slot.
        AnalyticsReporter.trackContentClick("首页-房间", "home",
            "entertainment",
            model.liveId.toString(),
            null,
            model.title.toString(),
            null,
            "quick_entry_card",
            0,
            null,
            null,
            null,
            null,
            null,
            model.quickState.toString())
    }

}
