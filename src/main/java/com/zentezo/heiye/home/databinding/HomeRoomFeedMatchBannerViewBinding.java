/*
 * Binds the match banner layout, which holds a banner view, a single match card view and a divider
 * line. inflate puts the layout's views straight into the given parent and binds against that
 * parent, so the parent becomes the binding's root. bind looks up the three views by id in that
 * order. It either builds the holder or throws a NullPointerException naming the first id not
 * found; every exit is bracketed by tracer marks with the same number.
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
import com.zentezo.heiye.home.room.feed.matchCard.ui.widget.HomeRoomFeedSingleMatchCardView;

public final class HomeRoomFeedMatchBannerViewBinding implements ViewBinding {
    /** View */
    @NonNull
    public final View rootView;
    /** HomeRoomFeedMatchBannerBannerView */
    @NonNull
    public final HomeRoomFeedMatchBannerBannerView bannerView;
    /** HomeRoomFeedSingleMatchCardView */
    @NonNull
    public final HomeRoomFeedSingleMatchCardView singleMatchCardView;
    /** View */
    @NonNull
    public final View viewLine;

    public HomeRoomFeedMatchBannerViewBinding(@NonNull View rootView,
                                               @NonNull HomeRoomFeedMatchBannerBannerView bannerView,
                                               @NonNull HomeRoomFeedSingleMatchCardView singleMatchCardView,
                                               @NonNull View viewLine) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.singleMatchCardView = singleMatchCardView;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeRoomFeedMatchBannerViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(33063);
        // A null parent fails here with the message "parent", before any inflation, since there
        // would be nothing to attach to or bind against.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.o(33063);
            throw e;
        }
        // The two-argument inflate with a non-null root attaches the views to parent, so bind must
        // search parent, not a new root.
        inflater.inflate(R.layout.home_room_feed_match_banner_view, parent);
        HomeRoomFeedMatchBannerViewBinding bind =  bind(parent);
        MethodTracer.o(33063);
        return bind;
    }

    @NonNull
    public static HomeRoomFeedMatchBannerViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(33064);
        // Set before each lookup, so after a break it names the view that was missing.
        int id;
        // The first failed lookup breaks to the error code after this block; the remaining lookups
        // and the constructor are skipped.
        missingId: {
            id = R.id.bannerView;
            HomeRoomFeedMatchBannerBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.singleMatchCardView;
            HomeRoomFeedSingleMatchCardView singleMatchCardView = ViewBindings.findChildViewById(rootView, id);
            if (singleMatchCardView == null) {
                break missingId;
            }

            id = R.id.viewLine;
            // Looked up as a plain View, so a view of any type with this id is accepted.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null views.
            HomeRoomFeedMatchBannerViewBinding binding = new HomeRoomFeedMatchBannerViewBinding(rootView, bannerView, singleMatchCardView, viewLine);
            MethodTracer.o(33064);
            return binding;
        }
        // For example, if bannerView and singleMatchCardView exist but viewLine does not, id is
        // R.id.viewLine and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(33064);
        throw e;
    }
}
