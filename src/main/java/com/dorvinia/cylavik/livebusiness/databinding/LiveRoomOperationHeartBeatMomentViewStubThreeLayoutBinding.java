package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Live room operation heart beat moment view stub three layout
 *
 */
@SuppressWarnings("ALL")
public final class LiveRoomOperationHeartBeatMomentViewStubThreeLayoutBinding implements ViewBinding {
    /**
     * The view stub three layout root layout.
     */
    @NonNull
    public FrameLayout rootLayout;

    /**
     * Returns the root layout.
     *
     * @return the root layout
     */
    @NonNull
    @Override
    public View getRoot() {
        // Trace pair 18470 brackets the delegation. getRoot exposes the same FrameLayout that
        // getRootLayout returns, typed as View.
        MethodTracer.i(18470);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.o(18470);
        return rootLayout;
    }

    /**
     * Returns the view stub three layout root layout.
     *
     * @return the view stub three layout root layout
     */
    @NonNull
    public FrameLayout getRootLayout() {
        // Untraced read of the public, non-final field.
        return rootLayout;
    }
}
