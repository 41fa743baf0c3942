/*
 * Binds one pager page of the gift panel that lists parcel gifts. It claims only group beans whose
 * groupType is 2. It then either shows the page's empty view or fills its parcel-gift list with
 * the group's parcelProduct items. Clicks inside that list go to one stored callback with the
 * group's id added, so the owner learns which group, product, in-list position and combo flag were
 * picked. The callback is read only when a click happens, so setOnItemClickCallback may be called
 * before or after binding.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter.provider

import android.view.View
import android.content.Context
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftGroupBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelParcelProductBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage.LiveRoomGiftGiftPanelGiftPageParcelGiftRecyclerView
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

class LiveRoomGiftGiftPanelGiftPagePagerParcelGiftProvider : ViewHolderProvider() {

    /**
     * Null until setOnItemClickCallback is called; while it is null, clicks in the list are
     * dropped.
     */
    private var itemClickCallback: ((giftGroupId: Long, data: LiveRoomGiftGiftPanelParcelProductBizModel, position: Int, isComboGift: Boolean) -> Unit)? =
        null

    companion object {}

    override fun getViewType(): Int {
        return R.layout.live_room_gift_giftpanel_giftpage_pager_parcel_gift
    }

    override fun getLayoutRes(): Int {
        return R.layout.live_room_gift_giftpanel_giftpage_pager_parcel_gift
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        // group type 2 is the parcel gift group
        return item is LiveRoomGiftGiftPanelGiftGroupBean && item.groupType == 2
    }

    override fun convert(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        // The casts throw if given another holder or item type; matchesItem only accepts group
        // beans.
        convertPage(context, holder as LzViewHolder<*>, data as LiveRoomGiftGiftPanelGiftGroupBean, position)
    }

    override fun isItemEnabled(): Boolean {
        return false
    }

    fun convertPage(
        context: Context,
        holder: LzViewHolder<*>,
        data: LiveRoomGiftGiftPanelGiftGroupBean,
        position: Int,
    ) {
        // With no parcel products, the list gets no data and no listener; only the empty view is
        // shown.
        if (data.parcelProduct.isNotEmpty()) {
            holder.getView<View>(R.id.rlEmpty)?.setGone()
            (holder.getView<View>(R.id.recyclerView) as LiveRoomGiftGiftPanelGiftPageParcelGiftRecyclerView?)?.let {
                it.setVisible()
                // The lambda's position is the product's index inside the list and shadows this
                // page's position; groupId comes from the bean bound in this call.
                it.setOnItemClickListener { _, parcelProduct, position, isComboGift ->
                    itemClickCallback?.invoke(data.groupId, parcelProduct, position, isComboGift)
                }
                it.renderData(data.parcelProduct)
            }
        } else {
            holder.getView<View>(R.id.rlEmpty)?.setVisible()
            (holder.getView<View>(R.id.recyclerView) as LiveRoomGiftGiftPanelGiftPageParcelGiftRecyclerView?)?.setGone()
        }
    }

    fun setOnItemClickCallback(callback: ((giftGroupId: Long, data: LiveRoomGiftGiftPanelParcelProductBizModel, position: Int, isComboGift: Boolean) -> Unit)?) {
        itemClickCallback = callback
    }
}
