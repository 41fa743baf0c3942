/*
 * Binds a group title row of the noble exclusive settings list. The provider matches
 * UserNobleExclusiveGroupItemInfo items, sets the title text from the item's name and toggles the
 * divider by position.
 */
package com.zentezo.heiye.mine.ui.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.UserNobleExclusiveGroupItemInfo
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

/**
 * 贵族专属设置的分组标题条目：显示分组名，第一组以外的标题上方显示分隔线
 */
class UserNobleSettingsSecondaryItemProvider : ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is UserNobleExclusiveGroupItemInfo
    }

    override fun getViewType(): Int = R.layout.user_item_noble_exclusive_group

    override fun getLayoutRes(): Int = R.layout.user_item_noble_exclusive_group

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        // The adapter hands this provider LzViewHolder instances, whose view helpers the binding
        // needs.
        val lzHolder = holder as LzViewHolder<*>
        (lzHolder.getView<View>(R.id.tvTitle) as TextView).text = (item as UserNobleExclusiveGroupItemInfo).name
        // Position 0 is the list's first row; only the other rows get the divider made visible
        // here.
        if (position != 0) {
            lzHolder.setVisible(R.id.viewLine, true)
        } else {
            lzHolder.setGone(R.id.viewLine, false)
        }
    }
}
