/*
 * Wraps a MineProfileBuddyInviteCard in the ViewBinding interface. getRoot returns the card field
 * through getCard, so the card is the root view. The field is public, not final and set by no
 * constructor, so whoever builds this binding must assign it.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.profile.buddy.ui.widget.MineProfileBuddyInviteCard;

/**
 * 邀请卡片
 */
public final class MineProfileBuddyInviteItemProviderBinding implements ViewBinding {

    @NonNull
    public MineProfileBuddyInviteCard card;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(29043);
        MineProfileBuddyInviteCard root = getCard();
        MethodTracer.o(29043);
        return root;
    }

    @NonNull
    public MineProfileBuddyInviteCard getCard() {
        return card;
    }
}
