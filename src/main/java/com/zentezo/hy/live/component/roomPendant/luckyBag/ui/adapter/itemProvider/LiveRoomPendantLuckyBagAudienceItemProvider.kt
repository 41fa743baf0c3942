/*
 * Adapter item provider that claims LiveRoomPendantLuckyBagAudienceItemBizModel items and binds
 * each one into a LiveRoomPendantLuckyBagAudienceItemView. The adapter uses matchesItem to pick
 * this provider and inflates the shared layout, then calls convert, which hands off to render.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.ui.adapter.itemProvider

import ui.adapter.ViewHolderProvider
import android.content.Context
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagAudienceItemBizModel
import com.zentezo.hy.live.component.roomPendant.luckyBag.ui.adapter.itemView.LiveRoomPendantLuckyBagAudienceItemView
import com.dorvinia.cylavik.livebusiness.R

class LiveRoomPendantLuckyBagAudienceItemProvider : ViewHolderProvider() {

    override fun getLayoutRes(): Int = R.layout.live_room_pendant_lucky_bag_item_view_audience

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is LiveRoomPendantLuckyBagAudienceItemBizModel
    }

    override fun convert(
            context: Context,
            holder: DevViewHolder,
            bean: ItemBean,
            position: Int
    ) {
        // The holder must be an LzViewHolder, because any other holder type makes this cast throw.
        render(context, holder as LzViewHolder<*>, bean, position)
    }

    /**
     * The layout resource id doubles as the view type, so every item of this provider shares one
     * view type keyed to that layout.
     */
    override fun getViewType(): Int = R.layout.live_room_pendant_lucky_bag_item_view_audience

    fun render(
            context: Context,
            holder: LzViewHolder<*>,
            bean: ItemBean,
            position: Int
    ) {
        val itemView: LiveRoomPendantLuckyBagAudienceItemView? =
                holder.itemView as? LiveRoomPendantLuckyBagAudienceItemView

        // If the layout root is not the audience item view, or the bean is not an audience model,
        // the safe casts yield null and nothing is bound.
        itemView?.bindAudience(bean as? LiveRoomPendantLuckyBagAudienceItemBizModel)
    }

    companion object
}
