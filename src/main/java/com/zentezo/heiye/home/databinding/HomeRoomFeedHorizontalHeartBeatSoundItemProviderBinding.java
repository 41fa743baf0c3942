package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.horizontalHeartbeatSound.ui.widget.HomeRoomFeedHorizontalHeartbeatSoundContainer;

/**
 * getRoot hands back the public container field unchanged, so it is null until someone assigns it.
 */
public final class HomeRoomFeedHorizontalHeartBeatSoundItemProviderBinding implements ViewBinding {
    @Override
    public View getRoot() {
        MethodTracer.i(32980);
        HomeRoomFeedHorizontalHeartbeatSoundContainer root = getContainer();
        MethodTracer.o(32980);
        return root;
    }

    public HomeRoomFeedHorizontalHeartbeatSoundContainer getContainer() {
        return container;
    }

    public HomeRoomFeedHorizontalHeartbeatSoundContainer container;
}
