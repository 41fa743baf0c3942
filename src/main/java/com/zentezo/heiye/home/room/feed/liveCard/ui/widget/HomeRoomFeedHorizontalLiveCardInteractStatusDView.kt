/*
 * Thin frame wrapper that hands every avatar job to a child portrait layout. bindData passes the
 * avatar list and the scroll-state provider straight to that child. Scroll-state changes and
 * page-visibility changes are forwarded to it after the base-interface handling runs.
 */
package com.zentezo.heiye.home.room.feed.liveCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.home.databinding.HomeRoomFeedHorizontalLiveCardInteractStatusDViewBinding
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalLiveCardInteractInfoDBizModel
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState

/**
 * Home顶部房间 Feed流横滑卡片交互状态样式D View
 */
class HomeRoomFeedHorizontalLiveCardInteractStatusDView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), BasicSupportScrollStateChangeObserver<HomeRoomFeedHorizontalLiveCardInteractInfoDBizModel> {
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    /**
     * Inflated and attached to this frame the first time any method touches binding.
     */
    private val binding: HomeRoomFeedHorizontalLiveCardInteractStatusDViewBinding by lazy {
        HomeRoomFeedHorizontalLiveCardInteractStatusDViewBinding.inflate(
            LayoutInflater.from(
                context
            ),
            this,
            true
        )
    }

    override fun onScrollStateChange(
        data: HomeRoomFeedHorizontalLiveCardInteractInfoDBizModel?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler
    ) {
        super.onScrollStateChange(data, currentScrollState, newScrollState, taskScheduler)

        // When data is null, the child gets a null avatar list.
        binding.portraitLayout.onScrollStateChange(data?.memberAvatarList, currentScrollState, newScrollState, taskScheduler)
    }

    override fun onPageVisible(pageVisible: Boolean, taskScheduler: BasicFeedResumeTaskScheduler) {
        super.onPageVisible(pageVisible, taskScheduler)
        // The base handling runs first, then the child gets the same visibility flag.
        binding.portraitLayout.onPageVisible(pageVisible, taskScheduler)
    }

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
    }

    fun bindData(data: HomeRoomFeedHorizontalLiveCardInteractInfoDBizModel, scrollState: (() -> BasicRecyclerViewItemViewScrollState)?) {
        // The provider goes to the child as is, so the child reads the live scroll state itself.
        binding.portraitLayout.setAvatars(data.memberAvatarList, scrollState)
    }

    companion object
}
