/*
 * Exposes a topic card detail item view, held in a public mutable field, as the root of a
 * ViewBinding; getRoot reads that field through getItemView.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemView.SquareTrendFeedTopicCardDetailItemView;

public final class SquareTrendFeedTopicDetailItemItemProviderBinding implements ViewBinding {
    /**
     * Nothing here sets this field, so getRoot returns null until a caller assigns it.
     */
    public SquareTrendFeedTopicCardDetailItemView itemView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(38254);
        SquareTrendFeedTopicCardDetailItemView rv = getItemView();
        MethodTracer.o(38254);
        return rv;
    }

    public SquareTrendFeedTopicCardDetailItemView getItemView() {
        return itemView;
    }
}
