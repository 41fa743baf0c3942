/*
 * Binds relation-buddy cards (AccompanyBuddMainBuddyInfo with style ITEM_RELATION_BUDDY) into
 * AccompanyBuddyMainItemView and decides what a bound item does. The owner toggles editMode
 * through setEditMode, and the flag is read only when a card is bound, so cards bound before a
 * toggle keep their old state until they are bound again. onItemBound routes to handleClick, which
 * acts only in close-friend mode: it first leaves a card's own edit state, then reports to
 * callBack, then either shows the recover-relation dialog or dispatches the item's action.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyInfo
import com.zentezo.heiye.accompany.buddy.main.ui.widget.AccompanyBuddyMainItemView
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

class AccompanyBuddyMainItemProvider(
    private val closeFriendMode: Boolean = false,//是否是好友模式
    private val editStateClickListener: AccompanyBuddyMainItemView.EditStateClickListener,
    private var source: String = "",
    private val callBack: ((ItemBean, Int) -> Unit)? = null
) : ViewHolderProvider() {

    companion object {}

    /**
     * Provider-wide, not per item: one value covers every card this provider binds.
     */
    private var editMode: Boolean = false

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is AccompanyBuddMainBuddyInfo
                && item.style == AccompanyBuddMainBuddyInfo.ItemStyle.ITEM_RELATION_BUDDY
    }

    override fun isRecyclable(): Boolean {
        return false
    }

    override fun getViewType(): Int {
        return R.layout.accompany_buddy_main_item_relation_card
    }

    override fun isItemEnabled(): Boolean {
        // Disabled while editMode is true, which bindItem turns into a cleared click listener.
        return !editMode
    }

    override fun getLayoutRes(): Int {
        return R.layout.accompany_buddy_main_item_relation_card
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int,
    ) {
        bindItem(context, holder as LzViewHolder<*>, item, position)
    }

    fun bindItem(
        context: Context,
        helper: LzViewHolder<*>,
        data: ItemBean,
        position: Int,
    ) {
        val itemView = helper.itemView
        if (itemView is AccompanyBuddyMainItemView) {
            itemView.setData(context, data as AccompanyBuddMainBuddyInfo, editMode, closeFriendMode)
            itemView.setEditStateClickListener(editStateClickListener)

            if (!isItemEnabled()) {
                helper.itemView.setOnClickListener(null)
            }

            // isRecyclable always returns false here, so the long-click listener is cleared on
            // every bind.
            if (!isRecyclable()) {
                helper.itemView.setOnLongClickListener(null) //长按事件是否需要?
            }
        }
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    /**
     * 点击事件处理，根据首页模式和编辑状态分别处理点击事件
     */
    override fun onItemBound(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        handleClick(context, holder as LzViewHolder<*>, bean, position)
    }

    fun handleClick(
        context: Context,
        helper: LzViewHolder<*>,
        data: ItemBean,
        position: Int,
    ) {
        super.onItemBound(context, helper, data, position)
        //处于普通模式 直接返回
        if (!closeFriendMode) return

        //处于编辑模式,退出编辑模式
        if ((helper.itemView as? AccompanyBuddyMainItemView)?.isEditing() == true) {
            (helper.itemView as AccompanyBuddyMainItemView).exitEditState()
            return
        }

        // callBack runs before the dialog check, so it fires even when the dialog below ends the
        // handling.
        callBack?.invoke(data, position)

        data.takeIf { data is AccompanyBuddMainBuddyInfo }?.let {
            val item = data as AccompanyBuddMainBuddyInfo
            item.closeFriendRelationId?.toLong()?.let {
                // The dialog takes precedence: when the view reports it was shown (true), the
                // action is skipped; an item without closeFriendRelationId goes straight to the
                // action.
                if ((helper.itemView as AccompanyBuddyMainItemView).showRecoverRelationDialog(it)) {
                    return
                }
            }

            item.action?.takeIf { it.isNotEmpty() }?.let {
                // The target user id is passed as text next to the source; a null or empty action
                // dispatches nothing.
                it.goAction(
                    context,
                    hashMapOf(
                        "targetUserId" to item.userId.toString(),
                        "source" to source
                    ),
                    null
                )
            }
        }
    }
}
