/*
 * Wraps a SquareTrendMessageListItemView as the root of a view binding, with no inflate or bind
 * factory. getRoot returns whatever the public rootView field currently holds, read through
 * getListItemView, between a matching pair of MethodTracer calls.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.trend.message.ui.adapter.itemView.SquareTrendMessageListItemView;

public final class SquareTrendMessageWrapperItemViewMessageListBinding implements ViewBinding {
    @NonNull
    public SquareTrendMessageListItemView rootView;

    public SquareTrendMessageListItemView getListItemView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(38326);
        SquareTrendMessageListItemView root = getListItemView();
        MethodTracer.o(38326);
        return root;
    }
}
