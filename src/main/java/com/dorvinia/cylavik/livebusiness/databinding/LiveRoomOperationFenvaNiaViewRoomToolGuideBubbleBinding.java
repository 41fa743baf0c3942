/*
 * Holds a ConstraintLayout as the root of a ViewBinding. Nothing in the class inflates or finds
 * views, so other code must assign the public rootView field before calling getRoot, which
 * otherwise returns null.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveRoomOperationFenvaNiaViewRoomToolGuideBubbleBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18615);
        ConstraintLayout root = getRootView();
        MethodTracer.o(18615);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
