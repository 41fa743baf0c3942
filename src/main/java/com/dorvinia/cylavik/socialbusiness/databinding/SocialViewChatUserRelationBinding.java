/*
 * Binds the social_view_chat_user_relation layout, which is inflated straight into a parent the
 * caller supplies instead of under a top view of its own. The binding's root is therefore that
 * parent, and the binding exposes no child views. inflate adds the layout's content to the parent
 * and passes the parent to bind, which only wraps it.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewChatUserRelationBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public SocialViewChatUserRelationBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Unlike the other bindings, this returns the caller's parent and makes no tracer calls.
        return rootView;
    }

    @NonNull
    public static SocialViewChatUserRelationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.enter(116419);
        // The check runs despite the NonNull annotation, and a null parent throws a
        // NullPointerException with the message "parent".
        if (parent != null) {
            // This two-argument inflate attaches the content to parent, so bind receives the
            // parent itself and not the layout's own top view.
            inflater.inflate(R.layout.social_view_chat_user_relation, parent);
            SocialViewChatUserRelationBinding bind = bind(parent);
            MethodTracer.exit(116419);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.exit(116419);
        throw nullPointerException;
    }

    @NonNull
    public static SocialViewChatUserRelationBinding bind(@NonNull View rootView) {
        MethodTracer.enter(116420);
        // A null rootView throws a NullPointerException with the message "rootView"; no child ids
        // are looked up.
        if (rootView != null) {
            SocialViewChatUserRelationBinding socialViewChatUserRelationBinding = new SocialViewChatUserRelationBinding(rootView);
            MethodTracer.exit(116420);
            return socialViewChatUserRelationBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("rootView");
        MethodTracer.exit(116420);
        throw nullPointerException;
    }
}
