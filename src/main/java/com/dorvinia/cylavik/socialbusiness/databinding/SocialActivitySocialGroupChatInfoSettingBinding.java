/*
 * Binds the social_activity_social_group_chat_info_setting layout, whose root must be a
 * FrameLayout, to fields for that root and two child views. inflate builds the tree and calls
 * bind, which finds clRootView and then viewBg by id. bind throws a NullPointerException naming
 * the first view that is missing. MethodTracer.i and o calls with a shared number surround each
 * static method and getRoot.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialActivitySocialGroupChatInfoSettingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * A FrameLayout found by id beneath the root, so it is a different view from rootView, which
     * getRoot returns.
     */
    @NonNull
    public final FrameLayout clRootView;

    @NonNull
    public final View viewBg;

    public SocialActivitySocialGroupChatInfoSettingBinding(@NonNull FrameLayout rootView,
                                                           @NonNull FrameLayout clRootView,
                                                           @NonNull View viewBg) {
        this.rootView = rootView;
        this.clRootView = clRootView;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        MethodTracer.i(23517);
        FrameLayout value = rootView;
        MethodTracer.o(23517);
        return value;
    }

    @NonNull
    public static SocialActivitySocialGroupChatInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(23514);
        // Passes null and false, so the result is never attached to any parent.
        SocialActivitySocialGroupChatInfoSettingBinding value = inflate(inflater, null, false);
        MethodTracer.o(23514);
        return value;
    }

    @NonNull
    public static SocialActivitySocialGroupChatInfoSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(23515);
        // Attach stays false here; attaching, when asked for, happens through addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.social_activity_social_group_chat_info_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialActivitySocialGroupChatInfoSettingBinding value = bind(root);
        MethodTracer.o(23515);
        return value;
    }

    @NonNull
    public static SocialActivitySocialGroupChatInfoSettingBinding bind(@NonNull View rootView) {
        MethodTracer.i(23516);
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // clRootView is checked first, so when both views are missing the exception names
            // clRootView.
            id = R.id.clRootView;
            FrameLayout clRootView = ViewBindings.findChildViewById(rootView, id);
            if (clRootView == null) {
                break missingId;
            }

            id = R.id.viewBg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // The cast requires the passed root to be a FrameLayout; a view of any other type
            // throws ClassCastException here.
            SocialActivitySocialGroupChatInfoSettingBinding value = new SocialActivitySocialGroupChatInfoSettingBinding((FrameLayout) rootView,
                    clRootView, viewBg);
            MethodTracer.o(23516);
            return value;
        }
        // Reached only through a break, with id still holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException expBinaryInfo = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(23516);
        throw expBinaryInfo;
    }
}
