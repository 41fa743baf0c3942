/*
 * Wraps an AccompanyMarketMainShopItemView as a ViewBinding whose root is whatever the public
 * field holds.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.market.main.ui.adapter.itemView.AccompanyMarketMainShopItemView;

/**
 * No constructor or bind method sets the view, so the owner must assign shopItemView before
 * getRoot is used.
 */
public final class AccompanyMarketMainItemShopCardBinding implements ViewBinding {
    /**
     * Public and mutable. getRoot returns its current value, which is null until assigned, despite
     * the NonNull mark on getRoot.
     */
    public AccompanyMarketMainShopItemView shopItemView;

    public AccompanyMarketMainShopItemView getShopItemView() {
        return shopItemView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(35799);
        AccompanyMarketMainShopItemView root = getShopItemView();
        MethodTracer.o(35799);
        return root;
    }
}
