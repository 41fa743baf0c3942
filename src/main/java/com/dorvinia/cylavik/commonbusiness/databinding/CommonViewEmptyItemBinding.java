/*
 * Exposes a public, reassignable ConstraintLayout rootView via getRoot, which returns its current
 * value, null until assigned, inside a MethodTracer i/o pair.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class CommonViewEmptyItemBinding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        MethodTracer.i(45878);
        ConstraintLayout root = this.rootView;
        MethodTracer.o(45878);
        return root;
    }

}
