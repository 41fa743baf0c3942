/*
 * Holds three alternative match-card views, shows one chosen by the group's type, and hides and
 * releases the other two. Clicks from any of the three cards go to one handler. That handler
 * forwards the match to the activity-scoped HomeMatchRoomViewModel and reports a click event
 * tagged with the tab name last given to bindData. As a scroll-state observer, the container
 * pauses and replays the cards by switching their visible-to-user flag.
 */
package com.zentezo.heiye.home.room.feed.matchCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.zentezo.heiye.home.databinding.HomeRoomFeedMatchCardContainerViewBinding
import com.zentezo.heiye.home.livehome.mvp.model.HomeMatchRoomViewModel
import com.zentezo.heiye.home.room.feed.matchCard.bean.HomeRoomFeedMatchCardGroupBean
import com.zentezo.heiye.home.room.feed.matchCard.lanvoTix.HomeRoomFeedMatchCardLanvoTixService
import com.zentezo.heiye.home.room.feed.matchCard.network.model.HomeRoomFeedMatchCardBizModel
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState

/**
 * 房间内入赛卡片容器 View
 */
class HomeRoomFeedMatchCardContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :  FrameLayout(context, attrs), BasicSupportScrollStateChangeObserver<HomeRoomFeedMatchCardGroupBean> {

    /**
     * Stays null until bindData runs, so a click before binding reports a null tab name.
     */
    private var tabName: String? = null
    private val binding: HomeRoomFeedMatchCardContainerViewBinding
    /**
     * Only obtained when the context is a FragmentActivity. Otherwise clicks still report the
     * event but do not reach a view model.
     */
    private var viewModel: HomeMatchRoomViewModel? = null
    private var groupBean : HomeRoomFeedMatchCardGroupBean? = null
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    init {
        // Passing this as the parent attaches the inflated children directly to this FrameLayout.
        binding = HomeRoomFeedMatchCardContainerViewBinding.inflate(LayoutInflater.from(context), this)
        if (context is FragmentActivity) {
            viewModel = ViewModelProviders.of(context).get(HomeMatchRoomViewModel::class.java)
        }
        // Registered once in init, so every card view shares the same click path regardless of
        // later bindData calls.
        initListeners()
    }

    private fun initListeners() {
        binding.examineView.setOnMatchCardClickListener {
            onMatchCardClick(it)
        }
        binding.newUserView.setOnMatchCardClickListener {
            onMatchCardClick(it)
        }
        binding.oldUserView.setOnMatchCardClickListener {
            onMatchCardClick(it)
        }
    }

    private fun onMatchCardClick(data: HomeRoomFeedMatchCardBizModel) {
        this.viewModel?.onRoomCardMatch(data.matchId, data.title)
        HomeRoomFeedMatchCardLanvoTixService.get().onFeedMatchCardAppClickEvent(tabName, data.title)
    }

    /**
     *
     * 是否可见
     */
    fun setCardsVisible(visibleToUser: Boolean) {
        // All three cards receive the same flag; the old-user card exposes it under a different
        // method name.
        binding.examineView.setVisibleToUser(visibleToUser)
        binding.newUserView.setVisibleToUser(visibleToUser)
        binding.oldUserView.setUserVisible(visibleToUser)
    }

    fun bindData(tabName: String, data: HomeRoomFeedMatchCardGroupBean) {
        this.tabName = tabName
        this.groupBean = data
        // 按类型只展示对应的卡片，其余隐藏并释放
        when (data.type) {
            1 -> {
                binding.examineView.renderData(data)
                binding.examineView.setVisible()
                binding.newUserView.setGone()
                binding.newUserView.release()
                binding.oldUserView.setGone()
                binding.oldUserView.release()
            }
            2 -> {
                binding.newUserView.renderData(data)
                binding.examineView.setGone()
                binding.examineView.release()
                binding.newUserView.setVisible()
                binding.oldUserView.setGone()
                binding.oldUserView.release()

            }
            3 -> {
                binding.oldUserView.renderData(data)
                binding.examineView.setGone()
                binding.examineView.release()
                binding.newUserView.setGone()
                binding.newUserView.release()
                binding.oldUserView.setVisible()
            }
        }
    }


    /**
     * Pause and replay mirror each other by hiding and re-showing all three cards to the user.
     */
    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        setCardsVisible(false)
    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        setCardsVisible(true)
    }
}
