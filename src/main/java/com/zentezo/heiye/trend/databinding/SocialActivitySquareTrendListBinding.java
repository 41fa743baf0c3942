/*
 * Binds the social_activity_square_trend_list layout, a FrameLayout root holding one FrameLayout
 * found by the social_square_trend_list_container ID. Both inflate overloads pass the inflated
 * root to bind, which either returns a holder with that container set or throws a
 * NullPointerException when it is absent.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialActivitySquareTrendListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout listContainer;

    public SocialActivitySquareTrendListBinding(@NonNull FrameLayout rootView,
                                                @NonNull FrameLayout listContainer) {
        this.rootView = rootView;
        this.listContainer = listContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialActivitySquareTrendListBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(54328);
        // No parent and no attach: the root is returned detached, without parent-derived layout
        // params.
        SocialActivitySquareTrendListBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(54328);
        return inflate;
    }

    @NonNull
    public static SocialActivitySquareTrendListBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        MethodTracer.enter(54329);
        // attachToRoot is always false so the root itself is returned; with attachToParent true a
        // non-null parent is required for the addView below.
        View root = inflater.inflate(R.layout.social_activity_square_trend_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialActivitySquareTrendListBinding bind = bind(root);
        MethodTracer.exit(54329);
        return bind;
    }

    @NonNull
    public static SocialActivitySquareTrendListBinding bind(@NonNull View rootView) {
        MethodTracer.enter(54330);
        // With a single child, the check throws directly instead of using a labeled block;
        // findViewById also matches rootView itself if it carries this ID.
        FrameLayout listContainer = rootView.findViewById(R.id.social_square_trend_list_container);
        if (listContainer == null) {
            // A missing container gives "Missing required view with ID:
            // socialSquareTrendListContainer", named after the ID, not the listContainer field.
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: "
                    .concat("socialSquareTrendListContainer"));
            MethodTracer.exit(54330);
            throw nullPointerException;
        }
        // Throws ClassCastException if the root is not a FrameLayout.
        SocialActivitySquareTrendListBinding binding = new SocialActivitySquareTrendListBinding((FrameLayout) rootView,
                listContainer);
        MethodTracer.exit(54330);
        return binding;
    }
}
