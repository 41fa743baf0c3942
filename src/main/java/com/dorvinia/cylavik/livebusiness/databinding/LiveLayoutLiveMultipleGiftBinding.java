/*
 * Wraps a single FrameLayout as the binding root. getRoot returns whatever rootLayout holds,
 * through getRootLayout, and no child views are looked up.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveLayoutLiveMultipleGiftBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootLayout;

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // The tracer entry and exit calls bracket the getter with one shared number.
        MethodTracer.i(18025);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.o(18025);
        return rootLayout;
    }
}
