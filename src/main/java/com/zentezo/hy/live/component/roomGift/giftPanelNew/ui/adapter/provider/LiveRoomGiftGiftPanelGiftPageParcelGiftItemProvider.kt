/*
 * Binds a single parcel product into its custom item view and forwards that view's clicks to a
 * stored callback. matchesItem takes any parcel product model, and convert casts to the holder and
 * model types before handing off to bindItem. bindItem installs a new click listener that captures
 * the item and its position, then binds the data into the view. The callback is looked up only
 * when a click occurs, so it can be set after items are bound.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter.provider

import android.content.Context
import android.view.View
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelParcelProductBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage.LiveRoomGiftGiftPanelGiftPageParcelGiftItemView
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

class LiveRoomGiftGiftPanelGiftPageParcelGiftItemProvider : ViewHolderProvider() {

    /**
     * Stays null until setOnItemClickCallback is called; a click with no callback does nothing.
     */
    private var itemClickCallback: ((itemView: View, data: LiveRoomGiftGiftPanelParcelProductBizModel, position: Int, isComboGift: Boolean) -> Unit)? =
        null

    companion object {}

    override fun getViewType(): Int {
        return R.layout.live_room_gift_gift_panel_gift_page_parcel_gift_item
    }

    override fun getLayoutRes(): Int {
        return R.layout.live_room_gift_gift_panel_gift_page_parcel_gift_item
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is LiveRoomGiftGiftPanelParcelProductBizModel
    }

    override fun convert(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        bindItem(context, holder as LzViewHolder<*>, data as LiveRoomGiftGiftPanelParcelProductBizModel, position)
    }

    override fun isItemEnabled(): Boolean {
        return false
    }

    fun bindItem(
        context: Context,
        holder: LzViewHolder<*>,
        data: LiveRoomGiftGiftPanelParcelProductBizModel,
        position: Int,
    ) {
        (holder.getView<View>(R.id.liveRoomParcelGiftItemView) as LiveRoomGiftGiftPanelGiftPageParcelGiftItemView?)?.let {
            // The listener is set before bind on every call, so its captured data and position
            // match the item being bound; if the view is absent, neither step runs.
            it.setOnCustomClickListener(
                object :
                    LiveRoomGiftGiftPanelGiftPageParcelGiftItemView.ICustomClickListener {
                    override fun onClick(
                        itemView: View,
                        isComboGift: Boolean
                    ) {
                        itemClickCallback?.invoke(itemView,data, position, isComboGift)
                    }
                }
            )
            it.bind(data)
        }
    }

    fun setOnItemClickCallback(callback: ((itemView: View, data: LiveRoomGiftGiftPanelParcelProductBizModel, position: Int, isComboGift: Boolean) -> Unit)?) {
        itemClickCallback = callback
    }
}
