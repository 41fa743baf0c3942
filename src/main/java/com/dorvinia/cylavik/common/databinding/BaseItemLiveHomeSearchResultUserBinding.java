/*
 * Wraps a RelativeLayout as the binding root; getRoot reads it through getRootView, with a
 * MethodTracer call before and after that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseItemLiveHomeSearchResultUserBinding implements ViewBinding {
    /**
     * Public and mutable; no constructor sets it, so getRoot and getRootView return null until
     * assigned.
     */
    public RelativeLayout rootView;

    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51757);
        RelativeLayout root = getRootView();
        MethodTracer.o(51757);
        return root;
    }

}
