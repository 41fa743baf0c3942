/*
 * Exposes a ConstraintLayout as the root of a view binding. The class has no inflate or bind
 * methods, so the caller must set rootLayout before getRoot is used.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeRoomMainFeedTitleItemViewBinding implements ViewBinding {
    /**
     * This field is null until a caller assigns it, and getRoot returns its current value.
     */
    @NonNull
    public ConstraintLayout rootLayout;

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(33158);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(33158);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
