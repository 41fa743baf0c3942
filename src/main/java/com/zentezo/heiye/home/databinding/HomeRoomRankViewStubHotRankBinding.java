/*
 * Serves a HomeRoomRankHotRankView as the root of a view binding. getRoot hands back the current
 * value of the public, assignable rootView field through getRootView, bracketed by matching
 * MethodTracer calls.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.hotRank.ui.widget.HomeRoomRankHotRankView;

public final class HomeRoomRankViewStubHotRankBinding implements ViewBinding {
    public HomeRoomRankHotRankView rootView;

    public HomeRoomRankHotRankView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(33190);
        HomeRoomRankHotRankView root = getRootView();
        MethodTracer.o(33190);
        return root;
    }
}
