/*
 * Presents a gift wall item view, created elsewhere, as a ViewBinding. There is no inflate or
 * bind, so code must assign the public itemView field first. getRoot and getItemView both return
 * that field, which is null until it is set.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemView.LiveRoomMemberUserInfoCardCardGroupGiftWallItemView;

@SuppressWarnings("unused")
public final class LiveRoomMemberUserInfoCardWrapperItemViewCardGroupGiftWallBinding implements ViewBinding {
    @NonNull
    public LiveRoomMemberUserInfoCardCardGroupGiftWallItemView itemView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18387);
        LiveRoomMemberUserInfoCardCardGroupGiftWallItemView value = getItemView();
        MethodTracer.o(18387);
        return value;
    }

    @NonNull
    public LiveRoomMemberUserInfoCardCardGroupGiftWallItemView getItemView() {
        return itemView;
    }
}
