/*
 * Displays an elf entry for each MineProfileBuddyElfUiState by handing the state to
 * MineProfileBuddyElfItemView. From onItemBound it opens the accompany module's elf second page.
 * The page's target id comes from comparing the session value with the provider's ownerUserId and
 * with the state's two user ids.
 */
package com.zentezo.heiye.mine.profile.buddy.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.buddy.ui.adapter.widget.MineProfileBuddyElfItemView
import com.zentezo.heiye.mine.profile.buddy.uiState.MineProfileBuddyElfUiState
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import ui.adapter.ViewHolderProvider

/**
 *
 * @description 精灵ItemProvider
 *
 */
class MineProfileBuddyElfItemProvider(
    private val ownerUserId: Long
) : ViewHolderProvider() {

    override fun getViewType(): Int {
        return R.layout.mine_profile_buddy_elf_item_provider
    }

    override fun getLayoutRes(): Int {
        return R.layout.mine_profile_buddy_elf_item_provider
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is MineProfileBuddyElfUiState
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        bindView(context, holder as LzViewHolder<*>, bean as MineProfileBuddyElfUiState, position)
    }

    /**
     * The nullable cast still throws if itemView is a non-null view of another type; bind runs
     * only on a MineProfileBuddyElfItemView.
     */
    open fun bindView(
        context: Context,
        holder: LzViewHolder<*>,
        bean: MineProfileBuddyElfUiState,
        position: Int
    ) {
        (holder.itemView as MineProfileBuddyElfItemView?)?.bind(bean)
    }

    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        openElfPage(context, holder as LzViewHolder<*>, bean as MineProfileBuddyElfUiState, position)
    }

    open fun openElfPage(
        context: Context, holder: LzViewHolder<*>, state: MineProfileBuddyElfUiState, position: Int
    ) {
        super.onItemBound(context, holder, state, position)
        // pick the other side of the pair relative to the logged-in user
        val targetTargetId = when (SessionManager.getSessionHelper().getTable()) {
            // Example: with ownerUserId 5 and state.otherUserId 9, a session value of 5 targets 9,
            // a value of 9 targets state.ownerUserId, and any other value gives 0L. If ownerUserId
            // equals otherUserId, this first branch wins.
            ownerUserId -> state.otherUserId
            state.otherUserId -> state.ownerUserId
            else -> 0L
        }
        // The page is started even when the target resolves to 0L.
        ModuleServiceUtil.AccompanyService.accompanyModuleService.startElfSecondPage(context, targetTargetId)
    }

    companion object
}
