/*
 * Exposes the recommend item view held in itemView as a ViewBinding root; nothing is inflated or
 * looked up, and getRoot returns whatever the field holds when called, null until it is assigned.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.recommend.ui.adapter.widget.HomeRoomFeedRecommendItemView;

public final class HomeRoomFeedRecommendItemBinding implements ViewBinding {
    public HomeRoomFeedRecommendItemView itemView;

    public HomeRoomFeedRecommendItemView getItemView() {
        return itemView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(33104);
        HomeRoomFeedRecommendItemView view = this.getItemView();
        MethodTracer.o(33104);
        return view;
    }
}
