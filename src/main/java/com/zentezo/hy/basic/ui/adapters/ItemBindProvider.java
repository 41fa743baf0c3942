package com.zentezo.hy.basic.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Item;

/**
 * Binding happens only in bindItem, which hands the item and its position to the three-argument
 * onBindViewHolder. The two-argument onBindViewHolder does nothing.
 */
public abstract class ItemBindProvider extends ItemViewBinder<Item, RecyclerView.ViewHolder> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Item item) {

    }

    public void bindItem(RecyclerView.ViewHolder holder, Item item, int position) {
        onBindViewHolder(holder, item, position);
    }

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, Item item, int position);

}
