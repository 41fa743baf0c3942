/*
 * Exposes a CardView root kept in a public, mutable field that nothing here assigns. getRoot
 * widens it to View through getRootView and yields null until a caller sets it.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 横幅的view
 */
public final class CommonViewPpBannerBinding implements ViewBinding {
    public CardView rootView;

    @Override
    public View getRoot() {
        MethodTracer.i(45900);
        CardView root = getRootView();
        MethodTracer.o(45900);
        return root;
    }

    public CardView getRootView() {
        return this.rootView;
    }
}
