/*
 * Exposes a public ConstraintLayout field as the binding root. No code here assigns it, so callers
 * set it first, and getRoot then returns it through getRootLayout inside the trace enter and exit
 * calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewFunCallListEmptryBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootLayout;

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(19181);
        ConstraintLayout linearLayout = getRootLayout();
        MethodTracer.onMethodExit(19181);
        return linearLayout;
    }
}
