/*
 * Wraps a FrameLayout as the binding root; getRoot returns the typed getRootView value, with a
 * MethodTracer call before and after that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseLayoutListPersonEmptryBinding implements ViewBinding {
    /**
     * No constructor fills it, so both getters return null until it is assigned.
     */
    public FrameLayout rootView;

    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51777);
        FrameLayout root = getRootView();
        MethodTracer.o(51777);
        return root;
    }

}
