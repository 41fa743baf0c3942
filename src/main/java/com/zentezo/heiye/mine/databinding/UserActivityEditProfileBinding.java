/*
 * Holds only a public, non-final FrameLayout root. getRoot returns whatever that field holds at
 * the time of the call, wrapped in paired MethodTracer i and o calls.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserActivityEditProfileBinding implements ViewBinding {
    public FrameLayout rootLayout;

    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29309);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.o(29309);
        return rootLayout;
    }
}
