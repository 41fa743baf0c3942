/*
 * Presents a HomeRoomRankCommentView as the root of a view binding. getRoot returns whatever the
 * public rootView field holds when it is called, and wraps that read in matching MethodTracer
 * entry and exit calls.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.hotRank.ui.widget.HomeRoomRankCommentView;

public final class HomeRoomRankViewStubCommentBinding implements ViewBinding {
    public HomeRoomRankCommentView rootView;

    public HomeRoomRankCommentView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(33182);
        HomeRoomRankCommentView root = getRootView();
        MethodTracer.o(33182);
        return root;
    }
}
