/*
 * Presents a normal gift item view as a binding root with nothing inflated or looked up: getRoot
 * returns the public itemView field through getItemView, between MethodTracer entry and exit
 * calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage.LiveRoomGiftGiftPanelGiftPageNormalGiftItemView;

public final class LiveRoomGiftGiftPanelGiftPageNormalGiftItemBinding implements ViewBinding {

    /**
     * Callers set this directly; getRoot returns null until they do.
     */
    public LiveRoomGiftGiftPanelGiftPageNormalGiftItemView itemView;

    public LiveRoomGiftGiftPanelGiftPageNormalGiftItemView getItemView() {
        return itemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18179);
        LiveRoomGiftGiftPanelGiftPageNormalGiftItemView finalItemView = getItemView();
        MethodTracer.o(18179);
        return finalItemView;
    }
}
