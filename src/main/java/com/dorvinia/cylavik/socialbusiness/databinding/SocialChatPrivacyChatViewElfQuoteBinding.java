/*
 * Binds the social_chat_privacy_chat_view_elf_quote layout, inflated into a given parent, to two
 * quote text views and a quote view. The fields are non-final and are filled in by bind after
 * construction. Because inflate binds against the parent, the parent becomes the root.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

/**
 * 精灵引用消息框
 */
public final class SocialChatPrivacyChatViewElfQuoteBinding implements ViewBinding {
    @NonNull
    public View rootView;

    @NonNull
    public TextView tvFirstQuote;

    @NonNull
    public TextView tvSecondQuote;

    @NonNull
    public View viewQuote;

    public SocialChatPrivacyChatViewElfQuoteBinding() {
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is attached into parent, so rootView is parent itself.
     */
    @NonNull
    public static SocialChatPrivacyChatViewElfQuoteBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is checked even though the parameter is marked @NonNull, and is rejected
        // with NullPointerException("parent").
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.social_chat_privacy_chat_view_elf_quote, parent);
        return bind(parent);
    }

    @NonNull
    public static SocialChatPrivacyChatViewElfQuoteBinding bind(@NonNull View rootView) {
        String missingId;
        // A labeled block stands in for nested ifs. Each failed lookup breaks out with missingId
        // already set to that view's name, and the throw after the block uses it. If tvSecondQuote
        // is absent, the message ends with the literal text tvSecondQuote rather than a resource
        // name.
        missingId: {
            missingId = "tvFirstQuote";
            // The generic findViewById result is cast to TextView on assignment, so a view of
            // another type under this id throws ClassCastException.
            TextView tvFirstQuote = rootView.findViewById(R.id.tvFirstQuote);
            if (tvFirstQuote == null) {
                break missingId;
            }
            missingId = "tvSecondQuote";
            TextView tvSecondQuote = rootView.findViewById(R.id.tvSecondQuote);
            if (tvSecondQuote == null) {
                break missingId;
            }
            missingId = "viewQuote";
            View viewQuote = rootView.findViewById(R.id.viewQuote);
            if (viewQuote == null) {
                break missingId;
            }
            // Fields are filled one by one after the no-argument constructor, so they are only
            // complete once this method returns.
            SocialChatPrivacyChatViewElfQuoteBinding binding = new SocialChatPrivacyChatViewElfQuoteBinding();
            binding.rootView = rootView;
            binding.tvFirstQuote = tvFirstQuote;
            binding.tvSecondQuote = tvSecondQuote;
            binding.viewQuote = viewQuote;
            return binding;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
