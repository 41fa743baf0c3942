/*
 * Serves as the view binding for a layout with a single ConstraintLayout root, and getRoot returns
 * whatever the public, reassignable rootLayout field holds, read through its getter.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * HomeFollowLiveTrendEmptyItemView对应的viewbinding
 */
public final class HomeFollowLiveTrendEmptyItemViewBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootLayout;

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The enter and exit calls use the same number, 32878, so each getRoot call is wrapped as
        // one matched pair, with the root fetched between them.
        MethodTracer.onMethodEnter(32878);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.onMethodExit(32878);
        return rootLayout;
    }

}
