/*
 * Exposes a public, reassignable RelativeLayout rootView through ViewBinding's getRoot, which
 * returns the field's current value, null until something assigns it, between a MethodTracer i/o
 * pair.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class CommonPermissionTopToastBinding implements ViewBinding {
    public RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() {
        MethodTracer.i(45852);
        RelativeLayout root = this.rootView;
        MethodTracer.o(45852);
        return root;
    }

}
