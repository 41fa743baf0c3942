/*
 * Wraps a RelativeLayout as the binding root; getRoot returns the same object as getRootView, with
 * a MethodTracer call on each side that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseIncSettingsBtnTextPlusBinding implements ViewBinding {
    /**
     * Never assigned in this class; both getters yield null until a caller supplies the layout
     * from outside.
     */
    public RelativeLayout rootView;

    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51741);
        RelativeLayout root = getRootView();
        MethodTracer.o(51741);
        return root;
    }

}
