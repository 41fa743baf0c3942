/*
 * Exposes the RelativeLayout in rootLayout as this ViewBinding's root; getRoot returns it through
 * getRootLayout, wrapped in MethodTracer.i and MethodTracer.o calls that use the same number.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserItemAcolyteBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootLayout;

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(29433);
        RelativeLayout relativeLayout = getRootLayout();
        MethodTracer.o(29433);
        return relativeLayout;
    }
}
