/*
 * Wraps a FrameLayout root for ViewBinding; getRoot returns exactly what getRootView returns, with
 * a MethodTracer call on each side that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseLayoutScreenShotPreviewBinding implements ViewBinding {
    /**
     * Nothing here sets it; getRoot yields null until a caller assigns the layout.
     */
    public FrameLayout rootView;

    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51781);
        FrameLayout root = getRootView();
        MethodTracer.o(51781);
        return root;
    }

}
