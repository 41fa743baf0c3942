/*
 * Wraps a FrameLayout as the binding root; getRoot returns the typed getRootView value, with a
 * MethodTracer call on each side that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseIncSettingsBtnPartPhotoBinding implements ViewBinding {
    /**
     * Nothing in this class sets it, so the getters return null until it is assigned.
     */
    public FrameLayout rootView;

    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51699);
        FrameLayout root = getRootView();
        MethodTracer.o(51699);
        return root;
    }

}
