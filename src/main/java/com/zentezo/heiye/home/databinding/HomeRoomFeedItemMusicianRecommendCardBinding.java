/*
 * Reports the musician recommend view held in the public, mutable musicianRecommendView field as
 * the binding root. getRoot reads the field through its getter between paired tracer calls, so the
 * root is whatever view was last assigned.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.liveCard.adapter.ui.widget.HomeRoomFeedLiveCardMusicianRecommendView;

public final class HomeRoomFeedItemMusicianRecommendCardBinding implements ViewBinding {
    public HomeRoomFeedLiveCardMusicianRecommendView musicianRecommendView;

    @Override
    public View getRoot() {
        MethodTracer.i(33026);
        HomeRoomFeedLiveCardMusicianRecommendView musicianRecommendView = getMusicianRecommendView();
        MethodTracer.o(33026);
        return musicianRecommendView;
    }

    public HomeRoomFeedLiveCardMusicianRecommendView getMusicianRecommendView() {
        return this.musicianRecommendView;
    }
}
