/*
 * Wraps the inflated social_view_play_card_banner_point_item_layout in typed references to its
 * LinearLayout root, a CircleImageView with id ivPopluarAvatar and a plain View with id
 * ivPopluarPoint. inflate goes through inflateWithParent, which inflates the resource, optionally
 * adds it to a parent and hands the root to bind. bind resolves both ids or throws a
 * NullPointerException naming the first missing one.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

// ViewBinding: social_view_play_card_banner_point_item_layout.xml -> LinearLayout root, CircleImageView ivPopluarAvatar, View ivPopluarPoint
public final class SocialViewPlayCardBannerPointItemLayoutBinding implements ViewBinding {
     // Root layout 'LinearLayout'
    @NonNull
    public final LinearLayout rootLayout;
     // View 'CircleImageView' id is ivPopluarAvatar
    @NonNull
    public final CircleImageView avatarImage;
     // View 'View' id is ivPopluarPoint
    @NonNull
    public final View pointView;

    /**
     * Fields avatarImage and pointView hold the views found at ivPopluarAvatar and ivPopluarPoint;
     * bind passes them in this order.
     */
    public SocialViewPlayCardBannerPointItemLayoutBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull CircleImageView avatarImage,
        @NonNull View pointView
    ) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.pointView = pointView;
    }

    @NonNull
    public static SocialViewPlayCardBannerPointItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(115130);
        // With no parent, the layout's root layout params are not applied.
        SocialViewPlayCardBannerPointItemLayoutBinding inflate = inflateWithParent(inflater, null, false);
        MethodTracer.exit(115130);
        return inflate;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.enter(115133);
        LinearLayout root = getRootLayout();
        MethodTracer.exit(115133);
        return root;
    }

    @NonNull
    public static SocialViewPlayCardBannerPointItemLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                                   @Nullable ViewGroup parent,
                                                                                   boolean attachToParent) {
        MethodTracer.enter(115131);
        // attachToRoot is false so the new root, not parent, is returned. addView below does any
        // attaching and needs parent to be non-null.
        View root = inflater.inflate(R.layout.social_view_play_card_banner_point_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewPlayCardBannerPointItemLayoutBinding inflate = bind(root);
        MethodTracer.exit(115131);
        return inflate;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static SocialViewPlayCardBannerPointItemLayoutBinding bind(@NonNull View view) {
        MethodTracer.enter(115132);
        // findViewById's generic result is cast on assignment, so a view of another class at
        // ivPopluarAvatar throws ClassCastException here rather than the missing-id
        // NullPointerException.
        CircleImageView avatarImage = view.findViewById(R.id.ivPopluarAvatar);
        String missingId;
        if (avatarImage != null) {
            // pointView is looked up as a plain View, so any view type at ivPopluarPoint is
            // accepted. Example: if the avatar is found but the point is missing, the message is
            // "Missing required view with ID: ivPopluarPoint".
            View pointView = view.findViewById(R.id.ivPopluarPoint);
            if (pointView != null) {
                // view must be the layout's root LinearLayout, or the cast throws
                // ClassCastException.
                SocialViewPlayCardBannerPointItemLayoutBinding inflate = new SocialViewPlayCardBannerPointItemLayoutBinding(
                    (LinearLayout) view, avatarImage, pointView
                );
                MethodTracer.exit(115132);
                return inflate;
            }
            missingId = "ivPopluarPoint";
        } else {
            missingId = "ivPopluarAvatar";
        }
        NullPointerException nullPointerException;
        nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // exit precedes the throw so the missing-id path closes the enter above, just as the
        // return path does.
        MethodTracer.exit(115132);
        throw nullPointerException;
    }
}
