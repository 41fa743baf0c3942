/*
 * Wraps a root FrameLayout as a ViewBinding, and getRoot returns it through getRootLayout, typed
 * as View.
 */
package com.zalnera.login.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LoginActivityOtherLoginDialogBinding implements ViewBinding {
    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @NonNull
    public View getRoot() {
        MethodTracer.i(25181);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.o(25181);
        return rootLayout;
    }

    /**
     * Public and not final, so code outside this class can reassign it, and getRoot returns
     * whatever it holds.
     */
    @NonNull
    public FrameLayout rootLayout;
}
