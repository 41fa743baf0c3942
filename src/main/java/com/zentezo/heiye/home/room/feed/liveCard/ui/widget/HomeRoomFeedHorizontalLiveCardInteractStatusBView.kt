/*
 * Shows singer information on a horizontal live card by handing the work to the child `singerInfo`
 * view. `bind` passes the singer data and the scroll-state function down to it, and scroll-state
 * changes are forwarded the same way. The child does its own loading and deferral. The pause and
 * replay hooks do nothing here, and the layout is inflated lazily and attached to this view.
 */
package com.zentezo.heiye.home.room.feed.liveCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.home.databinding.HomeRoomFeedHorizontalLiveCardInteractStatusBViewBinding
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalLiveCardInteractInfoBBizModel
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState

class HomeRoomFeedHorizontalLiveCardInteractStatusBView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    BasicSupportScrollStateChangeObserver<HomeRoomFeedHorizontalLiveCardInteractInfoBBizModel> {

    companion object {

    }

    /**
     * The layout is inflated on the first read of `binding`, which is the first `bind` or scroll
     * callback.
     */
    private val bindingLazy = lazy {
        HomeRoomFeedHorizontalLiveCardInteractStatusBViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val binding: HomeRoomFeedHorizontalLiveCardInteractStatusBViewBinding
        get() = bindingLazy.value

    /**
     * Stored so the observer contract has a scroll-state source; the same function is also handed
     * to the child in `bind`.
     */
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {

    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {

    }

    override fun onScrollStateChange(
        data: HomeRoomFeedHorizontalLiveCardInteractInfoBBizModel?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler
    ) {
        super.onScrollStateChange(data, currentScrollState, newScrollState, taskScheduler)
        // Forwarded even when `data` or its `singleInfo` is null, so the child gets null and
        // decides for itself.
        binding.singerInfo.onScrollStateChange(data?.singleInfo, currentScrollState, newScrollState, taskScheduler)
    }

    fun bind(
        data: HomeRoomFeedHorizontalLiveCardInteractInfoBBizModel,
        scrollState: (() -> BasicRecyclerViewItemViewScrollState)?
    ) {
        this.scrollState = scrollState
        // When `singleInfo` is null the child is not bound again and keeps whatever it showed
        // before.
        data.singleInfo?.let {
            binding.singerInfo.bind(it, scrollState)
        }
    }
}
