/*
 * Wraps a ConstraintLayout as the binding root; getRoot returns the typed getRootView value, with
 * a MethodTracer call before and after that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseHomeBottomItemBinding implements ViewBinding {
    /**
     * Left unset by this class; both accessors return null until a caller assigns the layout.
     */
    public ConstraintLayout rootView;

    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51664);
        ConstraintLayout root = getRootView();
        MethodTracer.o(51664);
        return root;
    }

}
