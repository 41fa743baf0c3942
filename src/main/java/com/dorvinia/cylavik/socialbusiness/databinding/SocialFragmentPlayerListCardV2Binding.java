/*
 * Binds the v2 player list card layout, a FrameLayout holding one RecyclerView, to typed fields.
 * The inflate overloads build the view tree and pass the root to bind. bind looks up the list by
 * id and returns the holder, or throws an NPE naming the missing view. getRoot returns the
 * FrameLayout.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialFragmentPlayerListCardV2Binding implements ViewBinding {
    /**
     * bind casts the view it is given to FrameLayout, so the binding can only wrap a layout whose
     * top element is a FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public SocialFragmentPlayerListCardV2Binding(
            @NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        MethodTracer.enter(114828);
        FrameLayout frameLayout = rootView;
        MethodTracer.exit(114828);
        return frameLayout;
    }

    @NonNull
    public static SocialFragmentPlayerListCardV2Binding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(114825);
        // Shortcut that inflates with no parent; the result is detached, and the caller must add
        // it to a container.
        SocialFragmentPlayerListCardV2Binding inflate = inflate(inflater, null, false);
        MethodTracer.exit(114825);
        return inflate;
    }

    @NonNull
    public static SocialFragmentPlayerListCardV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(114826);
        // Parent is passed only so the inflater can create layout params; attaching is left to the
        // explicit addView below.
        View root = inflater.inflate(R.layout.social_fragment_player_list_card_v2, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        SocialFragmentPlayerListCardV2Binding bind = bind(root);
        MethodTracer.exit(114826);
        return bind;
    }

    @NonNull
    public static SocialFragmentPlayerListCardV2Binding bind(@NonNull View rootView) {
        MethodTracer.enter(114827);
        // missingId names the view being looked up, reported when it is absent
        int id;
        String missingId;
        missingId:
        {
            // The id looked up is the lowercase recyclerview resource, and the reported name
            // matches it, so a failure reads "Missing required view with ID: recyclerview".
            id = R.id.recyclerview;
            missingId = "recyclerview";
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            SocialFragmentPlayerListCardV2Binding socialFragmentPlayerListCardV2Binding = new SocialFragmentPlayerListCardV2Binding((FrameLayout) rootView, recyclerView);
            MethodTracer.exit(114827);
            return socialFragmentPlayerListCardV2Binding;
        }
        NullPointerException NPEException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Tracer exit runs before the throw to close the enter made at method start.
        MethodTracer.exit(114827);
        throw NPEException;
    }
}
