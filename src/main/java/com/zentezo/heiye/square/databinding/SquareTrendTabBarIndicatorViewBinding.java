/*
 * Exposes a ConstraintLayout as the binding root through getRootView and getRoot, with no inflate
 * or bind factories.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SquareTrendTabBarIndicatorViewBinding implements ViewBinding {
    /**
     * Left null until outside code assigns it; getRoot simply forwards the current value.
     */
    public ConstraintLayout rootView;

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(38366);
        ConstraintLayout constraintLayout = getRootView();
        MethodTracer.o(38366);
        return constraintLayout;
    }
}
