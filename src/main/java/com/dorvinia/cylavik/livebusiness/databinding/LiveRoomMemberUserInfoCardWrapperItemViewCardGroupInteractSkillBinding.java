/*
 * Adapts an interact skill item view that was built elsewhere to the ViewBinding interface.
 * Nothing is inflated or looked up: the public itemView field must be assigned before getRoot,
 * which returns it through getItemView and gives null until then.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemView.LiveRoomMemberUserInfoCardCardGroupInteractSkillItemView;

@SuppressWarnings("unused")
public final class LiveRoomMemberUserInfoCardWrapperItemViewCardGroupInteractSkillBinding implements ViewBinding {
    @NonNull
    public LiveRoomMemberUserInfoCardCardGroupInteractSkillItemView itemView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18391);
        LiveRoomMemberUserInfoCardCardGroupInteractSkillItemView value = getItemView();
        MethodTracer.o(18391);
        return value;
    }

    @NonNull
    public LiveRoomMemberUserInfoCardCardGroupInteractSkillItemView getItemView() {
        return itemView;
    }
}
