/*
 * Drives card animations in a RecyclerView feed by reporting which match-card page views are on
 * screen once scrolling stops. bind stores the list and a callback, then registers a scroll
 * listener. Each time the scroll state becomes idle, the visible adapter positions are walked and
 * the callback receives every page view found, together with the shared animation flag.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.manager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentezo.heiye.home.room.feed.matchCardNew.ui.widget.HomeRoomFeedMatchCardPageView

/**
 * 新版卡片的动态效果控制器
 */
class HomeRoomFeedMatchCardNewAnimController {

    /** RecyclerView */
    private var recyclerView: RecyclerView? = null

    /** 统一动画开关 */
    private var animEnabled: Boolean = true

    /** 可见性变化回调（控制每个page view内部卡片的动画） */
    private var callback: ((HomeRoomFeedMatchCardPageView, Boolean) -> Unit)? = null

    /**
     * Each call adds another scroll listener without removing earlier ones, so binding twice fires
     * the callback twice per idle.
     */
    fun bind(recyclerview: RecyclerView, callback: ((HomeRoomFeedMatchCardPageView, Boolean) -> Unit)?) {
        this.recyclerView = recyclerview
        this.callback = callback
        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshVisibility(animEnabled)
                }
            }
        })
    }

    /** 处理可见性 */
    private fun refreshVisibility(isVisible: Boolean) {
        updateVisibleItems(isVisible)
    }

    /** 只更新可见项目 */
    private fun updateVisibleItems(isVisible: Boolean) {
        val rv = recyclerView ?: return
        // Only a LinearLayoutManager supplies the first and last visible positions used here; any
        // other layout manager makes this a no-op.
        val lm = rv.layoutManager as? LinearLayoutManager ?: return
        val start = lm.findFirstVisibleItemPosition()
        val end = lm.findLastVisibleItemPosition()
        // NO_POSITION comes back when nothing is laid out, for example with an empty adapter, so
        // the loop never runs over an invalid range.
        if (start == RecyclerView.NO_POSITION || end == RecyclerView.NO_POSITION || start > end) return

        for (i in start..end) {
            val holder = rv.findViewHolderForAdapterPosition(i)
            // Positions whose holder isn't bound yet, or whose root view is another type, are
            // skipped.
            val view = holder?.itemView as? HomeRoomFeedMatchCardPageView ?: continue
            callback?.invoke(view, isVisible)
        }
    }

    companion object
}
