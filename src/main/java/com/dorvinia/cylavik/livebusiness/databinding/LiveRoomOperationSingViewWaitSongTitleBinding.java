/*
 * Exposes a LiveRoomOperationSingTitleItemView as a ViewBinding root, with no inflate or bind
 * method.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemView.LiveRoomOperationSingTitleItemView;

public final class LiveRoomOperationSingViewWaitSongTitleBinding implements ViewBinding {
    /**
     * Public and mutable, and null until the holder assigns it. getRoot returns whatever it holds
     * when called.
     */
    public LiveRoomOperationSingTitleItemView rootView;

    public LiveRoomOperationSingTitleItemView getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18587);
        LiveRoomOperationSingTitleItemView rootView = getRootView();
        MethodTracer.o(18587);
        return rootView;
    }

}
