/*
 * Exposes a FrameLayout held in a public, mutable rootView field as the root of a ViewBinding;
 * getRoot returns whatever that field currently holds through getRootLayout, between paired tracer
 * calls.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewDatePlayInteractItemLayoutBinding implements ViewBinding {
    public FrameLayout rootView;

    public FrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        MethodTracer.i(23835);
        FrameLayout root = getRootLayout();
        MethodTracer.o(23835);
        return root;
    }

}
