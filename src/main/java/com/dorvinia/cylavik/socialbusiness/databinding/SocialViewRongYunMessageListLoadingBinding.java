/*
 * Exposes a public FrameLayout rootView; getRoot returns it through getRootLayout between paired
 * MethodTracer calls. No constructor or factory assigns the field, so both getters return null
 * until a caller sets it.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewRongYunMessageListLoadingBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(23895);
        FrameLayout layout = getRootLayout();
        MethodTracer.o(23895);
        return layout;
    }
}
