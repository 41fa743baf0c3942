/*
 * Base binder that subclasses fill in through createViewHolder and bindViewHolder, with optional
 * onViewAttached and onViewDetached hooks that LZMultiTypeAdapter invokes for holders of the
 * nested ViewHolder type.
 */
package com.zentezo.hy.basic.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewBinder;

/**
 * Holders come from createViewHolder. Binding happens in bindItem, which hands the item and its
 * position to bindViewHolder. The two-argument onBindViewHolder is left empty.
 */
public abstract class LayoutProvider<T extends Item, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {

    @Override
    protected VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    protected abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent);

    @Override
    public void onBindViewHolder(VH viewHolder, T item) {

    }

    public void bindItem(VH holder, T item, int position) {
        bindViewHolder(holder, item, position);
    }

    protected abstract void bindViewHolder(VH holder, T item, int position);

    /**
     * Empty by default; LZMultiTypeAdapter calls it only for a LayoutProvider.ViewHolder whose
     * recorded position lies inside the item list.
     */
    public void onViewAttached(VH holder) {

    }

    public void onViewDetached(VH holder) {

    }

    /**
     * Non-static inner class, so it can only be constructed with an enclosing LayoutProvider
     * instance, for example from within createViewHolder.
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
