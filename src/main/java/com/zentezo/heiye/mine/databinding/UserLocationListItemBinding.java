/*
 * Wraps a LinearLayout held in a public, mutable field as a ViewBinding. getRoot reads the field
 * through getRootLayout on every call, so it returns whatever was last assigned.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserLocationListItemBinding implements ViewBinding {
    /**
     * Not final, so it can be reassigned.
     */
    public LinearLayout rootLayout;

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(29499);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.o(29499);
        return rootLayout;
    }
}
