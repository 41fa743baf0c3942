/*
 * Presents the top fixed card item view stored in the public, mutable topFixedCardItemView field
 * as the binding root. getRoot reads it through its getter between paired tracer calls and returns
 * whatever view the field holds.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.topFixedCard.ui.adapter.itemView.HomeRoomFeedTopFixedCardItemView;

public final class HomeRoomFeedItemViewTopFixedCardGroupWrapperBinding implements ViewBinding {
    public HomeRoomFeedTopFixedCardItemView topFixedCardItemView;

    @Override
    public View getRoot() {
        MethodTracer.i(33032);
        HomeRoomFeedTopFixedCardItemView topFixedCardItemView = getTopFixedCardItemView();
        MethodTracer.o(33032);
        return topFixedCardItemView;
    }

    public HomeRoomFeedTopFixedCardItemView getTopFixedCardItemView() {
        return this.topFixedCardItemView;
    }
}
