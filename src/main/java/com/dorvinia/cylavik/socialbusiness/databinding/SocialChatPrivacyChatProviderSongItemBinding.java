/*
 * Lets a SocialChatPrivacyChatSongItemView act as a ViewBinding root. The view is supplied by
 * assigning the public itemView field after the empty constructor runs.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.social.chat.privacyChat.ui.adapter.itemView.SocialChatPrivacyChatSongItemView;

/**
 * 歌曲条目
 */
public final class SocialChatPrivacyChatProviderSongItemBinding implements ViewBinding {
    @NonNull
    public SocialChatPrivacyChatSongItemView itemView;

    public SocialChatPrivacyChatProviderSongItemBinding() {
    }

    public SocialChatPrivacyChatSongItemView getItemView() {
        return itemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Hands back the current itemView, so getRoot yields null until itemView has been
        // assigned.
        MethodTracer.i(23585);
        SocialChatPrivacyChatSongItemView root = this.getItemView();
        MethodTracer.o(23585);
        return root;
    }
}
