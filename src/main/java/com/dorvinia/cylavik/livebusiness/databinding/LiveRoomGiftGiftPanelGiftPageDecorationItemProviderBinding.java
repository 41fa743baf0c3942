/*
 * Serves a decoration item view as a binding root without any inflation or lookup: getRoot returns
 * whatever the public itemView field holds, read through getItemView between MethodTracer entry
 * and exit calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter.itemView.LiveRoomGiftGiftPanelGiftPageDecorationItemView;

public final class LiveRoomGiftGiftPanelGiftPageDecorationItemProviderBinding implements ViewBinding {

    /**
     * Callers assign this directly; until they do it is null, and getRoot returns that null.
     */
    public LiveRoomGiftGiftPanelGiftPageDecorationItemView itemView;

    public LiveRoomGiftGiftPanelGiftPageDecorationItemView getItemView() {
        return itemView;
    }

    @Override
    public @NonNull
    View getRoot() {
        MethodTracer.i(18169);
        LiveRoomGiftGiftPanelGiftPageDecorationItemView finalItemView = getItemView();
        MethodTracer.o(18169);
        return finalItemView;
    }
}
