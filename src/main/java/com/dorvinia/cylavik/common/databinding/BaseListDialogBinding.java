/*
 * Wraps a LinearLayout as this binding's root; getRoot reads it through getRootView, with a
 * MethodTracer call before and after that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseListDialogBinding implements ViewBinding {
    /**
     * Public and unassigned in this class, so the accessors return null until it is set.
     */
    public LinearLayout rootView;

    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51785);
        LinearLayout root = getRootView();
        MethodTracer.o(51785);
        return root;
    }

}
