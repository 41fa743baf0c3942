/*
 * A FrameLayout that shows a looping, auto-advancing carousel of banner card images with a dot
 * indicator. renderData hands in the cards, tab name and exposure listener, then resets the pager
 * to its first page. The inner adapter holds the cards and supplies one image view per pager
 * position, wrapped in InfiniteLoopViewPagerAdapter. Each page selection maps the pager position
 * back to a card index, moves the indicator and reports that card's exposure. updateVisibility
 * gates auto-run and exposure reporting: renderData turns it on and detaching from the window
 * turns it off.
 */
package com.zentezo.heiye.home.room.feed.matchBanner.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomFeedMatchBannerBannerViewBinding
import com.zentezo.heiye.home.room.feed.matchBanner.lanvoTix.HomeRoomFeedMatchBannerLanvoTixService
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedMatchBannerBannerCardDetailItemBizModel
import com.zentezo.heiye.home.room.main.utils.HomeRoomMainLogUtil
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.widget.viewPager.InfiniteLoopViewPagerAdapter
import com.zentezo.hy.common.glide.GlideImageLoader

class HomeRoomFeedMatchBannerBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attach set to true, so the layout is added to this view; initViews touches it
     * first during init.
     */
    private val mBinding by lazy {
        HomeRoomFeedMatchBannerBannerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var viewAdapter: ViewAdapter? = null
    private var loopAdapter: InfiniteLoopViewPagerAdapter? = null
    /**
     * Holds a card index, not a raw pager position; renderData briefly sets it to -1 as a marker.
     */
    private var currentPosition: Int = 0
    private var tabName: String? = null
    /**
     * Exposure is reported and auto-run runs only while this is true.
     */
    private var visibleToUser = false
    private var bannerCardExposureListener: ((HomeRoomFeedMatchBannerBannerCardDetailItemBizModel) -> Unit)? =
        null
    private var bannerData: List<HomeRoomFeedMatchBannerBannerCardDetailItemBizModel>? = null

    init {
        initViews()
    }

    private fun bindClickListener() {
        // Bound on every attach; the handler receives the clicked position.
        mBinding.autoRunViewPager.setOnClickListener(this::onBannerItemClick)
    }

    private fun initViews() {
        mBinding.run {
            circleIndicatorView.setDefaultColor(getColor(R.color.white_50))
            circleIndicatorView.setDotColor(getColor(R.color.white))
            circleIndicatorView.setRadius(3.getDp())
            circleIndicatorView.setDotPadding(6.getDp())

            // Starts empty and is kept in a field so that the page and click callbacks can map
            // positions to cards.
            val viewAdapter = ViewAdapter(arrayListOf())
            this@HomeRoomFeedMatchBannerBannerView.viewAdapter = viewAdapter
            val pagerAdapter = InfiniteLoopViewPagerAdapter(viewAdapter)
            loopAdapter = pagerAdapter
            autoRunViewPager.setAdapter(pagerAdapter)
            // 自动轮播在可见时才开启
            autoRunViewPager.stopAutoRun()
            autoRunViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // With 3 cards, pager position 4 maps to card 1; with no adapter the index
                    // falls back to 0.
                    currentPosition =
                        this@HomeRoomFeedMatchBannerBannerView.viewAdapter?.getRealPosition(position) ?: 0
                    mBinding.circleIndicatorView.setIndex(currentPosition)
                    dispatchBannerExposure(currentPosition)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    private fun dispatchBannerExposure(position: Int) {
        val size = bannerData?.size ?: 0
        // Only an index inside the current data, and only while visible, is reported; with no data
        // nothing is sent.
        if (position in 0 until size && visibleToUser) {
            viewAdapter?.getItem(position)?.let {
                bannerCardExposureListener?.invoke(it)
            }
        }
    }

    /**
     * banner卡片点击事件
     */
    private fun onBannerItemClick(view: View?, position: Int) {
        // A position outside the card range gives null, so the click does nothing.
        viewAdapter?.getItem(position)?.let {
            it.action.goAction(context)

            HomeRoomFeedMatchBannerLanvoTixService.get()
                .onFeedMatchBannerBannerCardAppClick(
                    tabName,
                    it.bannerId
                )
        }

    }

    fun updateVisibility(visibleToUser: Boolean) {
        // Repeating the current value returns here, so a second true neither restarts auto-run nor
        // reports exposure again.
        if (this.visibleToUser == visibleToUser) return
        HomeRoomMainLogUtil.getLogProvider().e(
            "HomeRoomFeedMatchBannerBannerView",
            "onVisibleHint",
            "visibleToUser = $visibleToUser"
        )
        this.visibleToUser = visibleToUser
        if (visibleToUser) {
            mBinding.autoRunViewPager.startAutoRun()
            // Becoming visible reports the card that is already showing.
            dispatchBannerExposure(currentPosition)
        } else {
            mBinding.autoRunViewPager.stopAutoRun()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindClickListener()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Resetting the flag here lets a later updateVisibility(true) restart auto-run and report
        // exposure again.
        updateVisibility(false)
    }

    /**
     * 显示banner卡片
     */
    fun renderData(
        selectedIndex: Int,
        data: List<HomeRoomFeedMatchBannerBannerCardDetailItemBizModel>,
        tabName: String,
        bannerCardExposureListener: ((HomeRoomFeedMatchBannerBannerCardDetailItemBizModel) -> Unit)?
    ) {
        HomeRoomMainLogUtil.getLogProvider().e("HomeRoomFeedMatchBannerBannerView", "renderData", "")
        // Tab name and listener are replaced even when the data is unchanged.
        this.tabName = tabName
        this.bannerCardExposureListener = bannerCardExposureListener
        // An equal list returns before the pager is reset, so the shown card, indicator and
        // visibility stay as they were.
        if (this.bannerData == data) return
        bannerData = data
        // Dots are hidden for zero or one card.
        if (data.size <= 1) mBinding.circleIndicatorView.setGone()
        else mBinding.circleIndicatorView.setVisible()
        viewAdapter?.setData(data, selectedIndex)
        loopAdapter?.notifyDataSetChanged()
        // If setCurrentItem(0) fires onPageSelected, that callback overwrites the -1 with a real
        // index and reports the exposure, so the block below is skipped.
        currentPosition = -1
        mBinding.autoRunViewPager.setCurrentItem(0)
        // No page-selected event fires when the pager is already at page 0, so the first banner
        // is reported here instead.
        if (currentPosition == -1) {
            currentPosition = 0
            dispatchBannerExposure(currentPosition)
        }
        // If the view was already visible, the early return in updateVisibility means no second
        // exposure is sent.
        updateVisibility(true)
    }

    /**
     * Holds the card list and caches the inflated view for each pager position.
     */
    private inner class ViewAdapter(
        source: List<HomeRoomFeedMatchBannerBannerCardDetailItemBizModel>
    ) : PagerAdapter() {

        override fun getCount(): Int {
            return items.size
        }

        private var startPosition = 0
        private val items = arrayListOf<HomeRoomFeedMatchBannerBannerCardDetailItemBizModel>()
        /**
         * Keyed by the raw pager position, so two positions that map to the same card keep
         * separate views.
         */
        private val viewCache = linkedMapOf<Int, View>()
        fun getItem(position: Int): HomeRoomFeedMatchBannerBannerCardDetailItemBizModel? {
            return if (position in 0 until count) {
                items[position]
            } else null
        }

        fun getRealPosition(position: Int): Int {
            // Only positions past the last card are folded by modulo; smaller ones pass through
            // unchanged.
            return if (position > count - 1) position % count else position
        }

        init {
            setData(source, 0)
        }

        fun setData(
            source: List<HomeRoomFeedMatchBannerBannerCardDetailItemBizModel>,
            dataPosition: Int
        ) {
            items.clear()
            items.addAll(source)
            // Each data update recounts the dots and moves them back to the first card.
            mBinding.circleIndicatorView.setCount(this.count)
            mBinding.circleIndicatorView.setIndex(0)
            startPosition = dataPosition
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // The view leaves the container but stays cached, so instantiateItem can reuse it.
            container.removeView(viewCache[position])
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the page view itself as the key, so only that view matches.
            return obj == view
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val realPosition = getRealPosition(position)
            val dataItem = items[realPosition]
            // A cached view is reused for the same pager position instead of being inflated again.
            val view = if (viewCache[position] != null) {
                viewCache[position]!!
            } else {
                val view = LayoutInflater.from(container.context)
                    .inflate(R.layout.home_room_feed_match_banner_banner_item_provider, null)
                viewCache[position] = view
                view
            }
            // The view is added only when it has no parent, so a reused view is never added twice.
            if (view.parent == null) container.addView(view)
            // The layout root is cast to ImageView, and the same rounded drawable is used both
            // while loading and on failure.
            GlideImageLoader.loadImageFull(
                view.context,
                dataItem.coverURL.toString(),
                view as ImageView,
                false,
                Int.MIN_VALUE,
                Int.MIN_VALUE,
                R.drawable.common_bg_fdfcff_radius_12,
                R.drawable.common_bg_fdfcff_radius_12
            )
            return view
        }
    }

    companion object
}
