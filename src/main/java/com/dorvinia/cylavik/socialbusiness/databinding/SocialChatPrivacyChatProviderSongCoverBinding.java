/*
 * Exposes a SocialChatPrivacyChatSongCoverListItemView as a ViewBinding root without inflating any
 * layout. The constructor sets nothing, and itemView is a public, mutable field that callers
 * assign directly.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.social.chat.privacyChat.ui.adapter.itemView.SocialChatPrivacyChatSongCoverListItemView;

/**
 * 歌曲封面列表项
 */
public final class SocialChatPrivacyChatProviderSongCoverBinding implements ViewBinding {
    @NonNull
    public SocialChatPrivacyChatSongCoverListItemView itemView;

    public SocialChatPrivacyChatProviderSongCoverBinding() {
    }

    public SocialChatPrivacyChatSongCoverListItemView getItemView() {
        return itemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns whatever itemView holds, so itemView must be assigned before getRoot is called.
        MethodTracer.i(23577);
        SocialChatPrivacyChatSongCoverListItemView root = this.getItemView();
        MethodTracer.o(23577);
        return root;
    }
}
