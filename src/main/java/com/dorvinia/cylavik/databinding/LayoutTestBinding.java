/*
 * A view binding around a RelativeLayout root held in a public field; getRoot returns it through
 * getRootLayout between paired tracer calls.
 */
package com.dorvinia.cylavik.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LayoutTestBinding implements ViewBinding {
    public RelativeLayout rootLayout;

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        // Enter and exit use the same key to bracket the read.
        MethodTracer.i(146435);
        RelativeLayout rootLayout = getRootLayout();
        MethodTracer.o(146435);
        return rootLayout;
    }
}
