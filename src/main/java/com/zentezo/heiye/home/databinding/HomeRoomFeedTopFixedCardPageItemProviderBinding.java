/*
 * Exposes the top fixed card page item view held in itemView as a ViewBinding root; nothing is
 * inflated or looked up, and getRoot returns the field's current value, null until it is assigned.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.topFixedCard.ui.widget.HomeRoomFeedTopFixedCardPageItemView;

public final class HomeRoomFeedTopFixedCardPageItemProviderBinding implements ViewBinding {
    public HomeRoomFeedTopFixedCardPageItemView itemView;

    public HomeRoomFeedTopFixedCardPageItemView getItemView() {
        return itemView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(33130);
        HomeRoomFeedTopFixedCardPageItemView view = this.getItemView();
        MethodTracer.o(33130);
        return view;
    }
}
