/*
 * Binds a tab-bar item layout with seven required children: an indicator ConstraintLayout, a
 * FrameLayout with id flScaleAnimView, three indicator AppCompatImageViews, a plain View with id
 * pointView and a title TextView. inflate attaches the layout's views into a required parent and
 * then calls bind on that parent, so getRoot returns the parent. bind walks the seven ids in a
 * fixed order, and each lookup runs only if every earlier one succeeded. The first missing id ends
 * the walk with a NullPointerException naming it, and the binding is built only when all seven
 * resolve.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;

public final class SquareTrendTabBarItemViewBinding implements ViewBinding {
    /**
     * When created through inflate this is the parent that received the layout's views, not a view
     * defined by the layout.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final ConstraintLayout indicatorLayout;
    @NonNull
    public final FrameLayout scaleAnimView;
    @NonNull
    public final AppCompatImageView indicatorImage;
    @NonNull
    public final AppCompatImageView indicatorLineImage;
    @NonNull
    public final AppCompatImageView indicatorStartImage;
    /**
     * Kept as a plain View because bind does no cast on it, so any view type with id pointView is
     * accepted.
     */
    @NonNull
    public final View pointView;
    @NonNull
    public final TextView titleText;

    public SquareTrendTabBarItemViewBinding(@NonNull View rootView, @NonNull ConstraintLayout indicatorLayout, @NonNull FrameLayout scaleAnimView, @NonNull AppCompatImageView indicatorImage, @NonNull AppCompatImageView indicatorLineImage, @NonNull AppCompatImageView indicatorStartImage, @NonNull View pointView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.indicatorLayout = indicatorLayout;
        this.scaleAnimView = scaleAnimView;
        this.indicatorImage = indicatorImage;
        this.indicatorLineImage = indicatorLineImage;
        this.indicatorStartImage = indicatorStartImage;
        this.pointView = pointView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SquareTrendTabBarItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        MethodTracer.i(38367);
        if (parent != null) {
            // The two-argument inflate with a non-null root attaches the inflated views to it;
            // calling this again on the same parent adds a second set of views.
            inflater.inflate(R.layout.square_trend_tab_bar_item_view, parent);
            SquareTrendTabBarItemViewBinding bind = bind(parent);
            MethodTracer.o(38367);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(38367);
        throw nullPointerException;
    }

    @NonNull
    public static SquareTrendTabBarItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(38368);
        // id is overwritten before each of the seven lookups so that, on failure, it holds the id
        // that was missing. Example: if clIndicator, flScaleAnimView and ivIndicator are found but
        // ivIndicatorLine is not, the walk stops there and the message names ivIndicatorLine;
        // ivIndicatorStart, pointView and tvTitle are never searched.
        int id = R.id.clIndicator;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout != null) {
            id = R.id.flScaleAnimView;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = R.id.ivIndicator;
                // ivIndicator, ivIndicatorLine and ivIndicatorStart share the type
                // AppCompatImageView; they are passed to the constructor in this lookup order as
                // indicatorImage, indicatorLineImage and indicatorStartImage.
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (appCompatImageView != null) {
                    id = R.id.ivIndicatorLine;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (appCompatImageView2 != null) {
                        id = R.id.ivIndicatorStart;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (appCompatImageView3 != null) {
                            id = R.id.pointView;
                            // Unlike the other six lookups, this one has no cast, so it cannot
                            // fail with ClassCastException.
                            View findChildViewById = ViewBindings.findChildViewById(rootView, id);
                            if (findChildViewById != null) {
                                id = R.id.tvTitle;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView != null) {
                                    // Argument order must match the constructor: root, the
                                    // indicator layout, the scale FrameLayout, the three indicator
                                    // images, pointView, then the title.
                                    SquareTrendTabBarItemViewBinding squareTrendTabBarItemViewBinding = new SquareTrendTabBarItemViewBinding(rootView, constraintLayout, frameLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, findChildViewById, textView);
                                    MethodTracer.o(38368);
                                    return squareTrendTabBarItemViewBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever of the seven checks failed first; getResourceName turns the id
        // still held in id into its resource name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(38368);
        throw nullPointerException;
    }
}
