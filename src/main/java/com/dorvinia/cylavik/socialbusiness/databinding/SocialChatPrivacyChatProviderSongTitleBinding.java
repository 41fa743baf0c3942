/*
 * Adapts a SocialChatPrivacyChatSongTitleItemView to the ViewBinding interface. The empty
 * constructor leaves the public itemView field for the caller to fill in.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.social.chat.privacyChat.ui.adapter.itemView.SocialChatPrivacyChatSongTitleItemView;

/**
 * 歌曲标题条目
 */
public final class SocialChatPrivacyChatProviderSongTitleBinding implements ViewBinding {
    @NonNull
    public SocialChatPrivacyChatSongTitleItemView itemView;

    public SocialChatPrivacyChatProviderSongTitleBinding() {
    }

    public SocialChatPrivacyChatSongTitleItemView getItemView() {
        return itemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns itemView unchanged, so a caller must set that field before asking for the root.
        MethodTracer.i(23589);
        SocialChatPrivacyChatSongTitleItemView root = this.getItemView();
        MethodTracer.o(23589);
        return root;
    }
}
