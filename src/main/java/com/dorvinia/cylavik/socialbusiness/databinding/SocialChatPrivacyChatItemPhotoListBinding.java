/*
 * Binds the photo-list item layout to a parent that the caller supplies. Unlike the other bindings
 * here, inflate attaches the layout's content directly into that parent and then binds the parent
 * itself, so the binding's root is the caller's ViewGroup rather than a newly created view. bind
 * needs a single child, rvCoverList, and throws if it is missing.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialChatPrivacyChatItemPhotoListBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView rvCoverList;

    public SocialChatPrivacyChatItemPhotoListBinding(@NonNull View rootView, @NonNull RecyclerView rvCoverList) {
        this.rootView = rootView;
        this.rvCoverList = rvCoverList;
    }

    /**
     * Returns the view that bind was called with; after inflate this is the parent passed in. No
     * tracer calls are made here.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialChatPrivacyChatItemPhotoListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        MethodTracer.onMethodEnter(23544);
        // The parent parameter is annotated NonNull but is checked anyway; a null parent throws a
        // NullPointerException with the message "parent" before any inflation happens.
        if (parent != null) {
            // Inflating with a non-null root and no attach flag attaches the inflated content to
            // parent, which is why parent, not the value returned by inflate, is the view that
            // gets bound.
            inflater.inflate(R.layout.social_chat_privacy_chat_item_photo_list, parent);
            SocialChatPrivacyChatItemPhotoListBinding bind = bind(parent);
            MethodTracer.onMethodExit(23544);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.onMethodExit(23544);
        throw nullPointerException;
    }

    @NonNull
    public static SocialChatPrivacyChatItemPhotoListBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(23545);
        int id = R.id.rvCoverList;
        RecyclerView rvCoverList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvCoverList != null) {
            // No cast is applied to rootView, so any View that contains an rvCoverList child can
            // be bound.
            SocialChatPrivacyChatItemPhotoListBinding socialChatPrivacyChatItemPhotoListBinding = new SocialChatPrivacyChatItemPhotoListBinding(rootView, rvCoverList);
            MethodTracer.onMethodExit(23545);
            return socialChatPrivacyChatItemPhotoListBinding;
        }
        // Reached only when rvCoverList is not found under rootView; the message carries that id's
        // resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.onMethodExit(23545);
        throw nullPointerException;
    }
}
