/*
 * Shows an activity strip on a horizontal live card, with a background image, a title and a
 * description, and puts off loading the background while the list is moving. `bind` sets the text
 * at once and starts the image load, passing along whether the list is settling.
 * `onScrollStateChange` comes back once the list has stopped settling and queues the background
 * load on the shared scheduler if that image is not yet loaded. The layout is inflated lazily the
 * first time either method touches `binding`.
 */
package com.zentezo.heiye.home.room.feed.liveCard.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomFeedHorizontalLiveCardInteractStatusAViewBinding
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalLiveCardInteractInfoABizModel
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil

class HomeRoomFeedHorizontalLiveCardInteractStatusAView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    BasicSupportScrollStateChangeObserver<HomeRoomFeedHorizontalLiveCardInteractInfoABizModel> {

    companion object {

    }

    /**
     * The same 261×40 dp size goes to both `isImageLoaded` and `loadImage`, so the loaded check
     * matches the size that was actually requested; change both together.
     */
    private val cardWidth = 261.dp
    private val cardHeight = 40.dp
    /**
     * Inflation waits until `binding` is first read, and the inflated layout is attached straight
     * into this `FrameLayout`.
     */
    private val bindingLazy: Lazy<HomeRoomFeedHorizontalLiveCardInteractStatusAViewBinding> = lazy {
        HomeRoomFeedHorizontalLiveCardInteractStatusAViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val binding: HomeRoomFeedHorizontalLiveCardInteractStatusAViewBinding
        get() = bindingLazy.value

    /**
     * Set by `bind` and read there once to decide whether to load while settling.
     */
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {

    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {

    }

    override fun onScrollStateChange(
        data: HomeRoomFeedHorizontalLiveCardInteractInfoABizModel?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler
    ) {
        super.onScrollStateChange(data, currentScrollState, newScrollState, taskScheduler)
        val activityInfo = data?.activityInfo
        if (activityInfo != null) {
            // While the list is still settling nothing is queued; a later scroll-state change that
            // is not settling does the loading.
            val isSettling = BasicItemProviderUtil.get().isSettling(newScrollState)
            if (!isSettling) {
                // If the URL is already loaded at this size, nothing is queued, so repeated scroll
                // events cause no repeated loads.
                if (!binding.background.isImageLoaded(activityInfo.backgroundURL, cardWidth, cardHeight)) {
                    // The load runs later through the shared scheduler instead of inline, tied to
                    // the background view.
                    taskScheduler.enqueue(
                        binding.background.toString(),
                        30,
                        binding.background
                    ) {
                        binding.background.loadImage(
                            activityInfo.backgroundURL,
                            cardWidth,
                            cardHeight,
                            placeholder = R.drawable.common_default_user_avatar
                        )
                    }
                }
            }
        }
    }

    fun bind(
        data: HomeRoomFeedHorizontalLiveCardInteractInfoABizModel,
        scrollState: (() -> BasicRecyclerViewItemViewScrollState)?
    ) {
        this.scrollState = scrollState
        // When `activityInfo` is null nothing is cleared, so a reused view keeps its earlier image
        // and text.
        data.activityInfo?.let {
            binding.background.loadImage(
                it.backgroundURL,
                cardWidth,
                cardHeight,
                BasicItemProviderUtil.get().isSettling(scrollState?.invoke())
            )
            binding.activityTitle.text = it.title
            binding.activityDesc.text = it.desc
            // A color string that `parseColor` cannot read throws; the error is caught here, and
            // the description keeps its earlier color.
            runCatching {
                binding.activityDesc.setTextColor(Color.parseColor(it.descColor))
            }
        }
    }
}
