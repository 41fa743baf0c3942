/*
 * Wraps a LinearLayout root for ViewBinding; getRoot returns the typed getRootView value, with a
 * MethodTracer call on each side that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseIncSettingsBtnSimpleBinding implements ViewBinding {
    /**
     * No constructor fills it; getRoot and getRootView yield null until a caller sets it.
     */
    public LinearLayout rootView;

    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51713);
        LinearLayout root = getRootView();
        MethodTracer.o(51713);
        return root;
    }

}
