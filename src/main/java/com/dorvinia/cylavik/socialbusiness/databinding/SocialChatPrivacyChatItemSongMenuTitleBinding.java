/*
 * Holds typed references to a song-menu title item: a ConstraintLayout root with a single required
 * TextView, tvTitle. The three-argument inflate creates the root, attaches it to the parent only
 * if asked, and passes it to bind. bind finds tvTitle under the root and either builds the binding
 * or throws a NullPointerException naming the missing id. getRoot and both static methods pair a
 * MethodTracer enter call with an exit call placed before each return or throw.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialChatPrivacyChatItemSongMenuTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Assigns both views as given; bind only calls this once tvTitle has been found.
     */
    public SocialChatPrivacyChatItemSongMenuTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRootView and returns its ConstraintLayout typed as a View.
        MethodTracer.onMethodEnter(23557);
        ConstraintLayout constraintLayout = getRootView();
        MethodTracer.onMethodExit(23557);
        return constraintLayout;
    }

    @NonNull
    public static SocialChatPrivacyChatItemSongMenuTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(23555);
        // Inflation never attaches, so the returned value is the title root; the parent only
        // informs layout params, and attachment happens below if requested.
        View root = inflater.inflate(R.layout.social_chat_privacy_chat_item_song_menu_title, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialChatPrivacyChatItemSongMenuTitleBinding bind = bind(root);
        MethodTracer.onMethodExit(23555);
        return bind;
    }

    @NonNull
    public static SocialChatPrivacyChatItemSongMenuTitleBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(23556);
        // Only one lookup is needed here, so id changes no further before the possible throw.
        int id = R.id.tvTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTitle != null) {
            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            SocialChatPrivacyChatItemSongMenuTitleBinding socialChatPrivacyChatItemSongMenuTitleBinding = new SocialChatPrivacyChatItemSongMenuTitleBinding((ConstraintLayout) rootView, tvTitle);
            MethodTracer.onMethodExit(23556);
            return socialChatPrivacyChatItemSongMenuTitleBinding;
        }
        // Reached only when tvTitle is absent; getResourceName turns R.id.tvTitle into its
        // qualified resource name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.onMethodExit(23556);
        throw nullPointerException;
    }
}
