/*
 * Shows an activity stage pendant in the live room. loadActivitySceneInfo asks an activity-scoped
 * view model for scene info. An observer tied to this view's own lifecycle then fills in the stage
 * name, fades the view in with a bubble background on first data, and starts a countdown. When the
 * count reaches zero, or the user taps the click area, the timer stops, the view fades out and the
 * stage is cleared. Visibility also follows an outside playing state passed to
 * setVisibleFromFenvaNiaState.
 */
package com.zentezo.hy.live.component.roomPendant.activityScene.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProviders
import app.common.ResourceStrings
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.maven.provider.BasicCountTimeProvider
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager
import com.zentezo.hy.live.component.roomPendant.activityScene.mvvm.viewModel.LiveRoomPendantActivitySceneViewModel
import com.zentezo.hy.live.component.roomPendant.activityScene.util.LiveRoomPendantActivitySceneLogUtil
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.spider.bubble.HYBubbleManager
import com.zentezo.spider.bubble.bean.HYBubbleConfig
import com.zentezo.spider.view.core.ext.quickVisible
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewActivitySceneStageViewBinding

class LiveRoomPendantActivitySceneStageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), LifecycleOwner {
    private val binding = LiveViewActivitySceneStageViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private var viewModel: LiveRoomPendantActivitySceneViewModel? = null
    /**
     * True once stage data has been shown since creation or the last reset; it gates the hiding in
     * loadActivitySceneInfo and the fade-in and bubble load in the observer.
     */
    private var hasStageData = false

    /**
     * Lets the view act as its own LifecycleOwner, so LiveData observation follows attach and
     * detach instead of the activity.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    private var stageName = ""
    /**
     * totalCountdown keeps the server value for restarts and resets, while remainingCountdown is
     * what each tick displays and then decrements.
     */
    private var totalCountdown = 10
    private var remainingCountdown = 10

    // 倒计时回调：刷新剩余时间，归零时重置阶段
    private val countTimeProvider by lazy {
        BasicCountTimeProvider {
            binding.tvCount.text = ResourceStrings.getString(R.string.live_activity_scene_stage_countdown, remainingCountdown)
            // The value is displayed before the check, so once restartCountdown sets it to 3,
            // ticks show 3, 2, 1 and 0, and the tick that shows 0 resets.
            if (remainingCountdown == 0) {
                resetState()
            }
            remainingCountdown--
        }
    }

    companion object {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // STARTED lets LiveData deliver scene info to the observer registered in observeSceneInfo.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping to CREATED pauses LiveData delivery, and stopping the timer keeps it from
        // ticking while the view is detached.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        countTimeProvider.stop()
    }

    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    /**
     * 加载活动阶段信息
     */
    fun loadActivitySceneInfo(liveId: Long) {
        // Before any stage data has arrived, the view stays hidden until the observer fades it in.
        if (!hasStageData) {
            setInVisible()
        }

        // The view model and observer are set up on the first call; if the context is not an
        // AppCompatActivity, viewModel stays null and no fetch is made.
        if (viewModel == null) {
            initView()
        }
        viewModel?.getActivitySceneInfo(liveId)
    }

    private fun initView() {
        val activity = context as? AppCompatActivity
        activity?.let {
            // Scoped to the activity, so other callers in the same activity get this same view
            // model instance.
            viewModel = ViewModelProviders.of(it).get(LiveRoomPendantActivitySceneViewModel::class.java)
        }

        // 初始化观察
        observeSceneInfo()

        // Tapping dismisses the pendant the same way as the countdown reaching zero.
        binding.viewClickArea.click {
            resetState()
        }
    }


    private fun observeSceneInfo() {
        viewModel?.activitySceneMutableLiveDataLiveData?.observe(this) {
            // An empty stage name is only logged, and the current text, countdown and visibility
            // stay as they are.
            if (it.activityStageName.isNotEmpty()) {
                stageName = it.activityStageName
                binding.tvContent.text = "${getString(R.string.live_activity_scene_pre_stage_name)} ${it.activityStageName}"
                remainingCountdown = it.countdown
                totalCountdown = it.countdown

                // Fade-in and bubble load run only for the first data since creation or the last
                // reset; later updates just refresh the text and restart the countdown.
                if (!hasStageData) {
                    fadeIn()
                    showBubble(it.backgroundUrl)
                }

                hasStageData = true

                // Runs after stageName and remainingCountdown are set, because the visibility
                // check reads both.
                setVisibleFromFenvaNiaState(
                    LiveRoomOperationFenvaNiaInfoCacheManager.get().isType3Active()
                )
                restartCountdown()
            } else {
                LiveRoomPendantActivitySceneLogUtil.activityScene.log(
                    "LiveRoomPendantActivitySceneStageView",
                    "initObserver",
                    "it.activityStageName is empty"
                )
            }
        }
    }

    fun fadeIn() {
        // If the view is already visible, full alpha is restored and both the exposure report and
        // the animation are skipped.
        if (visibility == View.VISIBLE) {
            alpha = 1f
            return
        } else {
            LiveLanvoTixServiceManager.get().getPendantService()
                .reportStageViewElementExposure(LivePlayerHelper.getInstance().channelId)
        }

        visibility = View.VISIBLE
        // Starts fully transparent and animates to opaque over 300 ms.
        alpha = 0f

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 300
        animator.addUpdateListener {
            alpha = it.animatedValue as Float
        }
        animator.start()
    }

    fun fadeOut() {
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.duration = 300
        animator.addUpdateListener {
            alpha = it.animatedValue as Float
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // After the fade the view is GONE, and alpha goes back to 1 so that a later
                // visibility change without fadeIn shows it opaque.
                visibility = View.GONE
                alpha = 1f
            }
        })
        animator.start()
    }

    private fun resetState() {
        countTimeProvider.stop()
        // A hidden view is not faded out, so resetting it only stops the timer and clears the
        // state.
        if (visibility == View.VISIBLE) {
            fadeOut()
        }
        // Clearing hasStageData makes the next data fade in again. The empty stageName keeps
        // setVisibleFromFenvaNiaState from showing it.
        remainingCountdown = totalCountdown
        hasStageData = false
        stageName = ""
    }

    fun showBubble(bubbleUrl: String) {
        HYBubbleManager.get()
            .load(
                context, HYBubbleConfig.Builder().setType(4)
                    .setTopPadding(getDp(38))
                    .setLeftPadding(getDp(12))
                    .setRightPadding(getDp(12))
                    .setBottomPadding(getDp(14))
                    .setTargetView(binding.flContent)
                    .apply {
                        // With an empty URL, the bundled stage background drawable is used.
                        if (bubbleUrl.isNotEmpty()) {
                            setUrl(bubbleUrl)
                        } else {
                            setResId(R.drawable.live_bg_activity_scene_stage_view)
                        }
                    }
                    .build()
            )
    }

    private fun restartCountdown() {
        // Stopping and then starting restarts the timer from scratch when new data arrives in the
        // middle of a countdown.
        countTimeProvider.stop()
        countTimeProvider.start()
        remainingCountdown = totalCountdown
    }

    fun setVisibleFromFenvaNiaState(isPlaying: Boolean) {
        // The view shows only when not playing, with time left and a non-empty stage; after a
        // reset stageName is empty, so passing false still keeps it hidden.
        quickVisible(isPlaying.not() && remainingCountdown > 0 && stageName.isNotEmpty())
    }
}
