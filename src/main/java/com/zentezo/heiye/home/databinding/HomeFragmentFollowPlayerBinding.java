/*
 * Binds a layout whose LinearLayout root contains a RecyclerView and a SmartRefreshLayout, and
 * gives callers typed final fields for all three. inflate delegates to inflateAttached with no
 * parent. inflateAttached inflates the layout, adds it to the parent when asked, and passes the
 * new root to bind. bind finds each child by id and builds the binding only when both are present;
 * otherwise it throws a NullPointerException that names the first missing id. Every return or
 * throw first calls MethodTracer.onMethodExit with the number its method passed to onMethodEnter.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * HomeFragmentFollowPlayer对应的viewbinding
 */
public final class HomeFragmentFollowPlayerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The constructor only stores references, so it does no checking of its own. bind is the path
     * that guarantees the arguments are non-null.
     */
    public HomeFragmentFollowPlayerBinding(@NonNull LinearLayout rootView,
                                           @NonNull RecyclerView recyclerView,
                                           @NonNull SmartRefreshLayout refreshLayout) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(32886);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.onMethodExit(32886);
        return rootLayout;
    }

    /**
     * Inflates without a parent and without attaching, so the returned root has no parent and the
     * caller attaches getRoot itself.
     */
    @NonNull
    public static HomeFragmentFollowPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.onMethodEnter(32883);
        HomeFragmentFollowPlayerBinding homeFragmentFollowPlayerBinding = inflateAttached(inflater, null, false);
        MethodTracer.onMethodExit(32883);
        return homeFragmentFollowPlayerBinding;
    }

    @NonNull
    public static HomeFragmentFollowPlayerBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        MethodTracer.onMethodEnter(32884);
        // The parent is passed so that the root's layout attributes are resolved against it, but
        // attachToRoot stays false. Because of that, inflate returns the layout's own root rather
        // than the parent, and attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.home_fragment_follow_player, parent, false);
        // A null parent works only when attachToParent is false, since addView is reached only on
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        HomeFragmentFollowPlayerBinding homeFragmentFollowPlayerBinding = bind(root);
        MethodTracer.onMethodExit(32884);
        return homeFragmentFollowPlayerBinding;
    }

    @NonNull
    public static HomeFragmentFollowPlayerBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(32885);
        // id is assigned before each lookup, so when control leaves the labeled block early it
        // still holds the id of the view that was not found.
        int id;
        missingId:
        {
            // Lookups run in a fixed order: recyclerView first, then refreshLayout. For example,
            // if recyclerView is found but refreshLayout is not, id is left at R.id.refreshLayout
            // and the error names that resource.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.refreshLayout;
                SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                if (refreshLayout != null) {
                    // rootView is cast to LinearLayout, so binding a root of another type fails
                    // with a ClassCastException instead of the missing-view message.
                    HomeFragmentFollowPlayerBinding homeFragmentFollowPlayerBinding = new HomeFragmentFollowPlayerBinding((LinearLayout) rootView,
                            recyclerView, refreshLayout);
                    MethodTracer.onMethodExit(32885);
                    return homeFragmentFollowPlayerBinding;
                }
            }
            // Reached when either lookup returns null; the success path returns from inside the
            // block and never gets here.
            break missingId;
        }
        // getResourceName turns the numeric id into its full resource name for the message, so the
        // error identifies the absent view rather than printing a bare integer.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        // Exit is recorded before the throw, so the failure path also gets an exit matching the
        // earlier enter.
        MethodTracer.onMethodExit(32885);
        throw nullPointerException;
    }
}
