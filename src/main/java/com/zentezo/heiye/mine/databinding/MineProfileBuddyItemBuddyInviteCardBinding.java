/*
 * Binds the mine_profile_buddy_item_buddy_invite_card layout: a RelativeLayout root with three
 * required ImageViews. inflate creates the layout, adds it to parent only when attachToParent is
 * set, and passes the new root to bind. bind finds ivBgCircle, ivIcon and ivImageBg in that order
 * and throws a NullPointerException naming the first one missing. getRoot and getRootLayout return
 * the same RelativeLayout.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

/**
 * 邀请卡片
 */
public final class MineProfileBuddyItemBuddyInviteCardBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts its argument to that type when it builds the
     * binding.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBgCircle;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivImageBg;

    public MineProfileBuddyItemBuddyInviteCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBgCircle, @NonNull ImageView ivIcon, @NonNull ImageView ivImageBg) {
        this.rootView = rootView;
        this.ivBgCircle = ivBgCircle;
        this.ivIcon = ivIcon;
        this.ivImageBg = ivImageBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRootLayout and returns the same root, widened to View.
        MethodTracer.i(29047);
        RelativeLayout root = getRootLayout();
        MethodTracer.o(29047);
        return root;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("UnusedAssignment")
    public static MineProfileBuddyItemBuddyInviteCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29045);
        // Inflates without attaching so that parent only supplies layout params. attachToParent
        // true then calls addView directly, which needs a non-null parent.
        View inflate = inflater.inflate(R.layout.mine_profile_buddy_item_buddy_invite_card, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        MineProfileBuddyItemBuddyInviteCardBinding bind = bind(inflate);
        MethodTracer.o(29045);
        return bind;
    }

    /**
     * Unlike the fragment bindings here, the root is cast only at construction, after the lookups.
     * A root missing a child therefore throws NullPointerException first, and a non-RelativeLayout
     * root with all three children throws ClassCastException.
     */
    @NonNull
    public static MineProfileBuddyItemBuddyInviteCardBinding bind(@NonNull View rootView) {
        MethodTracer.i(29046);
        // id holds the ID being tried, so if ivBgCircle is found but ivIcon is not, the exception
        // names ivIcon.
        int id = R.id.ivBgCircle;
        ImageView ivBgCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBgCircle != null) {
            id = R.id.ivIcon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon != null) {
                id = R.id.ivImageBg;
                ImageView ivImageBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivImageBg != null) {
                    MineProfileBuddyItemBuddyInviteCardBinding binding = new MineProfileBuddyItemBuddyInviteCardBinding((RelativeLayout) rootView, ivBgCircle, ivIcon, ivImageBg);
                    MethodTracer.o(29046);
                    return binding;
                }
            }
        }
        // The message uses the resource name of the last ID tried, and the closing tracer call
        // runs before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29046);
        throw nullPointerException;
    }
}
