/*
 * Presents one HomeRoomFeedMatchBannerView as a view binding whose root is that view. Nothing here
 * assigns the public field, so getRoot returns what a caller last stored, or null before that.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.matchBanner.ui.widget.HomeRoomFeedMatchBannerView;

public final class HomeRoomFeedMatchBannerItemProviderBinding implements ViewBinding {
    /** HomeRoomFeedMatchBannerView */
    @NonNull
    public HomeRoomFeedMatchBannerView matchBannerView;


    @NonNull
    public HomeRoomFeedMatchBannerView getMatchBannerView() {
        return matchBannerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(33062);
        HomeRoomFeedMatchBannerView bannerView = getMatchBannerView();
        MethodTracer.o(33062);
        return bannerView;
    }
}
