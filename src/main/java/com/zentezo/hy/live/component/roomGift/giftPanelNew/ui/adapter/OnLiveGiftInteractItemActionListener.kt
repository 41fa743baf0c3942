/*
 * Callbacks for an interact product item, one when it is exposed at a position and one when it is
 * clicked.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter

import android.content.Context
import android.view.View
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct

interface OnLiveGiftInteractItemActionListener {
    fun onItemExpose(position: Int, item: LiveInteractProduct)
    fun onClickItem(context: Context, view: View, item: LiveInteractProduct, position: Int)
}
