/*
 * Exposes a voice card child item view, held in a public mutable field, as the root of a
 * ViewBinding; getRoot reads it through getChildView.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemView.SquareTrendFeedVoiceCardChildItemView;

public final class SquareTrendFeedVoiceTrendItemProviderBinding implements ViewBinding {
    /**
     * This field starts null and nothing here assigns it, so getRoot returns null until a caller
     * sets it.
     */
    public SquareTrendFeedVoiceCardChildItemView childView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(38286);
        SquareTrendFeedVoiceCardChildItemView rv = getChildView();
        MethodTracer.o(38286);
        return rv;
    }

    public SquareTrendFeedVoiceCardChildItemView getChildView() {
        return childView;
    }
}
