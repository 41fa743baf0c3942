/*
 * Exposes the short live card item view held in shortItemView as a ViewBinding root; nothing is
 * inflated or looked up, and getRoot returns the field's current value, null until assigned.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.liveCard.adapter.ui.widget.HomeRoomFeedLiveCardShortItemView;

public final class HomeRoomFeedShortLiveCardItemBinding implements ViewBinding {
    public HomeRoomFeedLiveCardShortItemView shortItemView;

    public HomeRoomFeedLiveCardShortItemView getShortItemView() {
        return shortItemView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(33116);
        HomeRoomFeedLiveCardShortItemView view = this.getShortItemView();
        MethodTracer.o(33116);
        return view;
    }
}
