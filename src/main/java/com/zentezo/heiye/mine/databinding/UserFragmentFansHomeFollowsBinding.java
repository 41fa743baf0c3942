/*
 * Binds the views of the user_fragment_fans_home_follows layout to typed final fields. Both
 * inflate overloads end in the three-argument one, which inflates the layout and passes the new
 * root to bind. bind finds the five child views by id and builds the binding through the
 * constructor. getRoot returns the RelativeLayout root. Each method brackets its work with
 * MethodTracer.i and MethodTracer.o under one shared number, and calls o on every exit path,
 * including the throw in bind.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UserFragmentFansHomeFollowsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatImageView emptyIconView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final TextView emptyTextView;

    public UserFragmentFansHomeFollowsBinding(@NonNull RelativeLayout rootLayout,
                                              @NonNull AppCompatImageView emptyIconView,
                                              @NonNull RecyclerView recyclerView,
                                              @NonNull SmartRefreshLayout refreshLayout,
                                              @NonNull RelativeLayout emptyLayout,
                                              @NonNull TextView emptyTextView) {
        this.rootLayout = rootLayout;
        this.emptyIconView = emptyIconView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.emptyTextView = emptyTextView;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(29413);
        RelativeLayout relativeLayout = getRootLayout();
        MethodTracer.o(29413);
        return relativeLayout;
    }

    @NonNull
    public static UserFragmentFansHomeFollowsBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(29410);
        // A null parent and false leave the inflated root unattached, for the caller to add where
        // it needs.
        UserFragmentFansHomeFollowsBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(29410);
        return inflate;
    }

    @NonNull
    public static UserFragmentFansHomeFollowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29411);
        // attachToRoot is false even when attaching, so inflate returns the layout root itself
        // rather than the parent. Attaching is then done by addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.user_fragment_fans_home_follows, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        UserFragmentFansHomeFollowsBinding bind = bind(root);
        MethodTracer.o(29411);
        return bind;
    }

    @NonNull
    public static UserFragmentFansHomeFollowsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so a failed lookup leaves the missing view's id here for
        // the exception message.
        int id;
        MethodTracer.i(29412);
        id = R.id.ivEmptyView;
        // findChildViewById searches rootView's descendants and returns null when no view has the
        // id. The nested checks stop at the first missing view, in the order ivEmptyView,
        // recyclerView, refreshLayout, rlEmptyView, tvEmptyView.
        AppCompatImageView emptyIconView = ViewBindings.findChildViewById(rootView, id);
        if (emptyIconView != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.refreshLayout;
                SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                if (refreshLayout != null) {
                    id = R.id.rlEmptyView;
                    RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
                    if (emptyLayout != null) {
                        id = R.id.tvEmptyView;
                        TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
                        if (emptyTextView != null) {
                            // The root is cast to RelativeLayout only after all five lookups
                            // succeed; any other root type throws ClassCastException here.
                            UserFragmentFansHomeFollowsBinding binding = new UserFragmentFansHomeFollowsBinding((RelativeLayout) rootView, emptyIconView, recyclerView, refreshLayout, emptyLayout, emptyTextView);
                            MethodTracer.o(29412);
                            return binding;
                        }
                    }
                }
            }
        }
        // Example: if refreshLayout is absent, id is R.id.refreshLayout, and the message ends with
        // that id's resource name in package:type/entry form.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29412);
        throw nullPointerException;
    }
}
