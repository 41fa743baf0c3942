/*
 * Presents one HomeRoomFeedLiveCardPersonalItemView as a view binding whose root is that view.
 * Nothing here assigns the public field, so getRoot returns whatever a caller last stored in it,
 * or null before that.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.liveCard.adapter.ui.widget.HomeRoomFeedLiveCardPersonalItemView;

public final class HomeRoomFeedLiveCardPersonalItemProviderBinding implements ViewBinding {

    public HomeRoomFeedLiveCardPersonalItemView personalItemView;
    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        MethodTracer.i(33042);
        HomeRoomFeedLiveCardPersonalItemView view = getPersonalItemView();
        MethodTracer.o(33042);
        return view;
    }

    public HomeRoomFeedLiveCardPersonalItemView getPersonalItemView() {
        return personalItemView;
    }
}
