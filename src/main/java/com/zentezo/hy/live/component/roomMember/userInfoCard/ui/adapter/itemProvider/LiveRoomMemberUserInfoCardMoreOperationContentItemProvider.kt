/*
 * Supplies each content row of the more-operations list. `matchesItem` accepts only content beans.
 * `convert` casts the holder and bean, and `bindContent` binds the bean into the row's operation
 * item view. `onItemBound` runs the base handling, then passes the bean to the optional callback
 * given at construction. With no callback, binding is the only effect.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemProvider

import android.content.Context

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.roomMember.userInfoCard.bean.LiveRoomMemberUserInfoCardMoreOperateContentItemBean
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget.LiveRoomMemberUserInfoCardMoreOperationItemView
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

/**
 * 更多操作里的数据项
 */
class LiveRoomMemberUserInfoCardMoreOperationContentItemProvider(
    private val onItemClick: ((LiveRoomMemberUserInfoCardMoreOperateContentItemBean) -> Unit)? = null
) : ViewHolderProvider() {

    /**
     * 匹配的数据项
     */
    override fun matchesItem(item: Any, position: Int): Boolean =
        item is LiveRoomMemberUserInfoCardMoreOperateContentItemBean

    /**
     * 数据刷新
     */
    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        // Both casts are unchecked and rely on `matchesItem` having accepted only content beans.
        bindContent(context, holder as LzViewHolder<LiveRoomMemberUserInfoCardMoreOperateContentItemBean>, bean as LiveRoomMemberUserInfoCardMoreOperateContentItemBean, position)
    }

    fun bindContent(
        context: Context,
        holder: LzViewHolder<LiveRoomMemberUserInfoCardMoreOperateContentItemBean>,
        bean: LiveRoomMemberUserInfoCardMoreOperateContentItemBean,
        position: Int
    ) {
        // The safe call skips binding when the layout has no view with this id.
        holder.getView<LiveRoomMemberUserInfoCardMoreOperationItemView>(R.id.operateItemView)?.bindData(bean)
    }

    /**
     * 点击事件处理
     */
    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        super.onItemBound(context, holder, bean, position)
        // The callback fires on every call of `onItemBound` for this row, after the base handling.
        // The bean is cast to the content type, so any other type would throw here.
        onItemClick?.invoke(bean as LiveRoomMemberUserInfoCardMoreOperateContentItemBean)
    }

    /**
     * 设置ItemView的布局
     */
    override fun getViewType(): Int = R.layout.live_room_member_user_info_card_more_operation_view_item_provider

    /**
     * Matches `getViewType` and `getItemLayoutRes`, so one layout id serves as view type, layout
     * and item layout.
     */
    override fun getLayoutRes(): Int {
        return R.layout.live_room_member_user_info_card_more_operation_view_item_provider
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.live_room_member_user_info_card_more_operation_view_item_provider
    }

    companion object
}
