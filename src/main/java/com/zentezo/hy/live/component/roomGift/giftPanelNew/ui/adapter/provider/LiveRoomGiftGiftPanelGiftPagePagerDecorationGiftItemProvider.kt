/*
 * Binds one decoration-gift UI state onto its item view for a multi-type adapter. It follows the
 * same steps as the normal-gift item provider: matching by type, casting in convert, installing a
 * click callback and then binding. Clicks reach the listener stored by setItemClickListener with
 * the view, the state, the adapter position and the selected flag.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter.provider

import android.content.Context
import android.view.View
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter.itemView.LiveRoomGiftGiftPanelGiftPageDecorationItemView
import com.zentezo.hy.live.component.roomGift.giftPanelNew.uiState.LiveRoomGiftGiftPanelDecorationGiftItemUiState
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

class LiveRoomGiftGiftPanelGiftPagePagerDecorationGiftItemProvider : ViewHolderProvider() {

    companion object {}

    // 上游item点击事件
    private var itemClickListener: Function4<View, LiveRoomGiftGiftPanelDecorationGiftItemUiState, Int, Boolean, Unit>? =
        null

    /**
     * The view type and the layout resource share one id and must stay equal.
     */
    override fun getViewType(): Int {
        return R.layout.live_room_gift_gift_panel_gift_page_decoration_item_provider
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is LiveRoomGiftGiftPanelDecorationGiftItemUiState
    }

    override fun getLayoutRes(): Int {
        return R.layout.live_room_gift_gift_panel_gift_page_decoration_item_provider
    }

    override fun convert(context: Context, helper: DevViewHolder, item: ItemBean, position: Int) {
        // The unchecked casts assume matchesItem let only
        // LiveRoomGiftGiftPanelDecorationGiftItemUiState through and that the holder is an
        // LzViewHolder.
        bindDecorationGiftItem(
            context,
            helper as LzViewHolder<*>,
            item as LiveRoomGiftGiftPanelDecorationGiftItemUiState,
            position
        )
    }

    fun bindDecorationGiftItem(
        context: Context,
        helper: LzViewHolder<*>,
        data: LiveRoomGiftGiftPanelDecorationGiftItemUiState,
        position: Int
    ) {
        // The holder's root view is cast directly instead of being found by id, so the layout's
        // root element must be this view class or the cast throws.
        val itemView =
            helper.itemView as LiveRoomGiftGiftPanelGiftPageDecorationItemView?
        itemView?.run {
            // The callback is reinstalled on each bind so that the captured data and position
            // always match the current item after recycling.
            setOnCustomClickListener(object : LiveRoomGiftGiftPanelGiftPageDecorationItemView.ICustomClickListener {
                override fun onClick(view: View, isSelected: Boolean) {
                    itemClickListener?.invoke(view, data, position, isSelected)
                }
            })
            bind(data)
        }
    }

    fun setItemClickListener(listener: Function4<View, LiveRoomGiftGiftPanelDecorationGiftItemUiState, Int, Boolean, Unit>?) {
        itemClickListener = listener
    }

    override fun isItemEnabled(): Boolean {
        return false
    }

}
