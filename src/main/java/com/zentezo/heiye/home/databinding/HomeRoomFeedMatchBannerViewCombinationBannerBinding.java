/*
 * Binds the combination banner layout: a banner view, an effect view for a single banner, and a
 * divider line. It finds bannerView and viewLine under the same R.id names as the plain match
 * banner layout. inflate attaches the layout's views directly to the given parent, then binds
 * against that parent, which becomes the root. bind searches for the three views in order and
 * builds the holder, or throws a NullPointerException naming the first missing id. Tracer marks
 * with a shared number bracket each exit.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.room.feed.matchBanner.ui.widget.HomeRoomFeedMatchBannerBannerView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class HomeRoomFeedMatchBannerViewCombinationBannerBinding implements ViewBinding {
    /** View */
    @NonNull
    public final View rootView;
    /** HomeRoomFeedMatchBannerBannerView */
    @NonNull
    public final HomeRoomFeedMatchBannerBannerView bannerView;
    /** HYEffectView */
    @NonNull
    public final HYEffectView ivSingleBanner;
    /** View */
    @NonNull
    public final View viewLine;

    /**
     * Only assigns the three views and the root; bind checks that none is null before calling
     * this.
     */
    public HomeRoomFeedMatchBannerViewCombinationBannerBinding(@NonNull View rootView,
                                               @NonNull HomeRoomFeedMatchBannerBannerView bannerView,
                                               @NonNull HYEffectView ivSingleBanner,
                                               @NonNull View viewLine) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.ivSingleBanner = ivSingleBanner;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeRoomFeedMatchBannerViewCombinationBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(33065);
        // The explicit check fails fast with the message "parent", since both inflation and the
        // lookups need a real ViewGroup.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.o(33065);
            throw e;
        }
        // With a non-null root, this two-argument inflate attaches the views to parent, so the
        // children are found under parent afterward.
        inflater.inflate(R.layout.home_room_feed_match_banner_view_combination_banner, parent);
        HomeRoomFeedMatchBannerViewCombinationBannerBinding bind =  bind(parent);
        MethodTracer.o(33065);
        return bind;
    }

    @NonNull
    public static HomeRoomFeedMatchBannerViewCombinationBannerBinding bind(@NonNull View rootView) {
        MethodTracer.i(33066);
        // Updated before each search, so it identifies the view that was not found when a break
        // occurs.
        int id;
        missingId: {
            id = R.id.bannerView;
            HomeRoomFeedMatchBannerBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.ivSingleBanner;
            // The field name suggests an image, but the view is looked up as an HYEffectView, and
            // a view with this id must be of that type.
            HYEffectView ivSingleBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivSingleBanner == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Runs only after bannerView, ivSingleBanner and viewLine were all found.
            HomeRoomFeedMatchBannerViewCombinationBannerBinding binding = new HomeRoomFeedMatchBannerViewCombinationBannerBinding(rootView, bannerView, ivSingleBanner, viewLine);
            MethodTracer.o(33066);
            return binding;
        }
        // For example, if only ivSingleBanner is missing, the break leaves id at
        // R.id.ivSingleBanner and the message names it; viewLine is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(33066);
        throw e;
    }
}
