/*
 * Exposes a LinearLayout root through the ViewBinding interface. rootView is a public, mutable
 * field that nothing here assigns, so getRoot returns whatever a caller last stored in it.
 */
package com.zalnera.login.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LoginFragmentRegisterInfoBinding implements ViewBinding {
    public LinearLayout rootView;

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(25197);
        LinearLayout root = getRootLayout();
        MethodTracer.o(25197);
        return root;
    }
}
