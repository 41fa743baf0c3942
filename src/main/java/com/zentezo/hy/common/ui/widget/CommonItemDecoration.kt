/*
 * Divider decoration for a RecyclerView. getItemOffsets reserves a strip above each row, and
 * onDraw paints a translucent black rectangle into that strip just above each visible child. Both
 * methods skip adapter position 0 unless drawTopDivider is set, so the space reserved and the
 * lines drawn stay in step.
 */
package com.zentezo.hy.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A hairline between the rows of a list dialog. With drawTopDivider the first row gets one above
 * it too, separating the list from a title shown over it.
 */
class CommonItemDecoration(context: Context, private val drawTopDivider: Boolean) : RecyclerView.ItemDecoration() {

    /**
     * Half a dp in pixels, truncated but never below 1: at density 1.5 that is 0.75, giving 0 and
     * then 1 px; at density 3 it is 1.5, giving 1 px.
     */
    private val dividerHeight = maxOf(1, (0.5f * context.resources.displayMetrics.density).toInt())

    private val paint = Paint().apply { color = Color.parseColor("#1A000000") }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = if (position > 0 || drawTopDivider) dividerHeight else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Children without an adapter position get neither an offset nor a line.
            if (position == RecyclerView.NO_POSITION || (position == 0 && !drawTopDivider)) continue
            val bottom = child.top.toFloat()
            c.drawRect(left, bottom - dividerHeight, right, bottom, paint)
        }
    }
}
