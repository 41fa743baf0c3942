/*
 * Wraps a ConstraintLayout held in a public, mutable field as a ViewBinding. getRoot reads the
 * field through getRootLayout on every call, so it returns whatever was last assigned.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserItemViewMinePageBottomSecondMenuGridStyleBinding implements ViewBinding {
    /**
     * Not final, so it can be reassigned after construction.
     */
    public ConstraintLayout rootLayout;

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(29477);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(29477);
        return rootLayout;
    }
}
