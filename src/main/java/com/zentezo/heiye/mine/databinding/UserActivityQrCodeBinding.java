/*
 * Holds only a mutable public RelativeLayout root. getRoot returns the value a caller last stored
 * there, read through getRootLayout between matching MethodTracer calls.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserActivityQrCodeBinding implements ViewBinding {
    public RelativeLayout rootLayout;

    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29349);
        RelativeLayout rootLayout = getRootLayout();
        MethodTracer.o(29349);
        return rootLayout;
    }
}
