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
 * HomeFragmentPbliveHomePage对应的viewbinding
 */
public final class HomeFragmentPbliveHomePageBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootLayout;

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The enter and exit calls both use 32894, so every getRoot call is wrapped in one matched
        // pair around the field read.
        MethodTracer.onMethodEnter(32894);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.onMethodExit(32894);
        return rootLayout;
    }

}
