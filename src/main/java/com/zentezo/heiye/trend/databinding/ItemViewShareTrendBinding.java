/*
 * Gives typed access to the item_view_share_trend layout, whose root is a ShareTrendItemView
 * holding one looked-up child of that type. The inflate overloads both finish in bind, and each
 * method is paired with MethodTracer.enter and exit calls.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.heiye.trend.ui.view.ShareTrendItemView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ItemViewShareTrendBinding implements ViewBinding {
    @NonNull
    public final ShareTrendItemView rootView;
    @NonNull
    public final ShareTrendItemView shareTrendView;

    /**
     * The arguments can be one object: findViewById checks the view it is called on before its
     * children, so a root carrying view_share_trend is passed twice.
     */
    public ItemViewShareTrendBinding(@NonNull ShareTrendItemView rootView2, @NonNull ShareTrendItemView shareTrendView2) {
        this.rootView = rootView2;
        this.shareTrendView = shareTrendView2;
    }

    /**
     * Returns the root typed as ShareTrendItemView.
     */
    @Override
    @NonNull
    public ShareTrendItemView getRoot() {
        return this.rootView;
    }

    /**
     * Uses a null parent and no attaching, so the result has no parent layout params and no
     * parent.
     */
    @NonNull
    public static ItemViewShareTrendBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(37350);
        ItemViewShareTrendBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(37350);
        return inflate;
    }

    @NonNull
    public static ItemViewShareTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(37353);
        // With attachToRoot false, the inflated root itself comes back, which is what bind needs;
        // the parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_view_share_trend, parent, false);
        // This branch calls addView on the parent, so the parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemViewShareTrendBinding bind = bind(root);
        MethodTracer.exit(37353);
        return bind;
    }

    @NonNull
    public static ItemViewShareTrendBinding bind(@NonNull View rootView2) {
        MethodTracer.enter(37355);
        // An absent view_share_trend leads to exit and then a NullPointerException naming
        // viewShareTrend. A root that is not a ShareTrendItemView fails the later cast with
        // ClassCastException.
        ShareTrendItemView shareTrendView2 = (ShareTrendItemView) rootView2.findViewById(R.id.view_share_trend);
        if (shareTrendView2 == null) {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat("viewShareTrend"));
            MethodTracer.exit(37355);
            throw nullPointerException;
        }
        ItemViewShareTrendBinding itemViewShareTrendBinding = new ItemViewShareTrendBinding((ShareTrendItemView) rootView2, shareTrendView2);
        MethodTracer.exit(37355);
        return itemViewShareTrendBinding;
    }
}
