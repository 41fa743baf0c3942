/*
 * Wraps a HomeRoomRankMicSeatView as a view binding's root. getRoot returns the rootView field's
 * value at the moment of the call, read through getRootView between MethodTracer entry and exit
 * calls that share a number.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.hotRank.ui.widget.HomeRoomRankMicSeatView;

public final class HomeRoomRankViewStubMicSeatBinding implements ViewBinding {
    public HomeRoomRankMicSeatView rootView;

    public HomeRoomRankMicSeatView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(33194);
        HomeRoomRankMicSeatView root = getRootView();
        MethodTracer.o(33194);
        return root;
    }
}
