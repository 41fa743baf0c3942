/*
 * Binds the social_chat_privacy_chat_view_musician_recommend_root layout: a ConstraintLayout root
 * holding a LinearLayout container, a date-time text view and four plain views. inflate builds the
 * tree, optionally adds it to a parent, and hands the new root to bind. bind resolves the six
 * children in order and throws as soon as one is missing. All references are final and assigned
 * together in the constructor, which bind calls only after every lookup has succeeded.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

/**
 * 音乐人推荐
 */
public final class SocialChatPrivacyChatViewMusicianRecommendRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed LinearLayout, so the view with this id must be a LinearLayout, or the cast in bind
     * fails.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvDateTime;

    /**
     * viewLogo, viewMore, viewSubTitle and viewTitle are stored as plain View, so bind accepts any
     * view type under their ids.
     */
    @NonNull
    public final View viewLogo;

    @NonNull
    public final View viewMore;

    @NonNull
    public final View viewSubTitle;

    @NonNull
    public final View viewTitle;

    public SocialChatPrivacyChatViewMusicianRecommendRootBinding(
            @NonNull ConstraintLayout rootView, @NonNull LinearLayout llContainer,
            @NonNull TextView tvDateTime, @NonNull View viewLogo, @NonNull View viewMore,
            @NonNull View viewSubTitle, @NonNull View viewTitle) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.tvDateTime = tvDateTime;
        this.viewLogo = viewLogo;
        this.viewMore = viewMore;
        this.viewSubTitle = viewSubTitle;
        this.viewTitle = viewTitle;
    }

    /**
     * Returns the root as ConstraintLayout; getRoot wraps this call and widens the result to View.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The value given to MethodTracer.i here is repeated in the MethodTracer.o call that
        // follows.
        MethodTracer.i(23599);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(23599);
        return root;
    }

    @NonNull
    public static SocialChatPrivacyChatViewMusicianRecommendRootBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(23597);
        // The parent only supplies layout params during inflation. When attachToParent is true the
        // root is added by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.social_chat_privacy_chat_view_musician_recommend_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialChatPrivacyChatViewMusicianRecommendRootBinding bind = bind(root);
        MethodTracer.o(23597);
        return bind;
    }

    @NonNull
    public static SocialChatPrivacyChatViewMusicianRecommendRootBinding bind(
            @NonNull View rootView) {
        MethodTracer.i(23598);
        // Lookups run llContainer, tvDateTime, viewLogo, viewMore, viewSubTitle, viewTitle. If
        // viewMore is the first absent one, id is R.id.viewMore when the chain unwinds, and the
        // thrown message carries that id's resource name.
        int id = R.id.llContainer;
        LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llContainer != null) {
            id = R.id.tvDateTime;
            TextView tvDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime != null) {
                id = R.id.viewLogo;
                View viewLogo = ViewBindings.findChildViewById(rootView, id);
                if (viewLogo != null) {
                    id = R.id.viewMore;
                    View viewMore = ViewBindings.findChildViewById(rootView, id);
                    if (viewMore != null) {
                        id = R.id.viewSubTitle;
                        View viewSubTitle = ViewBindings.findChildViewById(rootView, id);
                        if (viewSubTitle != null) {
                            id = R.id.viewTitle;
                            View viewTitle = ViewBindings.findChildViewById(rootView, id);
                            if (viewTitle != null) {
                                // Built only when all six children are non-null. rootView must be
                                // a ConstraintLayout, or this cast throws ClassCastException.
                                SocialChatPrivacyChatViewMusicianRecommendRootBinding socialChatPrivacyChatViewMusicianRecommendRootBinding = new SocialChatPrivacyChatViewMusicianRecommendRootBinding((ConstraintLayout) rootView, llContainer, tvDateTime, viewLogo, viewMore, viewSubTitle, viewTitle);
                                MethodTracer.o(23598);
                                return socialChatPrivacyChatViewMusicianRecommendRootBinding;
                            }
                        }
                    }
                }
            }
        }
        // The message names the resource of the id whose lookup failed last, and MethodTracer.o
        // runs before the throw so this exit pairs with the entry call.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
        MethodTracer.o(23598);
        throw nullPointerException;
    }
}
