/*
 * Presents one HomeRoomFeedMatchBannerCombinationBannerView as a view binding whose root is that
 * view. The public field is assigned from outside. getRoot reads it through the getter between
 * paired tracer marks and returns null until something sets it.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.matchBanner.ui.widget.HomeRoomFeedMatchBannerCombinationBannerView;

public final class HomeRoomFeedMatchBannerCombinationItemProviderBinding implements ViewBinding {
    /** HomeRoomFeedMatchBannerCombinationBannerView */
    @NonNull
    public HomeRoomFeedMatchBannerCombinationBannerView combinationBannerView;


    @NonNull
    public HomeRoomFeedMatchBannerCombinationBannerView getCombinationBannerView() {
        return combinationBannerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(33058);
        HomeRoomFeedMatchBannerCombinationBannerView bannerView = getCombinationBannerView();
        MethodTracer.o(33058);
        return bannerView;
    }

}
