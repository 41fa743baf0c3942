/*
 * Plugs game list entries into the multi-type adapter. matchesItem claims any
 * LiveRoomOperationFenvaNiaGameListItemBean, and create wraps the inflated layout in the inner
 * ViewHolder. convert then casts the holder and item back to their concrete types and hands the
 * bean and the fixed itemWidth to the row view's bind. The casts rely on matchesItem having routed
 * only these beans here. onItemClick is nullable, so the provider also works without a callback.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.adapter.itemBean.LiveRoomOperationFenvaNiaGameListItemBean
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.adapter.itemView.LiveRoomOperationFenvaNiaGameListItemView
import com.dorvinia.cylavik.livebusiness.R

/**
 * itemWidth is passed unchanged to every bind, where it sets the width the background image is
 * scaled to.
 */
class LiveRoomOperationFenvaNiaGameListItemProvider(
    val onItemClick: ((LiveRoomOperationFenvaNiaGameListItemBean, position: Int) -> Unit)?,
    val itemWidth: Int
) : ItemProvider() {

    companion object {}

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is LiveRoomOperationFenvaNiaGameListItemBean
    }

    /**
     * Returns the same resource id as getViewType, so the layout id serves both as what gets
     * inflated and as the adapter's view type key.
     */
    override fun getLayoutRes(): Int {
        return viewType
    }

    override fun getViewType(): Int {
        return R.layout.live_room_operation_small_game_item_view_game_list_wrapper
    }

    override fun create(view: View, viewGroup: ViewGroup): ViewHolder {
        return ViewHolder(view)
    }

    override fun convert(context: Context, viewHolder: DevViewHolder, t: ItemBean, position: Int) {
        // A holder not made by create, or an item of another type, would throw ClassCastException
        // here.
        bindItemView(context, viewHolder as ViewHolder, t as LiveRoomOperationFenvaNiaGameListItemBean, position)
    }

    private fun bindItemView(
        context: Context,
        viewHolder: ViewHolder,
        bean: LiveRoomOperationFenvaNiaGameListItemBean,
        position: Int
    ) {
        // If the root view is not a LiveRoomOperationFenvaNiaGameListItemView, binding is skipped
        // with no error.
        with(viewHolder.itemView as? LiveRoomOperationFenvaNiaGameListItemView){
            this?.bind(itemWidth, bean)
        }
    }

    override fun onItemBound(
        context: Context,
        viewHolder: DevViewHolder,
        t: ItemBean,
        position: Int
    ) {
        super.onItemBound(context, viewHolder, t, position)
        onItemClick?.invoke(t as LiveRoomOperationFenvaNiaGameListItemBean, position)
    }

    override fun onLanvoTixExposed(view: View, data: ItemBean, position: Int) {
        super.onLanvoTixExposed(view, data, position)
    }


    inner class ViewHolder(view: View) : LzViewHolder<LiveRoomOperationFenvaNiaGameListItemBean>(view) {
        val rootView = view

    }
}
