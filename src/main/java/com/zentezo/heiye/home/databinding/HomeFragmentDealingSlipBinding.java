/*
 * Serves as the view binding for a layout with a single FrameLayout root, and getRoot returns
 * whatever the public, reassignable rootLayout field holds, read through its getter.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * HomeFragmentDealingSlip对应的viewbinding
 */
public final class HomeFragmentDealingSlipBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootLayout;

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Enter and exit share the number 32882, so each getRoot call produces one matched pair of
        // tracer calls around the field read.
        MethodTracer.onMethodEnter(32882);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.onMethodExit(32882);
        return rootLayout;
    }

}
