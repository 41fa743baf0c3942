/*
 * Returns the public rootView LinearLayout as the ViewBinding root via getRootLayout, between
 * MethodTracer.i and MethodTracer.o calls sharing one number. Nothing here sets rootView, so
 * getRoot returns null until something outside assigns it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFunCallModeItemBinding implements ViewBinding {

    public LinearLayout rootView;

    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(17898);
        LinearLayout layout = getRootLayout();
        MethodTracer.o(17898);
        return layout;
    }
}
