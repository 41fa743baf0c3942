/*
 * Lays out chorus seats in a fixed, non-scrolling RecyclerView: seats whose seatItemStyle is 11 or
 * 10 go in a top area, and every other seat goes in one centered row beneath it. On each pass,
 * onLayoutChildren reads the seat list from the constructor callback, uses each list index as the
 * adapter position, and splits the positions into top and bottom groups. Exactly five top seats
 * get the staggered two-level pattern from layoutTopRow, and any other count is placed side by
 * side and centered. The bottom row starts below the tallest part of the top area, takes its seat
 * width from computeSeatWidth and its left edges from computeBottomRowPositions. Each group fades
 * in once per manager instance, and detaching from the window ends any running animation.
 */
package com.zentezo.hy.live.component.lanmeBex.chorus.manager

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import kotlin.math.roundToInt

/**
 * 合唱 5 座布局
 *
 * 关键点：
 *  - 顶部座位（seatItemStyle 为 11 或 10）满 5 个时分两排错落排布，否则等宽居中横排；
 *  - 底部其余座位以 -4 dp 间距居中排布，放不下时收缩宽度（不小于 32 dp）。
 *
 */
class LiveLanmeBexChorusFiveLayoutManager(
    private val onSeatList: () -> List<LiveFunSeat>
) : RecyclerView.LayoutManager() {

    // --- 动画相关 ---
    private var pendingTopAnimation = true
    /**
     * Set to false the first time each group is animated and never reset here, so each entrance
     * animation plays at most once per instance.
     */
    private var pendingBottomAnimation = true
    private var topAnimators: MutableList<ObjectAnimator>? = null
    private var bottomAnimators: MutableList<ObjectAnimator>? = null

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

    /**
     * ObjectAnimator.end() jumps each view to its final values, so a detached list keeps its seats
     * at full alpha and scale 1.
     */
    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        // 结束动画
        cancelTopAnimations()
        cancelBottomAnimations()
    }

    /**
     * With auto-measure, RecyclerView runs this layout during measuring and sizes a wrap_content
     * parent from the children's bounds.
     */
    override fun isAutoMeasureEnabled(): Boolean = true

    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        // Every seat is placed in each real layout pass, so the pre-layout pass adds nothing.
        if (state.isPreLayout) return

        detachAndScrapAttachedViews(recycler)

        // Seat indices are used directly as adapter positions, so the callback's list must line up
        // with the adapter's items.
        val seats = onSeatList()

        // seatItemStyle 为 11 或 10 的座位放在顶部
        val topPositionsSorted = mutableListOf<Int>()
        seats.forEachIndexed { index, seat ->
            if (seat.seatItemStyle == 11 ||
                seat.seatItemStyle == 10
            ) {
                topPositionsSorted.add(index)
            }
        }

        // With no top seat, nothing is laid out, bottom seats included, and the scrapped views are
        // simply left in the scrap.
        if (topPositionsSorted.isEmpty()) {
            return
        }
        val bottomPositions = seats.indices.filter { it !in topPositionsSorted }

        val topItemWidth = getDp(80)
        val bottomItemWidth = computeSeatWidth(bottomPositions.size, width, getDp(68))

        val topRowHeight = getDp(145)
        var maxTopHeight = topRowHeight
        val topChildren = mutableListOf<View>()

        // The 145 dp floor keeps the bottom row at the same height whether the top area is
        // staggered or a single row.
        if (topPositionsSorted.size == 5) {
            maxTopHeight = maxOf(
                maxTopHeight,
                layoutTopRow(
                    recycler = recycler,
                    topPositionsSorted = topPositionsSorted.sorted(),
                    topItemWidthPx = topItemWidth,
                    containerWidthPx = width,
                    outTopChildren = topChildren
                )
            )
        } else {
            val totalTopWidth = topPositionsSorted.size * topItemWidth
            // Example at density 3 with width 1080: three top seats are 3 × 240 = 720 px wide, so
            // the first starts at 180. The value is clamped to 0 when the seats are wider than the
            // container.
            var left = ((width - totalTopWidth) / 2).coerceAtLeast(0)
            topPositionsSorted.forEach { position ->
                val child = recycler.getViewForPosition(position)
                addView(child)
                measureChildWithWidth(child, topItemWidth)
                val w = getDecoratedMeasuredWidth(child)
                val h = getDecoratedMeasuredHeight(child)
                maxTopHeight = maxOf(maxTopHeight, h)
                layoutDecoratedWithMargins(child, left, 0, left + w, h)
                left += w
                topChildren.add(child)
            }
        }

        // 顶部一次性动画
        if (pendingTopAnimation) {
            pendingTopAnimation = false
            startTopAnimations(topChildren)
        }

        // bottom：其余座位
        val bottomRowTop = maxTopHeight
        val startPositions =
            computeBottomRowPositions(bottomPositions.size, bottomItemWidth, width)

        val bottomChildren = mutableListOf<View>()
        bottomPositions.forEachIndexed { idx, position ->
            val child = recycler.getViewForPosition(position)
            addView(child)
            measureChildWithWidth(child, bottomItemWidth)

            val w = getDecoratedMeasuredWidth(child)
            val h = getDecoratedMeasuredHeight(child)
            val left = startPositions[idx]
            val top = bottomRowTop

            // The layout rectangle is 3 dp taller than the measured height, so each bottom seat is
            // laid out with that extra room at its bottom.
            layoutDecoratedWithMargins(child, left, top, left + w, top + h + getDp(3))
            bottomChildren.add(child)
        }

        // bottom 一次性动画：当 bottom 有 child 时才触发
        if (pendingBottomAnimation && bottomChildren.isNotEmpty()) {
            pendingBottomAnimation = false
            startBottomAnimations(bottomChildren)
        }
    }

    /**
     * Width is EXACTLY the given value. Height comes from lp.height with an UNSPECIFIED parent, so
     * a fixed height is honoured and wrap_content or match_parent lets the child choose its own
     * height.
     */
    private fun measureChildWithWidth(child: View, exactWidth: Int) {
        val lp = child.layoutParams as RecyclerView.LayoutParams
        // 计算 decorations
        val insets = Rect()
        calculateItemDecorationsForChild(child, insets)

        val widthSpec = View.MeasureSpec.makeMeasureSpec(exactWidth, View.MeasureSpec.EXACTLY)
        val heightSpec = ViewGroup.getChildMeasureSpec(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            insets.top + insets.bottom + lp.topMargin + lp.bottomMargin,
            lp.height
        )
        child.measure(widthSpec, heightSpec)
    }

    private fun computeSeatWidth(
        count: Int,
        containerWidthPx: Int,
        defaultWidthPx: Int
    ): Int {
        // A negative gap makes neighbouring seats overlap by 4 dp, so the row needs count × width
        // minus 4 dp per gap.
        if (count <= 0 || containerWidthPx <= 0) return defaultWidthPx

        val totalGap = getDp(-4) * (count - 1)
        val required = count * defaultWidthPx + totalGap

        // Example at density 3 with five seats: 5 × 204 − 48 = 972, which fits in 1080, so 204 px
        // is kept.
        if (required <= containerWidthPx) return defaultWidthPx

        val minWidth = getDp(32)
        // Example with five seats in 720 px: (720 + 48) / 5 = 153.
        val fitWidth =
            ((containerWidthPx - totalGap) / count).coerceAtLeast(1)

        // Because the chain ends with coerceAtMost(fitWidth) and coerceAtLeast(1), the result is
        // never above fitWidth or the default width and never below 1. In the 720 px example it
        // returns 153.
        return fitWidth
            .coerceAtMost(defaultWidthPx)
            .coerceAtLeast(minWidth)
            .coerceAtMost(fitWidth)
            .coerceAtLeast(1)
    }

    /**
     * 1、第 2、4 个座位在最上方，间隙 56dp，整体居中；
     * 2、第 1、3、5 个座位下移 28dp，第 3 个绝对居中，两侧与其间隙 56dp。
     */
    private fun layoutTopRow(
        recycler: RecyclerView.Recycler,
        topPositionsSorted: List<Int>,
        topItemWidthPx: Int,
        containerWidthPx: Int,
        outTopChildren: MutableList<View>
    ): Int {
        // Throws IllegalArgumentException for any other count. The caller only calls this with
        // exactly five positions.
        require(topPositionsSorted.size == 5)
        val gap1 = getDp(56)
        val gap2 = getDp(28)
        // measure + add
        val children = topPositionsSorted.map { pos ->
            recycler.getViewForPosition(pos).also { addView(it) }
                .also { measureChildWithWidth(it, topItemWidthPx) }
        }

        val widths = children.map { getDecoratedMeasuredWidth(it) }
        val heights = children.map { getDecoratedMeasuredHeight(it) }

        // Indices are into the sorted five, so children[1] and children[3] are the second and
        // fourth top seats. They form the upper pair, centered as one block.
        val leftBlockWidth = widths[1] + gap1 + widths[3]
        var leftX = ((containerWidthPx - leftBlockWidth) / 2).coerceAtLeast(0)
        layoutDecoratedWithMargins(
            children[1],
            leftX,
            0,
            leftX + widths[1],
            heights[1]
        )
        leftX += widths[1] + gap1
        layoutDecoratedWithMargins(
            children[3],
            leftX,
            0,
            leftX + widths[3],
            heights[3]
        )

        // This is the left edge of the middle lower seat. Example at density 3 with width 1080 and
        // 240 px seats: 540 − 120 = 420.
        val centerX = (containerWidthPx / 2f - widths[2] / 2f).roundToInt()
        // Continuing the example: 420 − 168 − 240 = 12. This value and the right seat's position
        // are not clamped, so a narrow container can push them outside its edges.
        var leftX1 = centerX - gap1 - widths[0]
        layoutDecoratedWithMargins(
            children[0],
            leftX1,
            gap2,
            leftX1 + widths[0],
            gap2 + heights[0]
        )
        layoutDecoratedWithMargins(
            children[2],
            centerX,
            gap2,
            centerX + widths[2],
            gap2 + heights[2]
        )
        // Continuing the example: 420 + 240 + 168 = 828, so this seat ends at 1068. The upper pair
        // sits at 216 and 624.
        leftX1 = centerX + widths[2] + gap1
        layoutDecoratedWithMargins(
            children[4],
            leftX1,
            gap2,
            leftX1 + widths[4],
            gap2 + heights[4]
        )

        // All five views are handed back so the caller can animate them. The order has no visual
        // effect because every animator starts at once with no delay.
        outTopChildren.addAll(listOf(children[1], children[3], children[0], children[2], children[4]))

        // 返回顶部行高度（用于 bottom 行起始 top）
        return gap2 + maxOf(heights[0], heights[2], heights[4])
    }

    /**
     * 等分居中排布
     */
    private fun computeBottomRowPositions(
        count: Int,
        itemWidth: Int,
        containerWidthPx: Int
    ): IntArray {
        // Example at density 3 with five 204 px seats in 1080: the row is 972 wide, so the seats
        // start at 54 and step by 192, giving 54, 246, 438, 630 and 822.
        if (count <= 0) return IntArray(0)
        val gap = getDp(-4)
        val totalWidth = count * itemWidth + (count - 1) * gap
        val startLeft = ((containerWidthPx - totalWidth) / 2).coerceAtLeast(0)

        return IntArray(count) { i ->
            startLeft + i * (itemWidth + gap)
        }
    }


    // 播放 top 动画
    private fun startTopAnimations(topChildren: List<View>) {
        // Ends any earlier set first, so those views snap to their final values before being reset
        // to the start state.
        cancelTopAnimations()
        val animators = mutableListOf<ObjectAnimator>()
        for (child in topChildren) {
            // The start values are set before start() so the views don't flash at full size and
            // opacity before the first animation frame.
            child.scaleX = 0.8f
            child.scaleY = 0.8f
            child.alpha = 0f

            val animator = ObjectAnimator.ofPropertyValuesHolder(
                child,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f, 1f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
            ).apply {
                duration = 400
                startDelay = 0
                interpolator = LinearInterpolator()
            }
            animator.start()
            animators += animator
        }
        // The list is kept so cancelTopAnimations and onDetachedFromWindow can end these
        // animators.
        topAnimators = animators
    }

    private fun cancelTopAnimations() {
        // end() rather than cancel(), so interrupted views are left fully shown instead of stuck
        // partly faded.
        topAnimators?.forEach { it.end() }
        topAnimators = null
    }

    // 播放 bottom 动画
    private fun startBottomAnimations(bottomChildren: List<View>) {
        cancelBottomAnimations()
        val animators = mutableListOf<ObjectAnimator>()

        for (child in bottomChildren) {
            // Only alpha is animated here. The bottom seats keep their scale and fade in over 300
            // ms, shorter than the 400 ms top animation.
            child.alpha = 0f
            val animator = ObjectAnimator.ofFloat(child, View.ALPHA, 0f, 1f).apply {
                duration = 300
                startDelay = 0
                interpolator = LinearInterpolator()
            }
            animator.start()
            animators += animator
        }
        bottomAnimators = animators
    }

    private fun cancelBottomAnimations() {
        // Like cancelTopAnimations, this ends the animators so the bottom seats finish fully
        // visible, then drops the list.
        bottomAnimators?.forEach { it.end() }
        bottomAnimators = null
    }

    companion object
}
