/*
 * Wraps the social_chat_privacy_chat_item_view_vip_birthday_greeting_card_msg layout, exposing its
 * ConstraintLayout root, a background image view and a title text view. inflate builds the tree
 * and passes its root to bind. bind finds both children by id and fails with a
 * NullPointerException that names the first one absent.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

/**
 * 会员生日祝福卡消息
 */
public final class SocialChatPrivacyChatItemViewVipBirthdayGreetingCardMsgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBackground;

    @NonNull
    public final TextView tvTitle;

    public SocialChatPrivacyChatItemViewVipBirthdayGreetingCardMsgBinding(
            @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBackground,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.tvTitle = tvTitle;
    }

    /**
     * Typed accessor for the root; getRoot returns this same instance widened to View.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(23573);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(23573);
        return root;
    }

    @NonNull
    public static SocialChatPrivacyChatItemViewVipBirthdayGreetingCardMsgBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(23571);
        // Inflated without attaching, so the parent only supplies layout params. If attachToParent
        // is true, parent must not be null, since addView is then called on it.
        View root = inflater.inflate(R.layout.social_chat_privacy_chat_item_view_vip_birthday_greeting_card_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialChatPrivacyChatItemViewVipBirthdayGreetingCardMsgBinding bind = bind(root);
        MethodTracer.o(23571);
        return bind;
    }

    @NonNull
    public static SocialChatPrivacyChatItemViewVipBirthdayGreetingCardMsgBinding bind(
            @NonNull View rootView) {
        MethodTracer.i(23572);
        // Checks ivBackground before tvTitle. If both are missing, the message names ivBackground,
        // because id still holds R.id.ivBackground when the chain stops.
        int id = R.id.ivBackground;
        AppCompatImageView ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBackground != null) {
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                SocialChatPrivacyChatItemViewVipBirthdayGreetingCardMsgBinding socialChatPrivacyChatItemViewVipBirthdayGreetingCardMsgBinding = new SocialChatPrivacyChatItemViewVipBirthdayGreetingCardMsgBinding((ConstraintLayout) rootView, ivBackground, tvTitle);
                MethodTracer.o(23572);
                return socialChatPrivacyChatItemViewVipBirthdayGreetingCardMsgBinding;
            }
        }
        // The message ends with the full resource name of the id that was not found, for example
        // one ending in id/tvTitle when only the title is missing.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
        MethodTracer.o(23572);
        throw nullPointerException;
    }
}
