/*
 * Wraps the chat title layout, a ConstraintLayout holding a back image and a title text view, in a
 * typed holder. inflate builds the view tree from the layout resource and hands it to bind. bind
 * looks up each required child by id and either returns a binding holding all of them or throws,
 * naming the first one not found. getRoot and getRootLayout both return the same root object.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialChatTitleSimpleViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    public SocialChatTitleSimpleViewBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull AppCompatImageView ivBack,
                                             @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static SocialChatTitleSimpleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(23629);
        // The parent is passed only so the inflated root gets layout params from it; attaching is
        // left to the explicit addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.social_chat_title_simple_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialChatTitleSimpleViewBinding bind = bind(root);
        MethodTracer.onMethodExit(23629);
        return bind;
    }

    @NonNull
    public static SocialChatTitleSimpleViewBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(23630);
        // id always holds the id of the lookup being tried, so when a lookup fails the exception
        // below names that view; for example, a found ivBack with an absent tvTitle reports
        // tvTitle.
        int id = R.id.ivBack;
        AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack != null) {
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                // The root is cast to ConstraintLayout, so binding a view of any other type fails
                // here with a ClassCastException.
                SocialChatTitleSimpleViewBinding bind = new SocialChatTitleSimpleViewBinding((ConstraintLayout) rootView, ivBack, tvTitle);
                MethodTracer.onMethodExit(23630);
                return bind;
            }
        }
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.onMethodExit(23630);
        throw e;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.onMethodEnter(23631);
        View root = getRootLayout();
        MethodTracer.onMethodExit(23631);
        return root;
    }

}
