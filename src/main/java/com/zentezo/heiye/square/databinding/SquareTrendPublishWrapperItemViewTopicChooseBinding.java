/*
 * Holds a topic-choice item view as the binding root and returns it from both getRootView and
 * getRoot.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemView.SquareTrendPublishTopicChooseItemView;

public final class SquareTrendPublishWrapperItemViewTopicChooseBinding implements ViewBinding {
    /**
     * No inflate or bind exists here and nothing in this class writes this field, so callers must
     * set it before getRoot gives a non-null view.
     */
    public SquareTrendPublishTopicChooseItemView rootView;

    public SquareTrendPublishTopicChooseItemView getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(38362);
        SquareTrendPublishTopicChooseItemView squareTrendPublishTopicChooseItemView = getRootView();
        MethodTracer.o(38362);
        return squareTrendPublishTopicChooseItemView;
    }
}
