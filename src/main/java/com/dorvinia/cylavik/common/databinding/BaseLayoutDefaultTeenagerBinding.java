/*
 * Uses a TeenagerDefaultView as the binding root; getRoot returns it as a View through
 * getRootView, with a MethodTracer call before and after that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.TeenagerDefaultView;

public final class BaseLayoutDefaultTeenagerBinding implements ViewBinding {
    /**
     * Nothing in this class assigns it, so both getters return null until a caller sets the view.
     */
    public TeenagerDefaultView rootView;

    public TeenagerDefaultView getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51765);
        TeenagerDefaultView root = getRootView();
        MethodTracer.o(51765);
        return root;
    }

}
