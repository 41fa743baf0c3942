/*
 * Wraps a LinearLayout root for ViewBinding; getRoot returns exactly what getRootView returns,
 * with a MethodTracer call before and after that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseIncSettingsBtnSwitchNoPaddingHorizontalBinding implements ViewBinding {
    /**
     * No constructor sets it, so getRoot yields null until a caller assigns this public field.
     */
    public LinearLayout rootView;

    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51729);
        LinearLayout root = getRootView();
        MethodTracer.o(51729);
        return root;
    }

}
