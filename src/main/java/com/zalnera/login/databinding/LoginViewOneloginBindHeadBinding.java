/*
 * Exposes a FrameLayout as a ViewBinding root through a public field that callers assign; getRoot
 * returns it between paired tracer calls that carry the same number.
 */
package com.zalnera.login.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LoginViewOneloginBindHeadBinding implements ViewBinding {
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
        MethodTracer.i(25271);
        FrameLayout root = getRootLayout();
        MethodTracer.o(25271);
        return root;
    }
}
