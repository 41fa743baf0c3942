/*
 * Shows a minutes:seconds countdown inside a ConstraintLayout that is also its own LifecycleOwner,
 * so LiveData from a view model shared across the activity drives it. The view starts hidden.
 * Attaching it to a window moves its lifecycle to STARTED, which lets the observers deliver and
 * registers the service. Detaching moves it to DESTROYED and resets the room and tasks. Each
 * countdown emission goes through renderView, which either updates the digits or switches to the
 * end text and schedules hideRunnable. A detail-info emission for the current liveId cancels that
 * pending hide.
 */
package com.zentezo.hy.live.component.lanmeBex.countDownTool.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProviders
import app.ui.FontManager
import com.zentezo.component.itnet.base.ext.toJson
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.live.component.lanmeBex.countDownTool.bean.LiveLanmeBexCountDownToolDetailInfoBean
import com.zentezo.hy.live.component.lanmeBex.countDownTool.callback.LiveLanmeBexCountDownToolStateCallBack
import com.zentezo.hy.live.component.lanmeBex.countDownTool.mvvm.viewModel.LiveLanmeBexCountDownToolMainViewModel
import com.zentezo.hy.live.component.lanmeBex.countDownTool.useCase.LiveLanmeBexCountDownToolMainAnimUseCase
import com.zentezo.hy.live.component.lanmeBex.countDownTool.utils.LiveLanmeBexCountDownToolLogUtil
import com.zentezo.hy.live.component.lanmeBex.countDownTool.utils.LiveLanmeBexCountDownToolUtil
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexCountDownToolViewMainBinding

/**
 * 直播间倒计时工具主View
 */
class LiveLanmeBexCountDownToolMainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), LifecycleOwner  {

    companion object {
        private const val TAG = "LiveLanmeBexCountDownToolMainView"
    }

    // region 变量

    private val mBinding by lazy { LiveLanmeBexCountDownToolViewMainBinding.inflate(LayoutInflater.from(context), this, true) }
    private val mAnimUseCase by lazy { LiveLanmeBexCountDownToolMainAnimUseCase() }
    /**
     * The cast throws if the context is not a FragmentActivity. Every view in the same activity
     * gets the same view model instance.
     */
    private val mViewModel by lazy { ViewModelProviders.of(context as FragmentActivity).get(LiveLanmeBexCountDownToolMainViewModel::class.java) }
    /**
     * The registry starts in INITIALIZED, so observers added from init receive nothing until
     * onAttachedToWindow moves it to STARTED.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Stays 0 until switchLiveRoom sets it, and resetState returns it to 0. It is only compared
     * with the liveId of detail-info emissions.
     */
    private var liveId : Long = 0L
    private var stateCallBack: LiveLanmeBexCountDownToolStateCallBack? = null

    // endregion

    init {
        // The view stays hidden until a non-end render finds it not VISIBLE and fades it in.
        setGone()
        FontManager.applyProductSansBoldTypeface(mBinding.tvMinuteCountDown)
        FontManager.applyProductSansBoldTypeface(mBinding.tvDivide)
        FontManager.applyProductSansBoldTypeface(mBinding.tvSecondCountDown)
        initObservers()
    }

    // region 初始化

    private fun initObservers() {
        mViewModel.liveCountDownToolDetailInfoLiveData.removeObservers(this)
        mViewModel.liveCountDownToolDetailInfoLiveData.observe(this) {
            // Only detail info for the room set by switchLiveRoom cancels a scheduled hide. With
            // liveId still 0, only data carrying liveId 0 matches.
            if(it.liveId == liveId){
                TaskExecutor.cancel(hideRunnable)
            }
        }

        mViewModel.liveCountDownLiveData.removeObservers(this)
        mViewModel.liveCountDownLiveData.observe(this){
            this.renderView(it)
        }
    }

    // endregion

    /**
     * 倒计时状态监听：结束->隐藏当前view，数据倒计时处理
     */
    private val hideRunnable = Runnable {
        // Declared after init, but it is only read inside observer lambdas, and those run after
        // attach, when this property is already set.
        this.onCountDownEnd()
    }

    /**
     * 倒计时结束
     */
    private fun onCountDownEnd(){
        // The callback is told first, then the view model data is cleared and the view fades out.
        stateCallBack?.countDownToolEnd()
        mViewModel.clearLiveData()
        mAnimUseCase.fadeOut(this)
    }

    /**
     * 重置状态
     */
    private fun resetState(){
        liveId = 0L
        //重置倒计时状态监听
        TaskExecutor.cancel(hideRunnable)
        // Switching the view model to 0 detaches it from any room before the service is
        // unregistered and the countdown task is removed.
        mViewModel.switchLive(0L)
        mViewModel.unRegisterService()
        mViewModel.removeCountDownTask()
    }

    /**
     * 刷新页面
     */
    fun renderView(data: LiveLanmeBexCountDownToolDetailInfoBean){
        LiveLanmeBexCountDownToolLogUtil.getLogProvider().e(TAG, "innerRenderView", "countDownTime = ${data.countDownTime},data = ${data.toJson()}")
        // When the util's isActive returns true, this branch shows the end text instead of digits
        // and returns before any digit update.
        if(LiveLanmeBexCountDownToolUtil.get().isActive(data)){
            mAnimUseCase.crossFadeCountDownAndEnd(mBinding.tvEnd,mBinding.llCountDown) //倒计时淡出-结束文字淡入
            TaskExecutor.apply {
                cancel(hideRunnable)
                //隐藏计时器倒计时控制
                postDelayedToMain(hideRunnable,data.endToInvisibleTime * 1000L)
                mViewModel.clearDetailId()
                mViewModel.removeCountDownTask()
                mViewModel.onPauseService()
            }
            return
        }else{
            //未曾倒计时进行显示
            if(visibility != View.VISIBLE){
                // This fires only on the change from not visible, for example after switchLiveRoom
                // called setGone, so steady ticks do not repeat it.
                stateCallBack?.countDownToolStart()
                mAnimUseCase.fadeIn(this)
            }
        }

        mBinding.tvEnd.setGone() //结束文字隐藏
        mBinding.llCountDown.setVisible()
        //重置倒计时状态
        mBinding.llCountDown.alpha = 1f //倒计时文字显示，动画重置
        // The base color is reapplied on each render, so a countdown that leaves the warning range
        // returns to normal.
        mBinding.tvMinuteCountDown.setTextColor(getColor(R.color.live_color_ffe0f6))
        mBinding.tvSecondCountDown.setTextColor(getColor(R.color.live_color_ffe0f6))
        mBinding.tvDivide.setTextColor(getColor(R.color.live_color_ffe0f6))
        //倒计时少于指定时长变色
        if(LiveLanmeBexCountDownToolUtil.get().isWarning(data)){
            mBinding.tvMinuteCountDown.setTextColor(getColor(R.color.live_color_ffe359))
            mBinding.tvSecondCountDown.setTextColor(getColor(R.color.live_color_ffe359))
            mBinding.tvDivide.setTextColor(getColor(R.color.live_color_ffe359))
            mAnimUseCase.playPulseAnimation(mBinding.clContent)
        }
        //更新倒计时文字
        if (data.countDownTime >= 0){
            // For example, 125 seconds passes 2 and 5 to formatTwoDigits. A negative time leaves
            // the previous text in place.
            mBinding.tvMinuteCountDown.text = LiveLanmeBexCountDownToolUtil.get().formatTwoDigits(data.countDownTime / 60)
            mBinding.tvSecondCountDown.text = LiveLanmeBexCountDownToolUtil.get().formatTwoDigits(data.countDownTime % 60)
        }
    }

    // region 生命周期

    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    /**
     * 房间切换
     */
    fun switchLiveRoom(liveId: Long){
        LiveLanmeBexCountDownToolLogUtil.getLogProvider().e(TAG, "switchLive", "")
        // The hide is cancelled and the view is hidden, so the next emission for the new room
        // fades it in again.
        this.liveId = liveId
        TaskExecutor.cancel(hideRunnable)
        setGone()
        mViewModel.switchLive(liveId)
        mViewModel.onPauseService()
        mViewModel.removeCountDownTask()
    }

    /**
     * 注册Service
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observers receive nothing until this point, when the owner becomes active; they are
        // registered again here because detaching drops them.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        initObservers()
        // Observers are bound before the service is registered, so its first updates can reach
        // them.
        mViewModel.registerService()
    }

    /**
     * 重置状态，反注册Service
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // DESTROYED makes LiveData drop this view's observers, and onAttachedToWindow adds them
        // again.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        resetState()
    }

    // endregion

    /**
     * 外部设置控件隐藏显示监听
     */
    fun setOnLiveLanmeBexCountDownToolStateCallBack(callback:LiveLanmeBexCountDownToolStateCallBack){
        // Only one callback is kept, and a later call replaces it.
        stateCallBack = callback
    }

}
