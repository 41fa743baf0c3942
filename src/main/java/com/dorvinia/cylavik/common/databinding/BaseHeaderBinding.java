/*
 * Wraps a RelativeLayout as the binding root; getRoot returns exactly what getRootView returns,
 * with a MethodTracer call on each side that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseHeaderBinding implements ViewBinding {
    /**
     * Public and mutable; no constructor fills it, so getRoot yields null until it is assigned.
     */
    public RelativeLayout rootView;

    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51660);
        RelativeLayout root = getRootView();
        MethodTracer.o(51660);
        return root;
    }

}
