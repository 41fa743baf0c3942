/*
 * Supplies the rows for room labels in a multi-type adapter. It claims LiveRoomLabelBean items,
 * binds them through LiveRoomLabelItemView, and keeps a single selection by tracking
 * selectedPosition. convert records the position of a bean that is already selected. onItemBound
 * moves the selection flag from the old bean to the new one and refreshes both rows.
 */
package com.zentezo.hy.live.component.roomInfo.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.live.component.roomInfo.ui.adapter.itemView.LiveRoomLabelItemView
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomLabelBean
import com.dorvinia.cylavik.livebusiness.R

class LiveRoomLabelItemProvider : ItemProvider() {

    /**
     * A value of -1 means no selected row is known. It is set by bindData when a selected bean
     * binds, and by selectItem.
     */
    private var selectedPosition = -1

    override fun getViewType(): Int {
        // The layout resource id doubles as the view type, and getLayoutRes returns it too.
        return R.layout.live_provider_room_label
    }

    override fun create(view: View, parent: ViewGroup): BaseViewHolder {
        return createViewHolder(view, parent)
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is LiveRoomLabelBean
    }

    override fun getLayoutRes(): Int {
        return getViewType()
    }

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        // The casts rely on matchesItem accepting only LiveRoomLabelBean and on create building
        // this ViewHolder. Any other type throws ClassCastException.
        bindData(context, holder as ViewHolder, bean as LiveRoomLabelBean, position)
    }

    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        selectItem(context, holder as ViewHolder, bean as LiveRoomLabelBean, position)
    }

    private fun bindData(
        context: Context,
        holder: ViewHolder,
        bean: LiveRoomLabelBean,
        position: Int
    ) {
        val itemView = holder.itemView
        if (itemView is LiveRoomLabelItemView) {
            itemView.setData(bean)
            // The position is recorded only for a selected bean. Unselected beans never clear it.
            if (bean.selected) {
                selectedPosition = position
            }
        }
    }

    private fun createViewHolder(view: View, parent: ViewGroup): ViewHolder {
        return ViewHolder(view)
    }

    private fun selectItem(
        context: Context,
        holder: ViewHolder,
        bean: LiveRoomLabelBean,
        position: Int
    ) {
        super.onItemBound(context, holder, bean, position)
        // If the row is already the selected one, nothing changes, so no extra refresh happens.
        if (selectedPosition == position) {
            return
        }
        // The guard skips clearing the flag while no row is selected (-1).
        if (selectedPosition >= 0) {
            (adapter.getData()[selectedPosition] as LiveRoomLabelBean).selected = false
        }
        adapter.notifyItemChanged(selectedPosition)
        // Example: row 2 is selected and row 5 comes in. Bean 2 is cleared and row 2 refreshed,
        // then position becomes 5, bean 5 is set and row 5 refreshed.
        selectedPosition = position
        (adapter.getData()[position] as LiveRoomLabelBean).selected = true
        adapter.notifyItemChanged(position)
    }

    inner class ViewHolder(itemView: View) : LzViewHolder<LiveRoomLabelBean>(itemView)
}
