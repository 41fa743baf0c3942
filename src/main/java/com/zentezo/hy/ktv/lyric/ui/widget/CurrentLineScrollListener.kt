/*
 * Runs a one-shot action after a scroll: once the RecyclerView reports idle, it looks up the
 * holder at the fixed adapter position, hands its item view to the list view's scale animation,
 * and then unregisters itself.
 */
package com.zentezo.hy.ktv.lyric.ui.widget

import androidx.recyclerview.widget.RecyclerView

class CurrentLineScrollListener(
    private val position: Int,
    private val listView: HYKTVLyricListView
) : RecyclerView.OnScrollListener() {

    private var lastScrollState = RecyclerView.SCROLL_STATE_IDLE

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        lastScrollState = newState
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Posting defers the lookup past the current frame, and the listener is removed on the
            // first idle whether or not the holder was found.
            recyclerView.post {
                val holder = recyclerView.findViewHolderForAdapterPosition(position)
                if (holder != null) {
                    listView.log(
                        "triggerCurrentLineScaleAnimation",
                        "滚动完成，找到ViewHolder，执行动画"
                    )
                    listView.animateItemScale(holder.itemView)
                } else {
                    listView.log(
                        "triggerCurrentLineScaleAnimation",
                        "滚动完成但仍未找到ViewHolder: position=$position"
                    )
                }
                recyclerView.removeOnScrollListener(this)
            }
        }
    }
}
