/*
 * Exposes an existing LiveRoomOperationFenvaNiaGameListItemView as a ViewBinding. Nothing here
 * creates or sets the view: the public, non-final rootView field is null until other code assigns
 * it. getRoot and getRootView both return whatever it holds, with getRoot running between
 * MethodTracer.i and MethodTracer.o calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.adapter.itemView.LiveRoomOperationFenvaNiaGameListItemView;

public final class LiveRoomOperationFenvaNiaItemViewGameListWrapperBinding implements ViewBinding {
    @NonNull
    public LiveRoomOperationFenvaNiaGameListItemView rootView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18603);
        LiveRoomOperationFenvaNiaGameListItemView root = getRootView();
        MethodTracer.o(18603);
        return root;
    }

    @NonNull
    public LiveRoomOperationFenvaNiaGameListItemView getRootView() {
        return this.rootView;
    }
}
