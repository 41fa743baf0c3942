/*
 * Exposes a MineInviteFriendMainListItemView as the root of a ViewBinding. It has no inflate or
 * bind, so itemView stays null until some caller assigns it, and getRoot returns whatever that
 * public field holds when called.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.inviteFriend.main.ui.adapter.itemView.MineInviteFriendMainListItemView;

public final class MineInviteFriendMainListItemBinding implements ViewBinding {
    public MineInviteFriendMainListItemView itemView;

    public MineInviteFriendMainListItemView getItemView() {
        return itemView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(28993);
        MineInviteFriendMainListItemView itemView2 = getItemView();
        MethodTracer.o(28993);
        return itemView2;
    }
}
