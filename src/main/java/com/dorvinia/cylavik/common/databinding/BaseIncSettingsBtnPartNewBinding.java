/*
 * Wraps a LinearLayout root for ViewBinding; getRoot returns the same object as getRootView, with
 * a MethodTracer call before and after that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseIncSettingsBtnPartNewBinding implements ViewBinding {
    /**
     * No constructor assigns it, so getRoot yields null until the field is set.
     */
    public LinearLayout rootView;

    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51691);
        LinearLayout root = getRootView();
        MethodTracer.o(51691);
        return root;
    }

}
