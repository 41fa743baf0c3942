/*
 * Binds MineInviteFriendInfoBean items in a multi-type adapter to MineInviteFriendMainListItemView
 * rows, using the item layout id as both the view type and the layout resource. convert renders
 * the bean and points the row's callbacks at the listener, capturing the bean and position at bind
 * time.
 */
package com.zentezo.heiye.mine.inviteFriend.main.ui.adapter.provider

import android.content.Context

import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.inviteFriend.main.bean.MineInviteFriendInfoBean
import com.zentezo.heiye.mine.inviteFriend.main.ui.adapter.itemView.MineInviteFriendMainListItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder

import ui.adapter.ViewHolderProvider

class MineInviteFriendMainListProvider(
    private var mOnItemViewClickListener: OnItemViewClickListener
) : ViewHolderProvider() {

    interface OnItemViewClickListener {
        fun onItemAvatarClick(data: MineInviteFriendInfoBean)
        fun onItemInviteClick(position: Int, data: MineInviteFriendInfoBean)
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is MineInviteFriendInfoBean
    }

    override fun getViewType(): Int {
        return R.layout.mine_invite_friend_main_list_item
    }

    override fun getLayoutRes(): Int {
        return R.layout.mine_invite_friend_main_list_item
    }

    override fun convert(
        context: Context,
        helper: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        // Relies on matchesItem sending only MineInviteFriendInfoBean items here and on the layout
        // root being MineInviteFriendMainListItemView; otherwise these casts throw.
        val data = bean as MineInviteFriendInfoBean
        (helper.itemView as MineInviteFriendMainListItemView).let {
            it.renderData(data)
            it.onAvatarClick = {
                mOnItemViewClickListener.onItemAvatarClick(data)
            }
            // Reassigned on every bind, so a recycled row reports the bean and position of its
            // latest bind.
            it.onInviteClick = {
                mOnItemViewClickListener.onItemInviteClick(position, data)
            }
        }
    }

}
