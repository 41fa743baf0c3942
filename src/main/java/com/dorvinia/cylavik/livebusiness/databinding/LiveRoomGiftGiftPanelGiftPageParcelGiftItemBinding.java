/*
 * Presents a parcel gift item view as a binding root with nothing inflated or looked up: getRoot
 * returns the public itemView field through getItemView, between MethodTracer entry and exit
 * calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage.LiveRoomGiftGiftPanelGiftPageParcelGiftItemView;

public final class LiveRoomGiftGiftPanelGiftPageParcelGiftItemBinding implements ViewBinding {

    /**
     * Callers set this directly; getRoot returns null until they do.
     */
    public LiveRoomGiftGiftPanelGiftPageParcelGiftItemView itemView;

    public LiveRoomGiftGiftPanelGiftPageParcelGiftItemView getItemView() {
        return itemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18183);
        LiveRoomGiftGiftPanelGiftPageParcelGiftItemView finalItemView = getItemView();
        MethodTracer.o(18183);
        return finalItemView;
    }
}
