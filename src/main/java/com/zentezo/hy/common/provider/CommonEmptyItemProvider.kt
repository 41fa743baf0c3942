package com.zentezo.hy.common.provider

import android.content.Context
import com.dorvinia.cylavik.commonbusiness.R
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.common.bean.CommonEmptyItemBean
import ui.adapter.ViewHolderProvider

/**
 * 空视图列表的ItemProvider: shows a [CommonEmptyItemBean] as the empty layout. The layout id is
 * also the view type, which the lists' span lookups match on.
 */
class CommonEmptyItemProvider : ViewHolderProvider() {

    override fun getViewType(): Int {
        return R.layout.common_view_empty_item
    }

    override fun getLayoutRes(): Int {
        return R.layout.common_view_empty_item
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is CommonEmptyItemBean
    }

    /**
     * Binds nothing: the empty item carries no data, so only the layout shows.
     */
    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
    }
}
