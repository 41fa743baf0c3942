/*
 * Returns the public rootView FrameLayout as the ViewBinding root through getRootLayout, with
 * MethodTracer.i and MethodTracer.o calls sharing one number around the read. rootView is not set
 * here, so it stays null unless assigned elsewhere.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFragmentStudioBinding implements ViewBinding {

    public FrameLayout rootView;

    public FrameLayout getRootLayout() {
        return rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(17886);
        FrameLayout layout = getRootLayout();
        MethodTracer.o(17886);
        return layout;
    }
}
