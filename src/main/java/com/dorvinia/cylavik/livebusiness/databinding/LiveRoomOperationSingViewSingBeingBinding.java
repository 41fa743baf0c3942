/*
 * Exposes a LiveRoomOperationSingBeingItemView as a ViewBinding root, with no inflate or bind
 * method.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemView.LiveRoomOperationSingBeingItemView;

public final class LiveRoomOperationSingViewSingBeingBinding implements ViewBinding {
    /**
     * Public and mutable, and null until the holder assigns it. getRoot returns whatever it holds
     * at call time.
     */
    public LiveRoomOperationSingBeingItemView rootView;

    public LiveRoomOperationSingBeingItemView getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18567);
        LiveRoomOperationSingBeingItemView rootView = getRootView();
        MethodTracer.o(18567);
        return rootView;
    }

}
