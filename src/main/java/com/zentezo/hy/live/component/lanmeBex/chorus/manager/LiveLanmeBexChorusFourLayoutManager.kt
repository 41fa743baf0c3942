/*
 * Lays out chorus seats in a non-scrolling RecyclerView as two rows: seats whose style puts them
 * in the invite area go in a centered top row of fixed 80dp slots, and every other seat goes in a
 * bottom row of four overlapping slots centered below it. Each layout pass asks onSeatList for the
 * current seats, splits their indices into top and bottom positions, then measures and places each
 * view. The top row's height decides where the bottom row starts. A fade-in runs once per row per
 * instance, and its animators are kept so they can be ended on detach.
 */
package com.zentezo.hy.live.component.lanmeBex.chorus.manager

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat

/**
 * 四人合唱 LayoutManager
 *
 * 布局：顶部邀请区居中 + 底部四个占位位置横向平均
 */
class LiveLanmeBexChorusFourLayoutManager(
    private val onSeatList: () -> List<LiveFunSeat>
) : RecyclerView.LayoutManager() {

    companion object {}

    /**
     * Animators from the last top fade-in, kept so they can be ended later; the pending flag lets
     * that fade-in run only on the first layout that places top seats, for the life of this
     * instance.
     */
    private var topAnimators: List<ObjectAnimator>? = null
    private var topAnimationPending = true

    /**
     * Same pair for the bottom row; its flag is cleared only once at least one bottom view has
     * been laid out.
     */
    private var bottomAnimators: List<ObjectAnimator>? = null
    private var bottomAnimationPending = true

    /**
     * The MATCH_PARENT width never reaches sizing, because measureChild always gives each child an
     * exact width.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    /**
     * Neither direction scrolls, so no scroll offset is kept and every seat is placed inside the
     * visible bounds.
     */
    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false

    /**
     * end() jumps each running animator to its final values, so views are left at full scale and
     * alpha 1.
     */
    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        cancelTopAnimations()
        cancelBottomAnimations()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val itemCount = state.itemCount
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        // Pre-layout is skipped, so no predictive item animations are computed; only the real pass
        // places views.
        if (state.isPreLayout) return

        // Current children go to scrap so getViewForPosition can hand the same views back below.
        detachAndScrapAttachedViews(recycler)

        // Seat indices are used directly as adapter positions, so this list must match the adapter
        // in order and length.
        val seatList = onSeatList.invoke()
        // seatItemStyle 为 11 或 10 的座位排在顶部邀请区
        val topSeatPositions = seatList
            .mapIndexedNotNull { index, funSeat ->
                when (funSeat.seatItemStyle) {
                    11, 10 ->
                        index

                    else -> null
                }
            }
        // With no top seat the pass stops here and adds no views.
        if (topSeatPositions.isEmpty()) return

        // The remaining indices, in ascending order, fill the bottom slots left to right.
        val bottomSeatPositions = seatList.indices - topSeatPositions.toSet()

        val topChildViews = mutableListOf<View>()
        // The top row is at least 120dp tall and grows to its tallest child; the bottom row starts
        // at this y.
        var topRowHeight = 120.dp
        if (topSeatPositions.isNotEmpty()) {
            val topSlotWidth = 80.dp
            val topTotalWidth = topSlotWidth * topSeatPositions.size
            // Centered run of 80dp slots: for example, two invites in a 360dp-wide view take 160dp
            // and start at 100dp; if they are wider than the view, they start at 0.
            var currentLeft = ((width - topTotalWidth) / 2).coerceAtLeast(0)

            for (position in topSeatPositions) {
                val child = recycler.getViewForPosition(position)
                addView(child)
                measureChild(child, topSlotWidth)

                val childWidth = getDecoratedMeasuredWidth(child)
                val childHeight = getDecoratedMeasuredHeight(child)
                topRowHeight = maxOf(topRowHeight, childHeight)

                layoutDecoratedWithMargins(
                    child,
                    currentLeft,
                    0,
                    currentLeft + childWidth,
                    childHeight
                )
                topChildViews.add(child)
                currentLeft += childWidth
            }

            if (topAnimationPending) {
                topAnimationPending = false
                animateTopChildren(topChildViews)
            }
        }

        val bottomItemWidth = computeItemWidth(width, 68.dp)
        val bottomSeatOffsets = computeSeatOffsets(bottomItemWidth, width)
        val bottomChildViews = mutableListOf<View>()

        for ((index, position) in bottomSeatPositions.withIndex()) {
            val child = recycler.getViewForPosition(position)
            addView(child)
            measureChild(child, bottomItemWidth)

            val childWidth = getDecoratedMeasuredWidth(child)
            val childHeight = getDecoratedMeasuredHeight(child)
            // The nth bottom seat takes the nth of the offsets built for four slots.
            val startLeft = bottomSeatOffsets[index]

            // The bottom edge gets 3dp more than the measured height, which adds blank space below
            // each bottom seat.
            layoutDecoratedWithMargins(
                child,
                startLeft,
                topRowHeight,
                startLeft + childWidth,
                topRowHeight + childHeight + 3.dp
            )
            bottomChildViews.add(child)
        }

        if (bottomAnimationPending && bottomChildViews.isNotEmpty()) {
            bottomAnimationPending = false
            animateBottomChildren(bottomChildViews)
        }
    }

    /**
     * The width is forced to exactWidth; the height follows the child's own layout param against
     * an unbounded parent, so WRAP_CONTENT measures freely and a fixed height is kept, with
     * decoration insets and vertical margins passed in as padding.
     */
    private fun measureChild(child: View, exactWidth: Int) {
        val layoutParams = child.layoutParams as RecyclerView.LayoutParams
        val insets = Rect()
        calculateItemDecorationsForChild(child, insets)

        val verticalInsets =
            insets.top + insets.bottom + layoutParams.topMargin + layoutParams.bottomMargin
        child.measure(
            View.MeasureSpec.makeMeasureSpec(exactWidth, View.MeasureSpec.EXACTLY),
            ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                verticalInsets,
                layoutParams.height
            )
        )
    }

    /**
     * 底部四个位置的宽度：放得下时用期望宽度，否则按容器平均分配（不小于 32dp）。
     */
    fun computeItemWidth(containerWidthPx: Int, preferredWidthPx: Int): Int {
        // The negative spacing makes neighbours overlap by 4dp. For 68dp items, four fit when the
        // container is at least 4*68-12 = 260dp. In a 200dp container the average is (200+12)/4 =
        // 53dp, and the result is 53dp. In a 100dp container the average is 28dp; the 32dp floor
        // raises it to 32, and the final minOf brings it back to 28.
        val spacing = (-4).dp
        val minWidth = 32.dp
        val totalSpacing = spacing * 3
        if (preferredWidthPx * 4 + totalSpacing <= containerWidthPx) return preferredWidthPx
        val averageWidth = ((containerWidthPx - totalSpacing) / 4).coerceAtLeast(1)
        return minOf(maxOf(minOf(preferredWidthPx, averageWidth), minWidth), averageWidth).coerceAtLeast(1)
    }

    /**
     * Centers four items that overlap by 4dp: with 68dp items in 360dp, the total is 260dp, so the
     * start is 50dp and the offsets are 50, 114, 178 and 242dp.
     */
    fun computeSeatOffsets(itemWidthPx: Int, containerWidthPx: Int): IntArray {
        val itemSpacing = (-4).dp
        val totalWidth = itemWidthPx * 4 + itemSpacing * 3
        val startLeft = ((containerWidthPx - totalWidth) / 2).coerceAtLeast(0)
        return IntArray(4) { index ->
            startLeft + index * (itemWidthPx + itemSpacing)
        }
    }

    /**
     * Ends any earlier top animators, then sets each view to 0.8 scale and alpha 0 before it is
     * drawn, so there is no flash at full size; each view then grows and fades in linearly over
     * 400ms.
     */
    private fun animateTopChildren(topChildren: List<View>) {
        cancelTopAnimations()
        val animators = ArrayList<ObjectAnimator>(topChildren.size)
        topChildren.forEach { child ->
            child.scaleX = 0.8f
            child.scaleY = 0.8f
            child.alpha = 0f

            animators += ObjectAnimator.ofPropertyValuesHolder(
                child,
                PropertyValuesHolder.ofFloat(
                    View.SCALE_X,
                    0.8f,
                    1f
                ),
                PropertyValuesHolder.ofFloat(
                    View.SCALE_Y,
                    0.8f,
                    1f
                ),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
            ).apply {
                duration = 400L
                startDelay = 0L
                interpolator = LinearInterpolator()
                start()
            }
        }
        topAnimators = animators
    }

    /**
     * Fades each bottom view in from alpha 0 over 300ms, after ending any earlier bottom
     * animators.
     */
    private fun animateBottomChildren(bottomChildren: List<View>) {
        cancelBottomAnimations()
        val animators = ArrayList<ObjectAnimator>(bottomChildren.size)
        bottomChildren.forEach { child ->
            child.alpha = 0f

            animators += ObjectAnimator.ofFloat(child, View.ALPHA, 0f, 1f).apply {
                duration = 300L
                startDelay = 0L
                interpolator = LinearInterpolator()
                start()
            }
        }
        bottomAnimators = animators
    }

    private fun cancelTopAnimations() {
        topAnimators?.forEach { animator ->
            animator.end()
        }
        topAnimators = null
    }

    private fun cancelBottomAnimations() {
        bottomAnimators?.forEach { animator ->
            animator.end()
        }
        bottomAnimators = null
    }

    /**
     * With auto-measure on, RecyclerView sizes itself from the bounds of the children laid out in
     * onLayoutChildren.
     */
    override fun isAutoMeasureEnabled(): Boolean = true
}
