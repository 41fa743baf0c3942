/*
 * Supplies the view holder for divider rows in a multi-type list: the adapter asks matchesItem
 * whether an item is a divider bean, inflates the divider layout, then calls convert, which hands
 * off to an empty bindItem.
 */
package app.accompany.buddy

import android.content.Context
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyDividerBean
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

class AccompanyBuddyDividerProvider : ViewHolderProvider() {
    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is AccompanyBuddMainBuddyDividerBean
    }

    /**
     * Casts the holder to LzViewHolder, so a holder of any other type throws ClassCastException
     * here.
     */
    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        bindItem(context, holder as LzViewHolder<*>, bean, position)
    }

    /**
     * Returns the same layout id as getLayoutRes, so the view type is tied to this one layout.
     */
    override fun getViewType(): Int {
        return R.layout.accompany_buddy_main_item_divider
    }

    override fun getLayoutRes(): Int {
        return R.layout.accompany_buddy_main_item_divider
    }

    fun bindItem(context: Context, helper: LzViewHolder<*>, data: ItemBean, position: Int) {
        // The divider layout has nothing to bind.
    }

}
