/*
 * Exposes a ConstraintLayout held in a public field as the ViewBinding root. getRootView returns
 * it with its concrete layout type, and getRoot forwards to that getter and returns the same
 * object widened to View, or null when unset.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveItemDatingOperationMutualSelectionBinding implements ViewBinding {

    public ConstraintLayout rootView;

    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(17935);
        ConstraintLayout root = getRootView();
        MethodTracer.o(17935);
        return root;
    }
}
