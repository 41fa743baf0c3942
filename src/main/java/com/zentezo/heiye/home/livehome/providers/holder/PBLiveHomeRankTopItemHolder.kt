/*
 * Shows a list of rank entries as a looping, auto-advancing pager with a dot indicator, and
 * reports which entry is shown or clicked. ViewAdapter holds the entries and builds one
 * HomeLiveRankListTopView per pager position. InfiniteLoopViewPagerAdapter wraps it, and
 * toRealPosition turns pager positions back into list indexes. bindData replaces the list and
 * resets the indicator. The attach, detach and visibility hooks start and stop auto-run, and each
 * start also reports the entry currently shown.
 */
package com.zentezo.heiye.home.livehome.providers.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.livehome.views.HomeLiveRankListTopView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CircleIndicatorView
import com.zentezo.hy.basic.ui.widget.viewPager.AutoRunViewPager
import com.zentezo.hy.basic.ui.widget.viewPager.InfiniteLoopViewPagerAdapter
import com.dorvinia.cylavik.commonbusiness.R as CommonR
import mathutil.RoundUtils
import rankmodel.RankTopEntry
import rankmodel.RankTopItemBean
import com.dorvinia.cylavik.common.base.utils.DensityUtils

/**
 * Either listener may be null; a null itemVisibleListener turns off all visibility reports.
 */
class PBLiveHomeRankTopItemHolder(
    view: View,
    private val itemClickListener: ((View, RankTopEntry) -> Unit)?,
    private val itemVisibleListener: ((RankTopEntry) -> Unit)?
) : LzViewHolder<RankTopItemBean>(view) {

    private var rankTopLayout: ConstraintLayout? = null
    private var viewPager: AutoRunViewPager? = null
    private var indicatorView: CircleIndicatorView? = null

    private var viewAdapter: ViewAdapter? = null
    private var loopAdapter: InfiniteLoopViewPagerAdapter? = null
    /**
     * Data index of the selected page, not the pager position; it stays 0 until the first page
     * change.
     */
    private var currentPosition: Int = 0

    init {
        initViews()
    }

    /**
     * Radius and dot spacing are 3 and 7 times the screen density, rounded, so they keep the same
     * look on any screen.
     */
    private fun initViews() {
        rankTopLayout = findView(R.id.rankTopView)
        viewPager = findView(R.id.viewpager)
        indicatorView = findView(R.id.indicator)
        indicatorView?.let {
            it.setDefaultColor(it.context.resources.getColor(CommonR.color.white_50))
            it.setDotColor(it.context.resources.getColor(CommonR.color.white))
            it.setRadius(RoundUtils.roundToInt(it.context.resources.displayMetrics.density * 3))
            it.setDotPadding(RoundUtils.roundToInt(it.context.resources.displayMetrics.density * 7))
        }
        viewAdapter = ViewAdapter(mutableListOf())
        loopAdapter = InfiniteLoopViewPagerAdapter(viewAdapter)
        viewPager?.adapter = loopAdapter
        // Auto-run stays off until the holder is attached or becomes visible.
        viewPager?.stopAutoRun()
        viewPager?.setAutoRunInterval(6000)

        viewPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(p0: Int) {
                // The indicator and visibility reports both use the data index of the pager
                // position.
                currentPosition = viewAdapter?.toRealPosition(p0) ?: 0
                indicatorView?.setIndex(currentPosition)
                if (itemVisibleListener != null) {
                    notifyVisibleItem()
                }
            }
        })

        bindClickListener()
    }

    /**
     * Looks up currentPosition; an index outside the list yields null and nothing is reported.
     */
    private fun notifyVisibleItem() {
        val item = if (currentPosition >= 0)
            viewAdapter?.getItemAt(currentPosition)
        else
            null
        item?.let {
            itemVisibleListener?.invoke(it)
        }
    }

    /**
     * Called again from onViewReused so a reused holder has a listener; a click reports both the
     * click and a visibility event for the same entry.
     */
    private fun bindClickListener() {
        viewPager?.setOnClickListener { v, position ->
            viewAdapter?.getItemAt(position)?.let {
                itemClickListener?.invoke(v!!, it)
                itemVisibleListener?.invoke(it)
            }
        }
    }

    /**
     * Replacing the data resets the indicator to page 0 but leaves currentPosition as it was.
     */
    override fun bindData(
        context: Context,
        provider: ItemProvider<RankTopItemBean, DevViewHolder<ItemBean>>,
        data: RankTopItemBean,
        position: Int
    ) {
        super.bindData(context, provider, data, position)
        viewAdapter?.setData(data.rankList)
        // The loop adapter wraps viewAdapter, so it must be notified to rebuild pages for the new
        // list.
        loopAdapter?.notifyDataSetChanged()
    }

    /**
     * Reports the current entry as soon as the row is attached, before any page change fires.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        viewPager?.startAutoRun()
        notifyVisibleItem()
    }

    override fun onViewReused() {
        super.onViewReused()
        bindClickListener()
    }

    override fun onVisibilityChanged(isVisibleToUser: Boolean) {
        super.onVisibilityChanged(isVisibleToUser)
        if (isVisibleToUser) {
            viewPager?.startAutoRun()
            notifyVisibleItem()
        } else {
            viewPager?.stopAutoRun()
        }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        viewPager?.stopAutoRun()
    }

    override fun isVisibleOnScreen(): Boolean {
        return DensityUtils.isViewVisible(itemView, 1F)
    }

    /**
     * Pages are built here; the loop adapter sees the count and items through it.
     */
    inner class ViewAdapter(source: List<RankTopEntry>) : PagerAdapter() {

        private val dataList = mutableListOf<RankTopEntry>()

        /**
         * Keyed by pager position, not data index, so two positions showing the same entry get
         * separate views.
         */
        private val viewCache = mutableMapOf<Int, View>()

        init {
            setData(source)
        }

        fun getItemAt(realBannerPosition: Int): RankTopEntry? {
            if (realBannerPosition < 0 || realBannerPosition >= count) {
                return null
            }

            return dataList[realBannerPosition]
        }

        // Maps a pager position onto an index of the data list.
        fun toRealPosition(position: Int): Int {
            // Positions past the end wrap by modulo, e.g. with 3 entries position 7 maps to 7 % 3
            // = 1; smaller positions, negatives included, come back unchanged.
            return if (position > count - 1) {
                position % count
            } else {
                position
            }
        }

        fun bindView(entry: RankTopEntry, view: View) {
            (view as HomeLiveRankListTopView?)?.setData(entry)
        }

        /**
         * Copies the list, so later changes to the caller's list do not reach the pager.
         */
        fun setData(list: List<RankTopEntry>) {
            dataList.clear()
            dataList.addAll(list)
            indicatorView?.setCount(count)
            indicatorView?.setIndex(0)
        }


        /**
         * The view is only detached; it stays in viewCache for reuse.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obs: Any) {
            container.removeView(viewCache[position])
        }

        override fun getCount(): Int {
            return dataList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val realPosition = toRealPosition(position)
            val entry = dataList[realPosition]
            // A cached view for this position is reused and rebound to whatever entry the position
            // now maps to.
            val itemView = if (viewCache[position] != null) {
                viewCache[position]!!
            } else {
                val view = HomeLiveRankListTopView(container.context)
                viewCache[position] = view
                view
            }
            // Adds the view only if it has no parent, so a view still attached is not added twice.
            if (itemView.parent == null) {
                container.addView(itemView)
            }
            bindView(entry, itemView)
            return itemView
        }

        /**
         * instantiateItem returns the view itself as the page key, so identity with the view is
         * enough.
         */
        override fun isViewFromObject(v: View, obs: Any): Boolean {
            return obs == v
        }

    }
}
