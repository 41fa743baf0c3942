/*
 * Adapter provider that sends gift wall card beans to their layout and draws them. matchesItem
 * accepts only gift wall beans. The same layout id serves as both the view type and the inflated
 * layout. create wraps the inflated view in the inner ViewHolder, then convert casts the holder
 * and the item and passes them to bindView, which asks the custom item view to render the bean.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemBean.LiveRoomMemberUserInfoCardCardGroupGiftWallItemBean
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemView.LiveRoomMemberUserInfoCardCardGroupGiftWallItemView
import com.dorvinia.cylavik.livebusiness.R

class LiveRoomMemberUserInfoCardCardGroupGiftWallItemProvider : ItemProvider() {

    companion object {}

    /**
     * Because the layout id is also the view type, two providers share a view type only if they
     * return the same layout.
     */
    override fun getViewType(): Int = R.layout.live_room_member_user_info_card_wrapper_item_view_card_group_gift_wall

    /**
     * Optional：Layout id, used to inflate the `itemView`
     * */
    override fun getLayoutRes(): Int {
        return R.layout.live_room_member_user_info_card_wrapper_item_view_card_group_gift_wall
    }

    /**
     * Item layout, same as [getLayoutRes].
     * */
    override fun getItemLayoutRes(): Int {
        // Delegating keeps the item layout in step with getLayoutRes if that id ever changes.
        return getLayoutRes()
    }

    /**
     * The ViewHolder.
     * */
    inner class ViewHolder(itemView: View) :
        LzViewHolder<LiveRoomMemberUserInfoCardCardGroupGiftWallItemBean>(itemView)

    /**
     * Customize the loading of an instance of `ViewHolder`.
     * */
    override fun create(itemView: View, parent: ViewGroup): BaseViewHolder {
        return ViewHolder(itemView)
    }

    /**
     * Configure the `ViewHolder` with data.
     * */
    override fun convert(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        // Both casts throw ClassCastException if the adapter passes a holder not made by create or
        // an item that matchesItem would reject.
        holder as ViewHolder
        item as LiveRoomMemberUserInfoCardCardGroupGiftWallItemBean

        // Update Data(Kt Entity) to ViewHolder`itemView`.
        bindView(context, holder, item, position)
    }

    /**
     * Determines whether `ViewHolder` is required for some `Item`.
     * */
    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is LiveRoomMemberUserInfoCardCardGroupGiftWallItemBean
    }

    /**
     * Update the field for the entities from BE
     * to the `ViewHolder`(`View`)
     * */
    fun bindView(
        context: Context,
        holder: ViewHolder,
        item: LiveRoomMemberUserInfoCardCardGroupGiftWallItemBean,
        position: Int
    ) {
        val itemView = holder.itemView
        // If the inflated root is not the gift wall item view, the bean is silently left undrawn.
        if (itemView is LiveRoomMemberUserInfoCardCardGroupGiftWallItemView) {
            itemView.renderView(item)
        }
    }
}
