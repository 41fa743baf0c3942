/*
 * Wraps an existing LiveLanmeBexCrossRoomPKSeatItemView as a ViewBinding without inflating
 * anything: a caller assigns the public rootView field, and getRoot and getSeatItemView return it,
 * or null until it is assigned.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.adapter.itemView.LiveLanmeBexCrossRoomPKSeatItemView;

public final class LiveLanmeBexCrossRoomPkItemViewWrapperBinding implements ViewBinding {
    public LiveLanmeBexCrossRoomPKSeatItemView rootView;

    @Override
    public View getRoot() {
        MethodTracer.i(18817);
        LiveLanmeBexCrossRoomPKSeatItemView rootView = getSeatItemView();
        MethodTracer.o(18817);
        return rootView;
    }

    public LiveLanmeBexCrossRoomPKSeatItemView getSeatItemView() {
        return rootView;
    }
}
