/*
 * Wraps a FrameLayout as this binding's root; getRoot returns the typed getRootView value, with a
 * MethodTracer call before and after that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseFragmentWebViewBinding implements ViewBinding {
    /**
     * Nothing in this class assigns it, so both getters return null until a caller sets it.
     */
    public FrameLayout rootView;

    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51656);
        FrameLayout root = getRootView();
        MethodTracer.o(51656);
        return root;
    }

}
