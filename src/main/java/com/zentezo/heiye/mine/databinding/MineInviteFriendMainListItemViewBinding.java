/*
 * Binds the views of the mine_invite_friend_main_list_item_view layout to typed final fields;
 * among them are an HYEffectView and a MineInviteFriendUserAvatarView. Only the three-argument
 * inflate exists, so callers always give the parent and say whether to attach. bind finds six
 * required descendants in a fixed order and throws NullPointerException naming the first missing
 * one. Otherwise it wraps the ConstraintLayout root.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.inviteFriend.main.ui.widget.MineInviteFriendUserAvatarView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class MineInviteFriendMainListItemViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final HYEffectView effectView;

    public final MineInviteFriendUserAvatarView avatarView;

    public final LinearLayout nickAndIdLayout;

    public final TextView bandIdView;

    public final TextView inviteButton;

    public final TextView nickNameView;

    /**
     * bind fills the three TextView parameters in this order: tvBandId, tvInviteFriendBtn,
     * tvNickName. Swapping them still compiles but wires the wrong views.
     */
    public MineInviteFriendMainListItemViewBinding(ConstraintLayout constraintLayout, HYEffectView hYEffectView, MineInviteFriendUserAvatarView mineInviteFriendUserAvatarView, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.effectView = hYEffectView;
        this.avatarView = mineInviteFriendUserAvatarView;
        this.nickAndIdLayout = linearLayout;
        this.bandIdView = textView;
        this.inviteButton = textView2;
        this.nickNameView = textView3;
    }

    /**
     * Inflates without attaching, then calls addView when attachToParent is true, so viewGroup
     * must be non-null in that case. The binding always wraps the item root, not the parent.
     */
    public static MineInviteFriendMainListItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(28995);
        View inflate = layoutInflater.inflate(R.layout.mine_invite_friend_main_list_item_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        MineInviteFriendMainListItemViewBinding bind = bind(inflate);
        MethodTracer.o(28995);
        return bind;
    }

    /**
     * Each lookup runs only after the previous one returned non-null, and id is updated first, so
     * the failure message names the exact missing view. For example, if tvBandId is absent, the
     * message ends with its resource name and tvInviteFriendBtn and tvNickName are never searched.
     */
    public static MineInviteFriendMainListItemViewBinding bind(View view) {
        MethodTracer.i(28996);
        int id = R.id.hyEffectViewElf;
        HYEffectView hYEffectView = (HYEffectView) ViewBindings.findChildViewById(view, id);
        if (hYEffectView != null) {
            id = R.id.ivAvatarView;
            // The view with id ivAvatarView in this layout must be a
            // MineInviteFriendUserAvatarView. A view of another class with this id fails with
            // ClassCastException rather than the missing-view exception.
            MineInviteFriendUserAvatarView mineInviteFriendUserAvatarView = (MineInviteFriendUserAvatarView) ViewBindings.findChildViewById(view, id);
            if (mineInviteFriendUserAvatarView != null) {
                id = R.id.llUserNickAndIdInfo;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.tvBandId;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.tvInviteFriendBtn;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.tvNickName;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                // The root is cast to ConstraintLayout only once all six children
                                // are found.
                                MineInviteFriendMainListItemViewBinding mineInviteFriendMainListItemViewBinding = new MineInviteFriendMainListItemViewBinding((ConstraintLayout) view, hYEffectView, mineInviteFriendUserAvatarView, linearLayout, textView, textView2, textView3);
                                MethodTracer.o(28996);
                                return mineInviteFriendMainListItemViewBinding;
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that returned null. MethodTracer.o runs before the throw with
        // the entry number.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(28996);
        throw nullPointerException;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(28997);
        // Returns the root ConstraintLayout through the ViewBinding contract.
        ConstraintLayout root = getRootView();
        MethodTracer.o(28997);
        return root;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }
}
