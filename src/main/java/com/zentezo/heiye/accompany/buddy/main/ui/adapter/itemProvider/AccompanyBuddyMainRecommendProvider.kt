/*
 * Shows an AccompanyBuddMainBuddyRecommend item in AccompanyBuddyMainRecommendView and wires two
 * reactions to it. Taps go through the inner ItemViewHolder to the callBack given at construction,
 * with the holder's data and current adapterPosition. When the list calls onItemBound, handleClick
 * opens the user-plus screen for the item's userId through the user module service. Unlike the
 * other item providers here, it leaves isRecyclable to the base class.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyRecommend
import com.zentezo.heiye.accompany.buddy.main.ui.widget.AccompanyBuddyMainRecommendView
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

class AccompanyBuddyMainRecommendProvider(val callBack: (ItemBean, Int) -> Unit) : ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is AccompanyBuddMainBuddyRecommend
    }

    override fun getViewType(): Int {
        return R.layout.accompany_buddy_main_view_recommend
    }


    override fun getLayoutRes(): Int {
        return R.layout.accompany_buddy_main_view_recommend
    }

    override fun createViewHolder(view: View, parent: ViewGroup): LzViewHolder<*> {
        return ItemViewHolder(view)
    }

    override fun create(
        itemView: View,
        parent: ViewGroup,
    ): BaseViewHolder {
        // Returning createViewHolder's result makes every holder an ItemViewHolder, so the
        // onItemClick below is the one used.
        return createViewHolder(itemView,parent)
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
        if (itemView is AccompanyBuddyMainRecommendView) {
            // Views of another type are left unbound; the cast relies on matchesItem having
            // already limited items to recommend beans.
            itemView.setData(data as AccompanyBuddMainBuddyRecommend)
        }
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        handleClick(context, holder as LzViewHolder<*>, bean, position)
    }

    inner class ItemViewHolder(view: View) : LzViewHolder<ItemBean?>(view) {

        override fun onItemClick() {
            super.onItemClick()
            data?.let {
                callBack.invoke(it, adapterPosition)
            }
        }
    }

    fun handleClick(
        context: Context,
        helper: LzViewHolder<*>,
        data: ItemBean,
        position: Int,
    ) {
        super.onItemBound(context, helper, data, position)
        // Nothing opens for other item types or a null userId; the second argument is always an
        // empty string.
        data.takeIf { data is AccompanyBuddMainBuddyRecommend }?.let {
            (data as AccompanyBuddMainBuddyRecommend).userId?.let {
                ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(it,"")
            }
        }
    }
}
