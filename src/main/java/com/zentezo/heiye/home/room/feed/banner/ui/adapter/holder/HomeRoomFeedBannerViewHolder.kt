/*
 * Shows an auto-advancing, swipeable banner inside a feed list item, with a dot indicator and
 * click and visibility callbacks to an optional listener. The holder's convert hands the group's
 * banner list to the inner ViewAdapter. The pager itself runs on an InfiniteLoopViewPagerAdapter
 * that wraps the ViewAdapter. Each page selection maps the pager position back to a real index in
 * bannerPosition, which drives the indicator and the listener reports. Auto-run is off at
 * construction and is resumed or stopped by the attach, detach and enter callbacks.
 */
package com.zentezo.heiye.home.room.feed.banner.ui.adapter.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.banner.bean.HomeRoomFeedBannerBean
import com.zentezo.heiye.home.room.feed.banner.bean.HomeRoomFeedBannerGroupBean
import com.zentezo.heiye.home.room.feed.banner.ui.adapter.itemProvider.HomeRoomFeedBannerItemProvider
import com.zalnera.base.ext.color
import com.zentezo.hy.basic.ext.dp2px
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CircleIndicatorView
import com.zentezo.hy.basic.ui.widget.viewPager.AutoRunViewPager
import com.zentezo.hy.basic.ui.widget.viewPager.InfiniteLoopViewPagerAdapter
import com.zentezo.hy.basic.utils.GridColumnUtil
import com.zentezo.hy.common.glide.GlideImageLoader
import ui.util.ScreenUtils

class HomeRoomFeedBannerViewHolder(
    view: View,
    mOnPPBannerProviderListener: HomeRoomFeedBannerItemProvider.OnBannerProviderListener?
) : LzViewHolder<HomeRoomFeedBannerGroupBean>(view) {

    private val bannerView: CardView =
        getView(R.id.bannerView) as CardView          // banner框
    private val viewPager: AutoRunViewPager =
        getView(R.id.viewpager) as AutoRunViewPager   // banner
    private val indicatorView: CircleIndicatorView =
        getView(R.id.indicator) as CircleIndicatorView   // 指示器

    /**
     * The pager only talks to loopAdapter, so after the banner list changes, loopAdapter must be
     * notified, not viewAdapter.
     */
    private var viewAdapter: ViewAdapter        // viewpager adapter
    private var loopAdapter: InfiniteLoopViewPagerAdapter    // banner 无限循环

    /**
     * Real banner index from 0 until count, shared by the click and visibility reports.
     */
    private var bannerPosition = 0          // 当前位置
    private var bannerHeight = 1    // banner高度

    private var listener = mOnPPBannerProviderListener

    init {
        // Only the height of the existing layout params is overridden, using the grid item width.
        bannerHeight = (GridColumnUtil.INSTANCE.getItemWidth())

        bannerView.layoutParams.height = bannerHeight

        indicatorView.apply {
            setDefaultColor(context.color(R.color.white_50))
            setDotColor(context.color(R.color.white))
            setRadius(context.dp2px(3))
            setDotPadding(context.dp2px(7))
        }

        viewAdapter = ViewAdapter(ArrayList())
        loopAdapter = InfiniteLoopViewPagerAdapter(
            viewAdapter
        )
        viewPager.adapter = loopAdapter

        // Auto-run stays off until onViewAttached or onViewEnter(true) resumes it.
        viewPager.stopAutoRun()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Loop positions can exceed the real count and are folded back: with 3 banners,
                // pager position 7 becomes 1.
                bannerPosition = viewAdapter.getRealPosition(position)
                indicatorView.setIndex(bannerPosition)
                // A visibility report goes out on every page change, but only when a listener was
                // given.
                if (null != listener) {
                    reportCurrentBannerVisible()
                }
            }
        })
        // getBannerBean returns null for a position outside 0 until count, so such a click sends
        // no callback.
        viewPager.setOnClickListener { view, position -> handleBannerClick(view, position) }
    }

    private fun handleBannerClick(view: View, position: Int) {
        val bean = viewAdapter.getBannerBean(position)
        bean?.let {
            listener?.onBannerClick(viewPager.context, it, bannerPosition, this.position)
        }
    }

    /**
     * This handler is installed on every attach in place of the one set in init.
     */
    private fun handleRebindClick(view: View, position: Int) {
        val bean = viewAdapter.getBannerBean(position)
        bean?.let {
            listener?.onBannerClick(viewPager.context, it, bannerPosition, this.position)
        }
    }

    /**
     * The adapter position passed in becomes startPosition, which is later sent to
     * onBannerVisible.
     */
    override fun convert(
        context: Context,
        provider: ItemProvider,
        data: HomeRoomFeedBannerGroupBean,
        position: Int
    ) {
        super.convert(context, provider, data, position)
        // A null list keeps the previous banners and skips the notify.
        data.bannerBeanList?.apply {
            viewAdapter.setData(this, position)
            loopAdapter.notifyDataSetChanged()
        }
    }

    override fun isItemVisible(): Boolean {
        // Counts as visible only when the whole item is shown vertically, since the ratio is 1.0.
        return ScreenUtils.isViewVisibleVertically(itemView, 1.0f)
    }

    private fun reportCurrentBannerVisible() {
        // This guard means nothing is reported while no valid index has been selected.
        if (bannerPosition >= 0) {
            viewAdapter.getBannerBean(bannerPosition)?.let { bean ->
                listener?.onBannerVisible(
                    itemView,
                    bean,
                    bannerPosition,
                    viewAdapter.getStartPosition()
                )
            }
        }
    }

    override fun onViewAttached() {
        super.onViewAttached()
        viewPager.setOnClickListener { view, position -> handleRebindClick(view, position) }
        viewPager.resumeAutoRun()
    }

    override fun onViewDetached() {
        super.onViewDetached()
        viewPager.stopAutoRun()

    }

    /**
     * Enter resumes paging and leave stops it, so the pager is not advanced off screen.
     */
    override fun onViewEnter(enter: Boolean) {
        if (enter) {
            viewPager.resumeAutoRun()
        } else {
            viewPager.stopAutoRun()
        }
    }

    override fun onItemVisible() {
        super.onItemVisible()
        reportCurrentBannerVisible()
    }

    inner class ViewAdapter(data: List<HomeRoomFeedBannerBean>) : PagerAdapter() {

        private val beans: MutableList<HomeRoomFeedBannerBean> = ArrayList()     // banner数据
        /**
         * Keyed by the raw pager position, not the real index, so each loop position inflates its
         * own view once.
         */
        private val views: MutableMap<Int, View> =
            mutableMapOf() // 记录已经创建的view，每个item的view只会创建一次
        private var startPosition = 0

        init {
            setData(data, 0)
        }

        fun getBannerBean(realBannerPosition: Int): HomeRoomFeedBannerBean? {
            // An index equal to count gives null: with 3 banners, index 3 returns null.
            return if (realBannerPosition in 0 until count) beans[realBannerPosition] else null
        }

        fun getStartPosition(): Int = startPosition

        fun getRealPosition(position: Int): Int {
            // A position inside the range is returned unchanged; a larger one is taken modulo
            // count, so with 4 banners position 9 gives 1.
            return if (position > count - 1) position % count else position
        }

        /**
         * Resets the indicator to dot 0 but does not notify the pager; the caller has to do that.
         */
        fun setData(data: List<HomeRoomFeedBannerBean>, dataPosition: Int) {
            beans.clear()
            beans.addAll(data)
            indicatorView.setCount(count)
            indicatorView.setIndex(0)
            startPosition = dataPosition
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The view leaves the container but stays in the cache for reuse by the same position.
            container.removeView(views[position])
        }

        override fun getCount(): Int {
            return beans.size
        }

        /**
         * The banner comes from the real index, while the view is reused or inflated per raw
         * position. The view is added only if it has no parent, and its cover image is then
         * loaded. The view itself is returned as the page key.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val realPosition = getRealPosition(position)
            val bean = beans[realPosition]
            var view = views[position]
            if (view == null) {
                view = LayoutInflater.from(container.context)
                    .inflate(R.layout.home_room_feed_banner_item_view, null)
                views[position] = view
            }
            // Adding a view that already has a parent throws in Android's ViewGroup, so a cached
            // view that is still attached is skipped.
            view.parent ?: container.addView(view)
            // 图片加载
            GlideImageLoader.loadCoverImage(
                view.context,
                bean.coverUrl,
                view as ImageView,
                false,
                343.dp,
                90.dp,
                R.drawable.common_bg_fdfcff_radius_12,
                R.drawable.common_bg_fdfcff_radius_12
            )
            return view
        }

        /**
         * Pages are keyed by their own view, so a plain equality check matches them.
         */
        override fun isViewFromObject(v: View, obs: Any): Boolean {
            return obs == v
        }
    }
}
