/*
 * Multi-type list adapter fixed to DevViewHolder holders; both constructors pass their arguments
 * straight to MultipleItemAdapter. Two static helpers work on a RecyclerView's attached children
 * rather than adapter data: attachVisibilityListener adds a scroll listener that calls onVisible
 * or onInvisible on each holder after every scroll, and applyToHolders forwards a selection flag
 * to each holder.
 */
package com.zentezo.hy.basic.ui.multiadapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;

import ui.util.ScreenUtils;

/**
 * 适配器
 */
public class LzMultipleItemAdapter<T extends ItemBean> extends MultipleItemAdapter<T, DevViewHolder> {

    public LzMultipleItemAdapter(Boolean diffUtil, RecyclerView recyclerView, ItemProvider... itemProvider) {
        super(diffUtil, recyclerView, itemProvider);
    }


    public LzMultipleItemAdapter(RecyclerView recyclerView, ItemProvider... itemProvider) {
        super(recyclerView,itemProvider);
    }

    /**
     * 配置监听以处理列表中项目的可见性。
     *
     * @param layoutManager 布局管理器
     * @param recyclerView 回收视图
     * @param visibilityThreshold 可见性阈值
     */
    public static void attachVisibilityListener(LinearLayoutManager layoutManager, RecyclerView recyclerView, float visibilityThreshold) {
        // Each call adds another listener, so calling twice delivers every callback twice.
        // layoutManager must be the one attached to recyclerView, since its positions are compared
        // with holder adapter positions.
        MethodTracer.i(49412);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                MethodTracer.i(49409);
                super.onScrollStateChanged(recyclerView, newState);
                MethodTracer.o(49409);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                MethodTracer.i(49410);
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View child = recyclerView.getChildAt(i);
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                    if (holder instanceof DevViewHolder) {
                        DevViewHolder lzHolder = (DevViewHolder) holder;
                        int adapterPosition = lzHolder.getAdapterPosition();
                        // A holder gets onVisible only when its position is in range and
                        // isViewVisibleVertically accepts its view at visibilityThreshold; with
                        // range 2 to 5, a holder at 4 that fails the check and an attached holder
                        // at 6 both get onInvisible. A holder without an adapter position (-1)
                        // falls outside any non-empty range.
                        if (adapterPosition >= firstVisibleItemPosition && adapterPosition <= lastVisibleItemPosition) {
                            if (ScreenUtils.isViewVisibleVertically(lzHolder.itemView, visibilityThreshold)) {
                                lzHolder.onVisible();
                            } else {
                                lzHolder.onInvisible();
                            }
                        } else {
                            lzHolder.onInvisible();
                        }
                    }
                }
                MethodTracer.o(49410);
            }
        });
        MethodTracer.o(49412);
    }

    /**
     * Only holders attached as children at call time receive the flag; holders bound later are not
     * reached.
     */
    public static void applyToHolders(boolean isSelected, RecyclerView recyclerView) {
        MethodTracer.i(49413);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            if (holder instanceof DevViewHolder) {
                DevViewHolder lzHolder = (DevViewHolder) holder;
                lzHolder.onSelectedChanged(isSelected);
            }
        }
        MethodTracer.o(49413);
    }

}
