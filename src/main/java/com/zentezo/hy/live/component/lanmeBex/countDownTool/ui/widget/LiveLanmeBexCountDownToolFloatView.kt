/*
 * Shows a small floating countdown badge that slides in, ticks down and slides away, coordinated
 * by EventBus events and a shared activity-scoped view model. EventBus gift-effect flags and start
 * events go through onEffectPlayingChanged, which either loads the current detail info and slides
 * the view in, or slides it out. While the view is shown, the countdown LiveData drives
 * renderView. renderView switches to the end text and schedules a delayed slide-out once the tool
 * reports the activity state. The view acts as its own LifecycleOwner, started on attach and
 * destroyed on detach, so LiveData observation and EventBus registration follow the window
 * attachment.
 */
package com.zentezo.hy.live.component.lanmeBex.countDownTool.ui.widget

import android.graphics.drawable.Drawable
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProviders
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.live.component.lanmeBex.countDownTool.bean.LiveLanmeBexCountDownToolDetailInfoBean
import com.zentezo.hy.live.component.lanmeBex.countDownTool.define.LiveLanmeBexCountDownToolFloatViewSlideState
import com.zentezo.hy.live.component.lanmeBex.countDownTool.event.LiveLanmeBexCountDownToolStartEvent
import com.zentezo.hy.live.component.lanmeBex.countDownTool.mvvm.viewModel.LiveLanmeBexCountDownToolMainViewModel
import com.zentezo.hy.live.component.lanmeBex.countDownTool.useCase.LiveLanmeBexCountDownToolMainAnimUseCase
import com.zentezo.hy.live.component.lanmeBex.countDownTool.utils.LiveLanmeBexCountDownToolLogUtil
import com.zentezo.hy.live.component.lanmeBex.countDownTool.utils.LiveLanmeBexCountDownToolUtil
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexCountDownToolViewFloatBinding
import com.zentezo.component.itnet.base.ext.toJson
import gift.BoolFlag
import shape.ShapeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 倒计时活动 - 活动小view
 */
class LiveLanmeBexCountDownToolFloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), LifecycleOwner {
    /**
     * Last value received from the BoolFlag event, so that a later start event can re-run the same
     * show or hide decision without a new flag.
     */
    private var effectPlaying = false
    companion object {
        private const val TAG = "LiveLanmeBexCountDownToolFloatView"
    }

    /**
     * 小view背景颜色
     */
    private val mBackgroundDrawable: Drawable by lazy {
        MethodTracer.i(8256)
        MethodTracer.i(8255)
        ShapeUtils.getShape(0)
            .setGradientColors(R.color.live_color_6C3B8A, R.color.live_color_806C3B8A, R.color.live_color_00aa84c2)
            .setOrientation("LEFT_RIGHT")
            .build()
            .apply {
                MethodTracer.o(8255)
                MethodTracer.o(8256)
            }
    }

    /**
     * binding
     */
    private val binding = LiveLanmeBexCountDownToolViewFloatBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * 生命周期
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * 动画管理类
     */
    private val mLiveLanmeBexCountDownToolMainAnimUseCase: LiveLanmeBexCountDownToolMainAnimUseCase by lazy {
        MethodTracer.i(8260)
        MethodTracer.i(8259)
        LiveLanmeBexCountDownToolMainAnimUseCase().apply {
            MethodTracer.o(8259)
            MethodTracer.o(8260)
        }
    }

    /**
     * 状态：1 已弹出，2 收回中
     */
    @LiveLanmeBexCountDownToolFloatViewSlideState
    private var mCurrentSlideState: Int = 0

    /**
     * viewModel
     * 从顶层界面获取viewModel
     */
    private val mViewModel: LiveLanmeBexCountDownToolMainViewModel by lazy {
        MethodTracer.i(8262)
        MethodTracer.i(8261)
        ViewModelProviders.of(context as FragmentActivity)
            .get(LiveLanmeBexCountDownToolMainViewModel::class.java).apply {
                MethodTracer.o(8261)
                MethodTracer.o(8262)
            }
    }

    /**
     * 默认宽度
     */
    private val mDefaultWidth: Float by lazy {
        MethodTracer.i(8258)
        MethodTracer.i(8257)
        getDp(140).toFloat().apply {
            MethodTracer.o(8257)
            MethodTracer.o(8258)
        }
    }

    // 设置背景
    init {
        setBackground(mBackgroundDrawable)
    }

    /**
     * 当前view真正的宽度
     */
    private val viewWidth: Float
        get() {
            MethodTracer.i(8283)
            val result = if (measuredWidth > 0) {
                measuredWidth.toFloat()
            } else {
                mDefaultWidth
            }
            MethodTracer.o(8283)
            return result
        }

    /**
     * 监听倒计时数据
     * 刷新view
     */
    private fun observeCountDownLiveData() {
        MethodTracer.i(8281)
        mViewModel.liveCountDownLiveData.removeObservers(this)
        mViewModel.liveCountDownLiveData.observe(this) {
            MethodTracer.i(8254)
            MethodTracer.i(8253)
            renderView(it!!)
            MethodTracer.o(8253)
            MethodTracer.o(8254)
        }
        MethodTracer.o(8281)
    }

    /**
     * 刷新倒计时
     */
    private fun refreshCountDown() {
        // Does nothing when no detail info has been loaded yet; otherwise it renders once right
        // away so the view has content before it slides in.
        MethodTracer.i(8279)
        mViewModel.liveCountDownToolDetailInfoLiveData.value?.let {
            //已结束
            if (LiveLanmeBexCountDownToolUtil.get().isEnded(it)
                || LiveLanmeBexCountDownToolUtil.get().isActive(it)
            ) {
                return@let
            }

            //数据不为空,且有效
            //开始监听数据
            observeCountDownLiveData()

            //展示view
            renderView(it)

            //展示弹窗
            showAndSlideIn()
        }
        MethodTracer.o(8279)
    }

    /**
     * 移除所有监听
     */
    private fun removeObservers2() {
        // Called from slideOut so countdown ticks stop re-rendering a view that is leaving the
        // screen.
        MethodTracer.i(8282)
        mViewModel.liveCountDownToolDetailInfoLiveData.removeObservers(this)
        mViewModel.liveCountDownLiveData.removeObservers(this)
        MethodTracer.o(8282)
    }

    /**
     * 展示并弹出
     */
    private fun showAndSlideIn() {
        MethodTracer.i(8277)
        // Guards against replaying the entrance animation while the view is already shown.
        if (mCurrentSlideState != 1) {
            setVisible()
            mCurrentSlideState = 1
            mLiveLanmeBexCountDownToolMainAnimUseCase.slideOutAndFade(
                this,
                viewWidth
            )
        }
        MethodTracer.o(8277)
    }

    /**
     * 是否有礼物特效在播放
     */
    fun onEffectPlayingChanged(isEffectPlaying: Boolean) {
        // A true flag shows the badge if it is not already out; a false flag retracts it only when
        // it is fully shown (state 1), so a retract already in progress is left alone.
        MethodTracer.i(8276)
        if (isEffectPlaying) {
            if (mCurrentSlideState != 1) {
                refreshCountDown()
            }
        } else {
            if (mCurrentSlideState == 1) {
                slideOut()
            }
        }
        MethodTracer.o(8276)
    }

    /**
     * 渲染view
     */
    fun renderView(
        data:LiveLanmeBexCountDownToolDetailInfoBean
    ) {
        MethodTracer.i(8280)
        //打印数据日志
        LiveLanmeBexCountDownToolLogUtil.getLogProvider().e(
            TAG,
            "innerRenderView", "countDownTime = ${data.countDownTime}, data = ${data.toJson()}"
        )

        //结束时间到
        if (LiveLanmeBexCountDownToolUtil.get().isActive(data)) {
            mLiveLanmeBexCountDownToolMainAnimUseCase.crossFadeCountDownAndEnd(binding.tvEnd, binding.llCountDown)
            //重置倒计时活动id
            mViewModel.clearDetailId()
            //重新安排延迟收起任务
            TaskExecutor.cancel(slideOutTask)
            TaskExecutor.postDelayedToMain(slideOutTask, data.endToInvisibleTime * 1000L)
            mViewModel.onPauseService()
            MethodTracer.o(8280)
            return
        }

        //还没结束，展示倒计时
        binding.tvEnd.setGone()
        binding.llCountDown.setVisible()
        binding.llCountDown.setAlpha(1f)
        //重置颜色
        binding.tvMinuteCountDown.setTextColor(getColor(R.color.live_color_ffe0f6))
        binding.tvSecondCountDown.setTextColor(getColor(R.color.live_color_ffe0f6))
        binding.tvDivide.setTextColor(getColor(R.color.live_color_ffe0f6))
        if (LiveLanmeBexCountDownToolUtil.get().isWarning(data)) {
            binding.tvMinuteCountDown.setTextColor(getColor(R.color.live_color_ffe359))
            binding.tvSecondCountDown.setTextColor(getColor(R.color.live_color_ffe359))
            binding.tvDivide.setTextColor(getColor(R.color.live_color_ffe359))
            mLiveLanmeBexCountDownToolMainAnimUseCase.playPulseAnimation(binding.llCountDown)
        }
        //不为初始状态，再显示
        if (data.countDownTime >= 0) {
            binding.tvMinuteCountDown.text =
                LiveLanmeBexCountDownToolUtil.get().formatTwoDigits(data.countDownTime / 60)
            binding.tvSecondCountDown.text =
                LiveLanmeBexCountDownToolUtil.get().formatTwoDigits(data.countDownTime % 60)
        }
        MethodTracer.o(8280)
    }

    /**
     * 收回
     */
    fun slideOut() {
        MethodTracer.i(8278)
        if (mCurrentSlideState == 1) {
            // Moving to state 2 right away makes repeated calls during the animation no-ops.
            mCurrentSlideState = 2

            mLiveLanmeBexCountDownToolMainAnimUseCase.slideOutAndFadeThen(
                this,
                viewWidth
            ) {
                MethodTracer.i(8267)
                MethodTracer.i(8266)
                // The view is hidden only after the animation finishes, while the observers are
                // removed at once on the line below.
                setGone()
                MethodTracer.o(8266)
                MethodTracer.o(8267)
            }
            removeObservers2()
        }
        MethodTracer.o(8278)
    }

    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    override fun onAttachedToWindow() {
        MethodTracer.i(8272)
        super.onAttachedToWindow()
        // 打开生命周期
        lifecycleRegistry.currentState = Lifecycle.State.STARTED

        // The isRegistered check keeps repeated attaches from registering twice, which EventBus
        // would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        MethodTracer.o(8272)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(8273)
        super.onDetachedFromWindow()
        // 断开生命周期
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        MethodTracer.o(8273)
    }

    /**
     * 侦听礼物特效
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveGiftEffectQueueStatusEvent(event: BoolFlag) {
        MethodTracer.i(8275)
        effectPlaying = event.value
        onEffectPlayingChanged(event.value)
        MethodTracer.o(8275)
    }

    /**
     * 侦听更新倒计时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveLanmeBexCountDownToolStartEvent(event: LiveLanmeBexCountDownToolStartEvent) {
        MethodTracer.i(8274)
        onEffectPlayingChanged(effectPlaying)
        MethodTracer.o(8274)
    }

    /**
     * 结束延迟后执行收回任务
     */
    private val slideOutTask = Runnable {
        MethodTracer.i(8284)
        slideOut()
        MethodTracer.o(8284)
    }
}
