/*
 * Holds only a public, non-final LinearLayout root. getRoot reads that field on each call, so it
 * returns whatever a caller last stored there.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserActivityLocationBinding implements ViewBinding {
    public LinearLayout rootLayout;

    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29325);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.o(29325);
        return rootLayout;
    }
}
