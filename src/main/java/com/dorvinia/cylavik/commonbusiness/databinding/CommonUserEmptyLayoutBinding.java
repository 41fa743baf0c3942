/*
 * Exposes a public, reassignable LinearLayout rootView via getRoot, which returns its current
 * value, null until assigned, between a MethodTracer i/o pair.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class CommonUserEmptyLayoutBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        MethodTracer.i(45858);
        LinearLayout root = this.rootView;
        MethodTracer.o(45858);
        return root;
    }

}
