/*
 * Presents a HomeRoomRankGiftInfoView as a view binding's root. getRoot reads the public rootView
 * field through getRootView at call time, between paired MethodTracer entry and exit calls that
 * use one shared number.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.hotRank.ui.widget.HomeRoomRankGiftInfoView;

public final class HomeRoomRankViewStubGiftInfoBinding implements ViewBinding {
    public HomeRoomRankGiftInfoView rootView;

    public HomeRoomRankGiftInfoView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(33186);
        HomeRoomRankGiftInfoView root = getRootView();
        MethodTracer.o(33186);
        return root;
    }
}
