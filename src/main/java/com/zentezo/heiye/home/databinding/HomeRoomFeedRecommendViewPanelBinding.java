/*
 * Exposes the recommend view held in recommendView as a ViewBinding root; no inflation or lookup
 * happens, and getRoot returns the field's current value, null until it is assigned.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.recommend.ui.adapter.widget.HomeRoomFeedRecommendView;

public final class HomeRoomFeedRecommendViewPanelBinding implements ViewBinding {
    public HomeRoomFeedRecommendView recommendView;

    public HomeRoomFeedRecommendView getRecommendView() {
        return recommendView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(33112);
        HomeRoomFeedRecommendView view = this.getRecommendView();
        MethodTracer.o(33112);
        return view;
    }
}
