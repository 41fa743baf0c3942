/*
 * Exposes the LinearLayout in rootLayout as the ViewBinding root; getRoot obtains it through
 * getRootLayout and returns it as a View, between MethodTracer.i and MethodTracer.o calls with one
 * number.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserItemUserPlusHomeGiftwallBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(29465);
        LinearLayout linearLayout = getRootLayout();
        MethodTracer.o(29465);
        return linearLayout;
    }
}
