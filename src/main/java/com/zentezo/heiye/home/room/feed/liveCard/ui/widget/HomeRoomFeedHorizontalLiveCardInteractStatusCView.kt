/*
 * Shows up to four round member avatars in a row next to a live-status animation view, for a card
 * in a scrolling feed. bindData fills the avatar slots straight away and hides the slots it does
 * not need. onScrollStateChange reloads avatars later, through the task scheduler, once the new
 * scroll state is not settling. It skips any slot whose view reports the same avatar already
 * loaded at 24dp. The live-status view gets the status from bindData and every scroll-state
 * change.
 */
package com.zentezo.heiye.home.room.feed.liveCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomFeedHorizontalLiveCardInteractStatusCViewBinding
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalLiveCardInteractInfoCBizModel
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.feed.widget.BasicFeedSettlingCircleImageView
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil
import kotlin.math.min

/**
 * Home顶部房间 Feed流横滑卡片交互状态样式C View
 */
class HomeRoomFeedHorizontalLiveCardInteractStatusCView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : LinearLayout(context, attrs), BasicSupportScrollStateChangeObserver<HomeRoomFeedHorizontalLiveCardInteractInfoCBizModel> {
    /**
     * Set by bindData; it is a provider, so each call reads the list's current scroll state.
     */
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    /**
     * The first access is in init, so the layout is inflated during construction.
     */
    private val binding: HomeRoomFeedHorizontalLiveCardInteractStatusCViewBinding by lazy {
        HomeRoomFeedHorizontalLiveCardInteractStatusCViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Slot order matches avatar list order: index i in the avatar list goes to element i here.
     */
    private val portraitList: MutableList<BasicFeedSettlingCircleImageView> by lazy { arrayListOf() }

    /**
     * The same size goes to both loadImage and isAlreadyLoaded, so the check can match an earlier
     * load.
     */
    private val avatarWidth: Int = 24.dp
    private val avatarHeight: Int = 24.dp

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // These four adds set the slot order, which is the order avatars are assigned in.
        portraitList.add(binding.portrait1)
        portraitList.add(binding.portrait2)
        portraitList.add(binding.portrait3)
        portraitList.add(binding.portrait4)
    }

    override fun onScrollStateChange(
        data: HomeRoomFeedHorizontalLiveCardInteractInfoCBizModel?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler
    ) {
        super.onScrollStateChange(data, currentScrollState, newScrollState, taskScheduler)

        binding.liveStatusAnimView.onScrollStateChange(
            data?.liveStatus,
            currentScrollState,
            newScrollState,
            taskScheduler
        )

        // 除了滑动结束，不然不要刷新图片数据
        if (BasicItemProviderUtil.get().isSettling(newScrollState).not() && data != null) {
            // Avatars beyond the fourth are skipped by the index check; with 6 avatars, indices 4
            // and 5 load nothing.
            data.memberAvatarList?.forEachIndexed { index, avatar ->
                if (index in portraitList.indices && portraitList[index].isAlreadyLoaded(
                        avatar,
                        avatarWidth,
                        avatarHeight
                    ).not()) {
                    // The task key comes from the target view's hash code, so each slot gets its
                    // own key.
                    taskScheduler.enqueue(
                        portraitList[index].hashCode().toString(),
                        30,
                        portraitList[index]
                    ) {
                        // The load runs only when the scheduler runs the task, not at enqueue
                        // time.
                        portraitList[index].loadImage(avatar, avatarWidth, avatarHeight, placeholder = R.drawable.common_default_user_avatar)
                    }
                }
            }
        }
    }

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
    }

    fun bindData(data: HomeRoomFeedHorizontalLiveCardInteractInfoCBizModel, scrollState: (() -> BasicRecyclerViewItemViewScrollState)?) {
        this.scrollState = scrollState
        // 这里防止数据传入多了, 布局不够
        val memberAvatarListMaxSize = min(data.memberAvatarList.size, portraitList.size)
        // Capped by min: 6 avatars and 4 slots load indices 0 to 3, and 2 avatars load only 0 and
        // 1.
        for (index in 0 until memberAvatarListMaxSize) {
            portraitList[index].loadImage(
                data.memberAvatarList[index],
                avatarWidth,
                avatarHeight,
                BasicItemProviderUtil.get().isSettling(scrollState?.invoke()),
                R.drawable.common_default_user_avatar
            )
        }

        // Slots with an index below the avatar count are shown and the rest are gone, so with 2
        // avatars slots 2 and 3 disappear; with none, all four do.
        portraitList.forEachIndexed { index, view ->
            if (index < data.memberAvatarList.size) {
                view.setVisible()
            } else {
                view.setGone()
            }
        }

        binding.liveStatusAnimView.setLiveStatus(data.liveStatus)
    }

    companion object
}
