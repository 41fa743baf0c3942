/*
 * Wraps a single SquareTrendFeedBaseCardItemView as the binding root, and getRoot returns it
 * through getCardItemView.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemView.SquareTrendFeedBaseCardItemView;

public final class SquareTrendFeedBaseTrendItemProviderBinding implements ViewBinding {
    /**
     * Public and mutable, and never assigned in this class. Both getters return whatever value a
     * caller last stored here.
     */
    @NonNull
    public SquareTrendFeedBaseCardItemView cardItemView;

    @NonNull
    public SquareTrendFeedBaseCardItemView getCardItemView() {
        return cardItemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(38196);
        SquareTrendFeedBaseCardItemView cardItemView = getCardItemView();
        MethodTracer.onMethodExit(38196);
        return cardItemView;
    }
}
