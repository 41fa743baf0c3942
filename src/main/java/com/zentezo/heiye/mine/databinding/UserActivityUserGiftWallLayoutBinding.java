/*
 * Holds only a public, mutable FrameLayout root. getRoot returns whatever value the field holds at
 * call time, wrapped in paired MethodTracer i and o calls.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserActivityUserGiftWallLayoutBinding implements ViewBinding {
    public FrameLayout rootLayout;

    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29365);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.o(29365);
        return rootLayout;
    }
}
