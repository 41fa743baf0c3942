package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Live room operation heart beat moment view stub one layout
 *
 */
@SuppressWarnings("ALL")
public final class LiveRoomOperationHeartBeatMomentViewStubOneLayoutBinding implements ViewBinding {
    /**
     * The view stub one layout root layout.
     */
    @NonNull
    public ConstraintLayout rootLayout;

    /**
     * Returns the root layout.
     *
     * @return the root layout
     */
    @NonNull
    @Override
    public View getRoot() {
        // The i and o calls share 18466. Because getRoot delegates here, both methods return the
        // same ConstraintLayout.
        MethodTracer.i(18466);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18466);
        return rootLayout;
    }

    /**
     * Returns the view stub one layout root layout.
     *
     * @return the view stub one layout root layout
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        // Returns the public, non-final field without tracing. getRoot reaches it through this
        // method.
        return rootLayout;
    }
}
