/*
 * Watches downward scrolling of the followed-user list and starts the next page before the user
 * reaches the end. It reads isLastPage and isLoading on the fragment and, when four or fewer items
 * remain past the last visible one, posts a LoadMoreRunnable that marks loading and triggers the
 * layout's load-more.
 */
package com.zentezo.hy.live.component.roomMember.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 上拉加载滚动监听器
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final LiveFollowUserListFragment fragment;
    
    /**
     * Set when a load is posted and cleared by LoadMoreRunnable, so repeated scroll events before
     * the post runs queue only one load.
     */
    public boolean loadMoreTriggered = false;

    public LoadMoreScrollListener(LiveFollowUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        MethodTracer.i(15770);
        super.onScrollStateChanged(recyclerView, newState);
        MethodTracer.o(15770);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        MethodTracer.i(15771);
        super.onScrolled(recyclerView, dx, dy);
        // Only downward scrolls (positive dy) are checked; scrolling up never loads.
        if (dy > 0) {
            checkLoadMore(recyclerView);
        }
        MethodTracer.o(15771);
    }

    private void checkLoadMore(RecyclerView rv) {
        MethodTracer.i(15772);
        if (!fragment.isLastPage && !fragment.isLoading) {
            // The cast depends on the LinearLayoutManager that the fragment sets in initView.
            LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            int totalItemCount = rv.getLayoutManager().getItemCount();

            // With 20 items and the last visible index 16, 20 - 16 = 4, so a load is queued; at
            // index 15 the gap is 5 and nothing happens.
            if (!loadMoreTriggered && totalItemCount - lastVisibleItem <= 4) {
                loadMoreTriggered = true;
                // Posting runs the load after the current scroll callback has returned, instead of
                // starting it from inside the callback.
                rv.post(new LoadMoreRunnable(this));
            }
        }
        MethodTracer.o(15772);
    }
}
