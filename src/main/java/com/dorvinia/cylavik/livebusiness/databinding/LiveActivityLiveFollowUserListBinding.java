/*
 * Binds the follow-user list layout, whose root is a LinearLayout holding a header, a
 * SmartRefreshLayout, a RecyclerView and a ViewStub for the empty state. Inflation goes through
 * the two inflate overloads into bind. bind returns a binding with all four views or throws a
 * NullPointerException naming the first missing id. Each method calls MethodTracer.enter and exit
 * with the same number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.Header;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveActivityLiveFollowUserListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LiveActivityLiveFollowUserListBinding(@NonNull LinearLayout rootView, @NonNull Header header, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull ViewStub emptyStub) {
        this.rootView = rootView;
        this.header = header;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyStub = emptyStub;
    }



    /**
     * Returns the root with its concrete LinearLayout type. getRoot returns this same object as a
     * plain View.
     */
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LiveActivityLiveFollowUserListBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(96889);
        LiveActivityLiveFollowUserListBinding binding = inflate(inflater,
                null,
                false);
        MethodTracer.exit(96889);
        return binding;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(96892);
        LinearLayout root = getRootView();
        MethodTracer.exit(96892);
        return root;
    }

    /**
     * The view is inflated unattached, so bind gets the layout root. It is then added to parent
     * only if attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static LiveActivityLiveFollowUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(96890);
        View root = inflater.inflate(R.layout.live_activity_live_follow_user_list,
                parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveActivityLiveFollowUserListBinding binding = bind(root);
        MethodTracer.exit(96890);
        return binding;
    }

    @NonNull
    public final Header header;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * ViewStub replaces itself in the hierarchy when it is inflated. After that, this field still
     * points at the detached stub and not at the inflated empty-state view.
     */
    @NonNull
    public final ViewStub emptyStub;

    @NonNull
    public static LiveActivityLiveFollowUserListBinding bind(@NonNull View rootView) {
        MethodTracer.enter(96891);
        String missingId;
        missingId:
        {
            // header
            Header header = rootView.findViewById(R.id.header);
            if (header == null) {
                missingId = "header";
                break missingId;
            }
            // refreshLayout
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.live_follow_user_list);
            if (refreshLayout == null) {
                missingId = "liveFollowUserList";
                break missingId;
            }
            // recyclerView
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
            if (recyclerView == null) {
                missingId = "recyclerview";
                break missingId;
            }
            // emptyStub
            ViewStub emptyStub = rootView.findViewById(R.id.v_live_folow_user_empty);
            if (emptyStub == null) {
                missingId = "vLiveFolowUserEmpty";
                break missingId;
            }
            LiveActivityLiveFollowUserListBinding binding = new LiveActivityLiveFollowUserListBinding((LinearLayout) rootView, header, refreshLayout, recyclerView, emptyStub);
            MethodTracer.exit(96891);
            return binding;
        }
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(96891);
        throw exception;
    }
}
