/*
 * Presents one HomeRoomFeedHorizontalLiveCardItemView as a view binding whose root is that view.
 * The public field is set from outside. getRoot reads it through the getter between paired tracer
 * marks and returns null until something assigns it.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.liveCard.ui.widget.HomeRoomFeedHorizontalLiveCardItemView;

public final class HomeRoomFeedLiveCardHorizontalItemProviderBinding implements ViewBinding {

    public HomeRoomFeedHorizontalLiveCardItemView horizontalItemView;

    public HomeRoomFeedHorizontalLiveCardItemView getHorizontalItemView() {
        return horizontalItemView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        MethodTracer.i(33038);
        HomeRoomFeedHorizontalLiveCardItemView linearLayout = getHorizontalItemView();
        MethodTracer.o(33038);
        return linearLayout;
    }
}
