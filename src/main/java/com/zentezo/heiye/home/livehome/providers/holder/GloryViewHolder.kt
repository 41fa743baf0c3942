/*
 * Shows a looping, auto-advancing pager of GloryBannerItem pages with a dot indicator, reports
 * each room's exposure at most once per shared id set, and opens the live studio when a page is
 * clicked. The holder wraps an inner PagerAdapter in an InfiniteLoopViewPagerAdapter. Pager
 * positions can run past the item count, so toRealPosition folds them onto real indices before
 * items are read or the indicator moves. setData replaces the items and then notifies the loop
 * adapter. Resume, pause and visibility callbacks start or stop auto-run and restart idle
 * indicator animations.
 */
package com.zentezo.heiye.home.livehome.providers.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.livehome.mvp.model.GloryHolderData
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CircleIndicatorView
import com.zentezo.hy.basic.ui.widget.viewPager.AutoRunViewPager
import com.zentezo.hy.basic.ui.widget.viewPager.InfiniteLoopViewPagerAdapter
import com.zentezo.hy.common.glide.GlideUtils
import com.opensource.svgaplayer.SVGAImageView
import com.dorvinia.cylavik.lzlogan.Logz
import density.DensityUtils
import homebean.GloryBannerItem
import livestats.LiveRoomStatsTracker
import svgahelper.SvgaPlayHelper

/**
 * The set is stored by reference, so ids added here are seen by the caller and by any other holder
 * given the same set, and ids already in it are never reported again.
 */
class GloryViewHolder(view: View, set: HashSet<Long>) :
    LzViewHolder<GloryHolderData>(view) {

    private var viewPager: AutoRunViewPager
    var indicatorView: CircleIndicatorView
        private set
    private var viewAdapter: ViewAdapter
    private var loopAdapter: InfiniteLoopViewPagerAdapter

    // 记录曝光过的 room id
    private var exposedRoomIds: HashSet<Long>

    init {
        this.exposedRoomIds = set
        viewPager = view.findViewById(R.id.viewpager)
        indicatorView = view.findViewById<CircleIndicatorView>(R.id.indicator).apply {
            setDefaultColor(context.resources.getColor(R.color.black_10))
            setDotColor(context.resources.getColor(R.color.black_40))
            // Sizes are pixels scaled by density: at density 3 the dot radius is 6 and the dot
            // padding 24.
            setRadius(DensityUtils.roundToInt(context.resources.displayMetrics.density * 2))
            setDotPadding(DensityUtils.roundToInt(context.resources.displayMetrics.density * 8))
        }
        // This must run after exposedRoomIds and indicatorView are assigned, because ViewAdapter's
        // init calls setItems, which writes to the indicator and reads the exposure set.
        viewAdapter = ViewAdapter(mutableListOf())
        loopAdapter = InfiniteLoopViewPagerAdapter(viewAdapter)
        // The pager only sees the loop wrapper, while viewAdapter is still called directly for
        // items, positions and animations.
        viewPager.adapter = loopAdapter
        viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                MethodTracer.start(114768)
                // With 3 items, pager position 7 folds to index 1, so the indicator highlights the
                // second dot.
                indicatorView.setIndex(viewAdapter.toRealPosition(position))
                viewAdapter.getItem(position)?.let {
                    // Checking the shared set before adding it keeps each liveId to one exposure
                    // report, even when the loop brings the same page back.
                    if (!exposedRoomIds.contains(it.liveId)) {
                        LiveRoomStatsTracker.getInstance().reportExposure(it.liveId)
                        exposedRoomIds.add(it.liveId)
                    }
                }
                MethodTracer.end(114768)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    fun setData(list: List<GloryBannerItem>) {
        MethodTracer.start(114789)
        Logz.tag(GloryViewHolder::class.java.simpleName).d("setData ${list.size}")
        // setItems also resets the indicator to index 0 and may report the first item, and the
        // loop adapter is notified afterwards so the pager rebuilds its pages from the new list.
        viewAdapter.setItems(list)
        loopAdapter.notifyDataSetChanged()
        MethodTracer.end(114789)
    }

    override fun onResume() {
        MethodTracer.start(114790)
        super.onResume()
        // Auto-run and idle indicator animations resume together, while onPause only stops
        // auto-run and leaves the animations to playPendingAnims.
        viewPager.startAutoRun()
        viewAdapter.playPendingAnims()
        MethodTracer.end(114790)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        MethodTracer.start(114792)
        super.onVisibilityChanged(visible)
        // Hiding only stops auto-run, and showing restarts it and replays any indicator animation
        // that is attached but idle.
        if (visible) {
            viewPager.startAutoRun()
            viewAdapter.playPendingAnims()
        } else {
            viewPager.stopAutoRun()
        }
        MethodTracer.end(114792)
    }

    override fun onPause() {
        MethodTracer.start(114791)
        super.onPause()
        viewPager.stopAutoRun()
        MethodTracer.end(114791)
    }

    /**
     * Supplies the real pages and caches one inflated view per pager position, reusing it whenever
     * that position is instantiated again.
     */
    inner class ViewAdapter(source: List<GloryBannerItem>) : PagerAdapter() {

        private val items = mutableListOf<GloryBannerItem>()

        /**
         * Keyed by the raw pager position, not the real index, so two positions that fold to the
         * same item keep separate views, and entries are never removed, not even by destroyItem.
         */
        private val viewsByPosition = mutableMapOf<Int, View>()

        init {
            setItems(source)
        }

        override fun getCount(): Int {
            MethodTracer.start(114781)
            val size: Int = items.size
            MethodTracer.end(114781)
            return size
        }

        override fun isViewFromObject(v: View, obs: Any): Boolean {
            MethodTracer.start(114780)
            // Matches because instantiateItem returns the page's root view itself as the key
            // object.
            val result = obs == v
            MethodTracer.end(114780)
            return result
        }

        fun setItems(source: List<GloryBannerItem>) {
            MethodTracer.start(114774)
            this.items.clear()
            this.items.addAll(source)
            // count is already the new list size here, so the indicator gets one dot per item and
            // restarts at the first dot.
            indicatorView.setCount(count)
            indicatorView.setIndex(0)
            // The item at index 0 is reported on every data change because it is the page shown
            // first, and later pages are reported from onPageSelected.
            this.items.firstOrNull()?.let {
                if (!exposedRoomIds.contains(it.liveId)) {
                    LiveRoomStatsTracker.getInstance().reportExposure(it.liveId)
                    exposedRoomIds.add(it.liveId)
                }
            }
            MethodTracer.end(114774)
        }

        fun getItem(position: Int): GloryBannerItem? {
            MethodTracer.start(114775)
            val realPosition = toRealPosition(position)
            // Out-of-range positions return null instead of throwing, and each return path ends
            // its trace before returning.
            if (realPosition >= 0 && realPosition < count) {
                val item = items[realPosition]
                MethodTracer.end(114775)
                return item
            }
            MethodTracer.end(114775)
            return null
        }

        // 已附着到窗口但未在播放的指示动画重新开始播放
        fun playPendingAnims() {
            MethodTracer.start(114776)
            // Every cached view is visited, including ones detached by destroyItem, and the
            // attached-to-window check skips those.
            viewsByPosition.forEach {
                val indicator = it.value.findViewById<SVGAImageView>(R.id.indicator)
                if (!indicator.h() && indicator.isAttachedToWindow()) {
                    SvgaPlayHelper.play(indicator, "svga/anim_live_playing.svga", true)
                }
            }
            MethodTracer.end(114776)
        }

        fun toRealPosition(position: Int): Int {
            MethodTracer.start(114777)
            // Positions past the last item wrap by modulo: with 4 items, position 9 gives 1 and
            // position 3 stays 3.
            val result = if (position > count - 1) {
                position % count
            } else {
                position
            }
            MethodTracer.end(114777)
            return result
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            MethodTracer.start(114778)
            Logz.tag(ViewAdapter::class.java.simpleName).d("instantiateItem position = $position")
            val realPosition = toRealPosition(position)
            val item = items[realPosition]

            // The view is inflated without a parent and added below by hand, so a cached view is
            // only re-added after destroyItem has detached it.
            if (viewsByPosition[position] == null) {
                viewsByPosition[position] = LayoutInflater.from(container.context).inflate(
                    R.layout.home_view_glory_item, null
                )
            }

            val root = viewsByPosition[position]
            // A view that already has a parent is not added again, because addView would throw for
            // a view that is already attached.
            if (root!!.parent == null) {
                container.addView(root)
            }

            val ivBg: ImageView = root.findViewById(R.id.iv_bg)
            val tvCount: TextView = root.findViewById(R.id.tv_count)
            val tvTitle: TextView = root.findViewById(R.id.tv_title)
            val tvDesc: TextView = root.findViewById(R.id.tv_description)
            SvgaPlayHelper.play(root.findViewById<SVGAImageView>(R.id.indicator), "svga/anim_live_playing.svga", true)

            // A cached view can be reused for a different item, so every field is reassigned on
            // each instantiation.
            GlideUtils.loadRoundImage(root.context, item.cover, ivBg, 8)
            tvCount.text = item.count().toString()
            tvTitle.text = item.title
            tvDesc.text = item.description

           // The listener captures this call's item, so re-instantiating the position replaces it,
           // and startTrace and reportSafely bracket the navigation and the click report.
           root.setOnClickListener { v ->
                CobraClickReport.startTrace(v)
                ModuleServiceUtil.LiveService.liveModuleService.startLiveStudioActivity(v.context, item.liveId)
                LiveRoomStatsTracker.getInstance().reportClick(item.liveId)
                CobraClickReport.reportSafely(0)
            }

            MethodTracer.end(114778)
            return root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            MethodTracer.start(114779)
            // This only detaches the view, which stays in viewsByPosition for the next
            // instantiateItem at the same position.
            container.removeView(viewsByPosition[position])
            MethodTracer.end(114779)
        }

    }
}
