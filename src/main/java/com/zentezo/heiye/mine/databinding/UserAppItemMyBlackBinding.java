/*
 * Holds a ConstraintLayout root in a mutable public field and returns it through getRootView and,
 * for the ViewBinding interface, through getRoot.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserAppItemMyBlackBinding implements ViewBinding {
    public ConstraintLayout rootView;

    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Reads the field at the moment of the call, so a later assignment to rootView changes
        // what later calls return.
        MethodTracer.i(29381);
        ConstraintLayout constraintLayout = getRootView();
        MethodTracer.o(29381);
        return constraintLayout;
    }

}
