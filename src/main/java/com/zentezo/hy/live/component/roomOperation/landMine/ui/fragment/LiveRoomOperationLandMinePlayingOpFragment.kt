/*
 * Runs the control panel for a land-mine game that is already in progress in a live room. It loads
 * the game bean cached for the current live ID and starts a one-second local ticker after the
 * first successful load. On each tick it rebuilds the remaining time from endTime, serverTime and
 * the elapsed seconds, and that value decides whether the delay slider and confirm button respond.
 * Delay requests go through the view model, whose result LiveData closes the loading dialog and,
 * after a successful operation of type 1 or 3, triggers a poll run. EventBus poll results for the
 * same room reload the bean and reset the elapsed count.
 */
package com.zentezo.hy.live.component.roomOperation.landMine.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.bean.LiveMiniGameOperationResultBean
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaPollManager
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.dialog.LiveRoomOperationFenvaNiaRoomToolConfirmDialog
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomOperation.bean.LiveLandMineGameBean
import com.zentezo.hy.live.service.roomOperation.mvvm.vm.LiveMiniGameOperationViewModel
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveFragmentLandMinePlayingOpBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.event2.EventBusHelper

import app.live.event.LiveRoomOperationFenvaNiaPollResultEvent

import shape.ShapeUtils

/**
 * 排雷游戏进行中的操作页
 */
class LiveRoomOperationLandMinePlayingOpFragment :
    CommonBaseViewModelFragment<LiveFragmentLandMinePlayingOpBinding, LiveMiniGameOperationViewModel>() {

    /**
     * Stays null until a cache load finds a bean; while it is null, ticks leave the countdown
     * untouched.
     */
    private var landMineGame: LiveLandMineGameBean? = null
    private var confirmDialog: LiveRoomOperationFenvaNiaRoomToolConfirmDialog? = null

    //定时器任务
    private var pollDisposable: Disposable? = null

    //计时器
    private var elapsedSeconds: Long = 0

    //剩余时间，单位毫秒
    private var remainingTime: Long = 0

    /**
     * The live ID is read from LivePlayerHelper on the first requireLiveId call and stays fixed
     * for this fragment afterwards.
     */
    private val mLiveId = lazy { LivePlayerHelper.instance.liveId }

    override fun initViews() {
        // Each result is handled in onOperationResult, which also closes the loading dialog opened
        // by the confirm button.
        mViewModel.operationResultLiveData.observe(this) {
            onOperationResult(it)
        }
    }

    companion object {
        /**
         * 创建实例
         */
        fun newInstance(): LiveRoomOperationLandMinePlayingOpFragment {
            return LiveRoomOperationLandMinePlayingOpFragment().apply {
                arguments = Bundle()
            }
        }
    }

    fun inflateBinding(): LiveFragmentLandMinePlayingOpBinding {
        return LiveFragmentLandMinePlayingOpBinding.inflate(
            LayoutInflater.from(context)
        )
    }

    /**
     * 读取缓存中的排雷数据
     */
    fun loadLandMineGame(liveId: Long, end: (() -> Unit)? = null) {
        // If there is no cached model or it has no bean, nothing changes and end is not invoked,
        // so the ticker never starts from initData3.
        val model = LiveRoomOperationFenvaNiaInfoCacheManager.get().getCachedModel(liveId)
        model?.landMineGameBean?.let {
            this@LiveRoomOperationLandMinePlayingOpFragment.landMineGame = it
            // Restarting the count makes the countdown measure from the new bean's serverTime
            // rather than from the previous one.
            elapsedSeconds = 0
            end?.invoke()
        }
    }

    override fun createViewModel(): LiveMiniGameOperationViewModel {
        return createMiniGameViewModel()
    }

    fun createMiniGameViewModel(): LiveMiniGameOperationViewModel {
        return ViewModelProviders.of(this).get(LiveMiniGameOperationViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment stays registered until onDestroy, so events may arrive after the view is
        // gone; the reload then only updates fields.
        EventBusHelper.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancelIntervalTask()
        confirmDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveMiniGamePollEvent(event: LiveRoomOperationFenvaNiaPollResultEvent) {
        // Events for other rooms are ignored. The reload passes no callback, so the ticker keeps
        // running but its elapsed count restarts at zero.
        if (requireLiveId() == event.liveId) {
            loadLandMineGame(event.liveId)
        }
    }

    override fun createBinding(): LiveFragmentLandMinePlayingOpBinding {
        return inflateBinding()
    }

    override fun initData3() {
        ShapeUtils.getShape(0)
            .cornerRadius(50f)
            .solidColor(R.color.color_47317c)
            .into(mBinding.advanceEndGameText)
        //时间延迟
        mBinding.confirmText.limitClick {
            val progress: Int = mBinding.delayTimeSlider.getCurrentProgress()
            // Zero progress is checked first and expired time second; either case shows a toast
            // and sends no request.
            if (progress == 0) {
                toastShort(R.string.live_mini_game_toast_delay_time_limit_with_zero)
                return@limitClick
            } else if (remainingTime <= 0) {
                toastShort(R.string.live_mini_game_toast_delay_time_limit_with_time)
                return@limitClick
            }
            showMessage(com.zentezo.hy.basic.ext.getString(R.string.base_loading_dialog_default_tips))
            mViewModel.delayLandMineGameTime(requireLiveId(), progress)
        }
        //提前结束游戏
        mBinding.advanceEndGameText.limitClick {
            // The dialog is created once and reused for later clicks until the view is destroyed.
            if (confirmDialog == null) {
                confirmDialog =
                    LiveRoomOperationFenvaNiaRoomToolConfirmDialog(activity as FragmentActivity,requireLiveId(),1)
            }
            confirmDialog?.showDialog()
            LiveLanvoTixServiceManager.get().getRoomOperationService().landMineGameAdvanceEndAppClick(
                requireLiveId()
            )
        }
        //获取最新的排雷数据
        loadLandMineGame(requireLiveId()) {
            //启动定时器，通过本地定时器来维护倒计时的变化，仅仅是为了维护UI展示
            startIntervalTask()
        }
        // Returning true on ACTION_DOWN consumes the gesture, so the slider cannot be dragged once
        // time has run out; returning false lets it handle touches normally.
        mBinding.delayTimeSlider.setOnTouchListener { v, event ->
            //如果时间小于等于0，则无法进行滑动操作
            if (event.action == MotionEvent.ACTION_DOWN && remainingTime <= 0) {
                toastShort(R.string.live_mini_game_toast_delay_time_limit_with_time)
                true
            } else {
                false
            }
        }
    }

    private fun requireLiveId(): Long {
        return mLiveId.value
    }

    private fun onOperationResult(result: LiveMiniGameOperationResultBean) {
        //关闭只显示加载中弹窗
        dismissDialog()
        // The loading dialog is already closed by this point, so results for other game types
        // close it too.
        if (result.gameType !=  1) {
            return
        }
        if (result.result) {
            // The poll it triggers leads to a poll-result event, which reloads the cached bean
            // with a fresh serverTime.
            if (result.operationType == 1 || result.operationType == 3) {
                //手动触发一次
                LiveRoomOperationFenvaNiaPollManager.get().runPollIfEnabled()
            }
        } else {
            toastShort(R.string.live_mini_game_operation_error_retry)
        }
    }

    /**
     * 启动定时器
     */
    @SuppressLint("CheckResult")
    private fun startIntervalTask() {
        if (null == pollDisposable) {
            // The first tick is posted to the main thread, so it runs after elapsedSeconds is
            // reset below and shows endTime minus serverTime minus one second.
            pollDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    elapsedSeconds++
                    updateCountdownText()//更新界面文本显示
                }
        }
        // This also runs when a ticker already exists, restarting the countdown from the current
        // bean.
        elapsedSeconds = 0
    }

    /**
     * 关闭定时器
     */
    private fun cancelIntervalTask() {
        // The field is cleared only when the ticker was still active, which lets a later
        // startIntervalTask create a new one.
        if (null != pollDisposable && !pollDisposable!!.isDisposed) {
            pollDisposable?.dispose()
            pollDisposable = null
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun updateCountdownText() {
        landMineGame?.let { ticket ->
            try {
                val tv: TextView = mBinding.countDownText
                tv.setVisible()
                val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
                // Formatting in GMT turns a millisecond duration into clock text, so 90,000 ms
                // shows as 00:01:30.
                simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")
                //计算剩余时间
                val endTimeInMillis = ticket.endTime
                val serverTimeInMillis = ticket.serverTime
                // Worked example: endTime 1,000,000, serverTime 910,000 and 5 elapsed seconds give
                // 85,000 ms, which shows as 00:01:25.
                remainingTime = endTimeInMillis - serverTimeInMillis - elapsedSeconds * 1000
                val minDate = 0L
                // A negative remaining time is shown as 00:00:00, but the negative value itself is
                // kept for the click and touch checks.
                mBinding.countDownText.text = simpleDateFormat.format(if (remainingTime < minDate) minDate else remainingTime)
                // The slider is disabled at zero or below, which matches the touch listener and
                // the confirm checks.
                mBinding.delayTimeSlider.setSlideEnabled(remainingTime > 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
