/*
 * Binds one normal-gift product model onto a custom item view inside a multi-type adapter.
 * matchesItem claims every LiveRoomGiftGiftPanelNormalGiftProductBizModel, and convert casts the
 * holder and the item before passing them to bindNormalGiftItem. That method installs a click
 * callback on the item view and then binds the data. The click callback passes the clicked view,
 * the bound model, its adapter position and the selected flag to the listener stored by
 * setItemClickListener.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter.provider

import android.content.Context
import android.view.View
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelNormalGiftProductBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage.LiveRoomGiftGiftPanelGiftPageNormalGiftItemView
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

/**
 * 礼物面板普通礼物项Provider
 */
class LiveRoomGiftGiftPanelGiftPageNormalGiftItemProvider : ViewHolderProvider() {

    companion object {}

    // 上游item点击事件
    private var itemClickListener: Function4<View, LiveRoomGiftGiftPanelNormalGiftProductBizModel, Int, Boolean, Unit>? = null

    /**
     * getViewType returns the same layout id as getLayoutRes, so the layout resource also serves
     * as the view-type key. The two values must stay identical.
     */
    override fun getViewType(): Int {
        return R.layout.live_room_gift_gift_panel_gift_page_normal_gift_item
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is LiveRoomGiftGiftPanelNormalGiftProductBizModel
    }

    override fun getLayoutRes(): Int {
        return R.layout.live_room_gift_gift_panel_gift_page_normal_gift_item
    }

    override fun convert(context: Context, helper: DevViewHolder, item: ItemBean, position: Int) {
        // Both casts are unchecked. They rely on matchesItem routing only this model type here and
        // on the adapter supplying an LzViewHolder; anything else throws ClassCastException.
        bindNormalGiftItem(context, helper as LzViewHolder<*>, item as LiveRoomGiftGiftPanelNormalGiftProductBizModel, position)
    }

    fun bindNormalGiftItem(
        context: Context,
        helper: LzViewHolder<*>,
        data: LiveRoomGiftGiftPanelNormalGiftProductBizModel,
        position: Int
    ) {
        // The view is looked up by id and may be null, in which case neither the listener nor the
        // data is bound.
        val itemView = helper.getView<LiveRoomGiftGiftPanelGiftPageNormalGiftItemView>(R.id.liveRoomNormalGiftItemView)
        itemView?.run {
            // The callback is replaced on every bind so that the captured data and position belong
            // to the latest item. A recycled view then never reports the item it previously
            // showed.
            setOnCustomClickListener(object : LiveRoomGiftGiftPanelGiftPageNormalGiftItemView.ICustomClickListener{
                override fun onClick(view: View, isSelected: Boolean) {
                    itemClickListener?.invoke(view, data, position, isSelected)
                }
            })
            bind(data)
        }
    }

    fun setItemClickListener(listener: Function4<View, LiveRoomGiftGiftPanelNormalGiftProductBizModel, Int, Boolean, Unit>?) {
        itemClickListener = listener
    }

    override fun isItemEnabled(): Boolean {
        return false
    }

}
