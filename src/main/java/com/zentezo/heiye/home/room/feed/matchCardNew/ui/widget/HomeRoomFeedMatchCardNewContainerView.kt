/*
 * Shows a group of match card pages in a ViewPager2, with an indicator kept in step with it.
 * Scroll and page-select callbacks move the indicator. bindData builds the page adapter on its
 * first call only, and on every call it replaces the pages, the indicator count and the current
 * page. onExposed reaches into the pager's inner RecyclerView to tell the page on screen whether
 * the user can see it.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomFeedMatchCardNewContainerViewBinding
import com.zentezo.heiye.home.room.feed.matchCardNew.bean.HomeRoomFeedMatchCardNewGroupBean
import com.zentezo.heiye.home.room.feed.matchCardNew.bean.HomeRoomFeedMatchCardPageItemBean
import com.zentezo.heiye.home.room.feed.matchCardNew.ui.adapter.itemProvider.HomeRoomFeedMatchCardPageItemProvider
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter

/**
 * 赛事卡片组: pages of match cards in a pager, with an indicator under them. Each page shown to the
 * user is reported through the exposure callback given to bindData.
 */
class HomeRoomFeedMatchCardNewContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: HomeRoomFeedMatchCardNewContainerViewBinding

    private var pageAdapter: LzMultipleItemAdapter<ItemBean>? = null

    /**
     * Replaced on each bindData call. The provider's lambda reads this field when it fires, so a
     * new listener takes effect without building a new provider.
     */
    private var elementExposureListener: ((HomeRoomFeedMatchCardPageItemBean) -> Unit)? = null

    init {
        orientation = VERTICAL
        binding = HomeRoomFeedMatchCardNewContainerViewBinding.inflate(LayoutInflater.from(context), this)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Moves the indicator by the fraction scrolled, for example 0.5 halfway from page
                // 0 to page 1.
                binding.indicatorView.updateProgress(positionOffset, position)
            }

            override fun onPageSelected(position: Int) {
                // Snaps the indicator to the selected page once a scroll settles on it.
                binding.indicatorView.setCurrentItem(position)
            }
        })
    }

    /**
     * The page provider keeps the tabName of the first call; later calls only replace the pages.
     */
    fun bindData(
        bean: HomeRoomFeedMatchCardNewGroupBean,
        tabName: String,
        elementExposureListener: ((HomeRoomFeedMatchCardPageItemBean) -> Unit)?
    ) {
        this.elementExposureListener = elementExposureListener
        // Built only on the first call and reused after that. The provider is created with that
        // call's tabName.
        val adapter = pageAdapter ?: LzMultipleItemAdapter<ItemBean>(
            null,
            HomeRoomFeedMatchCardPageItemProvider(tabName) { this.elementExposureListener?.invoke(it) }
        ).also {
            pageAdapter = it
            binding.viewPager.adapter = it
        }
        // The pages are replaced before the current item is set, so selectedIndex points into the
        // new list.
        adapter.setNewData(bean.pageDataList.toMutableList<ItemBean>())
        // Sets the page count and the selected index, for example 3 pages with index 1.
        binding.indicatorView.setPageCount(bean.pageDataList.size, bean.selectedIndex)
        // With false the pager jumps to the page without a smooth scroll.
        binding.viewPager.setCurrentItem(bean.selectedIndex, false)
    }

    /**
     * Tells the page now in the pager whether the user sees it.
     */
    fun onExposed(visibleToUser: Boolean) {
        // ViewPager2 keeps its pages in an inner RecyclerView at child index 0; if it is not
        // there, nothing is dispatched.
        val pager = binding.viewPager.getChildAt(0) as? RecyclerView ?: return
        // The holder is null when the current page is not laid out, and the call then ends
        // quietly.
        pager.findViewHolderForAdapterPosition(binding.viewPager.currentItem)
            ?.itemView
            ?.findViewById<HomeRoomFeedMatchCardPageView>(R.id.pageView)
            ?.dispatchVisibleToUser(visibleToUser)
    }
}
