/*
 * Turns the load layout into an object that holds its FrameLayout root, a HomeBottomItemView and a
 * plain placeholder view. The inflate overloads create the tree from R.layout.view_trend_load and
 * pass it to bind. bind resolves both children and throws a NullPointerException that names the
 * first one missing. getRoot returns the stored root through getRootLayout, and each traced method
 * pairs its MethodTracer enter and exit calls with one id.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.imageView.HomeBottomItemView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ViewTrendLoadBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final HomeBottomItemView viewEnd;

    @NonNull
    public final View viewPlaceholder;

    public ViewTrendLoadBinding(@NonNull FrameLayout frameLayout, @NonNull HomeBottomItemView homeBottomItemView, @NonNull View view) {
        this.rootView = frameLayout;
        this.viewEnd = homeBottomItemView;
        this.viewPlaceholder = view;
    }

    @NonNull
    public static ViewTrendLoadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(64561);
        // No parent is given, so the root is neither attached nor given container layout params.
        ViewTrendLoadBinding binding = inflate(layoutInflater, null, false);
        MethodTracer.exit(64561);
        return binding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(64564);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.exit(64564);
        return rootLayout;
    }

    @NonNull
    public static ViewTrendLoadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(64562);
        // attachToRoot stays false, and the optional addView does the attaching. So z true with a
        // null viewGroup cannot work.
        View inflate = layoutInflater.inflate(R.layout.view_trend_load, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        ViewTrendLoadBinding binding = bind(inflate);
        MethodTracer.exit(64562);
        return binding;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static ViewTrendLoadBinding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(64563);
        // view_end is checked before view_placeholder; if both are missing, only "viewEnd" is
        // reported.
        HomeBottomItemView homeBottomItemView = (HomeBottomItemView) view.findViewById(R.id.view_end);
        if (homeBottomItemView != null) {
            // The placeholder is kept as a plain View with no cast, so any view type under that ID
            // is accepted.
            View findViewById = view.findViewById(R.id.view_placeholder);
            if (findViewById != null) {
                // The root must be a FrameLayout, or the cast throws ClassCastException.
                ViewTrendLoadBinding viewTrendLoadBinding = new ViewTrendLoadBinding((FrameLayout) view, homeBottomItemView, findViewById);
                MethodTracer.exit(64563);
                return viewTrendLoadBinding;
            }
            str = "viewPlaceholder";
        } else {
            str = "viewEnd";
        }
        // The message uses field names: a missing view_placeholder reads "Missing required view
        // with ID: viewPlaceholder".
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(64563);
        throw nullPointerException;
    }
}
