/*
 * Wraps a LinearLayout as the binding root; getRoot returns the typed getRootView result, with a
 * MethodTracer call on each side that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseIncSettingsBtnNumBinding implements ViewBinding {
    /**
     * Nothing here fills it; both getters return null until a caller sets the layout.
     */
    public LinearLayout rootView;

    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51680);
        LinearLayout root = getRootView();
        MethodTracer.o(51680);
        return root;
    }

}
