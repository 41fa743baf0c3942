/*
 * Spreads fixed column and row gaps across a RecyclerView grid whose column count subclasses
 * supply through getSpanCount.
 */
package com.zentezo.hy.common.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import ui.util.ScreenUtils

abstract class BaseGridItemDecoration : RecyclerView.ItemDecoration {

    /**
     * The defaults are 13dp and 12dp converted to pixels at construction. The two-argument
     * constructor takes pixel values instead.
     */
    private var columnSpace = ScreenUtils.dpToPx(13f)
    private var rowSpace = ScreenUtils.dpToPx(12f)

    abstract fun getSpanCount(): Int

    constructor(rowSpace: Int, columnSpace: Int) {
        this.rowSpace = rowSpace
        this.columnSpace = columnSpace
    }

    constructor()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        MethodTracer.i(43597)
        super.getItemOffsets(outRect, view, parent, state)
        // Example with 3 columns and columnSpace 39: columns 0, 1 and 2 get left 0, 13, 26 and
        // right 26, 13, 0. Each inner gap is 26 + 13 = 39, outer edges get 0, and integer division
        // drops any remainder.
        val columnPosition = parent.getChildAdapterPosition(view) % getSpanCount()
        // 将列间距均摊到每一列的左右两侧
        outRect.left = columnPosition * columnSpace / getSpanCount()
        outRect.right = columnSpace - (columnPosition + 1) * columnSpace / getSpanCount()
        outRect.bottom = rowSpace
        MethodTracer.o(43597)
    }
}
