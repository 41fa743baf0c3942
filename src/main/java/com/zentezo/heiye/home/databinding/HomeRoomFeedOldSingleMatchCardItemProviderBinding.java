/*
 * Exposes the old single match card view held in matchCardView as a ViewBinding root; nothing is
 * inflated or looked up here, and getRoot returns whatever the field holds at call time, null
 * until it is assigned.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.matchCard.ui.widget.HomeRoomFeedOldSingleMatchCardView;

public final class HomeRoomFeedOldSingleMatchCardItemProviderBinding implements ViewBinding {
    public HomeRoomFeedOldSingleMatchCardView matchCardView;

    public HomeRoomFeedOldSingleMatchCardView getMatchCardView() {
        return matchCardView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(33100);
        HomeRoomFeedOldSingleMatchCardView view = this.getMatchCardView();
        MethodTracer.o(33100);
        return view;
    }
}
