/*
 * Exposes a SquareTrendFeedBaseCardItemView as a ViewBinding. getRoot returns the public
 * baseCardItemView field through its getter, between tracer enter and exit calls.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemView.SquareTrendFeedBaseCardItemView;

public final class SquareTrendFeedNormalTrendItemProviderBinding implements ViewBinding {
    /**
     * This class never writes this field. The value getRoot returns depends entirely on what a
     * caller assigned, and is null if nothing was assigned.
     */
    public SquareTrendFeedBaseCardItemView baseCardItemView;

    public SquareTrendFeedBaseCardItemView getBaseCardItemView() {
        return baseCardItemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(38240);
        SquareTrendFeedBaseCardItemView squareTrendFeedBaseCardItemView = getBaseCardItemView();
        MethodTracer.onMethodExit(38240);
        return squareTrendFeedBaseCardItemView;
    }

}
