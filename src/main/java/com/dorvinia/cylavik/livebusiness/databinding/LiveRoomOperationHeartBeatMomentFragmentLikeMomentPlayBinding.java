package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Live room operation heart beat moment fragment like moment play
 *
 */
@SuppressWarnings("ALL")
public final class LiveRoomOperationHeartBeatMomentFragmentLikeMomentPlayBinding implements ViewBinding {
    /**
     * The like moment play fragment root layout.
     */
    @NonNull
    public LinearLayout rootLayout;

    /**
     * Returns the root layout.
     *
     * @return the root layout
     */
    @NonNull
    @Override
    public View getRoot() {
        // The i and o calls both use 18458. The o call runs before the value leaves the method, so
        // the trace always closes.
        MethodTracer.i(18458);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.o(18458);
        return rootLayout;
    }

    /**
     * Returns the like moment play fragment root layout.
     *
     * @return the like moment play fragment root layout
     */
    @NonNull
    public LinearLayout getRootLayout() {
        // The field is public and non-final, so this returns whatever was last assigned to it.
        return rootLayout;
    }
}
