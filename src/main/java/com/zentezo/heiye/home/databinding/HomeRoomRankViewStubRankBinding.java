/*
 * Exposes a HomeRoomRankRankingListView as the root of a view binding. getRoot delegates to
 * getRootView, so it returns whatever the public rootView field holds, with matching MethodTracer
 * entry and exit calls around the read.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.hotRank.ui.widget.HomeRoomRankRankingListView;

public final class HomeRoomRankViewStubRankBinding implements ViewBinding {
    public HomeRoomRankRankingListView rootView;

    public HomeRoomRankRankingListView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(33198);
        HomeRoomRankRankingListView root = getRootView();
        MethodTracer.o(33198);
        return root;
    }
}
