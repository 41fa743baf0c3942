/*
 * Exposes the FrameLayout in rootLayout as this ViewBinding's root: getRoot reads it through
 * getRootLayout between MethodTracer.i and MethodTracer.o calls that share one number, and returns
 * it unchanged.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserFragmentUserGallerEditBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootLayout;

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(29425);
        FrameLayout frameLayout = getRootLayout();
        MethodTracer.o(29425);
        return frameLayout;
    }
}
