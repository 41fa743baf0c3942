/*
 * Supplies per-row vertical offsets for the lyric list: ordinary rows get a bottom gap equal to
 * the line spacing, and the last row gets a large bottom gap so it can still be scrolled up to the
 * top.
 */
package com.zentezo.hy.ktv.lyric.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HYKTVLyricItemDecoration(
    private val lineSpacing: Float
) : RecyclerView.ItemDecoration() {

    private var firstItemTop = 0
    private var lastItemBottomSpacing = 0f

    /**
     * Example: a 1000px container gives a 900px gap; decorations must be invalidated afterwards
     * for the new value to be used.
     */
    fun updateLastItemSpacing(containerHeight: Float) {
        // 最后一行底部间距为容器高度的 90%
        lastItemBottomSpacing = containerHeight * 0.9f
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val isLastItem = position == state.itemCount - 1
        val isFirstItem = position == 0

        // Float gaps are truncated by toInt, so a line spacing of 12.7 yields a 12px gap.
        if (isFirstItem && isLastItem) {
            // 只有一条歌词：设置顶部间距和底部间距
            outRect.set(0, firstItemTop, 0, lastItemBottomSpacing.toInt())
        } else if (isLastItem) {
            // 最后一行：只设置底部间距
            outRect.set(0, 0, 0, lastItemBottomSpacing.toInt())
        } else {
            // 其余歌词：设置行间距
            outRect.set(0, 0, 0, lineSpacing.toInt())
        }
    }
}
