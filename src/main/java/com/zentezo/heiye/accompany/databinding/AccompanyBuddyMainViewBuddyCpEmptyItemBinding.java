/*
 * Binds the four views of the empty CP card. inflate adds the layout to a required parent, and
 * bind looks up each view by id, throwing an exception if any is absent. The views are public
 * final fields, set once by the constructor and never reassigned.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.heiye.accompany.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for accompany_buddy_main_view_buddy_cp_empty_item, inflated into its parent. rootView is
 * that parent, so the four views are searched anywhere beneath it.
 */
public final class AccompanyBuddyMainViewBuddyCpEmptyItemBinding implements ViewBinding {
    /**
     * This holds the parent passed to inflate, not the inflated layout's own root.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final CircleImageView ivPortraitLeft;
    @NonNull
    public final CircleImageView ivPortraitRight;
    @NonNull
    public final TextView tvNicknameLeft;
    @NonNull
    public final TextView tvNicknameRight;

    public AccompanyBuddyMainViewBuddyCpEmptyItemBinding(@NonNull View rootView, @NonNull CircleImageView ivPortraitLeft,
            @NonNull CircleImageView ivPortraitRight, @NonNull TextView tvNicknameLeft, @NonNull TextView tvNicknameRight) {
        this.rootView = rootView;
        this.ivPortraitLeft = ivPortraitLeft;
        this.ivPortraitRight = ivPortraitRight;
        this.tvNicknameLeft = tvNicknameLeft;
        this.tvNicknameRight = tvNicknameRight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AccompanyBuddyMainViewBuddyCpEmptyItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so if a lookup fails, the exception below names the
        // view that was missing.
        int id = R.id.ivPortraitLeft;
        // Lookups run in field order; the first one that fails stops the rest.
        CircleImageView ivPortraitLeft = ViewBindings.findChildViewById(rootView, id);
        if (ivPortraitLeft != null) {
            id = R.id.ivPortraitRight;
            CircleImageView ivPortraitRight = ViewBindings.findChildViewById(rootView, id);
            if (ivPortraitRight != null) {
                id = R.id.tvNicknameLeft;
                TextView tvNicknameLeft = ViewBindings.findChildViewById(rootView, id);
                if (tvNicknameLeft != null) {
                    id = R.id.tvNicknameRight;
                    TextView tvNicknameRight = ViewBindings.findChildViewById(rootView, id);
                    if (tvNicknameRight != null) {
                        // Reached only when all four lookups succeed.
                        return new AccompanyBuddyMainViewBuddyCpEmptyItemBinding(rootView, ivPortraitLeft, ivPortraitRight,
                                tvNicknameLeft, tvNicknameRight);
                    }
                }
            }
        }
        // Any failed lookup falls through to this line. getResourceName gives the full
        // package:type/entry name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static AccompanyBuddyMainViewBuddyCpEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // A parent is required, because the layout is attached to it and then searched through it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to a non-null root and returns that root,
        // which is why bind below receives parent.
        inflater.inflate(R.layout.accompany_buddy_main_view_buddy_cp_empty_item, parent);
        return bind(parent);
    }
}
