/*
 * Shows an auto-scrolling, looping pager of GloryCard items with a dot indicator. Cards live in
 * the inner ViewAdapter, which is wrapped by InfiniteLoopViewPagerAdapter for the pager. Page
 * selection moves the indicator and reports each card id's exposure only once per shared set.
 * Visibility callbacks start or stop auto-run and restart the SVGA animations, and setData swaps
 * the list before notifying the wrapper.
 */
package com.zentezo.zalnera.livebusiness.kotlin.livehome.provider.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.opensource.svgaplayer.SVGAImageView
import com.zalnera.common.glide.GlideImageLoader
import com.dorvinia.cylavik.common.base.utils.SVGAUtil
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.widget.viewPager.AutoRunViewPager
import com.dorvinia.cylavik.common.base.views.widget.CircleIndicatorView
import com.zentezo.hy.basic.ui.widget.viewPager.InfiniteLoopViewPagerAdapter
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.live.views.activitys.LiveStudioActivity
import com.dorvinia.cylavik.livebusiness.livehome.managers.LiveCardExposureManager
import com.dorvinia.cylavik.livebusiness.livehome.models.GloryItemModel
import com.dorvinia.cylavik.livebusiness.livehome.models.bean.GloryCard
import com.dorvinia.cylavik.lzlogan.Logz
import kotlin.math.roundToInt

class GloryViewHolder(view: View, set: HashSet<Long>) : LzViewHolder<GloryItemModel>(view) {

    /**
     * The set arrives by reference, so ids added here are also seen by the caller and by any other
     * holder given the same set.
     */
    private var mExposeSet: HashSet<Long> = set

    var pager: AutoRunViewPager = view.findViewById(R.id.viewpager)
    var indicator: CircleIndicatorView = view.findViewById<CircleIndicatorView>(R.id.indicator).apply {
        this.setDefaultColor(context.resources.getColor(R.color.black_10))
        this.setDotColor(context.resources.getColor(R.color.black_40))
        // Sizes are converted from dp to pixels: at density 3 the radius is 6 px and the dot
        // padding is 24 px.
        this.setRadius((context.resources.displayMetrics.density * 2).roundToInt())
        this.setDotPadding((context.resources.displayMetrics.density * 8).roundToInt())
    }
    private val innerAdapter = ViewAdapter(mutableListOf())
    /**
     * The pager gets the wrapper while the data stays in innerAdapter, so pager positions go
     * through getRealPosition before indexing cards.
     */
    private val adapter = InfiniteLoopViewPagerAdapter(innerAdapter)

    init {
        pager.adapter = adapter
        pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                indicator.setIndex(innerAdapter.getRealPosition(position))
                // getData returns null for a position outside the list, which skips the report.
                innerAdapter.getData(position)?.let {
                    if (!mExposeSet.contains(it.id)) {
                        LiveCardExposureManager.getInstance().reportExposure(it.id)
                        mExposeSet.add(it.id)
                    }
                }
            }
        })
    }

    override fun onViewInvisible() {
        super.onViewInvisible()
        pager.stopAutoRun()
    }

    override fun onViewVisible() {
        super.onViewVisible()
        pager.startAutoRun()
        // This restarts the animation on any cached page whose SVGA stopped while the row was
        // hidden.
        innerAdapter.updateItemAnimation()
    }

    fun setData(list: List<GloryCard>) {
        Logz.tag(GloryViewHolder::class.java.simpleName).d("setData ${list.size}")
        innerAdapter.setData(list)
        // The inner list is replaced before notifying, so the wrapper reads the new count when it
        // rebuilds pages.
        adapter.notifyDataSetChanged()
    }

    override fun onViewEnter(enter: Boolean) {
        super.onViewEnter(enter)
        if (enter) {
            pager.startAutoRun()
            innerAdapter.updateItemAnimation()
        } else {
            pager.stopAutoRun()
        }
    }

    inner class ViewAdapter(source: List<GloryCard>) : PagerAdapter() {

        private val mDataList = mutableListOf<GloryCard>()
        // Item views cached by pager position
        private val mCacheViews = mutableMapOf<Int, View>()

        init {
            setData(source)
        }

        // Maps a looping pager position onto the data list
        fun getRealPosition(position: Int): Int {
            // Positions past the end wrap around: with 3 cards, position 7 gives 1 and position 2
            // stays 2.
            return if (position > count - 1) {
                position % count
            } else {
                position
            }
        }

        fun setData(source: List<GloryCard>) {
            this.mDataList.clear()
            this.mDataList.addAll(source)
            // The dots are reset to the new count with the first one active.
            indicator.setCount(count)
            indicator.setIndex(0)
            // The first card is reported here because it is shown without any page selection
            // event.
            this.mDataList.firstOrNull()?.let {
                if (!mExposeSet.contains(it.id)) {
                    LiveCardExposureManager.getInstance().reportExposure(it.id)
                    mExposeSet.add(it.id)
                }
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The view stays in mCacheViews, so a later instantiateItem for the same position
            // re-adds it instead of inflating.
            container.removeView(mCacheViews[position])
        }

        override fun getCount(): Int {
            return mDataList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            Logz.tag(ViewAdapter::class.java.simpleName).d("instantiateItem position = $position")
            val realPosition = getRealPosition(position)
            val dataItem = mDataList[realPosition]
            // The cache is keyed by pager position, not real position, so two positions showing
            // the same card each get their own view.
            val view = mCacheViews[position] ?: LayoutInflater.from(container.context).inflate(R.layout.view_glory_item, null).apply {
                mCacheViews[position] = this
            }
            // A cached view that is still attached is not added again, since adding a child that
            // already has a parent throws.
            if (view.parent == null) {
                container.addView(view)
            }
            val bg = view.findViewById<ImageView>(R.id.iv_bg)
            val count = view.findViewById<TextView>(R.id.tv_count)
            val title = view.findViewById<TextView>(R.id.tv_title)
            val description = view.findViewById<TextView>(R.id.tv_description)
            val svga = view.findViewById<SVGAImageView>(R.id.indicator)
            SVGAUtil.loadAnimation(svga,
                    "svga/anim_live_playing.svga", true)
            GlideImageLoader.displayRoundImage(view.context, dataItem.cover, bg, 8)
            count.text = dataItem.count.toString()
            title.text = dataItem.title
            description.text = dataItem.description
            // A click opens the studio for this card's id and then records the click for the same
            // id.
            view.setOnClickListener {
                LiveStudioActivity.start(it.context, dataItem.id)
                LiveCardExposureManager.getInstance().reportClick(dataItem.id)
            }
            return view
        }

        override fun isViewFromObject(v: View, obs: Any): Boolean {
            // instantiateItem returns the item view itself, so the key object and the page view
            // are one instance.
            return obs == v
        }

        fun getData(position: Int): GloryCard? {
            val realPosition = getRealPosition(position)
            return if (realPosition >= 0 && count > realPosition) {
                mDataList[realPosition]
            } else {
                null
            }
        }

        fun updateItemAnimation() {
            mCacheViews.values.forEach {
                val svga = it.findViewById<SVGAImageView>(R.id.indicator)
                // Only attached views that are not already animating are reloaded; detached cached
                // views are left alone.
                if (!svga.isAnimating) {
                    if(svga.isAttachedToWindow){
                        SVGAUtil.loadAnimation(svga, "svga/anim_live_playing.svga", true)
                    }
                }
            }
        }
    }
}
