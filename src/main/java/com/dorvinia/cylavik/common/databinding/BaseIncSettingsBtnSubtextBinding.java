/*
 * Wraps a LinearLayout as this binding's root; getRoot returns the same object as getRootView,
 * with a MethodTracer call before and after that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseIncSettingsBtnSubtextBinding implements ViewBinding {
    /**
     * Nothing here assigns it, so the accessors return null until it is set from outside.
     */
    public LinearLayout rootView;

    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51717);
        LinearLayout root = getRootView();
        MethodTracer.o(51717);
        return root;
    }

}
