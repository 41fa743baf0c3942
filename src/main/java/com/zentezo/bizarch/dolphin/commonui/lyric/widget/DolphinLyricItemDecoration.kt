/*
 * Adds bottom space under lyric rows: lineSpacingPx under each row and a larger gap under the last
 * one, sized by setContainerHeight to 90% of the container height.
 */
package com.zentezo.bizarch.dolphin.commonui.lyric.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DolphinLyricItemDecoration(
    private var lineSpacingPx: Float
) : RecyclerView.ItemDecoration() {

    private var firstItemTopPx: Int = 0
    private var lastItemBottomPx: Float = 0f

    fun setContainerHeight(containerHeightPx: Float) {
        // Until this is called, the last row gets no bottom space at all.
        lastItemBottomPx = containerHeightPx * 0.9f
    }

    fun setLineSpacing(lineSpacingPx: Float) {
        this.lineSpacingPx = lineSpacingPx
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = state.itemCount

        when {
            // A single-row list gets the top inset as well as the last-row gap.
            position == 0 && position == itemCount - 1 -> {
                outRect.set(0, firstItemTopPx, 0, lastItemBottomPx.toInt())
            }
            position == itemCount - 1 -> {
                outRect.set(0, 0, 0, lastItemBottomPx.toInt())
            }
            else -> {
                outRect.set(0, 0, 0, lineSpacingPx.toInt())
            }
        }
    }
}
