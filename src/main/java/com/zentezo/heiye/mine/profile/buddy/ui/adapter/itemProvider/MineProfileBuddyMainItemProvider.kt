/*
 * Renders relation-style BuddyInfo rows into a MineProfileBuddyMainItemView and handles their taps
 * and long presses. A long press opens operation buttons on one row and stores that view in
 * currentView. A later tap or long press first closes any open buttons and does nothing else. A
 * tap that gets past those checks may show a recover-relation dialog. Otherwise it fires
 * actionName with the buddy's user id and then clears currentView.
 */
package com.zentezo.heiye.mine.profile.buddy.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.BuddyInfo
import com.zentezo.heiye.mine.profile.buddy.ui.widget.MineProfileBuddyMainItemView
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

/**
 * enabled gates all editing and navigation. actionName is the action string fired on tap; it is
 * skipped when null or empty.
 */
class MineProfileBuddyMainItemProvider(
    private val enabled: Boolean,
    internal var actionName: String? = ""
) : ViewHolderProvider() {

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(26697);
        // The holder must be an LzViewHolder; any other DevViewHolder subtype throws a
        // ClassCastException here.
        bindItem(context, holder as LzViewHolder<*>, bean, position)
        MethodTracer.o(26697);
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(26692);
        // Any non-BuddyInfo object, or a BuddyInfo with another style, returns false.
        val result = item is BuddyInfo && item.style == BuddyInfo.ItemStyle.ITEM_RELATION_BUDDY
        MethodTracer.o(26692);
        return result
    }

    override fun getViewType(): Int {
        // The layout id serves as the view type and matches getLayoutRes.
        return R.layout.mine_profile_buddy_main_item_provider
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(26698);
        performItemAction(context, holder as LzViewHolder<*>, bean, position)
        MethodTracer.o(26698);
    }

    override fun onItemLongClick(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int): Boolean {
        MethodTracer.i(26699);
        // updateItemView returns true on every path, so long presses are always consumed.
        val result = updateItemView(context, holder as LzViewHolder<*>, bean, position)
        MethodTracer.o(26699);
        return result
    }

    override fun getLayoutRes(): Int {
        return R.layout.mine_profile_buddy_main_item_provider
    }

    /**
     * Holds the single row whose operation buttons were opened by a long press, so a later
     * interaction on any row can close them.
     */
    private var currentView: MineProfileBuddyMainItemView? = null

    fun bindItem(context: Context, helper: LzViewHolder<*>, data: ItemBean, position: Int) {
        MethodTracer.i(26693);
        (helper.itemView as? MineProfileBuddyMainItemView)?.let { view ->
            view.bindBuddyInfo(context, data as BuddyInfo, enabled)
        }
        MethodTracer.o(26693);
    }

    fun releaseView() {
        MethodTracer.i(26696);
        currentView?.hideOperationButtons()
        currentView = null
        MethodTracer.o(26696);
    }

    fun performItemAction(context: Context, helper: LzViewHolder<*>, data: ItemBean, position: Int) {
        MethodTracer.i(26694);
        // The base handling runs before the enabled check, so disabled rows still get it.
        super.onItemBound(context, helper, data, position)
        if (enabled.not()) {
            MethodTracer.o(26694);
            return
        }

        // Tapping the row whose own buttons are open only closes them.
        if ((helper.itemView as? MineProfileBuddyMainItemView)?.isEditing() == true) {
            (helper.itemView as? MineProfileBuddyMainItemView)?.hideOperationButtons()
            currentView = null
            MethodTracer.o(26694);
            return
        }

        // Tapping while a different row is editing closes that row and swallows the tap.
        if (currentView?.isEditing() == true) {
            currentView?.hideOperationButtons()
            currentView = null
            MethodTracer.o(26694);
            return
        }

        if (data is BuddyInfo) {
            data.closeFriendRelationId?.let { relationId ->
                if ((helper.itemView as MineProfileBuddyMainItemView).showRecoverRelationDialog(relationId.toLong())) {
                    MethodTracer.o(26694);
                    return
                }
            }
        }
        actionName?.let {
            // For example, with an actionName of "" nothing is fired, but releaseView still runs.
            it.takeIf { it.isNotEmpty() }?.let { action ->
                if (data is BuddyInfo) {
                    // userId is passed as a string under the key targetUserId.
                    action.goAction(context, hashMapOf("targetUserId" to data.userId.toString()), null)
                }
            }
        }
        releaseView()
        MethodTracer.o(26694);
    }

    fun updateItemView(context: Context, helper: LzViewHolder<*>, data: ItemBean, position: Int): Boolean {
        MethodTracer.i(26695);
        if (enabled.not()) {
            MethodTracer.o(26695);
            return true
        }
        if ((helper.itemView as? MineProfileBuddyMainItemView)?.isEditing() == true) {
            (helper.itemView as? MineProfileBuddyMainItemView)?.hideOperationButtons()
            MethodTracer.o(26695);
            return true
        }
        if (currentView?.isEditing() == true) {
            // With a row already editing, long-pressing a buddy whose status is 2 leaves that row
            // open. Any other status closes it without opening a new one.
            if (data is BuddyInfo && data.status == STATUS_RELATION) {
                MethodTracer.o(26695);
                return true
            }
            currentView?.hideOperationButtons()
            currentView = null
            MethodTracer.o(26695);
            return true
        }

        (helper.itemView as? MineProfileBuddyMainItemView)?.let { view ->
            view.showOperationButtons(data as BuddyInfo)
            currentView = view
        }
        MethodTracer.o(26695);
        return true
    }

    fun setActionName(name: String?) {
        actionName = name
    }

    companion object {
        private const val STATUS_RELATION = 2
    }
}
