/*
 * Binds the banner card item layout, whose root is a ConstraintLayout, to its background image,
 * its title image and a nested banner card view. inflate creates the root detached, adds it to
 * parent only when attachToParent is true, then passes the root to bind. bind casts the root
 * first, then looks up the three children in order. It returns a binding in which rootView and
 * rootLayout are the same object, or throws a NullPointerException naming the missing child.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemView.SquareTrendFeedBannerCardDetailItemView;

public final class SquareTrendFeedBannerCardItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SquareTrendFeedBannerCardDetailItemView bannerCardView;

    @NonNull
    public final AppCompatImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivTitle;

    /**
     * When the binding comes from bind, this is the same object as rootView, because both
     * constructor arguments come from one cast of the root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The arguments come in a different order from the field declarations: rootView, then
     * rootLayout, then the three children. Direct callers must follow this parameter order.
     */
    public SquareTrendFeedBannerCardItemViewBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull ConstraintLayout rootLayout,
                                                    @NonNull SquareTrendFeedBannerCardDetailItemView bannerCardView,
                                                    @NonNull AppCompatImageView ivBackground,
                                                    @NonNull AppCompatImageView ivTitle) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.bannerCardView = bannerCardView;
        this.ivBackground = ivBackground;
        this.ivTitle = ivTitle;
    }

    /**
     * Returns rootView, not the rootLayout field. The two only differ when the constructor is
     * called directly with different objects.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRootLayout, so getRoot returns rootView typed as a ConstraintLayout.
        MethodTracer.onMethodEnter(38186);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.onMethodExit(38186);
        return rootLayout;
    }

    @NonNull
    public static SquareTrendFeedBannerCardItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(38184);
        // The view is not attached during inflation. A null parent works when attachToParent is
        // false.
        View rootView = inflater.inflate(R.layout.square_trend_feed_banner_card_item_view, parent, false);
        // With attachToParent true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        SquareTrendFeedBannerCardItemViewBinding bind = bind(rootView);
        MethodTracer.onMethodExit(38184);
        return bind;
    }

    @NonNull
    public static SquareTrendFeedBannerCardItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(38185);
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any missing-child check.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        int id;
        missingId: {
            // The nested banner card is looked up as a typed child. A view with this id but a
            // different class fails the implicit generic cast.
            id = R.id.bannerCardView;
            SquareTrendFeedBannerCardDetailItemView bannerCardView = ViewBindings.findChildViewById(rootView, id);
            if (bannerCardView == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ivTitle;
            AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            // Reached only when all three children were found. rootView is cast a second time to
            // the same type, so both root fields point at one view.
            SquareTrendFeedBannerCardItemViewBinding binding = new SquareTrendFeedBannerCardItemViewBinding((ConstraintLayout) rootView,
                    rootLayout, bannerCardView, ivBackground, ivTitle);
            MethodTracer.onMethodExit(38185);
            return binding;
        }
        // For example, if ivTitle is missing, id still holds R.id.ivTitle and the message ends
        // with its resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.onMethodExit(38185);
        throw  nullPointerException;
    }
}
