/*
 * Shows a looping, swipeable image banner with a dot indicator, and reports clicks and exposures
 * for its items. renderData loads the list into the inner ViewAdapter, and the pager uses that
 * adapter through an InfiniteLoopViewPagerAdapter wrapper. When a page is selected, the pager
 * position is mapped back to a list index, the indicator moves to it, and an exposure is reported.
 * Auto scrolling and exposure reporting follow the visibleToUser flag: renderData sets it to true,
 * and detaching from the window sets it to false.
 */
package com.zentezo.heiye.square.trend.feed.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendFeedBannerCardDetailItemViewBinding
import com.zentezo.heiye.square.trend.feed.buridPoint.SquareTrendFeedLanvoTixService
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedBannerCardItemUiState
import com.zentezo.heiye.square.trend.feed.util.SquareTrendFeedLogUtil
import com.zentezo.hy.basic.ext.color
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.widget.viewPager.InfiniteLoopViewPagerAdapter
import com.zentezo.hy.common.glide.GlideImageLoader

class SquareTrendFeedBannerCardDetailItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    companion object {}

    /**
     * The binding is inflated and attached to this view on first access; initView runs from init
     * and touches it, so the binding exists from construction onward.
     */
    private val binding by lazy {
        SquareTrendFeedBannerCardDetailItemViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    private var adapter: ViewAdapter? = null

    /**
     * The pager holds this wrapper, not adapter, so data changes go to adapter and refresh
     * notifications go to pagerAdapter.
     */
    private var pagerAdapter: InfiniteLoopViewPagerAdapter? = null

    // 位置
    private var position = 0

    // 是否曝光的标识
    private var visibleToUser = false

    /**
     * This listener is replaced on every renderData call, even when the list itself is unchanged.
     */
    private var exposureListener: ((SquareTrendFeedBannerCardItemUiState) -> Unit)? = null

    /**
     * Holds the last list given to renderData; it is compared by equals to skip redundant renders
     * and used to bounds-check exposure reports.
     */
    private var bannerList: List<SquareTrendFeedBannerCardItemUiState>? = null

    init {
        initView()
    }

    private fun bindClickListener() {
        // The callback's position goes straight to getItem, which returns null when the position
        // is out of range, so such a click does nothing.
        binding.autoViewPager.setOnClickListener { _, position ->
            adapter?.getItem(position)?.let {
                it.title.goAction(context)
                // The click is reported with the item's timestamp, after goAction has run on its
                // title.
                SquareTrendFeedLanvoTixService.get().reportTrendFeedBannerAppClick(it.timestamp)
            }
        }
    }

    private fun initView() {
        binding.llIndicator.apply {
            // 底色设置成半透明的白色
            setDefaultColor(R.color.white_50.color)
            // 圆点是白色的
            setDotColor(R.color.white.color)
            setRadius(3.dp)
            setDotPadding(6.dp)
        }

        adapter = ViewAdapter(mutableListOf())
        pagerAdapter = InfiniteLoopViewPagerAdapter(adapter!!)
        binding.autoViewPager.apply {
            setAdapter(pagerAdapter)
            // Auto scrolling stays off until setVisibleToUser(true) is called.
            stopAutoRun()
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(bannerPosition: Int) {
                    // Maps the looping pager position to a list index; for example, with 3 items,
                    // pager position 4 gives index 1. The index falls back to 0 if the adapter is
                    // null.
                    this@SquareTrendFeedBannerCardDetailItemView.position =
                        this@SquareTrendFeedBannerCardDetailItemView.adapter?.getRealPosition(bannerPosition) ?: 0
                    binding.llIndicator.setIndex(this@SquareTrendFeedBannerCardDetailItemView.position)
                    notifyExposure(this@SquareTrendFeedBannerCardDetailItemView.position)
                }
            })
        }
    }

    private fun notifyExposure(position: Int) {
        // Reports only while visible and only for an index inside the current list, so a null or
        // empty list, or a page selected while hidden, reports nothing.
        if ((bannerList?.isNotEmpty() == true && position >= 0 && position < bannerList!!.size) && visibleToUser) {
            adapter?.getItem(position)?.let {
                exposureListener?.invoke(it)
            }
        }
    }

    fun setVisibleToUser(visibleToUser: Boolean) {
        SquareTrendFeedLogUtil.getLogProvider()
            .e("HomeRoomFeedMatchBannerBannerView", "onVisibleHint", "visibleToUser = $visibleToUser")
        this.visibleToUser = visibleToUser
        // Becoming visible also reports the page already on screen, because that page may have
        // been selected while the view was hidden.
        if (visibleToUser) {
            binding.autoViewPager.startAutoRun()
            notifyExposure(position)
        } else {
            binding.autoViewPager.stopAutoRun()
        }
    }

    fun renderData(
        selectedIndex: Int,
        data: List<SquareTrendFeedBannerCardItemUiState>,
        bannerCardExposureListener: ((SquareTrendFeedBannerCardItemUiState) -> Unit)?
    ) {
        SquareTrendFeedLogUtil.getLogProvider()
            .e("HomeRoomFeedMatchBannerBannerView", "renderData", "")
        this.exposureListener = bannerCardExposureListener
        // An equal list (compared element by element with equals) leaves the pager, page and
        // visibility untouched; only the listener set above changes.
        if (bannerList == data) return
        bannerList = data
        // The indicator is hidden when there are one or zero items.
        if (data.size <= 1) {
            binding.llIndicator.setGone()
        } else {
            binding.llIndicator.setVisible()
        }
        // setData resets the indicator's count and index, and the wrapper then refreshes the
        // pager.
        adapter?.setData(data, selectedIndex)
        pagerAdapter?.notifyDataSetChanged()
        // Jumps back to the first page and resets the stored index, so the next exposure report is
        // for index 0.
        binding.autoViewPager.currentItem = 0
        position = 0

        // Starts auto scrolling and reports the first item's exposure each time new data arrives.
        setVisibleToUser(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The click handler is set again on each attach.
        bindClickListener()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops auto scrolling and blocks exposure reports while the view is detached.
        setVisibleToUser(false)
    }

    private inner class ViewAdapter(data: List<SquareTrendFeedBannerCardItemUiState>) :
        PagerAdapter() {

        private val items: MutableList<SquareTrendFeedBannerCardItemUiState> = mutableListOf()
        /**
         * Keyed by the position the pager passes in, not by list index, so each looping position
         * gets its own view; entries stay after destroyItem so the view can be reused.
         */
        private val viewCache = mutableMapOf<Int, View?>()

        private var dataPosition: Int = 0

        init {
            setData(data, 0)
        }

        fun getItem(position: Int): SquareTrendFeedBannerCardItemUiState? {
            return if (position in 0 until count) {
                items[position]
            } else {
                null
            }
        }

        /**
         * Wraps positions past the end back into the list using modulo; positions already in range
         * are returned unchanged.
         */
        fun getRealPosition(position: Int): Int {
            return if (position > count - 1) position % count else position
        }

        fun setData(data: List<SquareTrendFeedBannerCardItemUiState>, dataPosition: Int) {
            this.items.clear()
            this.items.addAll(data)
            // Keeps the indicator's dot count in step with the data and moves it back to the first
            // dot.
            binding.llIndicator.setCount(count)
            binding.llIndicator.setIndex(0)
            this.dataPosition = dataPosition
        }

        override fun getCount(): Int = items.size

        override fun isViewFromObject(view: View, obs: Any): Boolean = obs == view

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val realPosition = getRealPosition(position)
            val itemData = items[realPosition]
            // Reuses the cached view for this pager position, or inflates a new one and caches it.
            val view = viewCache[position]?: LayoutInflater.from(container.context)
                .inflate(R.layout.square_trend_feed_banner_detail_item_provider, container, false)
                .apply {
                    viewCache[position] = this
                }
            // Only add once
            if (view.parent == null) {
                container.addView(view)
            }
            // Because of this cast, the layout's root must be an ImageView; the item's subtitle
            // string is passed to the loader as the image source.
            GlideImageLoader.loadImage(view.context, itemData.subtitle.toString(), view as ImageView)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes the page from the pager but keeps it in viewCache for reuse.
            container.removeView(viewCache[position])
        }
    }
}
