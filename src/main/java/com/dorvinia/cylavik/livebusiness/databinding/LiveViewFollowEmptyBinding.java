/*
 * Exposes a public LinearLayout field as the binding root. Nothing here assigns it, so a caller
 * must set it before getRoot, which reads it through getRootLayout between the trace calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewFollowEmptyBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(19177);
        LinearLayout linearLayout = getRootLayout();
        MethodTracer.onMethodExit(19177);
        return linearLayout;
    }
}
