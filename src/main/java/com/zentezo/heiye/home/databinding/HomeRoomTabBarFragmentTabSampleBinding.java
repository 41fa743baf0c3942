/*
 * Exposes a ConstraintLayout as a view binding's root. getRoot returns the public rootView field's
 * value through getRootView, wrapped in MethodTracer entry and exit calls that share a number.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeRoomTabBarFragmentTabSampleBinding implements ViewBinding {
    public ConstraintLayout rootView;

    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(33210);
        ConstraintLayout root = getRootView();
        MethodTracer.o(33210);
        return root;
    }
}
