/*
 * Exposes a LiveRoomOperationSingSongItemView as a ViewBinding root, with no inflate or bind
 * method.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemView.LiveRoomOperationSingSongItemView;

public final class LiveRoomOperationSingViewSongInfoBinding implements ViewBinding {
    /**
     * Public and mutable, and null until the holder sets it. getRoot hands back its current value.
     */
    public LiveRoomOperationSingSongItemView rootView;

    public LiveRoomOperationSingSongItemView getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18579);
        LiveRoomOperationSingSongItemView rootView = getRootView();
        MethodTracer.o(18579);
        return rootView;
    }

}
