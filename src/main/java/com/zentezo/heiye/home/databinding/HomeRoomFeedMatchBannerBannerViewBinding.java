/*
 * Binds the banner layout, whose root is a CardView holding an auto-running pager and a circle
 * indicator. inflate creates the layout without attaching it, adds it to parent only when asked,
 * and always passes the new root to bind. bind finds the pager and then the indicator by id, casts
 * the root to CardView, and builds the holder. If either view is missing, it throws a
 * NullPointerException naming the first missing id.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CircleIndicatorView;
import com.zentezo.hy.basic.ui.widget.viewPager.AutoRunViewPager;

public final class HomeRoomFeedMatchBannerBannerViewBinding implements ViewBinding {
    /** CardView */
    @NonNull
    public final CardView rootView;
    /** AutoRunViewPager */
    public final AutoRunViewPager autoRunViewPager;
    /** CircleIndicatorView */
    @NonNull
    public final CircleIndicatorView circleIndicatorView;

    /**
     * Stores the views as given, with no checks of its own; bind supplies rootView after casting
     * it.
     */
    public HomeRoomFeedMatchBannerBannerViewBinding(CardView rootView,
                               @NonNull AutoRunViewPager autoRunViewPager,
                               @NonNull CircleIndicatorView circleIndicatorView) {
        this.rootView = rootView;
        this.autoRunViewPager = autoRunViewPager;
        this.circleIndicatorView = circleIndicatorView;
    }

    @NonNull
    public CardView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(33054);
        CardView view = getRootView();
        MethodTracer.o(33054);
        return view;
    }

    @NonNull
    public static HomeRoomFeedMatchBannerBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(33052);
        // Passing false keeps the inflater from attaching the root, while a non-null parent still
        // supplies its layout parameters; attaching happens through the explicit addView below.
        View root = inflater.inflate(R.layout.home_room_feed_match_banner_banner_view, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        HomeRoomFeedMatchBannerBannerViewBinding binding =  bind(root);
        MethodTracer.o(33052);
        return binding;
    }

    @NonNull
    public static HomeRoomFeedMatchBannerBannerViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(33053);
        int id;
        missingId: {
            // The ids differ from the field names: the pager is found under R.id.autoViewPager and
            // the indicator under R.id.llIndicator.
            id = R.id.autoViewPager;
            AutoRunViewPager autoRunViewPager = ViewBindings.findChildViewById(rootView, id);
            if (autoRunViewPager == null) {
                break missingId;
            }

            id = R.id.llIndicator;
            CircleIndicatorView circleIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (circleIndicatorView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CardView; any other root throws
            // ClassCastException here, after both children were found.
            HomeRoomFeedMatchBannerBannerViewBinding binding = new HomeRoomFeedMatchBannerBannerViewBinding((CardView) rootView, autoRunViewPager,
                    circleIndicatorView);
            MethodTracer.o(33053);
            return binding;
        }
        // id still holds whichever lookup broke out, for example R.id.llIndicator when only the
        // indicator is absent.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(33053);
        throw e;
    }
}
