/*
 * Holds only a public, non-final LinearLayout root. getRoot returns whatever that field holds at
 * call time, with paired MethodTracer i and o calls around it.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserActivityPromptDiagnosisBinding implements ViewBinding {
    public LinearLayout rootLayout;

    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29345);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.o(29345);
        return rootLayout;
    }
}
