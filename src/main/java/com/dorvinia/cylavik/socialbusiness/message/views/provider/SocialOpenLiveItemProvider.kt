/*
 * Supplies the fixed entry row for starting a broadcast: it claims OpenLiveItemBean items,
 * inflates its layout with the layout id doubling as the view type, and builds ItemViewHolder
 * rows. convert casts the holder and calls bindView, which reads nothing from the bean.
 * onItemBound runs the base handling and then asks the open-live service to start. A click on the
 * holder forwards the bound item and adapter position to the constructor callback.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.provider

import ui.adapter.ViewHolderProvider
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.message.models.bean.OpenLiveItemBean

/***
 * 开播入口列表项，点击后开始开播
 */
class SocialOpenLiveItemProvider(val callBack: ((item: ItemBean, position: Int) -> Unit)) :
    ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean = item is OpenLiveItemBean

    override fun getViewType(): Int = R.layout.social_view_open_live_item

    override fun getLayoutRes(): Int = R.layout.social_view_open_live_item

    override fun convert(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        bindView(context, holder as LzViewHolder<ItemBean>, data, position)
    }

    override fun create(view: View, group: ViewGroup): BaseViewHolder {
        return createViewHolder(view, group)
    }

    override fun createViewHolder(view: View, parent: ViewGroup): LzViewHolder<ItemBean> {
        return ItemViewHolder(view)
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        handleClick(context, holder as LzViewHolder<ItemBean>, data, position)
    }

    fun bindView(context: Context, helper: LzViewHolder<ItemBean>, data: ItemBean, position: Int) {

    }

    fun handleClick(context: Context, helper: LzViewHolder<ItemBean>, data: ItemBean, position: Int) {
        super.onItemBound(context, helper, data, position)
        // This is reached through onItemBound, not through ItemViewHolder.onItemClick, so when it
        // runs depends on when the adapter calls that hook.
        ModuleServiceUtil.LiveService.openLiveService.startOpenLive()
    }

    inner class ItemViewHolder(view: View) : LzViewHolder<ItemBean>(view) {

        override fun onItemClick() {
            super.onItemClick()
            item?.let {
                // Nothing is sent when no item is bound, and the position is read at click time.
                callBack.invoke(it, adapterPosition)
            }
        }
    }

}
