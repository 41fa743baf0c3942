/*
 * Binds the mine_invite_friend_main_user_avatar_view layout, a FrameLayout holding a circular
 * avatar image and a gender image, to typed final fields. The three-argument inflate funnels into
 * bind. bind requires both children and otherwise throws NullPointerException naming the first one
 * it could not find.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineInviteFriendMainUserAvatarViewBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final CircleImageView avatarView;

    public final ImageView genderView;

    public MineInviteFriendMainUserAvatarViewBinding(FrameLayout frameLayout, CircleImageView circleImageView, ImageView imageView) {
        this.rootView = frameLayout;
        this.avatarView = circleImageView;
        this.genderView = imageView;
    }

    /**
     * Adds the view to viewGroup only when attachToParent is true, so viewGroup may be null only
     * when it is false.
     */
    public static MineInviteFriendMainUserAvatarViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(28999);
        View inflate = layoutInflater.inflate(R.layout.mine_invite_friend_main_user_avatar_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        MineInviteFriendMainUserAvatarViewBinding bind = bind(inflate);
        MethodTracer.o(28999);
        return bind;
    }

    /**
     * ivAvatarView is searched first. If it is missing, ivGenderView is never looked up and the
     * message names ivAvatarView. The root is cast to FrameLayout only when both are found.
     */
    public static MineInviteFriendMainUserAvatarViewBinding bind(View view) {
        MethodTracer.i(29000);
        int id = R.id.ivAvatarView;
        // Cast to the CircleImageView library class; a view of any other class under this id fails
        // with ClassCastException.
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, id);
        if (circleImageView != null) {
            id = R.id.ivGenderView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                MineInviteFriendMainUserAvatarViewBinding mineInviteFriendMainUserAvatarViewBinding = new MineInviteFriendMainUserAvatarViewBinding((FrameLayout) view, circleImageView, imageView);
                MethodTracer.o(29000);
                return mineInviteFriendMainUserAvatarViewBinding;
            }
        }
        // MethodTracer.o is called with the same number as on entry before throwing, mirroring the
        // success path.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(29000);
        throw nullPointerException;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29001);
        FrameLayout root = getRootView();
        MethodTracer.o(29001);
        return root;
    }

    public FrameLayout getRootView() {
        return rootView;
    }
}
