/*
 * Holds a mention item view as the binding root and returns it from both getRootView and the
 * ViewBinding getRoot method.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemView.SquareTrendPublishMentionItemView;

public final class SquareTrendPublishWrapperItemViewMentionBinding implements ViewBinding {
    /**
     * Nothing in this class assigns this public field, and it has no inflate or bind factory, so
     * getRoot returns null until a caller sets it.
     */
    public SquareTrendPublishMentionItemView rootView;

    public SquareTrendPublishMentionItemView getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(38354);
        SquareTrendPublishMentionItemView squareTrendPublishMentionItemView = getRootView();
        MethodTracer.o(38354);
        return squareTrendPublishMentionItemView;
    }
}
