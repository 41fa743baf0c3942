/*
 * Presents one HomeRoomFeedLiveCardMusicianRecommendView as a view binding whose root is that
 * view. The public field is assigned from outside. getRoot fetches it through the getter between
 * paired tracer marks and returns null until the field is set.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.liveCard.adapter.ui.widget.HomeRoomFeedLiveCardMusicianRecommendView;

public final class HomeRoomFeedLiveCardRecommendMusicianItemProviderBinding implements ViewBinding {

    public HomeRoomFeedLiveCardMusicianRecommendView musicianRecommendView;
    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        MethodTracer.i(33046);
        HomeRoomFeedLiveCardMusicianRecommendView view = getMusicianRecommendView();
        MethodTracer.o(33046);
        return view;
    }

    public HomeRoomFeedLiveCardMusicianRecommendView getMusicianRecommendView() {
        return musicianRecommendView;
    }
}
