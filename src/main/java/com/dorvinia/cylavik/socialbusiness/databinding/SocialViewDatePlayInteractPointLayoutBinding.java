/*
 * Exposes a FrameLayout kept in a public, mutable rootView field as a ViewBinding root; getRoot
 * returns that field's current value through getRootLayout, between paired tracer calls.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewDatePlayInteractPointLayoutBinding implements ViewBinding {
    public FrameLayout rootView;

    public FrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        MethodTracer.i(23843);
        FrameLayout root = getRootLayout();
        MethodTracer.o(23843);
        return root;
    }

}
