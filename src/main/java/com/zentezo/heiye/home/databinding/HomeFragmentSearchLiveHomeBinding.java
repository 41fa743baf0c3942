/*
 * Binds a layout whose root is a FrameLayout, held in the public rootView field, so callers can
 * reach that root through the ViewBinding interface.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeFragmentSearchLiveHomeBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Returns the same object as getRootLayout, typed only as View, with MethodTracer enter and
     * exit calls under one id around it.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(105267);
        FrameLayout layout = getRootLayout();
        MethodTracer.exit(105267);
        return layout;
    }
}
