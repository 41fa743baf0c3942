/*
 * Wraps a FrameLayout root for ViewBinding; getRoot returns the typed getRootView value, with a
 * MethodTracer call before and after that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseItemViewFallBackBinding implements ViewBinding {
    /**
     * Never written by this class; the getters yield null until a caller sets it.
     */
    public FrameLayout rootView;

    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51761);
        FrameLayout root = getRootView();
        MethodTracer.o(51761);
        return root;
    }

}
