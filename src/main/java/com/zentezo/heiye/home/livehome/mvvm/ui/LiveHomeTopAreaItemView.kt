/*
 * A ConstraintLayout for one live-home tab's top area that shows a match list, an official
 * recommendation block and a ranking section for that tab's category. Construction inflates the
 * binding and, when the host is a FragmentActivity, subscribes to the activity-scoped
 * LiveHomeItemViewModel. Each emission is filtered by the current itemData's cateId. bindData sets
 * itemData, applies the tab name, loads cached data and then starts fetches. Because the view
 * model is shared across the activity, the cateId checks keep each instance on its own category.
 */
package com.zentezo.heiye.home.livehome.mvvm.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.zentezo.heiye.home.databinding.HomeLiveViewTopAreaBinding
import com.zentezo.heiye.home.livehome.mvp.presenter.HomeMatchRoomListPresenter
import com.zentezo.heiye.home.livehome.mvvm.vm.LiveHomeItemViewModel
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import hometab.LiveHomeTabInfo

class LiveHomeTopAreaItemView(
    ctx: Context,
    attrs: AttributeSet?
) : ConstraintLayout(ctx, attrs) {
  private val binding: HomeLiveViewTopAreaBinding
  var itemData: LiveHomeTabInfo? = null
  /**
   * Built on first access to value. It links the match view and presenter both ways and yields
   * null when context is null.
   */
  private val liveHomeMatchPresenter: Lazy<HomeMatchRoomListPresenter?> = lazy {
    context?.let {
      HomeMatchRoomListPresenter(it).apply {
        binding.liveHomeMatchView.setPresenter(this)
        attachView(binding.liveHomeMatchView)
      }
    }
  }
  private fun getLiveHomeMatchPresenter() = liveHomeMatchPresenter.value

  var viewModel: LiveHomeItemViewModel? = null

  init {
    binding = HomeLiveViewTopAreaBinding.inflate(LayoutInflater.from(context), this, true)

    // With any other host, viewModel stays null, so every viewModel call below is skipped and only
    // the match presenter loads data.
    if (context is FragmentActivity) {
      viewModel = ViewModelProviders.of(context as FragmentActivity).get(LiveHomeItemViewModel::class.java)
      viewModel?.let {
        it.officialRecommendLiveData.observe(context as FragmentActivity) { bean ->
          // Only data for this tab's non-blank category is shown
          if (!bean?.cateId.isNullOrBlank() && bean?.cateId == itemData?.cateId) {
            bean?.let { data ->
              binding.liveOfficialRecoView.bindData(data.list)
            }
          }
        }

        it.rankingListInfoLiveData.observe(context as FragmentActivity) { model ->
          if (model.cateId != itemData?.cateId) return@observe
          // Type 1 shows the carousel in place of the list. Other types hide the carousel and
          // show the list.
          if (model.type == 1) {
            val carouselView = binding.rcvRank
            carouselView.visible()
            binding.liveRankingListView.gone()
            carouselView.setData(model)
          } else {
            binding.rcvRank.gone()
            binding.liveRankingListView.visible()
            model.rankingList?.let { ranking ->
              binding.liveRankingListView.setRankingList(ranking)
            }
          }
        }
      }
    }
  }

  /**
   * itemData must be assigned first, since each following step reads its cateId.
   */
  fun bindData(data: LiveHomeTabInfo) {
    this.itemData = data
    applyTabName()
    loadCacheData()
    fetchData()
  }

  /**
   * Ready means the recommendation view holds data. Loaded, below, means it has a playing item.
   */
  fun isOfficialRecoReady() = binding.liveOfficialRecoView?.hasData() ?: false

  fun isOfficialRecoLoaded() = binding.liveOfficialRecoView.hasPlayingItem()

  fun loadCacheData() {
    getLiveHomeMatchPresenter()?.loadCache(itemData?.cateId)
    viewModel?.loadOfficialRecommendCacheData(itemData?.cateId)
    viewModel?.loadRankingListCacheData(itemData?.cateId)
  }

  /**
   * The carousel is told too, even while it is gone.
   */
  fun setTabActive(active: Boolean) {
    binding.liveHomeMatchView?.updateVisibility(active)
    binding.liveOfficialRecoView?.setPageVisible(active)
    binding.liveRankingListView?.setPageVisible(active)
    binding.rcvRank?.setPageVisible(active)
  }

  fun fetchData() {
    getLiveHomeMatchPresenter()?.toRefresh(true, itemData?.cateId)
    // A missing cateId is sent here as an empty string, while the presenter and cache loads
    // receive null.
    viewModel?.fetchOfficialRecommendData(itemData?.cateId ?: "")
    viewModel?.fetchRankingListData(itemData?.cateId ?: "")
  }

  fun applyTabName() {
    itemData?.let {
      // Null or blank names become an empty string, so the child views never receive null.
      val name = if (it.tabName.isNullOrBlank()) "" else it.tabName
      binding.liveHomeMatchView?.setTabName(name)
      binding.liveOfficialRecoView?.setTabName(name)
      binding.liveRankingListView?.setTabName(name)
    }
  }
}
