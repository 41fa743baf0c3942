/*
 * Holds typed references to the topic list screen's root and its five required children. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up each child by id under
 * the root. It either returns a binding holding all of them or throws, naming the first id it
 * could not find.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.heiye.square.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the topic list screen (square_trend_topic_activity_topic_list).
 */
public final class SquareTrendTopicActivityTopicListBinding implements ViewBinding {
    /**
     * The layout's root, which is also what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final IconFontTextView iftvBack;
    @NonNull
    public final View placeHolderView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView topicRecyclerView;

    public SquareTrendTopicActivityTopicListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull IconFontTextView iftvBack, @NonNull View placeHolderView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView topicRecyclerView) {
        this.rootView = rootView;
        this.divider = divider;
        this.iftvBack = iftvBack;
        this.placeHolderView = placeHolderView;
        this.refreshLayout = refreshLayout;
        this.topicRecyclerView = topicRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SquareTrendTopicActivityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SquareTrendTopicActivityTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets LayoutInflater build layout params
        // suited to that parent without adding the view. The view is added below only when asked.
        View root = inflater.inflate(R.layout.square_trend_topic_activity_topic_list, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SquareTrendTopicActivityTopicListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // Only the full success path returns from inside this block; every break skips to the
        // throw after it.
        missingId:
        {
            // Children are checked in this order, so when several are missing, the divider's id is
            // the one reported.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iftvBack;
            IconFontTextView iftvBack = ViewBindings.findChildViewById(rootView, id);
            if (iftvBack == null) {
                break missingId;
            }

            id = R.id.placeHolderView;
            View placeHolderView = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.topicRecyclerView;
            RecyclerView topicRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (topicRecyclerView == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new SquareTrendTopicActivityTopicListBinding((ConstraintLayout) rootView, divider, iftvBack,
                    placeHolderView, refreshLayout, topicRecyclerView);
        }
        // getResourceName turns the int id into its package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
