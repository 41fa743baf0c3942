/*
 * Returns a ConstraintLayout as the ViewBinding root, reading it through getRootLayout between
 * MethodTracer.i and MethodTracer.o calls that share one number. Nothing here assigns the public
 * rootView field, so getRoot returns null until something else sets it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveEvnoNiaItemProviderBinding implements ViewBinding {

    public ConstraintLayout rootView;

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(17902);
        ConstraintLayout layout = getRootLayout();
        MethodTracer.o(17902);
        return layout;
    }
}
