/*
 * Exposes an item view that already exists as a ViewBinding without inflating or binding anything.
 * The caller must assign the public itemView field before getRoot is used, because getRoot returns
 * that same field through getItemView.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget.LiveRoomMemberUserInfoCardMoreOperationItemView;

@SuppressWarnings("unused")
public final class LiveRoomMemberUserInfoCardMoreOperationViewItemProviderBinding implements ViewBinding {
    @NonNull
    public LiveRoomMemberUserInfoCardMoreOperationItemView itemView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18369);
        LiveRoomMemberUserInfoCardMoreOperationItemView value = getItemView();
        MethodTracer.o(18369);
        return value;
    }

    @NonNull
    public LiveRoomMemberUserInfoCardMoreOperationItemView getItemView() {
        return itemView;
    }
}
