/*
 * Single-method callback that receives the clicked item of type T.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.listener;

public interface OnLiveGiftParcelItemClickListener<T> {

    void onClickItem(T item);
}
