package com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter;

import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\bf\u0018\u00002\u00020\u0001J\u0012\u0010\u0002\u001a\u00020\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005H&J\u001a\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0007\u001a\u00020\b2\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005H&\u00a8\u0006\t", d2 = {"Lcom/zentezo/hy/live/component/roomGift/giftPanel/ui/adapter/OnLiveGiftInteractItemActionListener;", "", "onClickItem", "", "item", "Lcom/zentezo/hy/basic/temp/live/bean/LiveInteractProduct;", "onItemExpose", "position", "", "live_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public interface OnLiveGiftInteractItemActionListener {
    void onClickItem(@Nullable LiveInteractProduct liveInteractProduct);

    void onItemExpose(int i, @Nullable LiveInteractProduct liveInteractProduct);
}
