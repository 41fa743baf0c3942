/*
 * Lays out the seat views of a chorus room as two fixed rows that never scroll. Seats whose
 * seatItemStyle is 10 or 11 form a top row at y 0, and every other seat forms a bottom row placed
 * below it. Each layout pass reads the seat list from the onSeatList callback, so that list has to
 * line up with the adapter positions. calculateItemWidth gives the widths and
 * calculateSeatPositions gives the x positions, and measureChild sizes each view before it is
 * placed. The first full layout of each row starts a one-time entrance animation, and the running
 * animators are kept so that a new run or a window detach can end them.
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
import kotlin.math.max

class LiveLanmeBexChorusSingleLayoutManager(
    private val onSeatList: () -> List<LiveFunSeat>
) : RecyclerView.LayoutManager() {

    companion object {}

    /**
     * True until the top row's scale-in has run once. Nothing sets it back to true, so each
     * manager instance animates the top row only on its first laid-out pass.
     */
    private var isTopAnimationPlayed = true
    /**
     * Same one-time rule for the bottom row's fade-in. It is cleared only when the bottom row
     * actually has views.
     */
    private var isBottomAnimationPlayed = true

    /**
     * Holds the animators from the latest run only so that cancelTopAnimations and
     * cancelBottomAnimations can end them. It is null when none is tracked.
     */
    private var topAnimators: List<ObjectAnimator>? = null
    private var bottomAnimators: List<ObjectAnimator>? = null

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Auto-measure lets RecyclerView take its size from the children laid out here, so a
     * wrap_content height follows the two rows.
     */
    override fun isAutoMeasureEnabled(): Boolean = true

    override fun canScrollHorizontally(): Boolean = false

    override fun canScrollVertically(): Boolean = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        // Pre-layout is skipped entirely, so no predictive item animations run and only the real
        // pass places views.
        if (state.isPreLayout) return
        // Every attached view is scrapped first, so each pass rebuilds both rows from scratch
        // through getViewForPosition.
        detachAndScrapAttachedViews(recycler)
        val allSeats = onSeatList.invoke()
        // 计算顶部麦位的下标（seatItemStyle==11或10视为顶部）
        val topSeatIndexes = allSeats.mapIndexedNotNull { index, seat ->
            if (seat.seatItemStyle == 11||seat.seatItemStyle == 10) index else null
        }
        // This returns after the scrap, so with no top seat nothing is shown at all, even when
        // bottom seats exist.
        if (topSeatIndexes.isEmpty()) return // 没有顶部麦位不做渲染
        // 计算底部麦位列表
        val topSeatCount = topSeatIndexes.size
        // The bottom row keeps list order. For example, styles [11, 0, 0, 10] give top indexes [0,
        // 3] and bottom indexes [1, 2].
        val bottomSeatIndexes =
            allSeats.indices.filterNot { it in topSeatIndexes.toSet() }
        // --- 顶部麦位等宽平铺 + 居中 ---
        val screenWidth = width
        // The divisor never drops below 4, so a short top row keeps quarter widths and is centred.
        // With width 1080 and 2 seats, each seat is 270 wide and the first starts at x 270.
        val topItemWidth = screenWidth / (topSeatCount.coerceAtLeast(4))
        // --- 底部麦位等分宽度均分屏幕最大可用宽度 ---
        val bottomItemWidth =
            calculateItemWidth(bottomSeatIndexes.size, width, getDp(56))

        // The bottom row starts at the larger of 142dp and the tallest top child.
        var currentTopHeight = getDp(142)
        // 顶部麦位（等宽）
        if (topSeatIndexes.isNotEmpty()) {
            val seatCount = topSeatCount
            var startX = ((screenWidth - seatCount * topItemWidth) / 2).coerceAtLeast(0)
            val topAnimatedViews = mutableListOf<View>()
            topSeatIndexes.forEach { position ->
                val child = recycler.getViewForPosition(position)
                addView(child)
                measureChild(child, topItemWidth)
                val childWidth = getDecoratedMeasuredWidth(child)
                val childHeight = getDecoratedMeasuredHeight(child)
                currentTopHeight = max(currentTopHeight, childHeight)
                layoutDecoratedWithMargins(
                    child,
                    startX,
                    0,
                    startX + childWidth,
                    0 + childHeight
                )
                startX += childWidth
                topAnimatedViews.add(child)
            }
            // 顶部 item 首次缩放动画
            if (isTopAnimationPlayed) {
                isTopAnimationPlayed = false
                animateScaleIn(topAnimatedViews)
            }
        }
        // 底部麦位
        val bottomStartPositions =
            calculateSeatPositions(
                bottomSeatIndexes.size,
                bottomItemWidth,
                width
            )
        val bottomAnimatedViews = mutableListOf<View>()
        // containerIndex is the slot in the bottom row and i is the adapter position, so the x
        // position follows slot order.
        bottomSeatIndexes.forEachIndexed { containerIndex, i ->
            val child = recycler.getViewForPosition(i)
            addView(child)
            measureChild(child, bottomItemWidth)
            val childWidth = getDecoratedMeasuredWidth(child)
            val childHeight = getDecoratedMeasuredHeight(child)
            val left = bottomStartPositions.getOrElse(containerIndex) { 0 }
            val right = left + childWidth
            val top = currentTopHeight
            // The rect is 3dp taller than the measured height, so the child is laid out 3dp taller
            // than it measured.
            val bottom = top + childHeight + getDp(3)
            layoutDecoratedWithMargins(child, left, top, right, bottom)
            bottomAnimatedViews.add(child)
        }
        // 底部 item 淡入动画
        if (isBottomAnimationPlayed && bottomAnimatedViews.isNotEmpty()) {
            isBottomAnimationPlayed = false
            fadeInChildren(bottomAnimatedViews)
        }
    }

    /**
     * 测量子View：宽度固定为itemWidthPx，高度按布局参数测量。
     *
     * @param child 待测量的子View对象。
     * @param itemWidthPx 子View的宽度，单位为像素。
     */
    private fun measureChild(child: View, itemWidthPx: Int) {
        // The cast relies on the views carrying RecyclerView.LayoutParams, as
        // generateDefaultLayoutParams supplies.
        val lp = child.layoutParams as RecyclerView.LayoutParams
        // 创建一个矩形对象，用于计算子View的ItemDecoration偏移量
        val decorRect = Rect()
        calculateItemDecorationsForChild(child, decorRect)
        // 垂直方向已占用的空间：装饰偏移 + 外边距
        val heightUsed =
            decorRect.top + decorRect.bottom + lp.topMargin + lp.bottomMargin
        val childWidthSpec =
            View.MeasureSpec.makeMeasureSpec(itemWidthPx, View.MeasureSpec.EXACTLY)
        // With an UNSPECIFIED parent spec, a fixed lp.height gives an EXACTLY spec of that height.
        // WRAP_CONTENT or MATCH_PARENT gives UNSPECIFIED, which lets the child pick its own
        // height.
        val childHeightSpec =
            ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                heightUsed,
                lp.height
            )
        // 测量子View的大小
        child.measure(childWidthSpec, childHeightSpec)
    }

    /**
     * 计算座位的位置数组
     *
     * 7 个座位时两端各留边距、间隙均分；其他数量时整体居中
     *
     * @param seatCount 座位数量
     * @param itemWidthPx 每个座位的宽度（像素）
     * @param screenWidth 屏幕宽度（像素）
     * @return 每个座位的左侧起始坐标
     */
    private fun calculateSeatPositions(
        seatCount: Int,
        itemWidthPx: Int,
        screenWidth: Int
    ): IntArray {
        // An empty array matches an empty bottom row.
        if (seatCount <= 0) return IntArray(0)
        if (seatCount == 7) {
            // 第一个座位在左边距 4dp 位置，最后一个座位在右边 4dp 位置
            val sideMargin = getDp(4) // 获取4dp对应的像素值作为边距
            // 计算可用宽度：屏幕总宽度 - 左右各预留的边距宽度 - 所有座位占用的宽度总和
            val availableWidth =
                (screenWidth - sideMargin * 2 - seatCount * itemWidthPx).coerceAtLeast(0)
            val gapCount = seatCount - 1 // 计算间隙数量：座位数量-1
            // 每个间隙基础宽度
            val gapBase = if (gapCount > 0) availableWidth / gapCount else 0
            // 剩余像素，分配给前 remainder 个间隙（均匀分布剩余空间）
            val remainder = if (gapCount > 0) availableWidth % gapCount else 0
            val result = IntArray(seatCount)
            var currentLeft = sideMargin
            // 遍历所有座位，计算每个座位的左边位置
            for (i in 0 until seatCount) {
                result[i] = currentLeft
                // 如果不是最后一个座位，计算下一个座位的位置
                if (i < gapCount) {
                    // 间隙基础宽度 + 如果是前 remainder 个间隙则额外加1像素（均匀分布剩余空间），再加上一个座位宽度
                    val step = gapBase + (if (i < remainder) 1 else 0) + itemWidthPx
                    currentLeft += step
                }
            }
            return result
        }
        // 其他座位数量时，按居中方式计算起始坐标
        val totalWidth = seatCount * itemWidthPx
        // Example: 3 seats of 168 in a width of 1080 give a total of 504 and a start of 288, so
        // the lefts are 288, 456 and 624. A row wider than the screen starts at 0 and overflows to
        // the right.
        val startLeft = ((screenWidth - totalWidth) / 2).coerceAtLeast(0) // 计算起始左坐标，确保不小于0

        val result = IntArray(seatCount)
        for (i in 0 until seatCount) {
            // 计算当前座位的左坐标
            result[i] = startLeft + i * itemWidthPx
        }
        return result

    }

    /**
     * 计算每个item应该分配的宽度（向下取整以确保所有item都能放进可用宽度）
     * @param itemCount item数量
     * @param screenWidth 容器的宽度
     * @param defaultMaxWidth 默认 item的最大宽度
     * @return 每个item的宽度
     */
    private fun calculateItemWidth(
        itemCount: Int,
        screenWidth: Int,
        defaultMaxWidth: Int
    ): Int {
        // The usable width leaves 4dp on each side, the same margin the 7-seat layout uses.
        val maxItemWidth =
            (screenWidth - getDp(4) * 2).coerceAtLeast(0)
        // No items or no room falls back to the default width.
        if (itemCount <= 0 || maxItemWidth <= 0) return defaultMaxWidth
        // 定义最小宽度为32dp
        val minItemWidth = getDp(32)
        // 计算理论上等分宽度，向下取整
        val equalDistributionWidth = maxItemWidth / itemCount
        // 如果所有item的默认宽度加起来不超过可用宽度，则直接使用defaultMaxWidth
        if (itemCount * defaultMaxWidth <= maxItemWidth) {
            return defaultMaxWidth
        }
        // 计算理论宽度：取较小值，但不小于最小宽度，且不能超过等分宽度（向下取整确保能放下）
        val theoreticalWidth =
            defaultMaxWidth.coerceAtMost(equalDistributionWidth).coerceAtLeast(minItemWidth)
                .coerceAtMost(equalDistributionWidth)
        // The floor of 1 matters only when the usable width is smaller than the item count.
        return theoreticalWidth.coerceAtLeast(1) // 确保至少为1像素
    }

    /**
     * 顶部 item 缩放动画（从 0.8 → 1.0）
     */
    private fun animateScaleIn(views: List<View>) {
        cancelTopAnimations() // 结束上次的动画
        // Each view gets its own animator. The start values are also set directly on the view, so
        // it begins small and transparent.
        topAnimators = views.map { v ->
            v.scaleX = 0.8f
            v.scaleY = 0.8f
            v.alpha = 0f
            val scaleXHolder =
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f, 1.0f)
            val scaleYHolder =
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f, 1.0f)
            val alphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
            ObjectAnimator.ofPropertyValuesHolder(v, scaleXHolder, scaleYHolder, alphaHolder).apply {
                duration = 400
                startDelay = 0L
                interpolator = LinearInterpolator() // 线性插值器
                start()
            }
        }
    }

    /**
     * 底部 item 淡入动画
     */
    private fun fadeInChildren(views: List<View>) {
        cancelBottomAnimations()
        bottomAnimators = views.map { v ->
            v.alpha = 0f
            ObjectAnimator.ofFloat(v, View.ALPHA, 0f, 1f).apply {
                duration = 300
                startDelay = 0
                interpolator = LinearInterpolator() // 线性插值器
                start()
            }
        }
    }

    /**
     * 结束顶部动画
     */
    private fun cancelTopAnimations() {
        // end() jumps each animator to its final values, so an interrupted run leaves views at
        // full scale and alpha rather than stuck partway.
        topAnimators?.forEach { it.end() }
        topAnimators = null
    }

    /**
     * 结束底部动画
     */
    private fun cancelBottomAnimations() {
        bottomAnimators?.forEach { it.end() }
        bottomAnimators = null
    }

    /**
     * RecyclerView从窗口分离时调用，结束所有进行中的动画
     *
     * @param view 分离的RecyclerView实例
     * @param recycler RecyclerView的回收器
     */
    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        // Only the animators are ended. The played flags stay cleared, so re-attaching does not
        // replay the entrance.
        super.onDetachedFromWindow(view, recycler)
        // 停止动画
        cancelTopAnimations()
        cancelBottomAnimations()
    }

}
