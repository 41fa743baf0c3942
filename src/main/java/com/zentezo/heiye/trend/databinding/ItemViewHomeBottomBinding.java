/*
 * Gives typed access to the item_view_home_bottom layout, whose root is a HomeBottomItemView
 * holding one looked-up child of the same type. The inflate overloads end in bind, and each method
 * is bracketed by MethodTracer.enter and exit.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.imageView.HomeBottomItemView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ItemViewHomeBottomBinding implements ViewBinding {
    @NonNull
    public final HomeBottomItemView rootView;
    @NonNull
    public final HomeBottomItemView trendBottomView;

    /**
     * The two arguments may be the same object: findViewById also matches the view it is called
     * on, so when the root itself carries view_trend_bottom, bind passes it twice.
     */
    public ItemViewHomeBottomBinding(@NonNull HomeBottomItemView rootView2, @NonNull HomeBottomItemView trendBottomView2) {
        this.rootView = rootView2;
        this.trendBottomView = trendBottomView2;
    }

    /**
     * Returns the root with the HomeBottomItemView type instead of plain View.
     */
    @Override
    @NonNull
    public HomeBottomItemView getRoot() {
        return this.rootView;
    }

    /**
     * Supplies a null parent and no attaching, so the view comes back detached.
     */
    @NonNull
    public static ItemViewHomeBottomBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(54074);
        ItemViewHomeBottomBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(54074);
        return inflate;
    }

    @NonNull
    public static ItemViewHomeBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(54075);
        // With attachToRoot false, the inflater returns the inflated root itself; the parent only
        // lends layout params.
        View root = inflater.inflate(R.layout.item_view_home_bottom, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemViewHomeBottomBinding bind = bind(root);
        MethodTracer.exit(54075);
        return bind;
    }

    @NonNull
    public static ItemViewHomeBottomBinding bind(@NonNull View rootView2) {
        MethodTracer.enter(54076);
        // If view_trend_bottom is absent, the method calls exit and then throws a
        // NullPointerException naming viewTrendBottom. Otherwise the root is cast to
        // HomeBottomItemView, which throws ClassCastException for any other root type.
        HomeBottomItemView trendBottomView2 = (HomeBottomItemView) rootView2.findViewById(R.id.view_trend_bottom);
        if (trendBottomView2 == null) {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat("viewTrendBottom"));
            MethodTracer.exit(54076);
            throw nullPointerException;
        }
        ItemViewHomeBottomBinding itemViewHomeBottomBinding = new ItemViewHomeBottomBinding((HomeBottomItemView) rootView2, trendBottomView2);
        MethodTracer.exit(54076);
        return itemViewHomeBottomBinding;
    }
}
