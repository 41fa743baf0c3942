/*
 * Exposes a LiveRoomOperationSingWaitSongItemView as a ViewBinding root. It has no inflate or bind
 * method.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemView.LiveRoomOperationSingWaitSongItemView;

public final class LiveRoomOperationSingViewWaitSongBinding implements ViewBinding {
    /**
     * Public and mutable, and null until the holder assigns it. getRoot returns its value at call
     * time.
     */
    public LiveRoomOperationSingWaitSongItemView rootView;

    public LiveRoomOperationSingWaitSongItemView getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18583);
        LiveRoomOperationSingWaitSongItemView rootView = getRootView();
        MethodTracer.o(18583);
        return rootView;
    }

}
