/*
 * Declares the callback contract for list items that react to scroll-state changes, exposing their
 * current state and a task scheduler.
 */
package com.zentezo.hy.basic.ui.multiadapter.listener

import android.view.View
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState

interface BasicRecyclerViewScrollStateListener<T> {
    companion object {
        const val TAG = "BasicRecyclerViewScrollStateListener"
    }

    val scrollState: BasicRecyclerViewItemViewScrollState
    val taskScheduler: BasicFeedResumeTaskScheduler

    /**
     * Receives the item view, its data and position, plus the old and new states, so an
     * implementer can act on the transition and not only on the result.
     */
    fun onScrollStateChange(
        itemView: View,
        data: T,
        position: Int,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState
    )
}
