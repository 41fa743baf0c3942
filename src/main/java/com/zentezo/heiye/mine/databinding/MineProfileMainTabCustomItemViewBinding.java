/*
 * Exposes a FrameLayout as the ViewBinding root of the tab item. getRoot returns the rootLayout
 * field through getRootLayout, between MethodTracer calls. The field is public and not final, so
 * both getters read its value at the moment of the call.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class MineProfileMainTabCustomItemViewBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootLayout;

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(29175);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.o(29175);
        return rootLayout;
    }
}
