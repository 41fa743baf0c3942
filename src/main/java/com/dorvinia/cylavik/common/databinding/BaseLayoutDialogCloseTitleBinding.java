/*
 * Wraps a ConstraintLayout as this binding's root; getRoot returns the same object as getRootView,
 * with a MethodTracer call on each side that share one number.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseLayoutDialogCloseTitleBinding implements ViewBinding {
    /**
     * Left unset here; getRoot and getRootView return null until a caller assigns this public
     * field.
     */
    public ConstraintLayout rootView;

    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(51769);
        ConstraintLayout root = getRootView();
        MethodTracer.o(51769);
        return root;
    }

}
