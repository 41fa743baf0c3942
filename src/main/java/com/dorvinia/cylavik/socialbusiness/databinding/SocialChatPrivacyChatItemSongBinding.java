/*
 * Holds typed references to a song list item: a ConstraintLayout root with an index TextView, a
 * name TextView and a plain View. There is only the three-argument inflate, so callers must always
 * state the parent and whether to attach. inflate passes the new root to bind, which looks up the
 * three children in order and throws on the first one that is missing. getRoot and the static
 * methods are wrapped in paired MethodTracer calls.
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

public final class SocialChatPrivacyChatItemSongBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSongIndex;

    @NonNull
    public final TextView tvSongName;

    @NonNull
    public final View viewOrder;

    /**
     * Stores the four views without validation; bind supplies them only after every lookup has
     * returned non-null.
     */
    public SocialChatPrivacyChatItemSongBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSongIndex,
            @NonNull TextView tvSongName, @NonNull View viewOrder) {
        this.rootView = rootView;
        this.tvSongIndex = tvSongIndex;
        this.tvSongName = tvSongName;
        this.viewOrder = viewOrder;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRootView, so getRoot and getRootView always return the same
        // ConstraintLayout.
        MethodTracer.onMethodEnter(23549);
        ConstraintLayout constraintLayout = getRootView();
        MethodTracer.onMethodExit(23549);
        return constraintLayout;
    }

    @NonNull
    public static SocialChatPrivacyChatItemSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(23547);
        // Attachment is done separately with addView so that bind always receives the inflated
        // item root; the parent, if given, only shapes its layout params.
        View root = inflater.inflate(R.layout.social_chat_privacy_chat_item_song, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialChatPrivacyChatItemSongBinding bind = bind(root);
        MethodTracer.onMethodExit(23547);
        return bind;
    }

    @NonNull
    public static SocialChatPrivacyChatItemSongBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(23548);
        // Lookups run in this order: tvSongIndex, tvSongName, viewOrder. id always holds the id
        // being tried, so for example a missing tvSongName leaves id at R.id.tvSongName for the
        // exception message.
        int id = R.id.tvSongIndex;
        TextView tvSongIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSongIndex != null) {
            id = R.id.tvSongName;
            TextView tvSongName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSongName != null) {
                id = R.id.viewOrder;
                View viewOrder = ViewBindings.findChildViewById(rootView, id);
                if (viewOrder != null) {
                    // The cast throws ClassCastException if the item root is not a
                    // ConstraintLayout.
                    SocialChatPrivacyChatItemSongBinding socialChatPrivacyChatItemSongBinding = new SocialChatPrivacyChatItemSongBinding((ConstraintLayout) rootView, tvSongIndex, tvSongName, viewOrder);
                    MethodTracer.onMethodExit(23548);
                    return socialChatPrivacyChatItemSongBinding;
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.onMethodExit(23548);
        throw nullPointerException;
    }
}
