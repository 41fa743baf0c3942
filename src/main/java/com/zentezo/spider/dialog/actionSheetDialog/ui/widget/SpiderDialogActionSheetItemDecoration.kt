package com.zentezo.spider.dialog.actionSheetDialog.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil

/**
 * Thin divider lines between the rows of an action sheet. With a title shown, the first row also
 * gets a line above it, separating it from the title; otherwise the list starts without one.
 */
class SpiderDialogActionSheetItemDecoration(
    context: Context,
    private val titleVisible: Boolean
) : RecyclerView.ItemDecoration() {

    private val dividerHeight: Int =
        maxOf(1, (0.5f * context.resources.displayMetrics.density + 0.5f).toInt())

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#0F000000")
        style = Paint.Style.FILL
    }

    private fun hasDividerAbove(position: Int): Boolean =
        position > 0 || (position == 0 && titleVisible)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, if (hasDividerAbove(position)) dividerHeight else 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (!hasDividerAbove(position)) {
                continue
            }
            val bottom = (child.top - (child.layoutParams as RecyclerView.LayoutParams).topMargin).toFloat()
            c.drawRect(left, bottom - dividerHeight, right, bottom, paint)
        }
    }

    companion object {
        /** Height in pixels a caller can reserve for one divider. */
        fun defaultDividerHeight(): Int = maxOf(1, SpiderDialogUtil.dpToPx(0.5f))
    }
}
