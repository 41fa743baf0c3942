/*
 * Gathers the six views of a two-sided item: left and right circular portraits, left and right
 * nicknames, and a mascot image over its background image. inflate adds the layout's views
 * straight into the given parent and binds that parent, so the parent becomes the root returned by
 * getRoot. bind searches the IDs in a fixed order and stops at the first absent one. It then
 * throws instead of returning a partial binding.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserViewBuddyCpEmptyItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final CircleImageView leftPortrait;
    @NonNull
    public final CircleImageView rightPortrait;
    @NonNull
    public final ImageView relationMascotBg;
    @NonNull
    public final ImageView relationMascot;
    @NonNull
    public final TextView leftNickname;
    @NonNull
    public final TextView rightNickname;

    /**
     * Stores the views without checking them. bind is the path that ensures each one was found
     * under rootView.
     */
    public UserViewBuddyCpEmptyItemBinding(@NonNull View rootView, @NonNull CircleImageView leftPortrait,
            @NonNull CircleImageView rightPortrait, @NonNull ImageView relationMascotBg,
            @NonNull ImageView relationMascot, @NonNull TextView leftNickname, @NonNull TextView rightNickname) {
        this.rootView = rootView;
        this.leftPortrait = leftPortrait;
        this.rightPortrait = rightPortrait;
        this.relationMascotBg = relationMascotBg;
        this.relationMascot = relationMascot;
        this.leftNickname = leftNickname;
        this.rightNickname = rightNickname;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserViewBuddyCpEmptyItemBinding bind(@NonNull View rootView) {
        MethodTracer.i(29505);
        // id follows the lookup in progress, so the failure message names the first missing view.
        // For example, if both portraits are found but ivRelationEmptyMascotBg is not, the message
        // names it and the remaining three IDs are skipped.
        int id = R.id.ivPortraitLeft;
        CircleImageView leftPortrait = ViewBindings.findChildViewById(rootView, id);
        if (leftPortrait != null) {
            id = R.id.ivPortraitRight;
            CircleImageView rightPortrait = ViewBindings.findChildViewById(rootView, id);
            if (rightPortrait != null) {
                id = R.id.ivRelationEmptyMascotBg;
                ImageView relationMascotBg = ViewBindings.findChildViewById(rootView, id);
                if (relationMascotBg != null) {
                    id = R.id.ivRelationMascot;
                    ImageView relationMascot = ViewBindings.findChildViewById(rootView, id);
                    if (relationMascot != null) {
                        id = R.id.tvNicknameLeft;
                        TextView leftNickname = ViewBindings.findChildViewById(rootView, id);
                        if (leftNickname != null) {
                            id = R.id.tvNicknameRight;
                            TextView rightNickname = ViewBindings.findChildViewById(rootView, id);
                            if (rightNickname != null) {
                                UserViewBuddyCpEmptyItemBinding userViewBuddyCpEmptyItemBinding = new UserViewBuddyCpEmptyItemBinding(
                                        rootView, leftPortrait, rightPortrait, relationMascotBg, relationMascot,
                                        leftNickname, rightNickname);
                                MethodTracer.o(29505);
                                return userViewBuddyCpEmptyItemBinding;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the o call matching the opening i call runs before the
        // throw, just as it runs before the return.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        MethodTracer.o(29505);
        throw nullPointerException;
    }

    @NonNull
    public static UserViewBuddyCpEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        MethodTracer.i(29504);
        // parent must be non-null because the two-argument inflate attaches the inflated views to
        // it and bind then searches it.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(29504);
            throw nullPointerException;
        }
        inflater.inflate(R.layout.user_view_buddy_cp_empty_item, parent);
        // Binds the parent itself, since the inflated children were added to it, so the returned
        // binding's root is parent.
        UserViewBuddyCpEmptyItemBinding bind = bind(parent);
        MethodTracer.o(29504);
        return bind;
    }
}
