/*
 * Holds two panes in one container, a hot-rank view and a ranking-list view, each inflated from
 * its ViewStub the first time it is shown, and switches between them when the user taps one of the
 * two tab areas. currentTab records which pane is up and decides the background image, which pane
 * is animated in and where the more area navigates. The ranking list receives globalRank only when
 * it is first inflated, so the model has to be assigned before the first switch to that tab.
 */
package com.zentezo.heiye.home.room.feed.hotRank.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomRankViewCarouselRankBinding
import com.zentezo.heiye.home.room.feed.hotRank.lanvoTix.HomeRoomRankLanvoTixService
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomRankGlobalRankBizModel
import com.zentezo.heiye.home.room.feed.hotRank.util.HomeRoomRankLogUtil
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible

/**
 * 榜单轮播容器（热单与榜单切换）
 */
class HomeRoomRankCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: HomeRoomRankViewCarouselRankBinding
    
    var globalRank: HomeRoomRankGlobalRankBizModel? = null
    var hotRankView: HomeRoomRankHotRankView? = null
    var rankingListView: HomeRoomRankRankingListView? = null

    /**
     * 0 means hot rank and 1 means ranking list; the same value is sent with more-area click
     * reports.
     */
    private var currentTab = 0 // 0: HotRank, 1: RankingList
    /**
     * Updated by the list's scrolledCallback and used as the index into rankingListInfo when the
     * more area is tapped on tab 1.
     */
    private var selectedRankIndex = 0

    init {
        binding = HomeRoomRankViewCarouselRankBinding.inflate(LayoutInflater.from(context), this)
        initView()
    }

    private fun initView() {
        binding.viewHotArea.click {
            showHotRank()
            HomeRoomRankLanvoTixService.get().reportHotRankAppClick(0) // 0: HotRank
        }
        binding.viewRankArea.click {
            showRankingList()
            HomeRoomRankLanvoTixService.get().reportHotRankAppClick(1) // 1: RankingList
        }
        binding.viewClickBlock.click {
            clickMore()
            HomeRoomRankLanvoTixService.get().reportHotRankMoreAppClick(currentTab)
        }
        
        // Runs during construction, before any caller can set globalRank, so the hot pane is
        // inflated and its exposure reported here but onPageVisibilityChanged(true) is skipped.
        showHotRank()
    }

    fun clickMore() {
        if (currentTab == 0) {
            try {
                // A non-empty hotRankList routes to its first entry's action; a null or empty list
                // falls back to the action on hotRank itself.
                if (globalRank?.hotRank?.hotRankList != null && globalRank?.hotRank?.hotRankList?.isNotEmpty() == true) {
                    val hotRankInfo = globalRank?.hotRank?.hotRankList?.get(0)
                    if (hotRankInfo != null) {
                        hotRankInfo.action.goAction(context)
                    }
                } else {
                    globalRank?.hotRank?.action.goAction(context)
                }
            } catch (e: Throwable) {
                HomeRoomRankLogUtil.getHotRankLogProvider().logError("HomeRoomRankCarouselView", "clickMore", "$currentTab msg:$e")
            }
        } else if (currentTab == 1) {
            try {
                // An index outside rankingListInfo throws, and the catch below logs it together
                // with the tab instead of letting it propagate.
                val rankingInfo = globalRank?.rankingList?.rankingListInfo?.get(selectedRankIndex)
                if (rankingInfo != null) {
                    rankingInfo.action.goAction(context)
                }
            } catch (e: Throwable) {
                HomeRoomRankLogUtil.getHotRankLogProvider().logError("HomeRoomRankCarouselView", "clickMore", "$currentTab msg:$e")
            }
        }
    }

    fun showHotRank() {
        currentTab = 0
        if (hotRankView == null) {
            // The null check keeps each ViewStub from being inflated more than once, and the
            // exposure event fires only on that first inflate.
            hotRankView = binding.vsHotRank.inflate() as? HomeRoomRankHotRankView
            // 曝光：热单
            HomeRoomRankLanvoTixService.get().reportHotRankElementExposure(0)
        }
        
        rankingListView?.setGone()
        hotRankView?.let {
            it.setVisible()
            // Animate alpha
            ObjectAnimator.ofFloat(it, "alpha", 0f, 1f).setDuration(200).start()
        }
        
        // Auto-scroll is stopped whenever the list is hidden and restarted only when
        // showRankingList finds ranking data.
        rankingListView?.updateAutoScroll(false)
        
        binding.ivBg.setBackgroundResource(R.drawable.home_room_rank_bg_hot_rank)
        
        if (globalRank != null) {
             hotRankView?.onPageVisibilityChanged(true)
        }
    }

    fun showRankingList() {
        currentTab = 1
        if (rankingListView == null) {
            rankingListView = binding.vsRank.inflate() as? HomeRoomRankRankingListView
            rankingListView?.scrolledCallback = { position ->
                selectedRankIndex = position
            }
            val list = globalRank?.rankingList
            if (list != null) {
                rankingListView?.setData(list)
            }
            // 曝光：榜单
            HomeRoomRankLanvoTixService.get().reportHotRankElementExposure(1)
        }
        
        rankingListView?.let {
            it.setVisible()
            ObjectAnimator.ofFloat(it, "alpha", 0f, 1f).setDuration(200).start()
        }
        
        hotRankView?.setGone()
        
        binding.ivBg.setBackgroundResource(R.drawable.home_room_rank_bg_rank)
        
        // The hot pane is told it is hidden on every switch to the list, even while globalRank is
        // still null.
        hotRankView?.onPageVisibilityChanged(false)
        
        if (globalRank?.rankingList != null) {
            rankingListView?.updateAutoScroll(true)
        }
    }

    companion object
}
