/*
 * Places seat views at fixed spots in two columns of four rows inside a RecyclerView that never
 * scrolls. onLayoutChildren clears or scraps the current views. fillLayout then fetches, adds and
 * measures every adapter position in order and hands each to layoutChild, which picks its box from
 * the position alone. Positions 0 to 3 run down the left column and 4 to 7 run back up the right
 * one, so the seats form a loop. Row tops are multiples of each view's own height, so the rows
 * line up only when all seats have the same height.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.layoutmananger

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import androidx.recyclerview.widget.RecyclerView.Recycler
import androidx.recyclerview.widget.RecyclerView.State

@StabilityInferred(parameters = 0)
class MelnoRixLayoutManager : LayoutManager() {

    companion object {}

    /**
     * Used directly as a pixel offset from the left or right edge, with no density conversion.
     */
    private var edgeMargin = 16 // 边距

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

        // The pre-layout pass places nothing, so predictive item animations get no old positions.
        if (state.isPreLayout) {
            return
        }

        // All attached views go to scrap first so that getViewForPosition can reuse them instead
        // of inflating new ones.
        detachAndScrapAttachedViews(recycler)
        fillLayout(recycler, state)
    }

    private fun fillLayout(recycler: Recycler, state: State) {
        var pos = 0
        // Every position is laid out, not only the visible ones, since the list never scrolls.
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
        val itemWidth = measuredWidthWithMargins(view)
        val itemHeight = measuredHeightWithMargins(view)

        var left = 0
        var top = 0
        var right = 0

        // Example with itemHeight 80: position 2 gets top 160, and so does position 5, so they
        // share the third row. Any position past 7 matches no branch and keeps left, top and right
        // at 0.
        when (pos) {
            0 -> { // 第一个座位 - 第一排左
                left = edgeMargin
                top = 0
                right = left + itemWidth
            }

            1 -> { // 第二个座位 - 第二排左
                left = edgeMargin
                top = itemHeight
                right = left + itemWidth
            }

            2 -> { // 第三个座位 - 第三排左
                left = edgeMargin
                top = itemHeight * 2
                right = left + itemWidth
            }

            3 -> { // 第四个座位 - 第四排左
                left = edgeMargin
                top = itemHeight * 3
                right = left + itemWidth
            }

            4 -> { // 第五个座位 - 第四排右
                // Right-column seats measure from the parent's right edge: width 360, item 100
                // gives right = 360 - 16 = 344 and left = 344 - 100 = 244.
                right = width - edgeMargin
                left = right - itemWidth
                top = itemHeight * 3
            }

            5 -> { // 第六个座位 - 第三排右
                right = width - edgeMargin
                left = right - itemWidth
                top = itemHeight * 2
            }

            6 -> { // 第七个座位 - 第二排右
                right = width - edgeMargin
                left = right - itemWidth
                top = itemHeight
            }

            7 -> { // 第八个座位 - 第一排右
                right = width - edgeMargin
                left = right - itemWidth
                top = 0
            }
        }

        val bottom = top + itemHeight
        layoutDecoratedWithMargins(view, left, top, right, bottom)
    }

    /**
     * Decoration insets plus margins give the full box that layoutDecoratedWithMargins expects, so
     * rows are spaced by that total height.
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
