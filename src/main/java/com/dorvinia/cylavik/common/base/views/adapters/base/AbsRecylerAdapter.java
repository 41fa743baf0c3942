/*
 * Narrows BaseRecylerAdapter to lists whose rows share one layout. Every row view is inflated from
 * getLayoutId whatever its view type, and each bind is passed to the subclass's onBindViewHolder
 * with the item the superclass supplies.
 */
package com.dorvinia.cylavik.common.base.views.adapters.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter;

import java.util.List;

import app.viewholder.ViewHolder;

/**
 * A list adapter whose rows are all inflated from one layout (getLayoutId) and bound through
 * onBindViewHolder with the row's item.
 */
public abstract class AbsRecylerAdapter<T> extends BaseRecylerAdapter<T> {

    public AbsRecylerAdapter(List<T> list) {
        super(list);
    }

    public abstract int getLayoutId();

    public abstract void onBindViewHolder(ViewHolder holder, int position, T data);

    /**
     * Returns the superclass's mDataList field itself, not a copy.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getItem(int position) {
        return (T) super.getItem(position);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout parameters and the inflated
        // row is not added to it here.
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    @Override
    public void bindItemView(ViewHolder holder, int position, T item) {
        onBindViewHolder(holder, position, item);
    }
}
