/*
 * Exposes one room item view as a ViewBinding root with no bind or inflate step of its own; the
 * root is whatever a caller stores in the public roomItemView field.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.widget.LiveRoomOperationCrossRoomPKRoomItemView;

public final class LiveRoomOperationCrossRoomPkRoomInviteItemProviderBinding implements ViewBinding {

    @NonNull
    public LiveRoomOperationCrossRoomPKRoomItemView roomItemView;

    @NonNull
    public LiveRoomOperationCrossRoomPKRoomItemView getRoomItemView() {
        return this.roomItemView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // getRoot reads through getRoomItemView between paired MethodTracer calls, so it returns
        // the field's current value.
        MethodTracer.i(18430);
        LiveRoomOperationCrossRoomPKRoomItemView roomItemView = getRoomItemView();
        MethodTracer.o(18430);
        return roomItemView;
    }
}
