/*
 * Wraps one ConstraintLayout as the root of a view binding. There is no constructor, inflate or
 * bind here, so rootLayout stays null until something assigns the public field; getRoot returns it
 * through getRootLayout between a pair of trace calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewAllGiftUserBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootLayout;

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(19097);
        ConstraintLayout layout = getRootLayout();
        MethodTracer.o(19097);
        return layout;
    }
}
