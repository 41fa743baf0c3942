/*
 * Lays out up to nine seat views at fixed, mirrored spots for a dating room, without scrolling.
 * onLayoutChildren scraps the current views, and fillLayout walks every position from 0, measuring
 * each view and passing it to layoutChild. Position 0 sits at the top-left and sets currentTop,
 * the baseline that every later position offsets from, so it must be laid out first in each pass.
 * Positions 1 and 2, 3 and 8, 4 and 7, and 5 and 6 form pairs mirrored around the centre line at
 * the same height.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.layoutmananger

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import androidx.recyclerview.widget.RecyclerView.Recycler
import androidx.recyclerview.widget.RecyclerView.State
import com.zentezo.hy.basic.ext.getDp
import com.dorvinia.cylavik.lzlogan.Logz

/**
 * 约会房专用LayoutManager
 *
 * 按固定位置排布座位，不支持滑动
 */
@StabilityInferred(parameters = 0)
class MiteViaLayoutManager : LayoutManager() {

    companion object {}

    /**
     * Top of the second row. It is written only when position 0 is laid out and is read by
     * positions 1 to 8.
     */
    private var currentTop = 0

    /**
     * 第二行相对第一个座位底部的偏移
     */
    private var firstItemOffset = getDp(-10)

    /**
     * 第二行座位与中线之间的距离
     */
    private var horizontalGap = getDp(6)

    /**
     * 座位3、8距左右边缘的距离
     */
    private var edgeOffset = getDp(33)

    /**
     * 座位3、8相对第二行的纵向偏移
     */
    private var rowSpacing = getDp(42)

    /**
     * 座位4、7距左右边缘的距离
     */
    private var sideMargin = getDp(16)

    /**
     * 座位4、7相对第二行的纵向偏移
     */
    private var tallRowOffset = getDp(132)

    /**
     * 座位5、6与中线之间的距离
     */
    private var centerGap = getDp(15)

    /**
     * 座位5、6相对第二行的纵向偏移
     */
    private var bottomRowOffset = getDp(178)

    override fun generateDefaultLayoutParams(): LayoutParams? {
        return LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        )
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun onLayoutChildren(recycler: Recycler, state: State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }

        // The pre-layout pass places nothing, so predictive animations get no old positions.
        if (state.isPreLayout) {
            return
        }

        detachAndScrapAttachedViews(recycler)

        fillLayout(recycler, state)
    }

    private fun fillLayout(recycler: Recycler, state: State) {
        var pos = 0
        while (hasPosition(state, pos)) {
            val view = recycler.getViewForPosition(pos)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutChild(view, pos)
            pos++
        }
    }

    private fun hasPosition(state: State, position: Int): Boolean {
        return position in 0 until state.itemCount
    }

    private fun layoutChild(view: View, pos: Int) {
        // 获取view的实际宽高(包括margin)
        val itemWidth = measuredWidthWithMargins(view)
        val itemHeight = measuredHeightWithMargins(view)

        // 计算每个座位的位置
        var left = 0
        var top = 0

        // Any position above 8 matches no branch and is placed at the top-left like position 0.
        when (pos) {
            0 -> {
                top = 0
                left = 0
                // A negative firstItemOffset pulls the second row up over seat 0: with a height of
                // 120 and an offset of -30, currentTop is 90.
                currentTop = firstItemOffset + itemHeight
            }

            1 -> { // 第二行（中线左侧）
                // Example with width 1080, itemWidth 200 and horizontalGap 18: position 1 gets
                // left = 540 - 200 - 18 = 322 and position 2 gets left = 558, leaving 36 between
                // them.
                left = width / 2 - itemWidth - horizontalGap
                top = currentTop
            }

            2 -> { // 第二行（中线右侧）
                left = width / 2 + horizontalGap
                top = currentTop
            }
            // 右侧区域
            3 -> {
                // Measured from the right edge so that it mirrors position 8, which is measured
                // from the left by the same edgeOffset.
                left = width - edgeOffset - itemWidth
                top = currentTop + rowSpacing
            }

            4 -> {
                left = width - itemWidth - sideMargin
                top = currentTop + tallRowOffset
            }

            5 -> {
                left = width / 2 + centerGap
                top = currentTop + bottomRowOffset
            }

            6 -> {
                left = width / 2 - itemWidth - centerGap
                top = currentTop + bottomRowOffset
            }

            7 -> {
                left = sideMargin
                top = currentTop + tallRowOffset
            }

            8 -> {
                left = edgeOffset
                top = currentTop + rowSpacing
            }
        }

        val right = left + itemWidth
        val bottom = top + itemHeight
        // Logs the bounds of every child on every layout pass.
        Logz.tag("MiteViaLayoutManager").d("layoutChild:  itemWidth=$itemWidth, itemHeight=$itemHeight, position=$pos, left=$left, top=$top, right=$right, bottom=$bottom, view=$view")
        layoutDecoratedWithMargins(view, left, top, right, bottom)
    }

    /**
     * The box size includes decorations and margins, matching what layoutDecoratedWithMargins
     * takes.
     */
    private fun measuredHeightWithMargins(view: View): Int {
        val layoutParams = view.layoutParams as LayoutParams
        return getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin
    }

    private fun measuredWidthWithMargins(view: View): Int {
        val layoutParams = view.layoutParams as LayoutParams
        return getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }

}
