/*
 * Shows one interaction row: an avatar, a line of text and an optional animated certification
 * label over a gradient background. bindContent is the bind entry point; it loads the avatar, sets
 * the text, binds the label and sets the background inside runCatching. onScrollStateChange loads
 * the avatar again once scrolling is no longer settling, unless the same image is already loaded.
 * pauseAllAnimEffect and replayAllAnimEffect stop and restart the label animation, and the restart
 * runs through the task scheduler.
 */
package com.zentezo.heiye.home.room.feed.liveCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomFeedHorizontalLiveCardInteractStatusFViewBinding
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalLiveCardInteractInfoFBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedLabelInfoBizModel
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil
import effect2.DisplayConfig
import effect2.EffectState
import shape.ShapeUtils

class HomeRoomFeedHorizontalLiveCardInteractStatusFView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), BasicSupportScrollStateChangeObserver<HomeRoomFeedHorizontalLiveCardInteractInfoFBizModel> {
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null
    /**
     * Pixel size for the avatar; the same values go to both loadImage calls and to isAlreadyLoaded
     * so the loaded-image check compares like sizes.
     */
    private var avatarWidth = getDp(24)
    private var avatarHeight = getDp(24)

    private val bindingLazy = lazy {
        HomeRoomFeedHorizontalLiveCardInteractStatusFViewBinding.inflate(LayoutInflater.from(context), this)
    }
    private val binding by bindingLazy

    fun bindLabel(info: HomeRoomFeedLabelInfoBizModel?, isSettling: Boolean) {
        // A null model returns without touching the label, so whatever an earlier bind showed
        // stays on screen.
        if (info == null) return

        // An empty URL hides the label. A later bind with a URL makes it visible again.
        if (info.url.isEmpty()) {
            binding.effectLabel.setGone()
            return
        }

        // Builds the playback state from the label URL with a non-animated display config, speed
        // 0.8 and the repeat count cleared.
        val effectState = EffectState(info.url).apply {
            setCallback(
                DisplayConfig().apply {
                    animated = false
                }
            )
            setSpeed(0.8f)
            clearRepeatCount()
        }

        // Label width is derived from the image aspect ratio
        val aspect = info.aspect
        // For example, aspect 2 gives getDp(14) / 2, half of 14dp; an aspect of 0 or below falls
        // back to 1, giving the full 14dp.
        val widthDp = getDp(14) / if (aspect > 0f) aspect else 1.0f
        // If the params are not ConstraintLayout params, the cast yields null and the width stays
        // as it was.
        val params = binding.effectLabel.layoutParams as? ConstraintLayout.LayoutParams
        params?.width = widthDp.toInt()
        binding.effectLabel.setVisible()
        binding.effectLabel.playAnim(effectState, isSettling)
    }


    override fun onScrollStateChange(
        data: HomeRoomFeedHorizontalLiveCardInteractInfoFBizModel?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler
    ) {
        super.onScrollStateChange(data, currentScrollState, newScrollState, taskScheduler)
        // Nothing is loaded while the list is settling; the load waits for a scroll state that is
        // not settling.
        if (data == null) return
        if (BasicItemProviderUtil.get().isSettling(newScrollState)) return

        if (data.avatarUrl.isEmpty()) {
            return
        }

        // Skips the scheduler when this URL is already loaded at the same size.
        if (binding.avatar.isAlreadyLoaded(data.avatarUrl, avatarWidth, avatarHeight)) {
            return
        }

        // The key comes from the avatar view, so every enqueue from this row uses the same key.
        val taskKey = binding.avatar.hashCode().toString()
        taskScheduler.enqueue(taskKey, 30, binding.avatar) {
            binding.avatar.loadImage(
                data.avatarUrl,
                width = avatarWidth,
                height = avatarHeight,
                placeholder = R.drawable.common_default_user_avatar
            )
        }
    }


    fun bindContent(data: HomeRoomFeedHorizontalLiveCardInteractInfoFBizModel?, scrollState: (() -> BasicRecyclerViewItemViewScrollState)?) {

        if (data == null) return

        // Any exception thrown in this block is swallowed, and the steps after the failing one are
        // skipped.
        runCatching {
            binding.avatar.loadImage(
                data.avatarUrl,
                width = avatarWidth,
                height = avatarHeight,
                isSettling = BasicItemProviderUtil.get().isSettling(scrollState?.invoke()),
                placeholder = R.drawable.common_default_user_avatar
            )
            binding.micTips.text = data.content
            // The label gets the same settling flag as the avatar load.
            bindLabel(data.certLabelUrl, BasicItemProviderUtil.get().isSettling(scrollState?.invoke()))
            binding.background.background = ShapeUtils.getShape(0)
                .gradientColorRes(R.color.color_7DC2AAFF, R.color.color_00B69AFF)
                .gradientOrientation("LEFT_RIGHT")
                .build()
        }


    }

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        // The label is paused only if it is currently running.
        if (binding.effectLabel.isRunning()) {
            binding.effectLabel.pauseAnim()
        }
    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        // A replay is queued only when the label is not already running, keyed by the label view.
        if (!binding.effectLabel.isRunning()) {
            val taskKey = binding.effectLabel.hashCode().toString()
            taskScheduler.enqueue(taskKey, 1, binding.effectLabel) {
                binding.effectLabel.replayAnim(1.0f)
            }
        }
    }

    companion object
}
