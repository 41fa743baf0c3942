/*
 * Uses a tab item view as a binding's root: getRoot forwards to getTabItemView, which returns the
 * public, non-final tabItemView field, so the root is whatever that field holds at the moment of
 * the call.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftTab.LiveRoomGiftGiftPanelGiftPageTabItemView;

public final class LiveRoomGiftGiftPanelGiftPageTabLayoutItemProviderBinding implements ViewBinding {

    @NonNull
    public LiveRoomGiftGiftPanelGiftPageTabItemView tabItemView;

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(18189);
        LiveRoomGiftGiftPanelGiftPageTabItemView root = getTabItemView();
        MethodTracer.o(18189);
        return root;
    }

    @NonNull
    public LiveRoomGiftGiftPanelGiftPageTabItemView getTabItemView() {
        return tabItemView;
    }
}
