/*
 * Exposes a LiveRoomOperationSingPlayFunItemView as a ViewBinding root. It has no inflate or bind
 * method.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemView.LiveRoomOperationSingPlayFunItemView;

public final class LiveRoomOperationSingWrapperItemViewPlayFunBinding implements ViewBinding {
    /**
     * Public and mutable, and null until the holder sets it. getRoot returns its current value.
     */
    public LiveRoomOperationSingPlayFunItemView rootView;

    public LiveRoomOperationSingPlayFunItemView getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18591);
        LiveRoomOperationSingPlayFunItemView rootView = getRootView();
        MethodTracer.o(18591);
        return rootView;
    }

}
