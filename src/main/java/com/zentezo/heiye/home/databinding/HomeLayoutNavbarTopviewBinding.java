/*
 * Serves as the view binding for a layout whose root is a ScreenTopMessageView, and getRoot
 * returns whatever the public, reassignable topMessageView field holds, read through its getter.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.ScreenTopMessageView;

/**
 * HomeLayoutNavbarTopview对应的ViewBinding
 */
public final class HomeLayoutNavbarTopviewBinding implements ViewBinding {
    @NonNull
    public ScreenTopMessageView topMessageView;

    @NonNull
    public ScreenTopMessageView getTopMessageView() {
        return this.topMessageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Enter and exit both use 32914, so each getRoot call is bracketed by one matched pair
        // around the field read.
        MethodTracer.onMethodEnter(32914);
        ScreenTopMessageView topMessageView = getTopMessageView();
        MethodTracer.onMethodExit(32914);
        return topMessageView;
    }

}
