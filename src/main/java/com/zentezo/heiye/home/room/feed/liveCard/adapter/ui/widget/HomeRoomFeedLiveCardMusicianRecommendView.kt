/*
 * Shows one recommended musician card in a live-room feed: it inflates its layout into itself,
 * paints a rounded left-to-right gradient background, and binds the avatar, name, introduction, an
 * animated label and a room-status wave. Avatar loads and animation starts are passed whether the
 * list is settling, as read from the scrollState provider that the host list sets. When scrolling
 * stops, onScrollStateChange queues a full-size avatar load on the shared task scheduler. The
 * pause and replay hooks suspend the label and wave animations and queue their restart, and
 * detaching stops the wave.
 */
package com.zentezo.heiye.home.room.feed.liveCard.adapter.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomFeedViewRecommendCardItemBinding
import com.zentezo.heiye.home.room.feed.liveCard.network.model.HomeRoomFeedLiveCardRecommendCardItemBizModel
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

class HomeRoomFeedLiveCardMusicianRecommendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null
) : ConstraintLayout(context, attrs),
    BasicSupportScrollStateChangeObserver<HomeRoomFeedLiveCardRecommendCardItemBizModel> {

    /**
     * The host list assigns this provider; while it is null, isSettling is asked about null.
     */
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)?=null

    private val avatarWidth: Int = getDp(64)
    private val avatarHeight: Int = getDp(64)
    /**
     * Although lazy, this is first read by the init block, so the layout is inflated and attached
     * to this view during construction.
     */
    private val binding: HomeRoomFeedViewRecommendCardItemBinding by lazy {
        HomeRoomFeedViewRecommendCardItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    init {
        initBackground()
    }

    private fun initBackground() {
        binding.backgroundView.background = ShapeUtils.getShape(GradientDrawable.RECTANGLE)
            .cornerRadius(12f)
            .gradientColors(R.color.color_FFEFDF, R.color.color_FFFBEC)
            .gradientOrientation(GradientDrawable.Orientation.LEFT_RIGHT.name)
            .build()
    }

    /**
     * A null info leaves the label as it was, while an empty URL hides it and skips the animation.
     */
    fun bindLabelInfo(info: HomeRoomFeedLabelInfoBizModel?) {
        if (info == null) return
        if (info.url.isEmpty()) {
            binding.labelView.setGone()
            return
        }
        binding.labelView.setVisible()
        val labelEffectState = EffectState(info.url)
        val displayConfig = DisplayConfig().apply {
            animated = false
        }
        labelEffectState.callback = displayConfig
        labelEffectState.speed = 0.8f
        labelEffectState.clearRepeatCount()
        // Height is fixed at 18dp, the width follows the label's aspect (non-positive falls back to 1)
        val multiple = if (info.aspect > 0f) info.aspect else 1f
        val targetHeight = getDp(18)
        // For example, at three pixels per dp the height is 54px, and an aspect of 2 gives a width
        // of 27px; an aspect of 0 falls back to 1, which gives 54px.
        val targetWidth = targetHeight / multiple
        (binding.labelView.layoutParams as? ConstraintLayout.LayoutParams)?.width =
            targetWidth.toInt()
        binding.labelView.playAnim(
            labelEffectState,
            BasicItemProviderUtil.get().isSettling(scrollState?.invoke())
        )
    }

    override fun onScrollStateChange(
        data: HomeRoomFeedLiveCardRecommendCardItemBizModel?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler,
    ) {
        super.onScrollStateChange(data, currentScrollState, newScrollState, taskScheduler)
        // A load is queued only once the new state is not settling, the URL is non-empty and the
        // avatar is not already loaded at full 64dp size.
        if (data != null
            && !BasicItemProviderUtil.get().isSettling(newScrollState)
            && data.avatarUrl.isNotEmpty()
            && !binding.avatarView.isFullSizeLoaded(data.avatarUrl, avatarWidth, avatarHeight)
        ) {
            // The key is the avatar view's hash code, so every task queued from this card uses the
            // same key.
            val key = binding.avatarView.hashCode().toString()
            taskScheduler.enqueue(key, 30, binding.avatarView) {
                // The deferred load passes false for the flag that bindRecommendCard fills from
                // the settling state.
                binding.avatarView.loadImage(
                    data.avatarUrl, avatarWidth, avatarHeight,
                    false, R.drawable.common_default_user_avatar
                )
            }
        }
    }

    fun startWaveAnim() {
        // This returns early while the wave is playing, so rebinding a card whose room status is 1
        // does not restart it.
        if (binding.waveView.isRunning()) return
        val effectState = EffectState("svga/anim_wave_white.svga")
        val displayConfig = DisplayConfig().apply {
            animated = false
        }
        effectState.clearRepeatCount()
        effectState.callback = displayConfig
        binding.waveView.playAnim(
            effectState,
            BasicItemProviderUtil.get().isSettling(scrollState?.invoke())
        )
    }

    fun bindRecommendCard(
        info: HomeRoomFeedLiveCardRecommendCardItemBizModel?,
        position: Int
    ) {
        if (info == null) return
        binding.avatarView.loadImage(
            info.avatarUrl, avatarWidth, avatarHeight,
            BasicItemProviderUtil.get().isSettling(scrollState?.invoke()),
            R.drawable.common_default_user_avatar
        )
        // The label model comes from info.labelUrl and is handled by bindLabelInfo, including the
        // null and empty-URL cases.
        bindLabelInfo(info.labelUrl)
        binding.nameView.text = info.name
        binding.introductionView.text = info.introductionInfo
        updateRoomStatus(info.roomStatus)
    }

    fun updateRoomStatus(type: Int) {
        // A room status of 1 shows the avatar overlay and starts the wave; any other value hides
        // the overlay and clears and hides the wave.
        if (type == 1) {
            binding.avatarLayerView.setVisible()
            binding.waveView.setVisible()
            startWaveAnim()
        } else {
            binding.avatarLayerView.setGone()
            binding.waveView.clear()
            binding.waveView.setGone()
        }
    }

    fun stopWaveAnim(){
        // Stop and clear run only while the wave reports that it is running.
        if (binding.waveView.isRunning()) {
            binding.waveView.stopAnim()
            binding.waveView.clear()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This stops the wave so it does not keep playing after the card leaves the window.
        stopWaveAnim()
    }

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        // Only animations that are currently running are paused.
        if (binding.labelView.isRunning()) {
            binding.labelView.pauseAnim()
        }
        if (binding.waveView.isRunning()) {
            binding.waveView.pauseAnim()
        }
    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        // A replay is queued only for an animation that is not running, and each is keyed by its
        // own view's hash code.
        if (!binding.labelView.isRunning()) {
            taskScheduler.enqueue(binding.labelView.hashCode().toString(), 30, binding.labelView) {
                binding.labelView.replayAnim(1f)
            }
        }
        if (!binding.waveView.isRunning()) {
            taskScheduler.enqueue(binding.waveView.hashCode().toString(), 30, binding.waveView) {
                binding.waveView.replayAnim(1f)
            }
        }
    }

    companion object
}
