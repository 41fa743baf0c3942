/*
 * Wraps a RelativeLayout root for ViewBinding; getRoot returns what getRootView returns, with a
 * MethodTracer call on each side that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseItemEmojiBinding implements ViewBinding {
    /**
     * Nothing here assigns it, so both accessors return null until it is set.
     */
    public RelativeLayout rootView;

    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51753);
        RelativeLayout root = getRootView();
        MethodTracer.o(51753);
        return root;
    }

}
