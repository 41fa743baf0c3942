package com.dorvinia.cylavik.common.base.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder for one item view, typed, so a binder gets its view back without a cast.
 */
public class LiveViewHolder<V extends View> extends RecyclerView.ViewHolder {

    public LiveViewHolder(V itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public V getItemView() {
        return (V) itemView;
    }
}
