/*
 * Waits until the lyric RecyclerView has been laid out with a real height, then sizes the last
 * row's bottom gap from that height and re-runs the decorations.
 */
package com.zentezo.hy.ktv.lyric.ui.widget

import android.view.ViewTreeObserver

class LastItemSpacingListener(private val listView: HYKTVLyricListView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val containerHeight = listView.recyclerView.height.toFloat()
        // A zero height leaves the listener registered, so it retries on the next layout pass.
        if (containerHeight > 0) {
            listView.itemDecoration.updateLastItemSpacing(containerHeight)
            listView.recyclerView.invalidateItemDecorations()
            listView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            listView.lastItemSpacingPending = false
            listView.log(
                "setupLastItemBottomSpacing",
                "延迟设置最后一行底部间距完成，容器高度: ${containerHeight}px"
            )
        }
    }
}
