/*
 * Wraps a LinearLayout root for ViewBinding; getRoot returns the getRootView value, with a
 * MethodTracer call before and after that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseIncSettingsBtnSwitchBinding implements ViewBinding {
    /**
     * Public and unassigned in this class; getters yield null until a caller writes the layout.
     */
    public LinearLayout rootView;

    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51721);
        LinearLayout root = getRootView();
        MethodTracer.o(51721);
        return root;
    }

}
