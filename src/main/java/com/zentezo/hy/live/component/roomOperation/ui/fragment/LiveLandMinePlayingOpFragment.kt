/*
 * Operator screen for a running land mine mini game in a live room. It reads the cached game info
 * for the current live id, ticks a one-second countdown from the game's end and server times, and
 * lets the operator extend the game or end it early. Delay requests go through the view model, and
 * the result observer hides the loading dialog; on success it closes the activity and, for
 * operation types 1 and 3, starts the mini game poll. The remaining time in mCurGap is shared by
 * the countdown, the confirm button and the slider touch guard, so both delay inputs refuse once
 * it reaches zero.
 */
package com.zentezo.hy.live.component.roomOperation.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.zentezo.hy.live.component.roomOperation.bean.LiveMiniGameOperationResultBean
import com.zentezo.hy.live.component.roomOperation.ui.dialog.LiveMiniGameConfirmDialog
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomOperation.bean.LiveLandMineGameBean
import com.zentezo.hy.live.service.roomOperation.manager.LiveMiniGameInfoCacheManager
import com.zentezo.hy.live.service.roomOperation.manager.LiveMiniGamePollManager
import com.zentezo.hy.live.service.roomOperation.mvvm.vm.LiveMiniGameOperationViewModel
import com.zentezo.spider.toast.manager.showToast
import com.dorvinia.cylavik.livebusiness.R
import framework.support.ui.common.resource.DensityUtils
import framework.support.ui.common.utils.rx.MainThreadScheduler
import framework.support.ui.common.utils.shape.ShapeDrawableFactory
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper as UserSessionManager
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.live_fragment_land_mine_playing_op.*
import reactive.stream.RxFlowable

class LiveLandMinePlayingOpFragment : VmV2BaseFragment<LiveMiniGameOperationViewModel>() {

    /**
     * Resolved lazily on first use, so the live id is read once for the fragment's lifetime.
     */
    private val mLiveId by lazy { UserSessionManager.getInstance().getLiveId() }

    override val viewModel: LiveMiniGameOperationViewModel by lazy {
        ViewModelProviders.of(this).get(LiveMiniGameOperationViewModel::class.java)
    }

    private var mEndGameDialog: LiveMiniGameConfirmDialog? = null
    private var mIntervalTask: Disposable? = null
    /**
     * Ticks elapsed since the countdown started; it is subtracted, in seconds, from the game's
     * initial remaining time.
     */
    private var mCountDown = 0L
    private var mLiveLandMineGameBean: LiveLandMineGameBean? = null

    // remaining game time in milliseconds
    private var mCurGap: Long = 0L

    override val layoutResId: Int = R.layout.live_fragment_land_mine_playing_op

    @SuppressLint("ClickableViewAccessibility")
    override fun onMouted() {
        ShapeDrawableFactory.create(0)
            .cornerRadius(50f)
            .solidColor(R.color.color_47317c).into(tvAdvanceEndGame)
        tvConfirm.click {
            // A zero delay is rejected before the time check, so an empty slider shows its own
            // toast even after the game has ended.
            val progress = tsSlideViewDelayTime.getCurrentProgress()
            if (progress == 0) {
                R.string.live_mini_game_toast_delay_time_limit_with_zero.showToast()
                return@click
            }
            if (mCurGap <= 0) {
                R.string.live_mini_game_toast_delay_time_limit_with_time.showToast()
                return@click
            }
            showLoadingDialog(DensityUtils.getString(R.string.base_loading_dialog_default_tips))
            viewModel.delayLandMineGameTime(mLiveId, progress)
        }
        tvAdvanceEndGame.click {
            if (mEndGameDialog == null) {
                // Created once and reused on later clicks, then dismissed in onDestroyView.
                mEndGameDialog = LiveMiniGameConfirmDialog(activity as FragmentActivity, mLiveId, 1)
            }
            mEndGameDialog?.showDialog()
            LiveLanvoTixServiceManager.get().getRoomOperationService()
                .landMineGameAdvanceEndAppClick(mLiveId)
        }
        tvBack.click {
            activity?.finish()
        }
        // The countdown only starts when the cache holds a land mine bean. Otherwise mCurGap stays
        // 0, so the confirm button and slider both refuse input.
        LiveMiniGameInfoCacheManager.getInstance().getGameInfo(mLiveId)?.let {
            if (it.landMineGameBean != null) {
                mLiveLandMineGameBean = it.landMineGameBean
                startIntervalTask()
            }
        }
        // Returning true on ACTION_DOWN consumes the whole gesture, so the slider cannot move
        // after time runs out. Returning false leaves normal handling to the view.
        tsSlideViewDelayTime.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (mCurGap <= 0) {
                    R.string.live_mini_game_toast_delay_time_limit_with_time.showToast()
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onObserver() {
        viewModel.getOperationResultLiveData().observe(this, Observer<LiveMiniGameOperationResultBean> { bean ->
            hideLoadingDialog()
            // Results with any other game type only hide the loading dialog.
            if (bean.gameType == 1) {
                if (bean.result) {
                    activity?.finish()
                    when (bean.operationType) {
                        1, 3 -> {
                            LiveMiniGamePollManager.getInstance().startPoll()
                        }
                    }
                } else {
                    R.string.live_mini_game_operation_error_retry.showToast()
                }
            }
        })
    }

    private fun startIntervalTask() {
        if (mIntervalTask == null) {
            // The task is created only once. Each tick increments mCountDown before redrawing, so
            // a tick count of 1 shows the initial gap minus 1000 ms.
            mIntervalTask = RxFlowable.interval(0, 1, TimeUnit.SECONDS).observeOn(MainThreadScheduler.get()).subscribe(Consumer<Long> {
                mCountDown++
                updateCountDownView()
            })
        }
        // The reset runs even when the task already exists, which restarts the elapsed count.
        mCountDown = 0L
    }

    private fun stopIntervalTask() {
        mIntervalTask?.run {
            if (!this.isDisposed) {
                dispose()
                // The reference is cleared only when the task was still live.
                mIntervalTask = null
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun updateCountDownView() {
        mLiveLandMineGameBean?.let {
            try {
                tvCountDown.visible()
                val sdf = SimpleDateFormat("HH:mm:ss") //时间格式
                // Formatting in GMT prints the millisecond duration as plain hours, minutes and
                // seconds with no local offset. A duration of 24 hours or more wraps around.
                sdf.timeZone = TimeZone.getTimeZone("GMT+00:00")
                // For example, endTime 100000, serverTime 40000 and mCountDown 5 give 60000 - 5000
                // = 55000, shown as 00:00:55.
                mCurGap = ((it.endTime - it.serverTime) - (mCountDown * 1000))
                // Negative gaps are clamped so the display stops at 00:00:00, while mCurGap itself
                // stays negative for the guards.
                tvCountDown.text = sdf.format(if (mCurGap < 0) 0L else mCurGap)
                tsSlideViewDelayTime.enable(mCurGap > 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticks once the views are gone, because each tick writes to tvCountDown and the
        // slider.
        stopIntervalTask()
        mEndGameDialog?.dismiss()
    }

    companion object {

        fun newInstance(): LiveLandMinePlayingOpFragment {

            return LiveLandMinePlayingOpFragment::class.java.newInstance().apply {
                arguments = Bundle()
            }
        }
    }
}
