/*
 * Keeps the rows' shape in step with the list by applying the view mode to each attached child
 * after setViewMode, after each layout pass and after each scroll step. When the center force flag
 * is set, scrolling that comes to rest triggers a horizontal smooth scroll that moves the child
 * closest to the center into the center.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView whose rows are reshaped by a view mode after every layout and scroll. With the
 * center force on, an idle list scrolls so that the row nearest its center sits in the center.
 */
class AccompanyElfMainCircleRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var viewMode: AccompanyElfMainItemViewMode? = null
    /**
     * The flag is off by default; only setNeedCenterForce turns it on.
     */
    private var needCenterForce = false

    fun setViewMode(mode: AccompanyElfMainItemViewMode) {
        viewMode = mode
        applyViewMode()
    }

    fun setNeedCenterForce(need: Boolean) {
        needCenterForce = need
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The mode is reapplied after layout because children can be added, rebound or moved
        // during a layout pass.
        applyViewMode()
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        applyViewMode()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (needCenterForce && state == SCROLL_STATE_IDLE) {
            scrollNearestToCenter()
        }
    }

    private fun applyViewMode() {
        val mode = viewMode ?: return
        for (i in 0 until childCount) {
            // Only attached children are reshaped; rows that come into view are reshaped on the
            // next scroll or layout pass.
            mode.applyToView(getChildAt(i), this)
        }
    }

    private fun scrollNearestToCenter() {
        // Only the horizontal center is measured, and the scroll below moves along x only.
        val center = width / 2
        var offset = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // For example, with width 1000 and a child spanning 600 to 800, the child's center is
            // 700 and its offset is 200, so smoothScrollBy(200, 0) moves that child's center to
            // 500.
            val childOffset = (child.left + child.right) / 2 - center
            if (Math.abs(childOffset) < Math.abs(offset)) {
                offset = childOffset
            }
        }
        // MAX_VALUE means there were no children, and 0 means the nearest child is already
        // centered, so no scroll starts.
        if (offset != Int.MAX_VALUE && offset != 0) {
            smoothScrollBy(offset, 0)
        }
    }
}
