/*
 * Runs one scroll-triggered page load for LoadMoreScrollListener, after the listener posts it to
 * the RecyclerView.
 */
package com.zentezo.hy.live.component.roomMember.ui.fragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 加载更多Runnable
 */
public class LoadMoreRunnable implements Runnable {
    public final LoadMoreScrollListener scrollListener;

    public LoadMoreRunnable(LoadMoreScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        MethodTracer.i(15769);
        // Clearing the flag lets a later scroll queue another load; isLoading then blocks that
        // until the response arrives.
        scrollListener.loadMoreTriggered = false;
        scrollListener.fragment.isLoading = true;
        // Starts the layout's load-more, which calls the fragment's onLoadMore listener to fetch
        // the next page.
        scrollListener.fragment.refreshLayout.autoLoadMore();
        MethodTracer.o(15769);
    }
}
