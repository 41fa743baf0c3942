/*
 * Holds typed references to the views of the conversation header layout: a ConstraintLayout root,
 * a ShadowLayout and three ConversationHeaderItem children. inflate builds the layout from its
 * resource and hands the new root to bind. bind looks up each child by ID in a fixed order and
 * constructs the binding only once all four are found. The first missing child aborts with a
 * NullPointerException naming that ID. Each traced method opens and closes with MethodTracer calls
 * carrying one number, and the closing call runs before every return or throw.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.ShadowLayout;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.ConversationHeaderItem;

public final class SocialMessgeViewConversationHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConversationHeaderItem fansHeader;

    @NonNull
    public final ConversationHeaderItem sayHelloHeader;

    @NonNull
    public final ShadowLayout shadowHeaderLayout;

    @NonNull
    public final ConversationHeaderItem visitorHeader;

    public SocialMessgeViewConversationHeaderBinding(@NonNull ConstraintLayout rootLayout,
                                                     @NonNull ConversationHeaderItem fansHeader,
                                                     @NonNull ConversationHeaderItem sayHelloHeader,
                                                     @NonNull ShadowLayout shadowHeaderLayout,
                                                     @NonNull ConversationHeaderItem visitorHeader) {
        this.rootLayout = rootLayout;
        this.fansHeader = fansHeader;
        this.sayHelloHeader = sayHelloHeader;
        this.shadowHeaderLayout = shadowHeaderLayout;
        this.visitorHeader = visitorHeader;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(23749);
        ConstraintLayout constraintLayout = getRootLayout();
        MethodTracer.o(23749);
        return constraintLayout;
    }

    @NonNull
    public static SocialMessgeViewConversationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(23747);
        // Inflated with attachToRoot false, so parent only supplies layout params and the returned
        // view is the layout's own root; adding it to parent is left to the attachToParent check
        // below.
        View root = inflater.inflate(R.layout.social_messge_view_conversation_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialMessgeViewConversationHeaderBinding bind = bind(root);
        MethodTracer.o(23747);
        return bind;
    }

    @NonNull
    public static SocialMessgeViewConversationHeaderBinding bind(@NonNull View rootView) {
        MethodTracer.i(23748);
        // id is reassigned before each lookup so that, when a lookup returns null, it still holds
        // the ID that failed; for example, if sayHelloHeader is absent, the exception below names
        // sayHelloHeader, not fansHeader.
        int id = R.id.fansHeader;
        // findChildViewById searches only the descendants of rootView, never rootView itself, and
        // returns null when nothing matches.
        ConversationHeaderItem fansHeader = ViewBindings.findChildViewById(rootView, id);
        if (fansHeader != null) {
            id = R.id.sayHelloHeader;
            ConversationHeaderItem sayHelloHeader = ViewBindings.findChildViewById(rootView, id);
            if (sayHelloHeader != null) {
                id = R.id.shadowHeaderLayout;
                ShadowLayout shadowHeaderLayout = ViewBindings.findChildViewById(rootView, id);
                if (shadowHeaderLayout != null) {
                    id = R.id.visitorHeader;
                    ConversationHeaderItem visitorHeader = ViewBindings.findChildViewById(rootView, id);
                    if (visitorHeader != null) {
                        // The cast assumes the layout's root is a ConstraintLayout; any other root
                        // type throws ClassCastException here.
                        SocialMessgeViewConversationHeaderBinding socialMessgeViewConversationHeaderBinding = new SocialMessgeViewConversationHeaderBinding((ConstraintLayout) rootView, fansHeader, sayHelloHeader, shadowHeaderLayout, visitorHeader);
                        MethodTracer.o(23748);
                        return socialMessgeViewConversationHeaderBinding;
                    }
                }
            }
        }
        // Reached when any lookup fails; getResourceName turns the id still held into its resource
        // name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(23748);
        throw nullPointerException;
    }
}
