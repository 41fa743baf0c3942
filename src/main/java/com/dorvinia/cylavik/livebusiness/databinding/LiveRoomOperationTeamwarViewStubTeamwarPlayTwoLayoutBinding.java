package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A root-only binding over a ConstraintLayout, with no bind or inflate. rootView is public and
 * mutable, and getRoot returns whatever it holds.
 */
public final class LiveRoomOperationTeamwarViewStubTeamwarPlayTwoLayoutBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18631);
        ConstraintLayout root = getRootView();
        MethodTracer.o(18631);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
