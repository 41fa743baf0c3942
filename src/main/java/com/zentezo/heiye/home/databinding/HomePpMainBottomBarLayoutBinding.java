/*
 * Wraps a bottom bar whose root view is a ConstraintLayout. bind casts the given view and stores
 * it, and getRoot returns it through getBottomBar between paired MethodTracer calls numbered
 * 32924.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomePpMainBottomBarLayoutBinding implements ViewBinding {

    /**
     * Public and mutable, so it can be replaced after bind. getRoot always reflects the current
     * value.
     */
    public ConstraintLayout bottomBar;

    public ConstraintLayout getBottomBar() {
        return this.bottomBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(32924);
        ConstraintLayout bottomBar = getBottomBar();
        MethodTracer.o(32924);
        return bottomBar;
    }

    /**
     * The bottom bar layout's root is the bar itself, so binding only keeps that view.
     */
    public static HomePpMainBottomBarLayoutBinding bind(View rootView) {
        // A null argument throws NullPointerException("rootView") before any binding object is
        // created.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        HomePpMainBottomBarLayoutBinding binding = new HomePpMainBottomBarLayoutBinding();
        // The cast throws ClassCastException if the view is not a ConstraintLayout. No child
        // lookups happen here.
        binding.bottomBar = (ConstraintLayout) rootView;
        return binding;
    }
}
