/*
 * Binds the relationship card for BuddyInfo items of the relation style and decides what a tap on
 * it does. Binding hands the bean and relationEnabled to the container view and remembers that
 * view in containerView. The click path first asks the tapped view about existing relations, then
 * falls back to the action, which setAction can replace and which is read only at click time.
 */
package com.zentezo.heiye.mine.profile.buddy.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.BuddyInfo
import com.zentezo.heiye.mine.profile.buddy.ui.widget.MineProfileBuddyCpContainerView
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

/**
 * 关系卡片itemProvider
 */
class MineProfileBuddyCpItemProvider(
    private val relationEnabled: Boolean,
    internal var action: String? = "",
) : ViewHolderProvider() {

    /**
     * Holds the most recently bound container, so resetContainer acts on that view, which may not
     * be the one just tapped; it stays null until the first bind.
     */
    private var containerView: MineProfileBuddyCpContainerView? = null

    override fun getViewType(): Int = R.layout.mine_profile_buddy_cp_item_provider
    override fun getLayoutRes(): Int = R.layout.mine_profile_buddy_cp_item_provider

    override fun matchesItem(item: Any, position: Int): Boolean {
        // Only BuddyInfo items with the relation style match; BuddyInfo items of any other style
        // are left unmatched here.
        return item is BuddyInfo && item.style == BuddyInfo.ItemStyle.ITEM_RELATION_CP
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        bindView(context, holder as LzViewHolder<*>, bean, position)
    }

    open fun bindView(
        context: Context,
        holder: LzViewHolder<*>,
        bean: ItemBean,
        position: Int
    ) {
        // If the inflated root is not the container view, nothing is bound and containerView keeps
        // its previous value.
        if (holder.itemView is MineProfileBuddyCpContainerView) {
            (holder.itemView as MineProfileBuddyCpContainerView)
                .bindBuddyInfo(bean as BuddyInfo, relationEnabled)
            containerView = holder.itemView as MineProfileBuddyCpContainerView
        }
    }

    /**
     * Does nothing before any bind, because containerView is still null.
     */
    fun resetContainer() {
        containerView?.notifyNeedRefreshCpStateWhenReminder()
    }

    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int,
    ) {
        handleClick(context, holder as LzViewHolder<*>, bean, position)
    }

    open fun handleClick(
        context: Context,
        holder: LzViewHolder<*>,
        bean: ItemBean,
        position: Int) {
        super.onItemBound(context, holder, bean, position)
        if (!relationEnabled) {
            return
        }
        // An existing relation on the tapped view ends the click with only a refresh, and the
        // action is skipped.
        if (((holder.itemView) as? MineProfileBuddyCpContainerView)?.hasCpRelation() == true) {
            resetContainer()
            return
        }
        // When closeFriendRelationId is set and the view's check returns true, the click stops
        // here without a refresh; a null id, or a false or null result, continues.
        if (bean is BuddyInfo &&
            bean.closeFriendRelationId?.let { relationId ->
                (holder.itemView as? MineProfileBuddyCpContainerView)
                    ?.checkCloseFriendRelation(relationId.toLong())
            } == true
        ) {
            return
        }

        val nonEmptyAction = action?.takeIf { it.isNotEmpty() }
        if (nonEmptyAction != null && bean is BuddyInfo) {
            // Only a userId of exactly 0 suppresses the navigation.
            if (bean.userId == null || bean.userId != 0L) {
                nonEmptyAction.goAction(
                    context,
                    hashMapOf(
                        "targetUserId" to bean.userId.toString()
                    ),
                    null
                )
            }
        }
        // Runs whether or not an action ran, so every click that gets past the relation checks
        // ends with a refresh.
        resetContainer()
    }

    fun setAction(action: String?) {
        this.action = action
    }

    companion object {
        const val spanCount = 8
    }
}
