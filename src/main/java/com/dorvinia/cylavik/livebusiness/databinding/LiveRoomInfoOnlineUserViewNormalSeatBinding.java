/*
 * Wraps a normal-seat row view as a ViewBinding without inflating anything: callers assign the
 * public itemView field, and getRoot returns whatever it holds, null before assignment.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomInfo.onlineUser.ui.adapter.itemView.LiveRoomInfoOnlineUserNormalSeatItemView;

public final class LiveRoomInfoOnlineUserViewNormalSeatBinding implements ViewBinding {
    public LiveRoomInfoOnlineUserNormalSeatItemView itemView;

    public LiveRoomInfoOnlineUserNormalSeatItemView getItemView() {
        return itemView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18309);
        LiveRoomInfoOnlineUserNormalSeatItemView rootView = getItemView();
        MethodTracer.o(18309);
        return rootView;
    }
}
