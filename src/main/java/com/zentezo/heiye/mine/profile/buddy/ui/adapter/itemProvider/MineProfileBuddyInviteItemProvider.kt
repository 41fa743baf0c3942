/*
 * Provides the buddy invite card: the row binds nothing, and onItemBound routes to
 * handleItemClick. The constructor flag openInvitePage chooses between opening the invite-friends
 * page for targetUserId and running the bean's own action with a homepage source, which is
 * followed by a click report.
 */
package com.zentezo.heiye.mine.profile.buddy.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.UserBuddyInviteBean
import com.zentezo.heiye.mine.profile.main.lanvoTix.MineProfileMainLanvoTixService
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

class MineProfileBuddyInviteItemProvider(
    private val targetUserId: Long,
    private val openInvitePage: Boolean
) : ViewHolderProvider() {

    override fun getViewType(): Int = R.layout.mine_profile_buddy_invite_item_provider

    override fun getLayoutRes(): Int = R.layout.mine_profile_buddy_invite_item_provider

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is UserBuddyInviteBean
    }

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        bindView(context, holder as LzViewHolder<*>, bean, position)
    }

    open fun bindView(
        context: Context,
        holder: LzViewHolder<*>,
        bean: ItemBean,
        position: Int
    ) {

    }

    override fun onItemBound(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        handleItemClick(context, holder as LzViewHolder<*>, bean, position)
    }

    open fun handleItemClick(
        context: Context,
        holder: LzViewHolder<*>,
        bean: ItemBean,
        position: Int
    ) {
        super.onItemBound(context, holder, bean, position)
        // openInvitePage takes precedence, so the bean's action is ignored here; 3 and
        // targetUserId are passed as given.
        if (openInvitePage) {
            ModuleServiceUtil.SocialService.socialModuleService.startInviteFriendsPage(context, 3, targetUserId)
        } else {
            if (bean is UserBuddyInviteBean) {
                // A null or empty action, or a bean of another type, leaves the click with only
                // the base handling.
                if (bean.action?.isNotEmpty() == true) {
                    bean.action?.let {
                        it.goAction(context, hashMapOf(
                            "source" to "homepage"
                        ), null)
                        // Reported after goAction returns, and only on the action path, never on
                        // the invite-page branch.
                        MineProfileMainLanvoTixService.get().reportMineProfileBuddyInviteCardAppClick(targetUserId)
                    }
                }
            }
        }
    }

    override fun createViewHolder(view: View, group: ViewGroup): LzViewHolder<*> {
        return ItemViewHolder(view)
    }

    companion object {}

    /**
     * Returned by createViewHolder for every row; its onRecycled adds nothing beyond the base
     * behavior.
     */
    inner class ItemViewHolder(view: View): LzViewHolder<ItemBean>(view) {
        override fun onRecycled() {
            super.onRecycled()
        }
    }
}
