/*
 * Wraps a root ConstraintLayout as a ViewBinding, and getRoot returns it through getRootLayout,
 * typed as View.
 */
package com.zalnera.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LoginActivityOneLoginBindBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @NonNull
    public View getRoot() {
        MethodTracer.i(25177);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(25177);
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout rootLayout;
}
