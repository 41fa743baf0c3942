/*
 * Presents a LiveRoomMemberAdminUserItemView as a view binding whose root is the item view itself.
 * getRoot delegates to getItemView, and both return whatever is currently in the public, non-final
 * root field.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomMember.ui.adapter.itemView.LiveRoomMemberAdminUserItemView;

public final class LiveRoomMemberAdminViewUserItemBinding implements ViewBinding {
    public LiveRoomMemberAdminUserItemView root;

    public LiveRoomMemberAdminUserItemView getItemView() {
        return this.root;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18327);
        LiveRoomMemberAdminUserItemView liveRoomMemberAdminUserItemView = getItemView();
        MethodTracer.o(18327);
        return liveRoomMemberAdminUserItemView;
    }
}
