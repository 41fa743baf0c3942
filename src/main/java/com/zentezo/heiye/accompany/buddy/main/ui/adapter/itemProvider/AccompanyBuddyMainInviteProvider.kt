/*
 * Renders the invite card in the buddy main list for AccompanyBuddMainBuddyInviteBean items.
 * Whenever the list hands a bound item to onItemBound, it dispatches the bean's action string with
 * the source given at construction. convert only casts the holder to LzViewHolder and forwards to
 * bindItem, which sets no view state, so the card is shown as inflated.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyInviteBean
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

class AccompanyBuddyMainInviteProvider(
    private var source: String
) : ViewHolderProvider() {

    companion object {}

    override fun matchesItem(item: Any, position: Int): Boolean {
        // Selection is by type alone: any invite bean, at any position, gets this card layout.
        return item is AccompanyBuddMainBuddyInviteBean
    }

    override fun getViewType(): Int {
        return R.layout.accompany_buddy_main_item_invite_card
    }

    override fun isRecyclable(): Boolean {
        return false
    }

    override fun getLayoutRes(): Int {
        return R.layout.accompany_buddy_main_item_invite_card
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
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        handleAction(context, holder as LzViewHolder<*>, bean, position)
    }

    fun handleAction(
        context: Context,
        helper: LzViewHolder<*>,
        data: ItemBean,
        position: Int,
    ) {
        super.onItemBound(context, helper, data, position)
        // Nothing happens for other item types or when action is null or empty; otherwise the only
        // extra passed is "source" mapped to the constructor value.
        data.takeIf { data is AccompanyBuddMainBuddyInviteBean }?.let {
            ((data as AccompanyBuddMainBuddyInviteBean).action?.takeIf { it.isNotEmpty() }?.let {
                it.goAction(context, hashMapOf("source" to source), null)
            })
        }
    }
}
