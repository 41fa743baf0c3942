/*
 * Gives typed access to the item_view_trend_comment layout, whose root is a TrendCommentItemView
 * holding one looked-up child of that type. Both inflate overloads lead to bind, and every method
 * pairs MethodTracer.enter with exit under its own id.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.heiye.trend.ui.view.TrendCommentItemView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ItemViewTrendCommentBinding implements ViewBinding {
    @NonNull
    public final TrendCommentItemView rootView;
    @NonNull
    public final TrendCommentItemView trendCommentView;

    /**
     * Both parameters may be the same instance, because findViewById also matches the root itself
     * when the root carries view_trend_comment.
     */
    public ItemViewTrendCommentBinding(@NonNull TrendCommentItemView rootView2, @NonNull TrendCommentItemView trendCommentView2) {
        this.rootView = rootView2;
        this.trendCommentView = trendCommentView2;
    }

    /**
     * Returns the root typed as TrendCommentItemView instead of View.
     */
    @Override
    @NonNull
    public TrendCommentItemView getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and no attaching, so the result is detached and has no parent layout
     * params.
     */
    @NonNull
    public static ItemViewTrendCommentBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(67860);
        ItemViewTrendCommentBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(67860);
        return inflate;
    }

    @NonNull
    public static ItemViewTrendCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(67861);
        // With attachToRoot false, the inflated root itself is returned for bind, and the parent
        // is used only for layout params.
        View root = inflater.inflate(R.layout.item_view_trend_comment, parent, false);
        // A true attachToParent needs a non-null parent for addView; attaching precedes bind, so a
        // bind failure leaves the view in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemViewTrendCommentBinding bind = bind(root);
        MethodTracer.exit(67861);
        return bind;
    }

    @NonNull
    public static ItemViewTrendCommentBinding bind(@NonNull View rootView2) {
        MethodTracer.enter(67862);
        // A null lookup leads to exit and then a NullPointerException naming viewTrendComment. If
        // the root is not a TrendCommentItemView, the cast at construction throws
        // ClassCastException.
        TrendCommentItemView trendCommentView2 = (TrendCommentItemView) rootView2.findViewById(R.id.view_trend_comment);
        if (trendCommentView2 == null) {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat("viewTrendComment"));
            MethodTracer.exit(67862);
            throw nullPointerException;
        }
        ItemViewTrendCommentBinding itemViewTrendCommentBinding = new ItemViewTrendCommentBinding((TrendCommentItemView) rootView2, trendCommentView2);
        MethodTracer.exit(67862);
        return itemViewTrendCommentBinding;
    }
}
