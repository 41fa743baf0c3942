/*
 * Tracks one animation flag and pushes it to the old single match card views currently on screen.
 * A change through setAnimEnabled is applied at once, and the idle-scroll listener added by
 * bindRecyclerView reapplies it to cards that scrolled into view. Until bindRecyclerView has run,
 * setAnimEnabled only stores the flag. Only a GridLayoutManager is handled, and other item views
 * in the visible range are skipped.
 */
package com.zentezo.heiye.home.room.feed.matchCard.manager

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.feed.matchCard.ui.widget.HomeRoomFeedOldSingleMatchCardView

/**
 * Keeps the animation enable state of the match cards and applies it to the
 * visible cards of the bound list whenever scrolling stops.
 */
class HomeRoomFeedMatchCardAnimController {
    private var animEnabled: Boolean = true
    private var recyclerView: RecyclerView? = null

    fun setAnimEnabled(enabled: Boolean) {
        MethodTracer.i(31816)
        animEnabled = enabled
        // Applies the flag to cards already visible, so waiting for the next scroll stop is not
        // needed.
        updateVisibleCards(animEnabled)
        MethodTracer.o(31816)
    }

    fun bindRecyclerView(rv: RecyclerView) {
        MethodTracer.i(31815)
        recyclerView = rv
        // Each call registers another listener and does not remove listeners from earlier calls.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                MethodTracer.i(31814)
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateVisibleCards(animEnabled)
                }
                MethodTracer.o(31814)
            }
        })
        MethodTracer.o(31815)
    }

    private fun updateVisibleCards(enabled: Boolean) {
        MethodTracer.i(31817)
        recyclerView?.let {
            val layoutManager = it.layoutManager as? GridLayoutManager
            layoutManager?.let { manager ->
                val start = manager.findFirstVisibleItemPosition()
                val end = manager.findLastVisibleItemPosition()
                // An empty list reports -1 as the first position, so this check skips the loop;
                // for positions 3 to 7 it makes five lookups.
                if (start >= 0 && start <= end) {
                    for (i in start..end) {
                        // A position whose holder is not laid out yields null and is passed over.
                        val itemView = it.findViewHolderForAdapterPosition(i)?.itemView
                        (itemView as? HomeRoomFeedOldSingleMatchCardView)?.let { it.dispatchVisibleHint(enabled) }
                    }
                }
            }
        }
        MethodTracer.o(31817)
    }

    companion object
}
