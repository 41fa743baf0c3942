/*
 * Wraps the inflated item_view_trend_empty layout in a ViewBinding, where the root is an
 * EmptyCommentView and there are no child lookups. Both inflate overloads funnel into bind, which
 * null-checks and casts the root. getRoot forwards to getRootView, and MethodTracer enter and exit
 * calls bracket every method except the constructor and getRootView.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.zalnera.socialbusiness.kotlin.trends.views.widgets.EmptyCommentView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * item_view_trend_empty 布局的视图绑定
 */
public final class ItemViewTrendEmptyBinding implements ViewBinding {
    /**
     * The layout's root, cast from the inflated view; it is the only view this binding holds.
     */
    @NonNull
    public final EmptyCommentView rootView;

    public ItemViewTrendEmptyBinding(@NonNull EmptyCommentView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(54892);
        EmptyCommentView root = getRootView();
        MethodTracer.exit(54892);
        return root;
    }

    @NonNull
    public EmptyCommentView getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until something
     * adds it.
     */
    @NonNull
    public static ItemViewTrendEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(54889);
        ItemViewTrendEmptyBinding binding = inflate(inflater, null, false);
        MethodTracer.exit(54889);
        return binding;
    }

    @NonNull
    public static ItemViewTrendEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        MethodTracer.enter(54890);
        // The parent goes to the inflater only so it can build layout params for that container;
        // attaching is done by hand below, so attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_view_trend_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ItemViewTrendEmptyBinding binding = bind(root);
        MethodTracer.exit(54890);
        return binding;
    }

    @NonNull
    public static ItemViewTrendEmptyBinding bind(@NonNull View rootView) {
        MethodTracer.enter(54891);
        // A null root fails here with message rootView, and exit runs before the throw so the path
        // that entered also exits.
        if (rootView == null) {
            NullPointerException exception = new NullPointerException("rootView");
            MethodTracer.exit(54891);
            throw exception;
        }

        // A root that is not an EmptyCommentView throws ClassCastException here.
        ItemViewTrendEmptyBinding binding = new ItemViewTrendEmptyBinding((EmptyCommentView) rootView);
        MethodTracer.exit(54891);
        return binding;
    }
}
