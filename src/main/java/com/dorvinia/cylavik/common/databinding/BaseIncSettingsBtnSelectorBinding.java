/*
 * Wraps a LinearLayout as the binding root; getRoot reads it through getRootView, with a
 * MethodTracer call before and after that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseIncSettingsBtnSelectorBinding implements ViewBinding {
    /**
     * Mutable and unset here, so both getters return null until it is assigned.
     */
    public LinearLayout rootView;

    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51709);
        LinearLayout root = getRootView();
        MethodTracer.o(51709);
        return root;
    }

}
