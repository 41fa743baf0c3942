package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 精灵引用消息框
 */
public final class SocialChatPrivacyChatViewElfQuoteBinding implements ViewBinding {
    /**
     * Set by the caller after construction. getRoot returns it as is, so it is null until
     * assigned.
     */
    @NonNull
    public View rootView;

    public SocialChatPrivacyChatViewElfQuoteBinding() {
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
