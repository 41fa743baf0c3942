/*
 * Wraps a song cover item whose layout root is a single ImageView, with no child views to look up.
 * inflate creates that root and passes it to bind, which checks it for null, casts it to ImageView
 * and stores it in both fields. getRoot and the static methods are wrapped in paired MethodTracer
 * calls.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialChatPrivacyChatItemSongCoverBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    // The layout's root view itself is the cover image.
    @NonNull
    public final ImageView ivCover;

    /**
     * rootView and ivCover receive the same object when built through bind.
     */
    public SocialChatPrivacyChatItemSongCoverBinding(@NonNull ImageView rootView, @NonNull ImageView ivCover) {
        this.rootView = rootView;
        this.ivCover = ivCover;
    }

    @NonNull
    public ImageView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same ImageView held in ivCover.
        MethodTracer.onMethodEnter(23553);
        ImageView imageView = getRootView();
        MethodTracer.onMethodExit(23553);
        return imageView;
    }

    @NonNull
    public static SocialChatPrivacyChatItemSongCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(23551);
        // Inflates without attaching and adds the view manually afterwards, so bind gets the
        // ImageView itself rather than the parent.
        View root = inflater.inflate(R.layout.social_chat_privacy_chat_item_song_cover, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialChatPrivacyChatItemSongCoverBinding bind = bind(root);
        MethodTracer.onMethodExit(23551);
        return bind;
    }

    @NonNull
    public static SocialChatPrivacyChatItemSongCoverBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(23552);
        // No id lookup is needed because the cover view is the root itself; the only checks are
        // this null test and the ImageView cast.
        if (rootView != null) {
            // A root that is not an ImageView throws ClassCastException here.
            ImageView imageView = (ImageView) rootView;
            SocialChatPrivacyChatItemSongCoverBinding socialChatPrivacyChatItemSongCoverBinding = new SocialChatPrivacyChatItemSongCoverBinding(imageView, imageView);
            MethodTracer.onMethodExit(23552);
            return socialChatPrivacyChatItemSongCoverBinding;
        }
        // A null rootView throws a NullPointerException with the message "rootView" instead of a
        // missing-view message.
        NullPointerException nullPointerException = new NullPointerException("rootView");
        MethodTracer.onMethodExit(23552);
        throw nullPointerException;
    }
}
