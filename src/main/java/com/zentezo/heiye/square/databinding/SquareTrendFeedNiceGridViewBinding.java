/*
 * Binds a layout whose root view is itself a SquareTrendFeedNineGridLayout. The same instance is
 * exposed both as rootView and as gridLayout. inflate builds the view unattached, adds it to
 * parent only on request, and hands the new root to bind. bind casts that root directly instead of
 * searching for children.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.heiye.square.trend.feed.ui.widget.SquareTrendFeedNineGridLayout;

public final class SquareTrendFeedNiceGridViewBinding implements ViewBinding {
    @NonNull
    public final SquareTrendFeedNineGridLayout rootView;

    /**
     * This is the same object as rootView, because bind passes one cast instance for both
     * constructor arguments.
     */
    @NonNull
    public final SquareTrendFeedNineGridLayout gridLayout;

    public SquareTrendFeedNiceGridViewBinding(@NonNull SquareTrendFeedNineGridLayout rootView,
                                              @NonNull SquareTrendFeedNineGridLayout gridLayout) {
        this.rootView = rootView;
        this.gridLayout = gridLayout;
    }

    @NonNull
    public SquareTrendFeedNineGridLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(38232);
        SquareTrendFeedNineGridLayout squareTrendFeedNineGridLayout = getRootView();
        MethodTracer.onMethodExit(38232);
        return squareTrendFeedNineGridLayout;
    }

    @NonNull
    public static SquareTrendFeedNiceGridViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(38230);
        // Passing false means parent only supplies layout parameters during inflation. Attaching,
        // if wanted, happens in the separate step below.
        View root = inflater.inflate(R.layout.square_trend_feed_nice_grid_view, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        SquareTrendFeedNiceGridViewBinding viewBinding = bind(root);
        MethodTracer.onMethodExit(38230);
        return viewBinding;
    }

    @NonNull
    public static SquareTrendFeedNiceGridViewBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(38231);
        // A null rootView is rejected with the message "rootView" before the cast below is
        // attempted.
        if (rootView == null) {
            NullPointerException e = new NullPointerException("rootView");
            MethodTracer.onMethodExit(38231);
            throw e;
        }
        // The cast throws a ClassCastException if the layout's root is any other view type. On
        // success the single instance fills both fields.
        SquareTrendFeedNineGridLayout gridLayout = (SquareTrendFeedNineGridLayout) rootView;
        SquareTrendFeedNiceGridViewBinding squareTrendFeedNiceGridViewBinding = new SquareTrendFeedNiceGridViewBinding(
                gridLayout, gridLayout);
        MethodTracer.onMethodExit(38231);
        return squareTrendFeedNiceGridViewBinding;
    }

}
