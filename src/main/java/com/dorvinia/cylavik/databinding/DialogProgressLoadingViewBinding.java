/*
 * A view binding whose root is a LinearLayout in a public field; getRoot returns it via
 * getRootLayout, wrapped in paired tracer calls.
 */
package com.dorvinia.cylavik.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class DialogProgressLoadingViewBinding implements ViewBinding {
    public LinearLayout rootLayout;

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        // Enter and exit share this key, so the traced span is just the field read.
        MethodTracer.i(146423);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.o(146423);
        return rootLayout;
    }
}
