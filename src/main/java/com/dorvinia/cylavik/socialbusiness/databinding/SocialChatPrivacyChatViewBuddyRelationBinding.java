/*
 * Binds the social_chat_privacy_chat_view_buddy_relation layout after it has been inflated into a
 * parent, collecting two CircleImageView portraits and two ImageViews. inflate requires a non-null
 * parent, inflates into it and binds against that parent, so the parent becomes the binding's
 * root. bind can also be pointed at any view whose descendants carry the four ids. It succeeds
 * only when all four are present.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SocialChatPrivacyChatViewBuddyRelationBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CircleImageView ivPortraitLeft;

    @NonNull
    public final CircleImageView ivPortraitRight;

    @NonNull
    public final ImageView ivRelationBg;

    @NonNull
    public final ImageView ivRelationButton;

    public SocialChatPrivacyChatViewBuddyRelationBinding(@NonNull View rootView,
            @NonNull CircleImageView ivPortraitLeft, @NonNull CircleImageView ivPortraitRight,
            @NonNull ImageView ivRelationBg, @NonNull ImageView ivRelationButton) {
        this.rootView = rootView;
        this.ivPortraitLeft = ivPortraitLeft;
        this.ivPortraitRight = ivPortraitRight;
        this.ivRelationBg = ivRelationBg;
        this.ivRelationButton = ivRelationButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // No cast is made on the root, so any View type can serve as it, unlike the
        // ConstraintLayout-rooted bindings.
        return rootView;
    }

    @NonNull
    public static SocialChatPrivacyChatViewBuddyRelationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        MethodTracer.i(23592);
        // Throws NullPointerException("parent") before inflating, because the layout is added into
        // parent and parent then becomes the root.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(23592);
            throw nullPointerException;
        }
        // Attaches the layout's views to parent. bind(parent) below therefore looks them up
        // through parent, and the returned binding's rootView is parent.
        inflater.inflate(R.layout.social_chat_privacy_chat_view_buddy_relation, parent);
        SocialChatPrivacyChatViewBuddyRelationBinding bind = bind(parent);
        MethodTracer.o(23592);
        return bind;
    }

    @NonNull
    public static SocialChatPrivacyChatViewBuddyRelationBinding bind(@NonNull View rootView) {
        MethodTracer.i(23593);
        // Lookup order is left portrait, right portrait, relation background, relation button. For
        // example, with only ivRelationButton absent, three lookups succeed, id ends as
        // R.id.ivRelationButton, and the message names it.
        int id = R.id.ivPortraitLeft;
        CircleImageView ivPortraitLeft = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivPortraitLeft != null) {
            id = R.id.ivPortraitRight;
            CircleImageView ivPortraitRight = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPortraitRight != null) {
                id = R.id.ivRelationBg;
                ImageView ivRelationBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivRelationBg != null) {
                    id = R.id.ivRelationButton;
                    ImageView ivRelationButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivRelationButton != null) {
                        // Reached only after all four non-null checks pass, so every field of the
                        // new binding refers to a found view.
                        SocialChatPrivacyChatViewBuddyRelationBinding socialChatPrivacyChatViewBuddyRelationBinding = new SocialChatPrivacyChatViewBuddyRelationBinding(rootView, ivPortraitLeft, ivPortraitRight, ivRelationBg, ivRelationButton);
                        MethodTracer.o(23593);
                        return socialChatPrivacyChatViewBuddyRelationBinding;
                    }
                }
            }
        }
        // Resolves the id left in id to its resource name for the message. The tracer exit
        // precedes the throw so this path matches the entry call.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
        MethodTracer.o(23593);
        throw nullPointerException;
    }
}
