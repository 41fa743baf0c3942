package com.zentezo.hy.basic.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binding happens in bindItem, which also gets the position. The two-argument onBindViewHolder is
 * left empty.
 */
public abstract class LayoutProvider<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {

    @Override
    public void onBindViewHolder(VH viewHolder, T item) {

    }

    public abstract void bindItem(VH holder, T item, int position);

    public void onViewAttached(VH holder) {

    }

    public void onViewDetached(VH holder) {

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

        public void setPosition(int position) {
            this.position = position;
        }
    }

}
