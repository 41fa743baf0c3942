package provider

import android.content.Context

import com.zentezo.heiye.mine.R
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.common.bean.CommonEmptyItemBean

import ui.adapter.ViewHolderProvider

/**
 * Row provider for CommonEmptyItemBean: the blank common_view_empty_item row a list adds after its
 * items to fill the space below them. It has nothing to bind.
 */
class CommonEmptyItemProvider : ViewHolderProvider() {
    override fun getViewType(): Int = R.layout.common_view_empty_item

    override fun matchesItem(item: Any, position: Int): Boolean = item is CommonEmptyItemBean

    override fun getLayoutRes(): Int = R.layout.common_view_empty_item

    override fun convert(context: Context, holder: DevViewHolder, itemBean: ItemBean, position: Int) {
    }
}
