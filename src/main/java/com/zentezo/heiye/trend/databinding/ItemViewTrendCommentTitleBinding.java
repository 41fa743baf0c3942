/*
 * Gives typed access to the item_view_trend_comment_title layout, whose root is a
 * TrendCommentTitleItemView holding one looked-up child of that type. Both inflate overloads
 * finish in bind, and each method brackets its body with MethodTracer.enter and exit under one id.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.heiye.trend.ui.view.TrendCommentTitleItemView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ItemViewTrendCommentTitleBinding implements ViewBinding {
    @NonNull
    public final TrendCommentTitleItemView rootView;
    @NonNull
    public final TrendCommentTitleItemView trendCommentTitleView;

    /**
     * The two references can be identical: findViewById tests the view it is called on too, so a
     * root with the view_trend_comment_title id is stored in both fields.
     */
    public ItemViewTrendCommentTitleBinding(@NonNull TrendCommentTitleItemView rootView2, @NonNull TrendCommentTitleItemView trendCommentTitleView2) {
        this.rootView = rootView2;
        this.trendCommentTitleView = trendCommentTitleView2;
    }

    /**
     * Returns the root typed as TrendCommentTitleItemView rather than the View that ViewBinding
     * declares.
     */
    @Override
    @NonNull
    public TrendCommentTitleItemView getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the view is neither given parent
     * layout params nor attached.
     */
    @NonNull
    public static ItemViewTrendCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(42836);
        ItemViewTrendCommentTitleBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(42836);
        return inflate;
    }

    @NonNull
    public static ItemViewTrendCommentTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(42837);
        // attachToRoot false makes the inflater return the inflated root itself, the view bind
        // expects; the parent only shapes its layout params.
        View root = inflater.inflate(R.layout.item_view_trend_comment_title, parent, false);
        // Requires a non-null parent when true, because addView is called on it; the view is added
        // before bind, so it stays added if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemViewTrendCommentTitleBinding bind = bind(root);
        MethodTracer.exit(42837);
        return bind;
    }

    @NonNull
    public static ItemViewTrendCommentTitleBinding bind(@NonNull View rootView2) {
        MethodTracer.enter(42838);
        // On a null result the method calls exit and then throws a NullPointerException naming
        // viewTrendCommentTitle. Otherwise the root is cast to TrendCommentTitleItemView, which
        // throws ClassCastException for a root of any other class.
        TrendCommentTitleItemView trendCommentTitleView2 = (TrendCommentTitleItemView) rootView2.findViewById(R.id.view_trend_comment_title);
        if (trendCommentTitleView2 == null) {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat("viewTrendCommentTitle"));
            MethodTracer.exit(42838);
            throw nullPointerException;
        }
        ItemViewTrendCommentTitleBinding itemViewTrendCommentTitleBinding = new ItemViewTrendCommentTitleBinding((TrendCommentTitleItemView) rootView2, trendCommentTitleView2);
        MethodTracer.exit(42838);
        return itemViewTrendCommentTitleBinding;
    }
}
