/*
 * Wraps a ConstraintLayout as a ViewBinding with no inflate or bind method. getRoot returns
 * whatever the public, non-final rootView field holds at call time, which is null until something
 * assigns it.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SquareTrendMainPhotoViewActivityBinding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(38302);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(38302);
        return rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }
}
