/*
 * Binds a layout whose root is itself a custom shop item view and which has no child views to look
 * up, so the binding is only a typed handle on that root. Inflation ends in bind, which only
 * checks the argument for null and casts it. getRoot returns that same instance. Tracer enter and
 * exit calls are paired on both the return and the throw path.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.accompany.R;
import com.zentezo.heiye.accompany.market.main.ui.adapter.itemView.AccompanyMarketMainShopItemView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class AccompanyItemShopCardBinding implements ViewBinding {
    @NonNull
    public final AccompanyMarketMainShopItemView rootView;

    public AccompanyItemShopCardBinding(@NonNull AccompanyMarketMainShopItemView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AccompanyMarketMainShopItemView getRoot() {
        MethodTracer.enter(83429);
        AccompanyMarketMainShopItemView accompanyMarketMainShopItemView = this.rootView;
        MethodTracer.exit(83429);
        return accompanyMarketMainShopItemView;
    }

    @NonNull
    public static AccompanyItemShopCardBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(83426);
        AccompanyItemShopCardBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(83426);
        return inflate;
    }

    @NonNull
    public static AccompanyItemShopCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(83427);
        // The inflater never attaches; attaching is done here only when asked, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.accompany_item_shop_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyItemShopCardBinding bind = bind(root);
        MethodTracer.exit(83427);
        return bind;
    }

    @NonNull
    public static AccompanyItemShopCardBinding bind(@NonNull View rootView) {
        MethodTracer.enter(83428);
        // With no children to find, the only check is on rootView itself. A null argument gives
        // NullPointerException with the message "rootView", and a root of any other class fails
        // the cast with ClassCastException.
        if (rootView != null) {
            AccompanyItemShopCardBinding accompanyItemShopCardBinding = new AccompanyItemShopCardBinding((AccompanyMarketMainShopItemView) rootView);
            MethodTracer.exit(83428);
            return accompanyItemShopCardBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("rootView");
        MethodTracer.exit(83428);
        throw nullPointerException;
    }
}
