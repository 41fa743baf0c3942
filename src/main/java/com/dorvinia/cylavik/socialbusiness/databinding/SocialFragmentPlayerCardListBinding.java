/*
 * Binds the player card list layout to typed fields, so callers do not repeat view lookups. The
 * layout is a SmartRefreshLayout root that wraps a RecyclerView. Both inflate overloads end in
 * bind. bind resolves each child by id and builds the holder, or throws an NPE naming the first
 * child it could not find. getRoot returns the top view for a fragment or parent to show.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialFragmentPlayerCardListBinding implements ViewBinding {

    /**
     * Top view of the layout; bind casts the view it is given to SmartRefreshLayout, so binding
     * any other view type fails with a ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found by id under the root; findViewById also tests the view it is called on, so this may be
     * the same object as rootView when the root carries that id.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public SocialFragmentPlayerCardListBinding(
            @NonNull SmartRefreshLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        MethodTracer.enter(113142);
        SmartRefreshLayout smartRefreshLayout = rootView;
        MethodTracer.exit(113142);
        return smartRefreshLayout;
    }

    @NonNull
    public static SocialFragmentPlayerCardListBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(113139);
        // Delegates with no parent and no attach, so the returned root has no parent and no layout
        // params from a container.
        SocialFragmentPlayerCardListBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(113139);
        return inflate;
    }

    @NonNull
    public static SocialFragmentPlayerCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(113140);
        // Passing parent with attachToRoot false lets the inflater build layout params for parent
        // while attaching is done by hand below, so the inflated root itself is what gets bound.
        View root = inflater.inflate(R.layout.social_fragment_player_card_list, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialFragmentPlayerCardListBinding bind = bind(root);
        MethodTracer.exit(113140);
        return bind;
    }

    @NonNull
    public static SocialFragmentPlayerCardListBinding bind(@NonNull View rootView) {
        MethodTracer.enter(113141);
        // missingId names the view being looked up, reported when it is absent
        int id;
        String missingId;
        // Lookups run in order and break out at the first missing view, so with both views absent
        // the message names only recyclerView.
        missingId:
        {
            id = R.id.recyclerView;
            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            missingId = "refreshLayout";
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            SocialFragmentPlayerCardListBinding socialFragmentPlayerCardListBinding = new SocialFragmentPlayerCardListBinding((SmartRefreshLayout) rootView, recyclerView, refreshLayout);
            MethodTracer.exit(113141);
            return socialFragmentPlayerCardListBinding;
        }
        // Reached only through a break; missingId holds the name set just before the failed
        // lookup, e.g. "Missing required view with ID: refreshLayout".
        NullPointerException NPEException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The tracer exit is recorded before the throw, so the enter at the top is paired on the
        // failure path as well as on success.
        MethodTracer.exit(113141);
        throw NPEException;
    }
}
