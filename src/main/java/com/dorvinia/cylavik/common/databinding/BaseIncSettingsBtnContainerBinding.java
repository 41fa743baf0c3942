/*
 * Wraps a LinearLayout as this binding's root; getRoot reads it through getRootView, with a
 * MethodTracer call before and after that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseIncSettingsBtnContainerBinding implements ViewBinding {
    /**
     * Mutable public field; nothing here assigns it, so the getters yield null until a caller
     * does.
     */
    public LinearLayout rootView;

    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51672);
        LinearLayout root = getRootView();
        MethodTracer.o(51672);
        return root;
    }

}
