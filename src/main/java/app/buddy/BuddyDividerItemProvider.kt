/*
 * Provides a placeholder row for UserBuddyDividerBean items, matched by type, with its layout id
 * used as the view type.
 */
package app.buddy

import android.content.Context
import androidx.annotation.LayoutRes
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.UserBuddyDividerBean
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

//空内容卡片
class BuddyDividerItemProvider : ViewHolderProvider() {
    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.mine_profile_buddy_divider_item_provider

    override fun getViewType(): Int = R.layout.mine_profile_buddy_divider_item_provider

    override fun matchesItem(item: Any, position: Int): Boolean = item is UserBuddyDividerBean

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        bindDivider(context, holder as LzViewHolder<*>, bean, position)
    }

    /**
     * Nothing is bound here, so the row shows only what the inflated layout holds, and it looks
     * the same at every position.
     */
    fun bindDivider(context: Context, helper: LzViewHolder<*>, data: ItemBean, position: Int) {
        //空内容，直接占位
    }
}
