/*
 * Exposes a LinearLayout held in the public rootView field as the ViewBinding root, with getRoot
 * reading it through getRootLayout inside a MethodTracer start/end pair.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeViewGloryItemBinding implements ViewBinding {
    /**
     * Not final, so both getters return whatever value was last assigned here.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.start(120822);
        LinearLayout rootView = getRootLayout();
        MethodTracer.end(120822);
        return rootView;
    }
}
