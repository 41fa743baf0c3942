/*
 * Reports each card in a RecyclerView list once, as it comes into view. The report runs when
 * scrolling comes to rest, or when a scroll callback arrives while the list is already at rest. It
 * walks the visible positions of a LinearLayoutManager and asks each card's item provider for a
 * key. It calls the provider's exposure callback only the first time that key is seen. The set of
 * seen keys is shared with canExpose, and clearExposeRecord empties it so that cards can be
 * reported again.
 */
package com.zentezo.heiye.home.room.main.manager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.HashSet;

/**
 * <p>描述: 首页房间卡片列表滚动监听</p>
 */
public final class HomeRoomMainCardLanvoTixScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Holds the last state from onScrollStateChanged. It starts at 0, the value of
     * SCROLL_STATE_IDLE, so onScrolled already reports before any state change arrives.
     */
    public int currentState;
    /**
     * Holds the keys already reported or claimed. Both exposureCardInfo and canExpose add to it,
     * and only clearExposeRecord removes keys.
     */
    public final HashSet<String> mExposureCardList = new HashSet<>();

    /**
     * 处理滚动之后的卡片埋点
     */
    private void exposureCardInfo(RecyclerView recyclerView) {
        MethodTracer.enter(82899);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // With any other layout manager, nothing is reported.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;

            // The visible range is inclusive: first 3 and last 6 check four positions.
            int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();
            int lastItemPosition = mLayoutManager.findLastVisibleItemPosition();

            for (int i = firstItemPosition; i <= lastItemPosition; i++) {
                // The result is null when no holder is bound at that position, so the instanceof
                // check skips it.
                RecyclerView.ViewHolder viewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolderForAdapterPosition instanceof DevViewHolder) {
                    DevViewHolder viewHolder = (DevViewHolder) viewHolderForAdapterPosition;
                    if (viewHolder.canExpose()) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter instanceof LzMultipleItemAdapter) {
                            LzMultipleItemAdapter multipleItemAdapter = (LzMultipleItemAdapter) adapter;
                            // The same index i selects both the provider and the data item, so the
                            // adapter's data list must line up with adapter positions.
                            String tag = multipleItemAdapter.getItemProvider(i).getItemKey(viewHolder.itemView, (ItemBean) multipleItemAdapter.getData().get(i));
                            // 同一个 tag 的卡片只曝光一次
                            if (!mExposureCardList.contains(tag)) {
                                // The key is recorded before the callback runs, so a second pass
                                // during the callback cannot report the same card twice.
                                mExposureCardList.add(tag);
                                multipleItemAdapter.getItemProvider(i).onLanvoTixExposed(viewHolder.itemView, (ItemBean) multipleItemAdapter.getData().get(i), i);
                            }
                        }
                    }
                }
            }
        }
        MethodTracer.exit(82899);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        MethodTracer.enter(82897);
        super.onScrollStateChanged(recyclerView, newState);
        // The state is kept so that onScrolled can tell whether the list is at rest.
        currentState = newState;
        switch (newState) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                exposureCardInfo(recyclerView);
                break;
        }
        MethodTracer.exit(82897);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        MethodTracer.enter(82898);
        super.onScrolled(recyclerView, dx, dy);
        // onScrolled can also fire while the state stays idle, and no later transition to idle
        // will follow. In that case the report happens here; during dragging or settling it waits
        // for the idle transition.
        if (currentState == RecyclerView.SCROLL_STATE_IDLE) {
            exposureCardInfo(recyclerView);
        }
        MethodTracer.exit(82898);
    }

    /**
     * After this, every visible card is reported again on the next check.
     */
    public final void clearExposeRecord() {
        MethodTracer.enter(82900);
        mExposureCardList.clear();
        MethodTracer.exit(82900);
    }

    /**
     * Returns true and records the tag the first time it is seen, and false afterwards. A tag
     * claimed here is skipped by scroll reporting, and the other way round.
     */
    public final boolean canExpose(String tag) {
        MethodTracer.enter(82901);
        if (!mExposureCardList.contains(tag)) {
            mExposureCardList.add(tag);
            MethodTracer.exit(82901);
            return true;
        }
        MethodTracer.exit(82901);
        return false;
    }
}
