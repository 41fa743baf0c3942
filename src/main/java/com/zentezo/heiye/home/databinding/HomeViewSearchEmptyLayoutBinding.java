/*
 * Binds a layout whose root is a LinearLayout, held in the public rootView field, so callers can
 * reach that root through the ViewBinding interface.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeViewSearchEmptyLayoutBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Returns the same object as getRootLayout, typed only as View, with MethodTracer enter and
     * exit calls under one id around it.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(106448);
        LinearLayout layout = getRootLayout();
        MethodTracer.exit(106448);
        return layout;
    }
}
