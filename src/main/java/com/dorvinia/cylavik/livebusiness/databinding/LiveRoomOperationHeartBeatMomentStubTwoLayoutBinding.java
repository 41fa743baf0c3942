package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Live room operation heart beat moment stub two layout
 *
 */
@SuppressWarnings("ALL")
public final class LiveRoomOperationHeartBeatMomentStubTwoLayoutBinding implements ViewBinding {
    /**
     * The stub two layout root layout.
     */
    @NonNull
    public RelativeLayout rootLayout;

    /**
     * Returns the root layout.
     *
     * @return the root layout
     */
    @NonNull
    @Override
    public View getRoot() {
        // The i and o calls share 18462. getRoot only widens the RelativeLayout from getRootLayout
        // to View.
        MethodTracer.i(18462);
        RelativeLayout rootLayout = getRootLayout();
        MethodTracer.o(18462);
        return rootLayout;
    }

    /**
     * Returns the stub two layout root layout.
     *
     * @return the stub two layout root layout
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        // Reads the public, non-final field directly and is not traced, unlike getRoot.
        return rootLayout;
    }
}
