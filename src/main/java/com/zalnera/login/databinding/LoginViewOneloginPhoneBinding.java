/*
 * Exposes a FrameLayout as a ViewBinding root through a caller-assigned public field; getRoot
 * returns it between enter and exit tracer calls that share one number.
 */
package com.zalnera.login.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LoginViewOneloginPhoneBinding implements ViewBinding {
    /**
     * Not set by any constructor, so it stays null until assigned from outside.
     */
    @NonNull
    public FrameLayout rootLayout;

    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(25279);
        FrameLayout root = getRootLayout();
        MethodTracer.o(25279);
        return root;
    }
}
