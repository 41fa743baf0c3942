/*
 * Presents a FrameLayout held in the public rootView field as both the loading layout and the
 * binding root.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewSlidePrepareLoadingBinding implements ViewBinding {

    public FrameLayout rootView;

    @NonNull
    public final FrameLayout getLoadingLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // getRoot goes through getLoadingLayout, so both accessors return the same frame layout.
        MethodTracer.i(19315);
        FrameLayout loadingLayout = getLoadingLayout();
        MethodTracer.o(19315);
        return loadingLayout;
    }
}
