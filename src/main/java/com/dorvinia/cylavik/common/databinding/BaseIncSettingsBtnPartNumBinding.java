/*
 * Wraps a LinearLayout as this binding's root; getRoot goes through getRootView, with a
 * MethodTracer call before and after that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseIncSettingsBtnPartNumBinding implements ViewBinding {
    /**
     * Public and unassigned here; both accessors return null until a caller writes it.
     */
    public LinearLayout rootView;

    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51695);
        LinearLayout root = getRootView();
        MethodTracer.o(51695);
        return root;
    }

}
