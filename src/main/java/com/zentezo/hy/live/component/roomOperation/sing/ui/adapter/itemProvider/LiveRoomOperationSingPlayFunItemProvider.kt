/*
 * Renders LiveRoomOperationSingPanelFunPlayBizModel rows through
 * LiveRoomOperationSingPlayFunItemView at one width shared by all rows. Unlike the other providers
 * here, it builds its own inner ViewHolder in create, and convert relies on that by casting the
 * holder without a check. The constructor callback runs from onItemBound after the base binding,
 * with the item and position, instead of from a listener set on the view.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingPanelFunPlayBizModel
import com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemView.LiveRoomOperationSingPlayFunItemView
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.spider.view.core.ext.getScreenWidth
import com.dorvinia.cylavik.livebusiness.R

class LiveRoomOperationSingPlayFunItemProvider (
    private val clickCallback: ((LiveRoomOperationSingPanelFunPlayBizModel, Int) -> Unit)?
) : ItemProvider() {

    companion object {
        // 屏幕宽度减去 itemView 左右各 12dp 的边距
        private val itemWidth = getScreenWidth() - getDp(12) * 2
    }

    override fun getLayoutRes(): Int = R.layout.live_room_operation_sing_wrapper_item_view_play_fun

    override fun getViewType(): Int = getLayoutRes()

    override fun matchesItem(item: Any, position: Int): Boolean =
        item is LiveRoomOperationSingPanelFunPlayBizModel

    override fun create(itemView: View, parentView: ViewGroup): ViewHolder =
        ViewHolder(itemView)

    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        super.onItemBound(context, holder, item, position)
        // The unchecked cast relies on matchesItem sending only
        // LiveRoomOperationSingPanelFunPlayBizModel items here; any other item would throw. The
        // callback fires on every bind, including rebinds of recycled rows.
        clickCallback?.invoke(item as LiveRoomOperationSingPanelFunPlayBizModel, position)
    }

    /**
     * An inner class, so each holder keeps a reference to its provider. rootView only exposes
     * itemView to convert.
     */
    inner class ViewHolder(itemView: View) :
        LzViewHolder<LiveRoomOperationSingPanelFunPlayBizModel>(itemView) {
        val rootView = itemView
    }

    /**
     * The holder cast assumes create built the holder; the safe cast on rootView skips rendering
     * if the layout root is another view type.
     */
    override fun convert(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        ((holder as ViewHolder).rootView as? LiveRoomOperationSingPlayFunItemView)?.render(itemWidth, item as LiveRoomOperationSingPanelFunPlayBizModel)
    }
}
