/*
 * Shows a feed card that pages through contest rank entries in an auto-running, looping ViewPager
 * with a dot indicator. The inner ViewAdapter holds the entries and one item view per pager
 * position, and an InfiniteLoopViewPagerAdapter wraps it as the pager's adapter. convert replaces
 * the entries and refreshes the wrapper. Page selection and clicks map pager positions back to
 * entries and pass them to the click and visibility listeners. Attach and enter(true) resume
 * auto-run, while detach and enter(false) stop it.
 */
package com.zentezo.heiye.home.room.feed.contestRank.ui.adapter.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.contestRank.bean.HomeRoomFeedContestRankDetailBean
import com.zentezo.heiye.home.room.feed.contestRank.bean.HomeRoomFeedContestRankGroupBean
import com.zentezo.heiye.home.room.feed.contestRank.ui.adapter.wiget.HomeRoomFeedContestRankItemView
import com.zalnera.base.ext.color
import com.zentezo.hy.basic.ext.dp2px
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CircleIndicatorView
import com.zentezo.hy.basic.ui.widget.viewPager.AutoRunViewPager
import com.zentezo.hy.basic.ui.widget.viewPager.InfiniteLoopViewPagerAdapter

class HomeRoomFeedContestRankViewHolder(view: View) : LzViewHolder<HomeRoomFeedContestRankGroupBean>(view) {
    private lateinit var autoRunViewPager: AutoRunViewPager
    private lateinit var indicator: CircleIndicatorView

    private var clickListener: ((View, HomeRoomFeedContestRankDetailBean) -> Unit)? = null

    private var visibleListener: ((HomeRoomFeedContestRankDetailBean) -> Unit)? = null

    private var adapter: ViewAdapter? = null
    private var loopAdapter: InfiniteLoopViewPagerAdapter? = null

    /**
     * Holds an index into the entry list rather than a pager position, and is updated in
     * onPageSelected.
     */
    var currentPosition = 0
        private set

    private val rootView: View = view

    init {
        initView()
    }

    /**
     * Does nothing when currentPosition falls outside the entries, for example when the list is
     * empty, because getBean then returns null.
     */
    private fun notifyVisible() {
        if (currentPosition >= 0) {
            adapter?.getBean(currentPosition)?.let {
                visibleListener?.invoke(it)
            }
        }
    }

    override fun convert(
        context: Context,
        provider: ItemProvider,
        data: HomeRoomFeedContestRankGroupBean,
        position: Int
    ) {
        super.convert(context, provider, data, position)
        // The indicator is shown only when there is more than one item to page through.
        data.contestRankList?.let {
            if (it.size > 1) {
                indicator.setVisible()
            } else {
                indicator.setGone()
            }
            // updateData also sets the indicator count to the new size and moves the indicator to
            // dot 0, while currentPosition keeps its previous value.
            adapter?.updateData(it)
        }
        // The wrapper is notified because it is the adapter attached to the pager.
        loopAdapter?.notifyDataSetChanged()
    }

    fun initView() {
        autoRunViewPager = rootView.findViewById(R.id.viewpager)
        indicator = rootView.findViewById(R.id.indicator)
        indicator.defaultColor = indicator.context.color(R.color.white_50)
        indicator.dotColor = indicator.context.color(R.color.white)
        indicator.radius = indicator.context.dp2px(3)
        indicator.dotPadding = indicator.context.dp2px(7)

        val viewAdapter = ViewAdapter(mutableListOf())
        adapter = viewAdapter
        loopAdapter = InfiniteLoopViewPagerAdapter(viewAdapter)
        autoRunViewPager.adapter = loopAdapter
        // Auto-run starts stopped, and onViewAttached or onViewEnter(true) starts it.
        autoRunViewPager.stopAutoRun()
        autoRunViewPager.setAutoRunInterval(6000)
        autoRunViewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Maps the looping position to an entry index. For example, with 3 entries, pager
                // position 7 gives 7 % 3 = 1. If the adapter is null the index falls back to 0.
                currentPosition = adapter?.getRealPosition(position) ?: 0
                indicator.index = currentPosition
                if (visibleListener != null) {
                    notifyVisible()
                }
            }
        })
        bindClickListener()
    }

    fun setOnItemClickListener(clickListener: ((View, HomeRoomFeedContestRankDetailBean) -> Unit)?) {
        this.clickListener = clickListener
    }

    fun setOnItemVisibleListener(visibleListener: ((HomeRoomFeedContestRankDetailBean) -> Unit)?) {
        this.visibleListener = visibleListener
    }

    fun bindClickListener() {
        // The pager reports the clicked view and position. The matching entry goes to both the
        // click and the visibility listener, and an out-of-range position fires neither.
        autoRunViewPager.setOnClickListener { view, position ->
            adapter?.getBean(position)?.let {
                clickListener?.invoke(view!!, it)
                visibleListener?.invoke(it)
            }
        }
    }

    /**
     * On attach, paging resumes and the entry at currentPosition is reported to the visibility
     * listener.
     */
    override fun onViewAttached() {
        autoRunViewPager.resumeAutoRun()
        notifyVisible()
        bindClickListener()
    }

    override fun onViewDetached() {
        autoRunViewPager.stopAutoRun()
    }

    override fun onViewEnter(enter: Boolean) {
        if (enter) {
            autoRunViewPager.resumeAutoRun()
        } else {
            autoRunViewPager.stopAutoRun()
        }
    }

    inner class ViewAdapter(source: List<HomeRoomFeedContestRankDetailBean>) : PagerAdapter() {

        /**
         * Views are cached per pager position, not per entry index, so each loop position keeps
         * its own item view. destroyItem only detaches a view, so it stays in this map.
         */
        private val views = mutableMapOf<Int, View>()
        private val items = mutableListOf<HomeRoomFeedContestRankDetailBean>()

        init {
            updateData(source)
        }

        fun getBean(realBannerPosition: Int): HomeRoomFeedContestRankDetailBean? {
            // count is items.size, so negative or past-end indices give null, and every index
            // gives null on an empty list.
            if (realBannerPosition < 0 || realBannerPosition >= count) {
                return null
            }
            return items[realBannerPosition]
        }

        fun getRealPosition(position: Int): Int {
            // Positions past the end wrap by modulo. For example, with count 4, position 9 gives
            // 1. Positions within range come back unchanged.
            return if (position > count - 1) position % count else position
        }

        fun updateData(data: List<HomeRoomFeedContestRankDetailBean>) {
            items.clear()
            items.addAll(data)
            // Keeps the indicator's dot count equal to the entry count.
            indicator.count = this.count
            indicator.index = 0
        }

        override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
            container.removeView(views[position])
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val realPosition = getRealPosition(position)
            val banner = items[realPosition]
            var view: View? = views[position]
            if (view == null) {
                view = HomeRoomFeedContestRankItemView(container.context)
                views[position] = view
            }
            // A cached view is added only when it has no parent, because Android's addView throws
            // for a child that already has one.
            if (view.parent == null) {
                container.addView(view)
            }
            (view as HomeRoomFeedContestRankItemView).setData(banner)
            // The view itself is the page key, which isViewFromObject compares against the page
            // view.
            return view
        }

        override fun isViewFromObject(v: View, obs: Any): Boolean {
            return obs == v
        }
    }
}
