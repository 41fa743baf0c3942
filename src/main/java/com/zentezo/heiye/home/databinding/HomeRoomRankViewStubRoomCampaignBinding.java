/*
 * Provides a HomeRoomRankRoomCampaignView as a view binding's root. getRoot returns the value of
 * the public, non-final rootView field through getRootView, and records entry and exit with
 * MethodTracer using one shared number.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.hotRank.ui.widget.HomeRoomRankRoomCampaignView;

public final class HomeRoomRankViewStubRoomCampaignBinding implements ViewBinding {
    public HomeRoomRankRoomCampaignView rootView;

    public HomeRoomRankRoomCampaignView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(33202);
        HomeRoomRankRoomCampaignView root = getRootView();
        MethodTracer.o(33202);
        return root;
    }
}
