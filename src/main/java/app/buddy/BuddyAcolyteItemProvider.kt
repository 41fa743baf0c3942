/*
 * Supplies the list row for UserBuddyAcolyteInfo items, using the layout id as both layout and
 * view type. convert hands the bean's buddyAcolyteInfoList to the row's
 * MineProfileBuddyAcolytePanel, and onItemBound goes through bindItemClick to the follower screen
 * for userId.
 */
package app.buddy

import android.content.Context
import androidx.annotation.LayoutRes
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.UserBuddyAcolyteInfo
import com.zentezo.heiye.mine.profile.buddy.ui.activity.MineProfileBuddyFollowerActivity
import com.zentezo.heiye.mine.profile.buddy.ui.widget.MineProfileBuddyAcolytePanel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

class BuddyAcolyteItemProvider(val userId: Long, val userName: String = "") : ViewHolderProvider() {
    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.mine_profile_buddy_acplyte_item_provider

    override fun getViewType(): Int = R.layout.mine_profile_buddy_acplyte_item_provider

    override fun matchesItem(item: Any, position: Int): Boolean = item is UserBuddyAcolyteInfo

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        bindPanel(context, holder as LzViewHolder<*>, bean, position)
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        bindItemClick(context, holder as LzViewHolder<*>, bean, position)
    }

    /**
     * The row is bound only when its view is a MineProfileBuddyAcolytePanel; the bean cast has no
     * fallback and depends on matchesItem having accepted only UserBuddyAcolyteInfo.
     */
    fun bindPanel(context: Context, helper: LzViewHolder<*>, data: ItemBean, position: Int) {
        (helper.itemView as? MineProfileBuddyAcolytePanel)?.bindData((data as UserBuddyAcolyteInfo).buddyAcolyteInfoList)
    }

    fun bindItemClick(context: Context, helper: LzViewHolder<*>, data: ItemBean, position: Int) {
        // The base binding runs first; the follower screen for this profile's userId is then
        // started only for a UserBuddyAcolyteInfo bean.
        super.onItemBound(context, helper, data, position)
        (data as? UserBuddyAcolyteInfo)?.let {
            MineProfileBuddyFollowerActivity.start(context, userId)
        }
    }
}
