/*
 * Wraps a LinearLayout as this binding's root; getRoot returns the typed getRootView result, with
 * a MethodTracer call before and after that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseItemBannerBinding implements ViewBinding {
    /**
     * Unset by this class; getRoot yields null until a caller assigns the layout.
     */
    public LinearLayout rootView;

    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51749);
        LinearLayout root = getRootView();
        MethodTracer.o(51749);
        return root;
    }

}
