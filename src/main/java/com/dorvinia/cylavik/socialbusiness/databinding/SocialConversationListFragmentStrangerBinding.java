/*
 * Binds the stranger conversation list layout, a ConstraintLayout with an empty-state frame and a
 * RecyclerView, to typed fields. Both inflate overloads end in bind. bind resolves the empty view
 * and then the list by id, returns a binding only if both are found, and otherwise throws naming
 * the one not found.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

/**
 * 会话列表陌生人
 */
public final class SocialConversationListFragmentStrangerBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    
    @NonNull
    public final FrameLayout emptyConversationsView;

    @NonNull
    public final RecyclerView rvStrangerConversationList;

    /**
     * The second parameter is named flEmptyConversation but fills the emptyConversationsView
     * field; arguments are taken by position, so their order must match the call in bind.
     */
    public SocialConversationListFragmentStrangerBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull FrameLayout flEmptyConversation,
                                                  @NonNull RecyclerView rvStrangerConversationList) {
        this.rootView = rootView;
        this.emptyConversationsView = flEmptyConversation;
        this.rvStrangerConversationList = rvStrangerConversationList;
    }

    @NonNull
    public static SocialConversationListFragmentStrangerBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.onMethodEnter(23646);
        // Delegating with a null parent and no attaching yields a detached root that the caller
        // must place itself.
        SocialConversationListFragmentStrangerBinding inflate = inflate(inflater, null, false);
        MethodTracer.onMethodExit(23646);
        return inflate;
    }

    @NonNull
    public static SocialConversationListFragmentStrangerBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup parent,
                                                                        boolean attachToParent) {
        MethodTracer.onMethodEnter(23647);
        // The parent only supplies layout params during inflation; attaching is done by the
        // addView below, which fails on a null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.social_conversation_list_fragment_stranger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialConversationListFragmentStrangerBinding bind = bind(root);
        MethodTracer.onMethodExit(23647);
        return bind;
    }

    @NonNull
    public static SocialConversationListFragmentStrangerBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(23648);
        // id tracks whichever lookup is underway; if emptyConversationsView is found but
        // rvStrangerConversationList is not, id holds the list's id when the exception is built.
        int id = R.id.emptyConversationsView;
        FrameLayout emptyConversationsView = ViewBindings.findChildViewById(rootView, id);
        if (emptyConversationsView != null) {
            id = R.id.rvStrangerConversationList;
            RecyclerView rvStrangerConversationList = ViewBindings.findChildViewById(rootView, id);
            if (rvStrangerConversationList != null) {
                // Casting the root to ConstraintLayout means a root of any other type throws
                // ClassCastException here.
                SocialConversationListFragmentStrangerBinding bind = new SocialConversationListFragmentStrangerBinding((ConstraintLayout) rootView, emptyConversationsView, rvStrangerConversationList);
                MethodTracer.onMethodExit(23648);
                return bind;
            }
        }
        // The message appends the absent view's resource name, and the tracer exit is recorded
        // before throwing so the enter and exit calls stay paired.
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.onMethodExit(23648);
        throw e;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.onMethodEnter(23649);
        View root = getRootLayout();
        MethodTracer.onMethodExit(23649);
        return root;
    }

}
