/*
 * Lays out chorus seats in a non-scrolling RecyclerView as two rows: invite-area seats go in a
 * centered top row that splits the width into at least four slots, and the rest go in a bottom row
 * sized and centered for however many seats it holds. Each pass reads the seat list from
 * onSeatList and splits its indices into top and bottom positions. It computes both slot widths,
 * places the top row, and then starts the bottom row at the top row's final height. One-time
 * fade-ins run per row, and their animators are ended when the view detaches.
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
 * 少数派合唱布局管理器
 *
 * 顶部邀请区按实际邀请数量居中，底部占位按实际数量横向居中排列。
 */
class LiveLanmeBexChorusMinorityLayoutManager(
    private val onSeatList: () -> List<LiveFunSeat>
) : RecyclerView.LayoutManager() {

    companion object {}

    /**
     * Running top animators, plus a flag that allows the top fade-in only on the first layout that
     * places top seats, for the life of this instance.
     */
    private var topAnimators: List<ObjectAnimator>? = null
    private var topAnimationPending = true

    /**
     * The bottom-row counterpart; its flag stays set until a pass actually places a bottom view.
     */
    private var bottomAnimators: List<ObjectAnimator>? = null
    private var bottomAnimationPending = true

    /**
     * The width here has no effect on sizing, since measureChild always forces an exact width.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    /**
     * Nothing scrolls, so layout never has to track an offset or fill in views as the list moves.
     */
    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false

    /**
     * Ending, rather than cancelling, leaves each animated view at scale 1 and alpha 1.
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
        // The pre-layout pass is ignored, so predictive animations get no start positions.
        if (state.isPreLayout) return

        // Scrapping first lets the views fetched below be reused from this pass's children.
        detachAndScrapAttachedViews(recycler)

        // Each index is treated as an adapter position, so this list must line up with the adapter
        // item for item.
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
        // If no seat belongs to the top area, the pass ends with no views added.
        if (topSeatPositions.isEmpty()) return

        // The indices left over, in ascending order, become the bottom seats.
        val bottomSeatPositions = seatList.indices - topSeatPositions.toSet()

        // The width is divided by at least four: in a 360dp view, two invites get 90dp each, and
        // six invites get 60dp each.
        val topSlotWidth = width / topSeatPositions.size.coerceAtLeast(4)
        val bottomItemWidth = computeItemWidth(bottomSeatPositions.size, width, 68.dp)

        val topChildViews = mutableListOf<View>()
        // The bottom row starts at this height: at least 139dp, or the tallest top child if that
        // is taller.
        var topRowHeight = 139.dp
        if (topSeatPositions.isNotEmpty()) {
            val topTotalWidth = topSlotWidth * topSeatPositions.size
            // The top run is centered: two 90dp slots in 360dp total 180dp and start at 90dp.
            var currentLeft = ((width - topTotalWidth) / 2).coerceAtLeast(0)

            for (position in topSeatPositions) {
                val child = recycler.getViewForPosition(position)
                addView(child)
                measureChild(child, topSlotWidth)

                val childWidth = getDecoratedMeasuredWidth(child)
                val childHeight = getDecoratedMeasuredHeight(child)
                topRowHeight = maxOf(topRowHeight, childHeight)

                layoutDecoratedWithMargins(child, currentLeft, 0, currentLeft + childWidth, childHeight)
                topChildViews.add(child)
                currentLeft += childWidth
            }

            if (topAnimationPending) {
                topAnimationPending = false
                animateTopChildren(topChildViews)
            }
        }

        // One offset per bottom seat, so indexing by position in bottomSeatPositions stays in
        // range.
        val bottomSeatOffsets = computeSeatOffsets(bottomSeatPositions.size, bottomItemWidth, width)
        val bottomTop = topRowHeight
        val bottomChildViews = mutableListOf<View>()
        for ((index, position) in bottomSeatPositions.withIndex()) {
            val child = recycler.getViewForPosition(position)
            addView(child)
            measureChild(child, bottomItemWidth)

            val childWidth = getDecoratedMeasuredWidth(child)
            val childHeight = getDecoratedMeasuredHeight(child)
            val startLeft = bottomSeatOffsets[index]

            // The layout bottom is 3dp below the measured height, leaving a gap under each bottom
            // seat.
            layoutDecoratedWithMargins(
                child,
                startLeft,
                bottomTop,
                startLeft + childWidth,
                bottomTop + childHeight + 3.dp
            )
            bottomChildViews.add(child)
        }

        if (bottomAnimationPending && bottomChildViews.isNotEmpty()) {
            bottomAnimationPending = false
            animateBottomChildren(bottomChildViews)
        }
    }

    /**
     * Keeps the preferred width when all items fit with the 4dp overlaps, and otherwise shares the
     * width evenly. A count or width of zero or less returns preferredWidth. For three 68dp seats
     * the need is 204-8 = 196dp, so a 360dp view keeps 68. In a 150dp view the average is
     * (150+8)/3 = 52dp; the floor is min(32, 52) = 32, so the result is 52.
     */
    private fun computeItemWidth(bottomCount: Int, containerWidth: Int, preferredWidth: Int): Int {
        if (bottomCount <= 0 || containerWidth <= 0) return preferredWidth
        val spacing = (-4).dp
        val totalSpacing = spacing * (bottomCount - 1)
        val totalPreferredWidth = preferredWidth * bottomCount + totalSpacing
        if (totalPreferredWidth <= containerWidth) return preferredWidth
        val widthWithoutSpacing = containerWidth - totalSpacing
        val averageWidth = (widthWithoutSpacing / bottomCount).coerceAtLeast(1)
        val minWidth = 32.dp
        val safeMinWidth = minOf(minWidth, averageWidth)
        val safePreferredWidth = minOf(preferredWidth, averageWidth)
        // The floor is capped at the average, so the result never exceeds the average share and is
        // at least 1px.
        return safePreferredWidth.coerceAtLeast(safeMinWidth).coerceAtMost(averageWidth).coerceAtLeast(1)
    }

    /**
     * Centers count items that overlap by 4dp: three 68dp items in 360dp total 196dp, so they
     * start at 82dp, with offsets of 82, 146 and 210dp; a count of zero gives an empty array.
     */
    private fun computeSeatOffsets(count: Int, itemWidth: Int, containerWidth: Int): IntArray {
        if (count <= 0) return IntArray(0)
        val itemSpacing = (-4).dp
        val totalWidth = itemWidth * count + itemSpacing * (count - 1)
        val startLeft = ((containerWidth - totalWidth) / 2).coerceAtLeast(0)
        return IntArray(count) { index ->
            startLeft + index * (itemWidth + itemSpacing)
        }
    }

    /**
     * The child gets exactly exactWidth. Its height comes from its layout param, measured against
     * an unbounded parent with decoration insets and vertical margins taken off as padding.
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
     * Sets each view to 0.8 scale and alpha 0 before its first frame, then animates each one
     * linearly to full size and opacity over 400ms, replacing any earlier top animators.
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
     * Each bottom view fades from 0 to 1 over 300ms after any earlier bottom animators have been
     * ended.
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
        topAnimators?.forEach { it.end() }
        topAnimators = null
    }

    private fun cancelBottomAnimations() {
        bottomAnimators?.forEach { it.end() }
        bottomAnimators = null
    }

    /**
     * RecyclerView takes its own size from the children placed in onLayoutChildren.
     */
    override fun isAutoMeasureEnabled(): Boolean = true
}
