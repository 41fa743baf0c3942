/*
 * Wraps a single LinearLayout, netErrLayout, as the binding root. getRoot returns it through
 * getNetErrLayout and looks up no children.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveLayoutNetErrBinding implements ViewBinding {

    @NonNull
    public LinearLayout netErrLayout;

    @NonNull
    public LinearLayout getNetErrLayout() {
        return this.netErrLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // The tracer calls bracket the getter with one matching number and change nothing that is
        // returned.
        MethodTracer.i(18033);
        LinearLayout netErrLayout = getNetErrLayout();
        MethodTracer.o(18033);
        return netErrLayout;
    }
}
