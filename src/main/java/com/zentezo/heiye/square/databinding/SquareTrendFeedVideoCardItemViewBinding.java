/*
 * Exposes a video card's ConstraintLayout root, held in a public mutable field, as a ViewBinding
 * root through getRootLayout.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SquareTrendFeedVideoCardItemViewBinding implements ViewBinding {
    /**
     * This field starts null and nothing here assigns it, so getRoot returns null until it is set.
     */
    public ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(38272);
        ConstraintLayout rv = getRootLayout();
        MethodTracer.o(38272);
        return rv;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
