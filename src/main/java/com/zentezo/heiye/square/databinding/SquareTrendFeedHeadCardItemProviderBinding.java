/*
 * Exposes a SquareTrendFeedHeadCardItemView as a ViewBinding. getRoot reads the public
 * headCardItemView field through its getter, between a tracer enter call and a matching exit call.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemView.SquareTrendFeedHeadCardItemView;

public final class SquareTrendFeedHeadCardItemProviderBinding implements ViewBinding {
    /**
     * Nothing in this class assigns this field, so getRoot returns whatever a caller last stored
     * here, or null if nothing was stored.
     */
    public SquareTrendFeedHeadCardItemView headCardItemView;

    public SquareTrendFeedHeadCardItemView getHeadCardItemView() {
        return headCardItemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(38204);
        SquareTrendFeedHeadCardItemView squareTrendFeedHeadCardItemView = getHeadCardItemView();
        MethodTracer.onMethodExit(38204);
        return squareTrendFeedHeadCardItemView;
    }

}
