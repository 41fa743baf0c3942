/*
 * Exposes a video card child item view, held in a public mutable field, as the root of a
 * ViewBinding; getRoot reads it through getChildView.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemView.SquareTrendFeedVideoCardChildItemView;

public final class SquareTrendFeedVideoTrendItemProviderBinding implements ViewBinding {
    /**
     * This field starts null and nothing here assigns it, so getRoot returns null until a caller
     * sets it.
     */
    public SquareTrendFeedVideoCardChildItemView childView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(38276);
        SquareTrendFeedVideoCardChildItemView rv = getChildView();
        MethodTracer.o(38276);
        return rv;
    }

    public SquareTrendFeedVideoCardChildItemView getChildView() {
        return childView;
    }
}
