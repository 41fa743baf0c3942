/*
 * Binds an item whose root is a HomeRoomFeedHeartbeatSoundItemView, the same view type used by the
 * card provider binding. getRoot returns it through getItemView between MethodTracer calls
 * numbered 32966.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.heartbeatSound.ui.adapter.widget.HomeRoomFeedHeartbeatSoundItemView;

public final class HomeRoomFeedHeartbeatSoundItemProviderBinding implements ViewBinding {

    /**
     * Public and assigned by callers. Until it is set, getItemView and getRoot both return null.
     */
    public HomeRoomFeedHeartbeatSoundItemView rootView;

    public HomeRoomFeedHeartbeatSoundItemView getItemView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(32966);
        HomeRoomFeedHeartbeatSoundItemView itemView = getItemView();
        MethodTracer.o(32966);
        return itemView;
    }
}
