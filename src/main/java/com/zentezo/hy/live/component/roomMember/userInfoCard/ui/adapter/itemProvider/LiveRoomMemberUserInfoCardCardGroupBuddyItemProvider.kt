package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemBean.LiveRoomMemberUserInfoCardCardGroupBuddyItemBean
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemView.LiveRoomMemberUserInfoCardCardGroupBuddyItemView
import com.dorvinia.cylavik.livebusiness.R

/**
 * Binds buddy beans (card type 3) to their item view. The adapter picks this provider through
 * matchesItem, by class and not by cardType.
 */
class LiveRoomMemberUserInfoCardCardGroupBuddyItemProvider : ItemProvider() {

    companion object {}

    override fun getViewType(): Int = R.layout.live_room_member_user_info_card_wrapper_item_view_card_group_buddy

    /**
     * Optional：Layout id, used to inflate the `itemView`
     * */
    override fun getLayoutRes(): Int {
        return R.layout.live_room_member_user_info_card_wrapper_item_view_card_group_buddy
    }

    /**
     * Item layout, same as [getLayoutRes].
     * */
    override fun getItemLayoutRes(): Int {
        // Both layout hooks return the same id, so the inflated layout and the item layout cannot
        // diverge.
        return getLayoutRes()
    }

    /**
     * The ViewHolder.
     * */
    inner class ViewHolder(itemView: View) :
        LzViewHolder<LiveRoomMemberUserInfoCardCardGroupBuddyItemBean>(itemView)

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
        // These casts throw ClassCastException if another holder or bean reaches here. They rely
        // on matchesItem and create() staying in step with this class.
        holder as ViewHolder
        item as LiveRoomMemberUserInfoCardCardGroupBuddyItemBean

        // Update Data(Kt Entity) to ViewHolder`itemView`.
        bindView(context, holder, item, position)
    }

    override fun onItemClick(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        // The click path makes the same casts as binding, so the same matching rule applies.
        holder as ViewHolder
        item as LiveRoomMemberUserInfoCardCardGroupBuddyItemBean

        // Update Data to Adapter
        bindBase(context, holder, item, position)
    }

    /**
     * Determines whether `ViewHolder` is required for some `Item`.
     * */
    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is LiveRoomMemberUserInfoCardCardGroupBuddyItemBean
    }

    /**
     * Update the field for the entities from BE
     * to the `ViewHolder`(`View`)
     * */
    fun bindView(
        context: Context,
        holder: ViewHolder,
        item: LiveRoomMemberUserInfoCardCardGroupBuddyItemBean,
        position: Int
    ) {
        val itemView = holder.itemView
        // If the layout root is not the buddy item view, binding does nothing and no error is
        // raised.
        if (itemView is LiveRoomMemberUserInfoCardCardGroupBuddyItemView) {
            itemView.renderView(item)
        }
    }

    /**
     *
     * Update the field for the entities to the adapter.
     * */
    fun bindBase(
        context: Context,
        holder: ViewHolder,
        item: LiveRoomMemberUserInfoCardCardGroupBuddyItemBean,
        position: Int
    ) {
        // This hands off to ItemProvider's own click handling. The provider adds no click
        // behaviour of its own.
        super.onItemClick(context, holder, item, position)
    }
}
