/*
 * Serves a LinearLayout that callers assign to a public field as this binding's root; getRoot
 * reads it through getRootLayout between tracer enter and exit calls.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFragmentPbliveHomeSecondPageBinding implements ViewBinding {
    public LinearLayout rootLayout;

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(33288);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.o(33288);
        return rootLayout;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
