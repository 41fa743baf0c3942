/*
 * Binds the banner card layout, whose root is a CardView, to its auto-running pager and its circle
 * indicator. inflate never attaches during inflation. It adds the root to parent itself only when
 * asked, then hands the new root view to bind. bind finds both children and casts the root to
 * CardView. It throws a NullPointerException naming the first missing child.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CircleIndicatorView;
import com.zentezo.hy.basic.ui.widget.viewPager.AutoRunViewPager;

public final class SquareTrendFeedBannerCardDetailItemViewBinding implements ViewBinding {
    /**
     * Typed as CardView because bind casts the root, so getRoot and getRootCardView both return
     * the card itself.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AutoRunViewPager autoViewPager;

    @NonNull
    public final CircleIndicatorView llIndicator;

    public SquareTrendFeedBannerCardDetailItemViewBinding(@NonNull CardView rootView,
                                                          @NonNull AutoRunViewPager autoViewPager,
                                                          @NonNull CircleIndicatorView llIndicator) {
        this.rootView = rootView;
        this.autoViewPager = autoViewPager;
        this.llIndicator = llIndicator;
    }

    /**
     * Gives callers the root already typed as CardView, so they do not have to cast the result of
     * getRoot.
     */
    @NonNull
    public CardView getRootCardView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRootCardView, so both methods always return the same object.
        MethodTracer.onMethodEnter(38182);
        CardView rootCardView = getRootCardView();
        MethodTracer.onMethodExit(38182);
        return rootCardView;
    }

    @NonNull
    public static SquareTrendFeedBannerCardDetailItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(38180);
        // Inflating with attachToRoot false applies the parent's layout params but leaves the view
        // detached. A null parent is accepted at this point.
        View rootView = inflater.inflate(R.layout.square_trend_feed_banner_card_detail_item_view, parent, false);
        // Attaching is done separately. Passing true together with a null parent ends in a
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(rootView);
        }
        SquareTrendFeedBannerCardDetailItemViewBinding bind = bind(rootView);
        MethodTracer.onMethodExit(38180);
        return bind;
    }

    @NonNull
    public static SquareTrendFeedBannerCardDetailItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(38181);
        int id;
        missingId: {
            // Both children must be present. Because id is updated before each lookup, the error
            // message names whichever child was missing first.
            id = R.id.autoViewPager;
            AutoRunViewPager autoViewPager = ViewBindings.findChildViewById(rootView, id);
            if (autoViewPager == null) {
                break missingId;
            }

            id = R.id.llIndicator;
            CircleIndicatorView llIndicator = ViewBindings.findChildViewById(rootView, id);
            if (llIndicator == null) {
                break missingId;
            }

            // The CardView cast happens only after both lookups succeed. A missing child is
            // therefore reported before a wrong root type can show up as a ClassCastException.
            SquareTrendFeedBannerCardDetailItemViewBinding binding = new SquareTrendFeedBannerCardDetailItemViewBinding((CardView) rootView,
                    autoViewPager, llIndicator);
            MethodTracer.onMethodExit(38181);
            return binding;
        }
        // For example, if the pager is present but llIndicator is not, the message ends with the
        // resource name of R.id.llIndicator.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.onMethodExit(38181);
        throw  nullPointerException;
    }
}
