/*
 * Exposes a RelativeLayout as a ViewBinding root through a public field that callers assign;
 * getRoot returns it between paired tracer calls with a matching number.
 */
package com.zalnera.login.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LoginViewOneloginHeadBinding implements ViewBinding {
    /**
     * Not set by any constructor, so it stays null until assigned from outside.
     */
    @NonNull
    public RelativeLayout rootLayout;

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(25275);
        RelativeLayout root = getRootLayout();
        MethodTracer.o(25275);
        return root;
    }
}
