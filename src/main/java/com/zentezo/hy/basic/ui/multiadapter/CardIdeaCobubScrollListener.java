/*
 * Calls onExposure on the on-screen DevViewHolder items whenever the list is at rest.
 * onScrollStateChanged stores the latest state in scrollState; reaching idle, or an onScrolled
 * call while still idle, runs notifyVisibleHolders, which collects holders through
 * getVisibleHolders.
 */
package com.zentezo.hy.basic.ui.multiadapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理卡片曝光的滚动监听
 */
public class CardIdeaCobubScrollListener extends RecyclerView.OnScrollListener {

    //列表的滚动状态
    public int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    /**
     * onExposure can run again for the same holder on each later idle event, since no record of
     * notified holders is kept.
     */
    public final void notifyVisibleHolders(RecyclerView recyclerView) {
        MethodTracer.i(49407);
        List<DevViewHolder> visibleHolders = getVisibleHolders(recyclerView);
        if (visibleHolders.isEmpty()) {
            MethodTracer.o(49407);
            return;
        }
        for (DevViewHolder holder : visibleHolders) {
            holder.onExposure();
        }
        MethodTracer.o(49407);
    }

    /**
     * Only LinearLayoutManager and its subclasses are handled; any other manager gives an empty
     * list. With visible positions 3 to 6, four positions are checked. On an empty list both
     * bounds are NO_POSITION (-1), the lookup at -1 gives null, and the result is empty.
     */
    public List getVisibleHolders(RecyclerView recyclerView) {
        MethodTracer.i(49408);
        List<DevViewHolder> holders = new ArrayList<>();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            final LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            int findFirstVisibleItemPosition = llm.findFirstVisibleItemPosition();
            int findLastVisibleItemPosition = llm.findLastVisibleItemPosition();
            for (int i = findFirstVisibleItemPosition; i <= findLastVisibleItemPosition; i++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder instanceof DevViewHolder) {
                    DevViewHolder checkViewHolder = (DevViewHolder) viewHolder;
                    // Holders whose view is not shown are left out.
                    if (checkViewHolder.canExpose()) {
                        holders.add(checkViewHolder);
                    }
                }
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // StaggeredGridLayoutManager 暂不处理
        }
        MethodTracer.o(49408);
        return holders;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        MethodTracer.i(49405);
        super.onScrollStateChanged(recyclerView, newState);
        this.scrollState = newState;
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyVisibleHolders(recyclerView);
        }
        MethodTracer.o(49405);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        MethodTracer.i(49406);
        super.onScrolled(recyclerView, dx, dy);
        // RecyclerView also reports onScrolled after layout changes without a drag, so items that
        // appear while idle still get onExposure.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyVisibleHolders(recyclerView);
        }
        MethodTracer.o(49406);
    }
}
