/*
 * Exposes a noble-seat row view through the ViewBinding interface; itemView is a public field set
 * from outside, and getRoot returns it, so getRoot yields null until it is assigned.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomInfo.onlineUser.ui.adapter.itemView.LiveRoomInfoOnlineUserNobleSeatItemView;

public final class LiveRoomInfoOnlineUserViewNobleSeatBinding implements ViewBinding {
    public LiveRoomInfoOnlineUserNobleSeatItemView itemView;

    public LiveRoomInfoOnlineUserNobleSeatItemView getItemView() {
        return itemView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18305);
        LiveRoomInfoOnlineUserNobleSeatItemView rootView = getItemView();
        MethodTracer.o(18305);
        return rootView;
    }
}
