/*
 * Binds a layout whose FrameLayout root contains a FrameLayout with id fl_follow_trend and a
 * SmartRefreshLayout. inflate calls inflateAttached with a null parent. inflateAttached inflates
 * the layout, optionally adds it to the parent, then calls bind. bind checks the two children in
 * order and either builds the binding or throws a NullPointerException naming the first id it
 * could not find. Each factory pairs its MethodTracer enter and exit numbers on every return and
 * throw.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * HomeFragmentHomeFollowed对应的viewbinding
 */
public final class HomeFragmentHomeFollowedBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout followTrendLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The stored fields are final, so a binding always refers to the views it was created with.
     * Their non-null status comes from bind's checks, not from this constructor.
     */
    public HomeFragmentHomeFollowedBinding(@NonNull FrameLayout rootView,
                                           @NonNull FrameLayout followTrendLayout,
                                           @NonNull SmartRefreshLayout refreshLayout) {
        this.rootLayout = rootView;
        this.followTrendLayout = followTrendLayout;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(32890);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.onMethodExit(32890);
        return rootLayout;
    }

    /**
     * Produces a root with no parent that is not attached anywhere; the caller places getRoot in a
     * container itself.
     */
    @NonNull
    public static HomeFragmentHomeFollowedBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.onMethodEnter(32887);
        HomeFragmentHomeFollowedBinding binding = inflateAttached(inflater, null, false);
        MethodTracer.onMethodExit(32887);
        return binding;
    }

    @NonNull
    public static HomeFragmentHomeFollowedBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        MethodTracer.onMethodEnter(32888);
        // Passing parent while keeping attachToRoot false means the root's layout params come from
        // the parent, but the inflater returns the layout root itself. Attaching is deferred to
        // the addView call below.
        View root = inflater.inflate(R.layout.home_fragment_home_followed, parent, false);
        // parent is dereferenced only here, so a null parent is accepted only when attachToParent
        // is false.
        if (attachToParent) {
            parent.addView(root);
        }
        HomeFragmentHomeFollowedBinding binding = bind(root);
        MethodTracer.onMethodExit(32888);
        return binding;
    }

    @NonNull
    public static HomeFragmentHomeFollowedBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(32889);
        // Holds the id of the lookup in progress; after an early exit from the block it identifies
        // which view was missing.
        int id;
        missingId:
        {
            // The field followTrendLayout is filled from the view with id fl_follow_trend. If that
            // view exists but refreshLayout does not, id ends as R.id.refreshLayout when the block
            // is left.
            id = R.id.fl_follow_trend;
            FrameLayout followTrendLayout = ViewBindings.findChildViewById(rootView, id);
            if (followTrendLayout != null) {
                id = R.id.refreshLayout;
                SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                if (refreshLayout != null) {
                    // The root is cast to FrameLayout here, so a root of any other type raises
                    // ClassCastException rather than the missing-view error.
                    HomeFragmentHomeFollowedBinding binding = new HomeFragmentHomeFollowedBinding((FrameLayout) rootView,
                            followTrendLayout, refreshLayout);
                    MethodTracer.onMethodExit(32889);
                    return binding;
                }
            }
            // Only reached when a lookup came back null.
            break missingId;
        }
        // The message appends the full resource name of the missing id, turning the numeric id
        // into a readable name.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        // Exit is recorded before the throw so it still matches the enter call with the same
        // number.
        MethodTracer.onMethodExit(32889);
        throw exception;
    }

}
