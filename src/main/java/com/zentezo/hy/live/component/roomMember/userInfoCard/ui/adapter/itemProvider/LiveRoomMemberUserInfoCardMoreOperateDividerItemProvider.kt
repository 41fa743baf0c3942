/*
 * Supplies the divider row in the more-operations list, sized and styled entirely from its bean.
 * `matchesItem` accepts only divider beans. `convert` casts the holder and bean and passes them to
 * `bindContent`, which writes the bean's height and start/end margins into the row's RecyclerView
 * layout params and then sets its background. View type, layout and item layout all return the
 * same layout id.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemProvider

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.roomMember.userInfoCard.bean.LiveRoomMemberUserInfoCardMoreOperateDividerItemBean
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

/**
 * 更多按钮内容分割线
 */
class LiveRoomMemberUserInfoCardMoreOperateDividerItemProvider() :
    ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is LiveRoomMemberUserInfoCardMoreOperateDividerItemBean
    }

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        // Both casts are unchecked, and a wrong type here throws before anything is bound.
        bindContent(context, holder as LzViewHolder<LiveRoomMemberUserInfoCardMoreOperateDividerItemBean>, bean as LiveRoomMemberUserInfoCardMoreOperateDividerItemBean, position)
    }

    fun bindContent(
        context: Context,
        holder: LzViewHolder<LiveRoomMemberUserInfoCardMoreOperateDividerItemBean>,
        bean: LiveRoomMemberUserInfoCardMoreOperateDividerItemBean,
        position: Int
    ) {
        holder.itemView.apply {
            // Any failure inside this block is swallowed, for example the params not being
            // RecyclerView.LayoutParams. Because the background call sits inside the same block,
            // it is then skipped as well.
            runCatching {
                (layoutParams as RecyclerView.LayoutParams).apply {
                    // Layout params take pixels, so the bean's height and margins must already be
                    // in pixels.
                    height = bean.height
                    marginStart = bean.marginStart
                    marginEnd = bean.marginEnd
                }.let {
                    // Assigning the params back makes the view pick up the changed height and
                    // margins on its next layout pass.
                    layoutParams = it
                }
                // This runs only after the layout params were applied without error.
                setBackgroundResource(bean.bgResId)
            }
        }
    }

    override fun getViewType(): Int = R.layout.live_room_member_user_info_more_operate_divider_item_provider

    override fun getLayoutRes(): Int {
        return R.layout.live_room_member_user_info_more_operate_divider_item_provider
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.live_room_member_user_info_more_operate_divider_item_provider
    }

    companion object
}
