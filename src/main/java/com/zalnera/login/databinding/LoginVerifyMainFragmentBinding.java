/*
 * Exposes a root ConstraintLayout through getRoot and getRootLayout, with no inflate or bind of
 * its own.
 */
package com.zalnera.login.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LoginVerifyMainFragmentBinding implements ViewBinding {
    /**
     * Not final and never set here, so getRoot returns null until other code assigns it.
     */
    public ConstraintLayout root;

    @Override
    public View getRoot() {
        MethodTracer.i(25237);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(25237);
        return rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return root;
    }
}
