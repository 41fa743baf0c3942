/*
 * Holds an image-display item view as the binding root and exposes it through getRootView and
 * through getRoot.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemView.SquareTrendPublishSelectImageDisplayItemView;

public final class SquareTrendPublishWrapperItemViewSelectImageDisplayBinding implements ViewBinding {
    /**
     * This public, non-final field is never assigned inside the class, so it stays null until
     * outside code sets it, and getRoot returns whatever it holds at the time of the call.
     */
    public SquareTrendPublishSelectImageDisplayItemView rootView;

    public SquareTrendPublishSelectImageDisplayItemView getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(38358);
        SquareTrendPublishSelectImageDisplayItemView squareTrendPublishSelectImageDisplayItemView = getRootView();
        MethodTracer.o(38358);
        return squareTrendPublishSelectImageDisplayItemView;
    }
}
