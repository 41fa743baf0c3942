/*
 * Exposes the ConstraintLayout in rootLayout as the ViewBinding root; getRoot returns it as a
 * plain View through getRootLayout, bracketed by MethodTracer.i and MethodTracer.o with one shared
 * number.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserItemGiftWallViewBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootLayout;

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(29445);
        ConstraintLayout constraintLayout = getRootLayout();
        MethodTracer.o(29445);
        return constraintLayout;
    }
}
