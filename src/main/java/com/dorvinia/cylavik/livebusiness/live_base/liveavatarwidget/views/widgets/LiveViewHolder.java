/*
 * Wraps a RecyclerView item view that is both a View and a LiveIItemView, and returns it with that
 * type so callers need no cast.
 */
package com.dorvinia.cylavik.livebusiness.live_base.liveavatarwidget.views.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.live.component.common.contract.LiveIItemView;

public class LiveViewHolder<T extends View & LiveIItemView> extends RecyclerView.ViewHolder {

    T contentView;

    public LiveViewHolder(T itemView) {
        super(itemView);
        this.contentView = itemView;
    }

    public T getContentView() {
        return contentView;
    }
}
