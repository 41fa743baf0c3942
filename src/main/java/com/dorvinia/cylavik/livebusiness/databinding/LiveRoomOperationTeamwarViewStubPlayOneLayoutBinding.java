package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A root-only binding over a ConstraintLayout. rootView is public and non-final, and getRoot
 * returns its current value unchanged.
 */
public final class LiveRoomOperationTeamwarViewStubPlayOneLayoutBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18627);
        ConstraintLayout root = getRootView();
        MethodTracer.o(18627);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
