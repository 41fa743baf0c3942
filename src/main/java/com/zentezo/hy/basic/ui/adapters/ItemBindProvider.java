package com.zentezo.hy.basic.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Item;

/**
 * Binding happens only in bindItem, which also gets the position. The two-argument
 * onBindViewHolder does nothing.
 */
public abstract class ItemBindProvider extends ItemViewBinder {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Item item) {

    }

    public abstract void bindItem(RecyclerView.ViewHolder holder, Item item, int position);

}
