/*
 * Binds the vote anchor item layout: a ConstraintLayout root with an identity icon, an avatar
 * frame image, a circular avatar image and an identity text. inflate produces the root, and bind
 * resolves the four children by id, returning a binding only when every one is present. Callers
 * reach the children through the public final fields, and getRoot returns the ConstraintLayout.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveRoomOperationVoteViewItemAnchorBinding implements ViewBinding {

    /**
     * 根布局
     */
    public final ConstraintLayout rootLayout;

    /**
     * 主播身份图标
     */
    public final ImageView anchorIdentityIcon;

    /**
     * 头像框图片
     */
    public final ImageView avatarFrameImage;

    /**
     * 主播头像图片
     */
    public final CircleImageView anchorAvatarImage;

    /**
     * 主播身份文本
     */
    public final TextView anchorIdentityText;

    /**
     * Stores the given views without checks; bind is the path that guarantees none are null.
     */
    public LiveRoomOperationVoteViewItemAnchorBinding(ConstraintLayout rootLayout, ImageView anchorIdentityIcon, ImageView avatarFrameImage, CircleImageView anchorAvatarImage, TextView anchorIdentityText) {
        this.rootLayout = rootLayout;
        this.anchorIdentityIcon = anchorIdentityIcon;
        this.avatarFrameImage = avatarFrameImage;
        this.anchorAvatarImage = anchorAvatarImage;
        this.anchorIdentityText = anchorIdentityText;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18693);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(18693);
        return root;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * The layout is inflated without attaching, so parent only sets layout parameters;
     * attachToParent true adds it explicitly and then requires a non-null parent.
     */
    public static LiveRoomOperationVoteViewItemAnchorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18691);
        View root = inflater.inflate(R.layout.live_room_operation_vote_view_item_anchor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationVoteViewItemAnchorBinding binding = bind(root);
        MethodTracer.o(18691);
        return binding;
    }

    public static LiveRoomOperationVoteViewItemAnchorBinding bind(View rootView) {
        MethodTracer.i(18692);
        int id;
        // Lookups run in the order ivAnchorIdentity, ivAvatarFrame, rivAnchorAvatar,
        // tvAnchorIdentity, and the first null stops the search; for example, if the frame and the
        // text are both absent, id is left at ivAvatarFrame and only that name appears in the
        // exception.
        missingId: {
            id = R.id.ivAnchorIdentity;
            ImageView anchorIdentityIcon = ViewBindings.findChildViewById(rootView, id);
            if (anchorIdentityIcon == null) {
                break missingId;
            }

            id = R.id.ivAvatarFrame;
            ImageView avatarFrameImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrameImage == null) {
                break missingId;
            }

            id = R.id.rivAnchorAvatar;
            // The generic lookup result is assigned to a CircleImageView variable, so a view of
            // another class under this id fails with ClassCastException instead of the
            // missing-view message.
            CircleImageView anchorAvatarImage = ViewBindings.findChildViewById(rootView, id);
            if (anchorAvatarImage == null) {
                break missingId;
            }

            id = R.id.tvAnchorIdentity;
            TextView anchorIdentityText = ViewBindings.findChildViewById(rootView, id);
            if (anchorIdentityText == null) {
                break missingId;
            }

            LiveRoomOperationVoteViewItemAnchorBinding binding = new LiveRoomOperationVoteViewItemAnchorBinding((ConstraintLayout) rootView, anchorIdentityIcon, avatarFrameImage, anchorAvatarImage,
                    anchorIdentityText);
            MethodTracer.o(18692);
            return binding;
        }
        // Reached only by break; the failing id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18692);
        throw nullPointerException;
    }
}
