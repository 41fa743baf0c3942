package com.zentezo.hy.live.component.roomGift.giftPanel.contract;

/**
 * Callback that receives the clicked item, of any type T.
 */
public interface LiveGiftParcelItemClickListener<T> {
    void onClickItem(T object);
}
