/*
 * Binds owner-info rows in a multi-type list adapter. matchesItem claims items of
 * AccompanyElfMainOwnerInfoBizModel, convert casts the holder and hands off to bindItemView, and
 * that method passes the model to the row only when the row's root view is an
 * AccompanyElfMainOwnerItemView. The layout id doubles as the view type.
 */
package com.zentezo.heiye.accompany.elf.main.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainOwnerInfoBizModel
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainOwnerItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

/**
 * 精灵主页 拥有的精灵列表 item 的 ItemProvider
 */
class AccompanyElfMainOwnerItemProvider : ViewHolderProvider() {

    companion object {}

    override fun getViewType(): Int = R.layout.accompany_elf_main_item_owner_view

    override fun getLayoutRes(): Int = R.layout.accompany_elf_main_item_owner_view

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is AccompanyElfMainOwnerInfoBizModel
    }

    override fun convert(context: Context, devHolder: DevViewHolder, item: ItemBean, position: Int) {
        // The cast throws ClassCastException if the adapter ever supplies a holder that is not an
        // LzViewHolder.
        bindItemView(context, devHolder as LzViewHolder<*>, item, position)
    }

    fun bindItemView(context: Context, helper: LzViewHolder<*>, data: ItemBean, position: Int) {
        val view = helper.itemView
        // If either type check fails, nothing is bound and the recycled row keeps its previous
        // content.
        if (view is AccompanyElfMainOwnerItemView && data is AccompanyElfMainOwnerInfoBizModel) {
            view.bindData(data)
        }
    }
}
