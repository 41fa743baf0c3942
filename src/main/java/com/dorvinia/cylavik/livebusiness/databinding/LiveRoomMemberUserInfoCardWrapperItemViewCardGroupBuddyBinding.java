/*
 * Wraps a buddy item view that already exists as a ViewBinding, without inflating anything. The
 * caller must set the public itemView field first. getRoot returns that field through getItemView,
 * so before assignment it yields null despite the @NonNull annotation.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemView.LiveRoomMemberUserInfoCardCardGroupBuddyItemView;

@SuppressWarnings("unused")
public final class LiveRoomMemberUserInfoCardWrapperItemViewCardGroupBuddyBinding implements ViewBinding {
    @NonNull
    public LiveRoomMemberUserInfoCardCardGroupBuddyItemView itemView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18383);
        LiveRoomMemberUserInfoCardCardGroupBuddyItemView value = getItemView();
        MethodTracer.o(18383);
        return value;
    }

    @NonNull
    public LiveRoomMemberUserInfoCardCardGroupBuddyItemView getItemView() {
        return itemView;
    }
}
