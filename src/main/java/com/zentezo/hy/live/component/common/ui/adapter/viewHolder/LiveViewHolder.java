/*
 * Holds a RecyclerView item view that must be both a View and a LiveIItemView, so an adapter can
 * push data into it through setData. The view is exposed through a public field and a getter.
 */
package com.zentezo.hy.live.component.common.ui.adapter.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.live.component.common.contract.LiveIItemView;

/**
 * 持有实现了 LiveIItemView 的 RecyclerView Item 视图。
 *
 * @param <T> Item 视图类型
 */
public class LiveViewHolder<T extends View & LiveIItemView> extends RecyclerView.ViewHolder {

    public View view;
    public LiveViewHolder(T itemView) {
        super(itemView);

        // Keeps the same object the superclass stores as itemView.
        view = itemView;
    }

    public View getView() {
        return view;
    }
}
