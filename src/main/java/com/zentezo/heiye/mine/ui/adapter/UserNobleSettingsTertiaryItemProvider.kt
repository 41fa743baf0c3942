/*
 * Supplies the footer spacing row of the noble exclusive settings list. It matches
 * UserNobleEmptySpace items and uses the same layout id as both view type and layout.
 */
package com.zentezo.heiye.mine.ui.adapter

import android.content.Context

import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.UserNobleEmptySpace
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import ui.adapter.ViewHolderProvider

/**
 * 贵族专属设置列表末尾的留白条目，只有布局，无数据可绑定
 */
class UserNobleSettingsTertiaryItemProvider : ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is UserNobleEmptySpace
    }

    override fun getViewType(): Int = R.layout.user_item_noble_exclusive_footer

    override fun getLayoutRes(): Int = R.layout.user_item_noble_exclusive_footer

    /**
     * Nothing is bound here, so a recycled footer needs no reset.
     */
    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
    }
}
