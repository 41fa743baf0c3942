package com.dorvinia.cylavik.common.base.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvinia.cylavik.common.base.listeners.live.ICustomDoubleClickLayout;
import com.zentezo.hy.live.component.common.contract.LiveIItemView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds items of type T to item views of type V: the subclass makes the view, and on every bind
 * the view gets its click (and, for an ICustomDoubleClickLayout, double-click) listener and, for a
 * LiveIItemView, its data with the position.
 */
public abstract class BaseItemViewBinder<T, V extends View> extends ItemViewBinder<T, LiveViewHolder<V>> {

    protected abstract V createItemView(LayoutInflater inflater, ViewGroup parent);

    @Override
    protected LiveViewHolder<V> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LiveViewHolder<>(createItemView(inflater, parent));
    }

    @Override
    protected void onBindViewHolder(LiveViewHolder<V> holder, T item) {
        bindItem(holder, item);
    }

    /**
     * The listeners read the holder's position when the click comes, so they follow later moves.
     */
    protected void bindItem(final LiveViewHolder<V> holder, final T item) {
        final V view = holder.getItemView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(view, getPosition(holder), item);
            }
        });
        if (view instanceof ICustomDoubleClickLayout) {
            ((ICustomDoubleClickLayout) view).setOnDoubleClickListener(new ICustomDoubleClickLayout.OnDoubleClickListener() {
                @Override
                public void onDoubleClick(View v) {
                    onItemDoubleClick(view, getPosition(holder), item);
                }
            });
        }
        onBindItemView(view, getPosition(holder), item);
    }

    @SuppressWarnings("unchecked")
    protected void onBindItemView(V view, int position, T item) {
        if (view instanceof LiveIItemView) {
            ((LiveIItemView<T>) view).setData(position, item);
        }
    }

    protected void onItemClick(V view, int position, T item) {
    }

    protected void onItemDoubleClick(V view, int position, T item) {
    }
}
