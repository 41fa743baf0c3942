/*
 * Exposes a ConstraintLayout root through the ViewBinding interface. rootView is a public, mutable
 * field that no code here assigns, so getRoot returns whatever a caller last stored in it.
 */
package com.zalnera.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LoginVerifyMainActivityBinding implements ViewBinding {
    public ConstraintLayout rootView;

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(25209);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(25209);
        return root;
    }
}
