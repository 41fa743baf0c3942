/*
 * Lets an item react to page visibility and list scrolling by pausing or replaying its animation
 * effects, which implementers supply. Both default handlers pick one of the two and pass the task
 * scheduler straight through.
 */
package com.zentezo.hy.basic.ui.multiadapter.contract

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.ui.multiadapter.util.BasicItemProviderUtil

interface BasicSupportScrollStateChangeObserver<T> {

    var scrollState: (() -> BasicRecyclerViewItemViewScrollState)?

    fun onPageVisible(pageVisible: Boolean, taskScheduler: BasicFeedResumeTaskScheduler) {
        MethodTracer.i(47475);
        if (pageVisible == true) {
            replayAllAnimEffect(taskScheduler)
        } else {
            pauseAllAnimEffect(taskScheduler)
        }
        MethodTracer.o(47475);
    }

    fun onScrollStateChange(data: T?, currentScrollState: BasicRecyclerViewItemViewScrollState, newScrollState: BasicRecyclerViewItemViewScrollState, taskScheduler: BasicFeedResumeTaskScheduler) {
        MethodTracer.i(47474);
        // Only the new state matters: settling pauses, any other state replays; data and the
        // current state are ignored here.
        if (BasicItemProviderUtil.get().isSettling(newScrollState) == false) {
            replayAllAnimEffect(taskScheduler)
        } else {
            pauseAllAnimEffect(taskScheduler)
        }
        MethodTracer.o(47474);
    }

    fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler)

    fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler)
}
