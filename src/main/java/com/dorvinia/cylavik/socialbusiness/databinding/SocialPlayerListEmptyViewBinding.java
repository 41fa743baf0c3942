/*
 * Binds the social_player_list_empty_view layout, a LinearLayout root with one TextView, through
 * the same inflate-then-bind path as the other bindings, throwing a NullPointerException if that
 * TextView is missing.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialPlayerListEmptyViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from R.id.empty_tip in bind.
     */
    @NonNull
    public final TextView emptyTip;

    public SocialPlayerListEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyTip) {
        this.rootView = rootView;
        this.emptyTip = emptyTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(114824);
        LinearLayout root = this.rootView;
        MethodTracer.exit(114824);
        return root;
    }

    @NonNull
    public static SocialPlayerListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(114821);
        SocialPlayerListEmptyViewBinding binding = inflate(inflater,null,false);
        MethodTracer.exit(114821);
        return binding;
    }

    @NonNull
    public static SocialPlayerListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(114822);
        // Attach is false so the returned view is the new root, which bind needs; a given parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.social_player_list_empty_view, parent, false);
        // When true, parent must be non-null because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialPlayerListEmptyViewBinding inflate = bind(root);
        MethodTracer.exit(114822);
        return inflate;
    }

    @NonNull
    public static SocialPlayerListEmptyViewBinding bind(@NonNull View rootView) {
        MethodTracer.enter(114823);
        // Look up the child view; a missing one is reported by name.
        String missingId;
        lookup: {
            // The reported name is the camel-case field name, while the lookup uses
            // R.id.empty_tip, so the message does not spell the resource id.
            missingId = "emptyTip";
            TextView emptyTip = rootView.findViewById(R.id.empty_tip);
            if (emptyTip == null) {
                break lookup;
            }

            // A root that is not a LinearLayout throws ClassCastException on this cast.
            SocialPlayerListEmptyViewBinding binding = new SocialPlayerListEmptyViewBinding((LinearLayout) rootView, emptyTip);
            MethodTracer.exit(114823);
            return binding;
        }
        // Reached only when the empty_tip lookup returned null.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(114823);
        throw exception;
    }
}
