/*
 * A view binding with a ConstraintLayout root stored in a public field; getRoot returns it through
 * getRootLayout, wrapped in paired tracer calls.
 */
package com.dorvinia.cylavik.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ActivityEditTimbreBinding implements ViewBinding {
    public ConstraintLayout rootLayout;

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        // Enter and exit use the same key, so the trace spans only the getter call.
        MethodTracer.i(146401);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(146401);
        return rootLayout;
    }
}
