/*
 * Exposes a root ConstraintLayout through the ViewBinding interface, with getRoot tracing and
 * delegating to getRootLayout.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeViewRankTopBinding implements ViewBinding {
    /**
     * Not final and assigned by no code here, so both getters return whatever it holds when
     * called, null until set.
     */
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.start(120899);
        ConstraintLayout rootView = getRootLayout();
        MethodTracer.end(120899);
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
