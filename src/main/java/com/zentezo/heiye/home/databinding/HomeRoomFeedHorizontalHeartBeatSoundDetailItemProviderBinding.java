/*
 * Exposes a HomeRoomFeedHorizontalHeartbeatSoundDetailItemView as a ViewBinding root through a
 * public field, with no layout inflation or id lookup.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.horizontalHeartbeatSound.ui.widget.HomeRoomFeedHorizontalHeartbeatSoundDetailItemView;

public final class HomeRoomFeedHorizontalHeartBeatSoundDetailItemProviderBinding implements ViewBinding {
    /**
     * Returns whatever is stored in itemView at the time of the call, by way of getItemView;
     * nothing here assigns the field, so the caller has to set it first.
     */
    @Override
    public View getRoot() {
        MethodTracer.i(32974);
        HomeRoomFeedHorizontalHeartbeatSoundDetailItemView root = getItemView();
        MethodTracer.o(32974);
        return root;
    }

    public HomeRoomFeedHorizontalHeartbeatSoundDetailItemView getItemView() {
        return itemView;
    }

    public HomeRoomFeedHorizontalHeartbeatSoundDetailItemView itemView;
}
