/*
 * 轮播图 built on a horizontal RecyclerView (CBLoopViewPager) that PagerSnapHelper settles one page
 * at a time. A row of dots and an optional bottom shadow are stacked over it in a RelativeLayout.
 * PageAdapter maps each position to a data index by taking the position modulo the page count, and
 * with looping it offers three copies of the pages. The scroll listener turns movement into
 * onPageSelected with the data index, and it recentres into the middle copy whenever scrolling
 * stops. Auto-turning is a main-thread Handler task that scrolls to the next position and posts
 * itself again while turning is set.
 */
package com.zentezo.hy.common.ui.widget.convenientbanner

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.common.ui.widget.convenientbanner.holder.CBViewHolderCreator
import com.zentezo.hy.common.ui.widget.convenientbanner.holder.Holder
import com.zentezo.hy.common.ui.widget.convenientbanner.listener.OnItemClickListener
import com.zentezo.hy.common.ui.widget.convenientbanner.listener.OnPageChangeListener
import com.zentezo.hy.common.ui.widget.convenientbanner.view.CBLoopViewPager

/**
 * 轮播图：横向整页滑动的列表，底部圆点指示器，可循环、可自动翻页。
 * With looping on, the pages are repeated three times and the pager is kept in the middle copy, so
 * it can scroll past either end.
 */
class ConvenientBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val viewPager = CBLoopViewPager(context)
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val snapHelper = PagerSnapHelper()
    private val indicatorLayout = LinearLayout(context)
    private val shadowView = View(context)

    private var adapter: PageAdapter? = null
    private var canLoop = true
    /**
     * Data index last reported to onPageSelected. The value -1 makes the next dispatch report even
     * index 0.
     */
    private var currentIndex = -1
    private var autoTurningTime = 0L
    /**
     * Set by startTurning and cleared by stopTurning. onAttachedToWindow reads it to queue the
     * task again after a detach.
     */
    private var turning = false
    private var onPageChangeListener: OnPageChangeListener? = null

    private val turningHandler = Handler(Looper.getMainLooper())
    private val turningTask = object : Runnable {
        override fun run() {
            // Once turning is off, a run that still arrives neither scrolls nor posts itself
            // again.
            if (!turning) return
            val pageAdapter = adapter
            val next = currentPosition() + 1
            // Without looping, the task does not scroll past the last page but keeps posting
            // itself. With looping, recentring on idle keeps the pager in the middle copy, so a
            // next position is available.
            if (pageAdapter != null && pageAdapter.itemCount > 1 && next < pageAdapter.itemCount) {
                viewPager.smoothScrollToPosition(next)
            }
            turningHandler.postDelayed(this, autoTurningTime)
        }
    }

    init {
        viewPager.layoutManager = layoutManager
        viewPager.overScrollMode = View.OVER_SCROLL_NEVER
        // The snap helper makes every fling settle on one page, which currentPosition reads back
        // through findSnapView.
        snapHelper.attachToRecyclerView(viewPager)
        addView(viewPager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // The shadow darkens the bottom of the picture behind the indicator; hidden until asked for.
        shadowView.background = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(Color.parseColor("#4D000000"), Color.TRANSPARENT)
        )
        shadowView.visibility = View.GONE
        // The shadow is 60 dp tall. It is added between the pager and the indicator, so it draws
        // over the pictures and under the dots.
        addView(shadowView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(60)).apply {
            addRule(ALIGN_PARENT_BOTTOM)
        })

        indicatorLayout.orientation = LinearLayout.HORIZONTAL
        indicatorLayout.gravity = Gravity.CENTER
        addView(indicatorLayout, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_BOTTOM)
            addRule(CENTER_HORIZONTAL)
            bottomMargin = dp(10)
        })

        viewPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Recentring happens only when the pager is idle, so the list does not jump in
                    // the middle of a drag or fling.
                    recenterIfNeeded()
                }
                onPageChangeListener?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onPageChangeListener?.onScrolled(recyclerView, dx, dy)
                // This runs on every scrolled frame, but dispatchPageSelected reports only when
                // the data index changes.
                dispatchPageSelected()
            }
        })
    }

    /**
     * Sets the pages: creator builds each page's holder, datas is what the holders show.
     */
    fun setPages(holderCreator: CBViewHolderCreator, datas: List<*>): ConvenientBanner {
        // The adapter takes canLoop as it is now; later changes go through setCanLoop.
        val pageAdapter = PageAdapter(holderCreator, datas, canLoop)
        adapter = pageAdapter
        viewPager.adapter = pageAdapter
        // Reset so the new data's first page is reported even if its index equals the previous
        // one.
        currentIndex = -1
        buildIndicator(datas.size)
        // With looping, 4 pages start at position 4, the first page of the middle copy.
        layoutManager.scrollToPosition(pageAdapter.startPosition())
        // Posted so the pages are laid out before the current one is read.
        post { dispatchPageSelected() }
        return this
    }

    /**
     * Looping needs more than one page; the current page stays where it is.
     */
    fun setCanLoop(canLoop: Boolean): ConvenientBanner {
        this.canLoop = canLoop
        val pageAdapter = adapter ?: return this
        // The data index is read before the item count changes, and the same page is then shown in
        // the new layout. For example, index 2 of 4 pages becomes position 6 when looping and 2
        // when not.
        val index = realIndex(currentPosition())
        pageAdapter.loop = canLoop
        pageAdapter.notifyDataSetChanged()
        layoutManager.scrollToPosition(pageAdapter.startPosition() + index)
        return this
    }

    fun setVisibleIndicator(visibility: Int): ConvenientBanner {
        indicatorLayout.visibility = visibility
        return this
    }

    fun setShowBannerShadown(show: Boolean): ConvenientBanner {
        shadowView.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?): ConvenientBanner {
        adapter?.itemClickListener = onItemClickListener
        // Also kept here so an adapter created later by setPages starts with this listener.
        pendingItemClickListener = onItemClickListener
        return this
    }

    fun setOnPageChangeListener(onPageChangeListener: OnPageChangeListener?): ConvenientBanner {
        this.onPageChangeListener = onPageChangeListener
        return this
    }

    /**
     * Turns to the next page every autoTurningTime milliseconds until stopTurning.
     */
    fun startTurning(autoTurningTime: Long): ConvenientBanner {
        // Drops an already queued run, so repeated calls never keep two loops going.
        stopTurning()
        this.autoTurningTime = autoTurningTime
        turning = true
        turningHandler.postDelayed(turningTask, autoTurningTime)
        return this
    }

    fun stopTurning() {
        turning = false
        turningHandler.removeCallbacks(turningTask)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The turning flag stays set, so onAttachedToWindow can resume; only the queued run is
        // dropped while detached.
        turningHandler.removeCallbacks(turningTask)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (turning) {
            turningHandler.removeCallbacks(turningTask)
            turningHandler.postDelayed(turningTask, autoTurningTime)
        }
    }

    private var pendingItemClickListener: OnItemClickListener? = null

    private fun currentPosition(): Int {
        // With no snapped child, for example before layout, this falls back to the first visible
        // position, which is -1 when nothing is shown.
        val snapView = snapHelper.findSnapView(layoutManager) ?: return layoutManager.findFirstVisibleItemPosition()
        return layoutManager.getPosition(snapView)
    }

    private fun realIndex(position: Int): Int {
        val size = adapter?.dataSize() ?: 0
        // Position -1 and an empty adapter both map to index 0. Otherwise, for example, position 9
        // with 4 pages gives index 1.
        return if (size == 0 || position < 0) 0 else position % size
    }

    private fun dispatchPageSelected() {
        val size = adapter?.dataSize() ?: 0
        if (size == 0) return
        val index = realIndex(currentPosition())
        if (index != currentIndex) {
            currentIndex = index
            updateIndicator(index)
            onPageChangeListener?.onPageSelected(index)
        }
    }

    /**
     * When looping, a pager that reached the first or last copy jumps back to the same page of the
     * middle copy.
     */
    private fun recenterIfNeeded() {
        val pageAdapter = adapter ?: return
        if (!pageAdapter.loop) return
        val size = pageAdapter.dataSize()
        if (size == 0) return
        val position = currentPosition()
        // With 4 pages the middle copy is positions 4 to 7. Stopping at 3 jumps to 7 and stopping
        // at 8 jumps to 4, both without animation, so the change does not show.
        if (position < size || position >= size * 2) {
            layoutManager.scrollToPosition(size + realIndex(position))
        }
    }

    private fun buildIndicator(count: Int) {
        indicatorLayout.removeAllViews()
        for (i in 0 until count) {
            val dot = View(context)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.WHITE)
            }
            // Dots are 6 dp wide with 3 dp on each side. updateIndicator shows the current dot
            // opaque and the others at 40% alpha.
            indicatorLayout.addView(dot, LinearLayout.LayoutParams(dp(6), dp(6)).apply {
                leftMargin = dp(3)
                rightMargin = dp(3)
            })
        }
        updateIndicator(0)
    }

    private fun updateIndicator(index: Int) {
        for (i in 0 until indicatorLayout.childCount) {
            indicatorLayout.getChildAt(i).alpha = if (i == index) 1f else 0.4f
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: 10 dp at density 2.75 gives 28 px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    private inner class PageAdapter(
        private val holderCreator: CBViewHolderCreator,
        private val datas: List<*>,
        var loop: Boolean
    ) : RecyclerView.Adapter<Holder<Any?>>() {

        // Starts with any listener passed to setOnItemClickListener before this adapter was
        // created.
        var itemClickListener: OnItemClickListener? = pendingItemClickListener

        fun dataSize(): Int = datas.size

        /**
         * The first page of the middle copy when looping, else the first page.
         */
        fun startPosition(): Int = if (loop && datas.size > 1) datas.size else 0

        override fun getItemCount(): Int {
            if (datas.isEmpty()) return 0
            // A single page is never tripled, so it does not loop.
            return if (loop && datas.size > 1) datas.size * 3 else datas.size
        }

        @Suppress("UNCHECKED_CAST")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<Any?> {
            val itemView = LayoutInflater.from(parent.context).inflate(holderCreator.layoutId, parent, false)
            return holderCreator.createHolder(itemView) as Holder<Any?>
        }

        override fun onBindViewHolder(holder: Holder<Any?>, position: Int) {
            // Maps every copy to its data index: position 6 with 4 pages binds datas[2], and a
            // click reports 2.
            val realPosition = position % datas.size
            holder.updateUI(datas[realPosition])
            holder.itemView.setOnClickListener {
                itemClickListener?.onItemClick(realPosition)
            }
        }
    }
}
