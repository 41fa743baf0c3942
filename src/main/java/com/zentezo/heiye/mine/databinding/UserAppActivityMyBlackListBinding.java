/*
 * Wraps the inflated user_app_activity_my_black_list layout, exposing its LinearLayout root, a
 * RecyclerView, a SmartRefreshLayout and a Header through final fields. Both inflate overloads
 * funnel into bind. bind finds the three children in a fixed order and builds the binding only
 * when all three are present; otherwise it throws a NullPointerException that names the first
 * missing id. getRoot, both inflate overloads and bind each bracket their body with MethodTracer.i
 * and MethodTracer.o using the same number.
 */
package com.zentezo.heiye.mine.databinding;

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
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.Header;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UserAppActivityMyBlackListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView blackListRecyclerView;

    @NonNull
    public final SmartRefreshLayout blackListRefreshLayout;

    @NonNull
    public final Header blackListTitle;

    /**
     * Stores the arguments as given with no checks; bind is the path that ensures each one is
     * non-null.
     */
    public UserAppActivityMyBlackListBinding(@NonNull LinearLayout rootView,
                                             @NonNull RecyclerView blackListRecyclerView,
                                             @NonNull SmartRefreshLayout blackListRefreshLayout,
                                             @NonNull Header blackListTitle) {
        this.rootView = rootView;
        this.blackListRecyclerView = blackListRecyclerView;
        this.blackListRefreshLayout = blackListRefreshLayout;
        this.blackListTitle = blackListTitle;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(29377);
        LinearLayout linearLayout = getRootView();
        MethodTracer.o(29377);
        return linearLayout;
    }

    @NonNull
    public static UserAppActivityMyBlackListBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(29374);
        // No parent is given, so the root is returned detached and without parent-derived layout
        // params.
        UserAppActivityMyBlackListBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(29374);
        return inflate;
    }

    @NonNull
    public static UserAppActivityMyBlackListBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        MethodTracer.i(29375);
        // attachToRoot is false even when a parent is supplied, so the parent only shapes the
        // layout params; attaching is handled just below.
        View root = inflater.inflate(R.layout.user_app_activity_my_black_list, parent, false);
        if (attachToParent) {
            // This branch needs a non-null parent, and it adds the root before binding, so a later
            // bind failure leaves the root attached.
            parent.addView(root);
        }
        UserAppActivityMyBlackListBinding bind = bind(root);
        MethodTracer.o(29375);
        return bind;
    }

    @NonNull
    public static UserAppActivityMyBlackListBinding bind(@NonNull View rootView) {
        MethodTracer.i(29376);
        int id;
        // A missing child view breaks out to the error below, reporting the last looked-up id
        missingId:
        {
            // The ids are checked in the order recycler, refresh layout, header; because id is
            // updated before each lookup, the exception names the first one missing.
            id = R.id.myBlackListRecyclerView;
            RecyclerView blackListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (blackListRecyclerView == null) {
                break missingId;
            }

            id = R.id.myBlackListRefreshLayout;
            SmartRefreshLayout blackListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (blackListRefreshLayout == null) {
                break missingId;
            }

            id = R.id.myBlackListTitle;
            Header blackListTitle = ViewBindings.findChildViewById(rootView, id);
            if (blackListTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three lookups succeed, so a missing
            // child is reported before a wrong root type can surface as ClassCastException.
            UserAppActivityMyBlackListBinding userAppActivityMyBlackListBinding = new UserAppActivityMyBlackListBinding((LinearLayout) rootView,
                                                                                                                        blackListRecyclerView,
                                                                                                                        blackListRefreshLayout,
                                                                                                                        blackListTitle);
            MethodTracer.o(29376);
            return userAppActivityMyBlackListBinding;
        }
        // Example: if only myBlackListTitle is missing, the first two lookups pass, id holds
        // R.id.myBlackListTitle, and its resource name follows the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // MethodTracer.o runs on this failure exit as well as on the success exit.
        MethodTracer.o(29376);
        throw exception;
    }
}
