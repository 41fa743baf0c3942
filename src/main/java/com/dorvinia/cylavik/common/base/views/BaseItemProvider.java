/*
 * Lets a subclass supply its item view through onCreateItemView, which createItemView forwards to;
 * holder creation, listeners and passing data stay with BaseItemViewBinder.
 */
package com.dorvinia.cylavik.common.base.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A BaseItemViewBinder whose subclasses make their item view in onCreateItemView.
 */
public abstract class BaseItemProvider<T, V extends View> extends BaseItemViewBinder<T, V> {

    protected abstract V onCreateItemView(LayoutInflater inflater, ViewGroup parent);

    @Override
    protected V createItemView(LayoutInflater inflater, ViewGroup parent) {
        return onCreateItemView(inflater, parent);
    }
}
