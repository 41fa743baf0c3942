/*
 * Exposes an empty-state FrameLayout, held in a public mutable field, as the root of a ViewBinding
 * through getEmptyView.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SquareTrendFeedTopicEmptyItemProviderBinding implements ViewBinding {
    /**
     * This field starts null and nothing here assigns it, so getRoot returns null until it is set.
     */
    public FrameLayout emptyView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(38258);
        FrameLayout rv = getEmptyView();
        MethodTracer.o(38258);
        return rv;
    }

    public FrameLayout getEmptyView() {
        return emptyView;
    }
}
