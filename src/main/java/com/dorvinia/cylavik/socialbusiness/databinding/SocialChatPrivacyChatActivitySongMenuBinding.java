/*
 * Binds the social_chat_privacy_chat_activity_song_menu layout to fields for its ConstraintLayout
 * root, a FrameLayout container and a plain View. inflate builds the tree and passes its root to
 * bind. bind finds flContainer and then topArea by id, and throws a NullPointerException naming
 * the first one missing. MethodTracer.i and o calls sharing a number surround each static method
 * and getRoot.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialChatPrivacyChatActivitySongMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by id beneath the root, so it is a distinct view from rootView.
     */
    @NonNull
    public final FrameLayout flContainer;

    /**
     * Kept as a plain View; nothing here reads or changes it beyond storing the reference.
     */
    @NonNull
    public final View topArea;

    public SocialChatPrivacyChatActivitySongMenuBinding(@NonNull ConstraintLayout rootView,
                                                        @NonNull FrameLayout flContainer,
                                                        @NonNull View topArea) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.topArea = topArea;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        MethodTracer.i(23535);
        ConstraintLayout value = rootView;
        MethodTracer.o(23535);
        return value;
    }

    @NonNull
    public static SocialChatPrivacyChatActivitySongMenuBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(23532);
        // A null parent and attach false give back a detached tree.
        SocialChatPrivacyChatActivitySongMenuBinding value = inflate(inflater, null, false);
        MethodTracer.o(23532);
        return value;
    }

    @NonNull
    public static SocialChatPrivacyChatActivitySongMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(23533);
        // Inflates without attaching; when attachToParent is true, addView below attaches the root
        // to parent, which then must be non-null.
        View root = inflater.inflate(R.layout.social_chat_privacy_chat_activity_song_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialChatPrivacyChatActivitySongMenuBinding value = bind(root);
        MethodTracer.o(23533);
        return value;
    }

    @NonNull
    public static SocialChatPrivacyChatActivitySongMenuBinding bind(@NonNull View rootView) {
        MethodTracer.i(23534);
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Checked first, so if both views are missing the message names flContainer, not
            // topArea.
            id = R.id.flContainer;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.topArea;
            View topArea = ViewBindings.findChildViewById(rootView, id);
            if (topArea == null) {
                break missingId;
            }

            // The cast means a root of any type other than ConstraintLayout throws
            // ClassCastException.
            SocialChatPrivacyChatActivitySongMenuBinding value = new SocialChatPrivacyChatActivitySongMenuBinding((ConstraintLayout) rootView,
                    flContainer, topArea);
            MethodTracer.o(23534);
            return value;
        }
        // Only reached by a break, with id left at the failed lookup, for example R.id.topArea,
        // whose full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException expBinaryInfo = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(23534);
        throw expBinaryInfo;
    }
}
