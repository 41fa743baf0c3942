/*
 * Exposes the LinearLayout in rootLayout as this ViewBinding's root; getRoot returns the result of
 * getRootLayout, wrapped by MethodTracer.i and MethodTracer.o calls that pass the same number.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserItemNobleExclusiveGroupBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(29461);
        LinearLayout linearLayout = getRootLayout();
        MethodTracer.o(29461);
        return linearLayout;
    }
}
