/*
 * getRoot returns the public FrameLayout rootView via getRootLayout, wrapped in paired
 * MethodTracer calls. Nothing here sets the field, so both getters yield null until a caller
 * assigns it.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewRoomInteractGuestLayoutBinding implements ViewBinding {
    public FrameLayout rootView;

    public FrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(23899);
        FrameLayout layout = getRootLayout();
        MethodTracer.o(23899);
        return layout;
    }
}
