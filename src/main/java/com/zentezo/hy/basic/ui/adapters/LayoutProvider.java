package com.zentezo.hy.basic.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import itembinder.ItemViewBinder;
import me.drakeet.multitype.Item;

/**
 * Binding happens in bindItem, which also gets the position. The two-argument onBindViewHolder is
 * left empty.
 */
public abstract class LayoutProvider extends ItemViewBinder {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Item item) {

    }

    public abstract void bindItem(RecyclerView.ViewHolder holder, Item item, int position);

    public void onViewAttached(RecyclerView.ViewHolder holder) {

    }

    public void onViewDetached(RecyclerView.ViewHolder holder) {

    }

    /**
     * Inner class, so it can only be created from a LayoutProvider instance. Its position starts
     * at NO_POSITION until the provider sets it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public int position = RecyclerView.NO_POSITION;

        public ViewHolder(View view) {
            super(view);
        }

        public int getBoundPosition() {
            return position;
        }

        public void setBoundPosition(int position) {
            this.position = position;
        }
    }

}
