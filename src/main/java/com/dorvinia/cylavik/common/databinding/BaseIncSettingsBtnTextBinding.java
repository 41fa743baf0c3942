/*
 * Wraps a RelativeLayout as this binding's root; getRoot reads it through getRootView, with a
 * MethodTracer call before and after that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseIncSettingsBtnTextBinding implements ViewBinding {
    /**
     * Nothing here writes it; both accessors return null until it is assigned.
     */
    public RelativeLayout rootView;

    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51733);
        RelativeLayout root = getRootView();
        MethodTracer.o(51733);
        return root;
    }

}
