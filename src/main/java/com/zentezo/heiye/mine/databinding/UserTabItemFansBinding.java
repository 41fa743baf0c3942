/*
 * Wraps a RelativeLayout held in a public, mutable field as a ViewBinding. getRoot reads the field
 * through getRootLayout on every call, so it returns whatever was last assigned.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserTabItemFansBinding implements ViewBinding {
    /**
     * Not final, so it can be reassigned after construction.
     */
    public RelativeLayout rootLayout;

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(29503);
        RelativeLayout rootLayout = getRootLayout();
        MethodTracer.o(29503);
        return rootLayout;
    }
}
