/*
 * Supplies the play-fun entries of the quick-emotion list. Here the item is the network model
 * LiveRoomOperationQuickEmotionQuickPanelFunPlayBizModel itself rather than a separate bean.
 * convert passes the model to the custom play-fun item view. onItemBound runs the base step and
 * then reports the model and its position to the optional listener. Unlike the main-content
 * provider, no width is computed; the view is bound with the model alone.
 */
package com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.live.component.roomOperation.quickEmotion.network.model.LiveRoomOperationQuickEmotionQuickPanelFunPlayBizModel
import com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemView.LiveRoomOperationQuickEmotionPlayFunItemView
import com.dorvinia.cylavik.livebusiness.R

class LiveRoomOperationQuickEmotionPlayFunItemProvider(
    private val listener: ((LiveRoomOperationQuickEmotionQuickPanelFunPlayBizModel, Int) -> Unit)?
) : ItemProvider() {

    companion object {}

    override fun getLayoutRes(): Int = getViewType()

    /**
     * The layout id also serves as the view type for this row kind.
     */
    override fun getViewType(): Int {
        return R.layout.live_room_operation_quick_emotion_wrapper_item_view_play_fun
    }

    override fun create(
        itemView: View,
        viewGroup: ViewGroup
    ): BaseViewHolder = createViewHolder(itemView, viewGroup)

    fun createViewHolder(view: View, parent: ViewGroup): ViewHolder {
        return ViewHolder(view)
    }

    /**
     * Claims any item that is the play-fun model, which is then used directly as the row's data.
     */
    override fun matchesItem(item: Any, position: Int): Boolean = item is LiveRoomOperationQuickEmotionQuickPanelFunPlayBizModel

    override fun convert(
        context: Context,
        baseViewHolder: DevViewHolder,
        itemBean: ItemBean,
        position: Int
    ) {
        // The casts rely on the holder coming from create and the item having passed matchesItem;
        // otherwise a ClassCastException is thrown.
        bindContent(
            context,
            baseViewHolder as ViewHolder,
            itemBean as LiveRoomOperationQuickEmotionQuickPanelFunPlayBizModel,
            position
        )
    }

    /**
     * If the root view is not LiveRoomOperationQuickEmotionPlayFunItemView, the as? cast yields
     * null and the row stays unbound.
     */
    fun bindContent(
        context: Context,
        holder: ViewHolder,
        itemBean: LiveRoomOperationQuickEmotionQuickPanelFunPlayBizModel,
        position: Int
    ) {
        (holder.itemView as? LiveRoomOperationQuickEmotionPlayFunItemView)?.bind(itemBean)
    }

    override fun onItemBound(
        context: Context,
        baseViewHolder: DevViewHolder,
        itemBean: ItemBean,
        position: Int
    ) {
        bindWithListener(
            context,
            baseViewHolder as ViewHolder,
            itemBean as LiveRoomOperationQuickEmotionQuickPanelFunPlayBizModel,
            position
        )
    }

    fun bindWithListener(
        context: Context,
        baseViewHolder: ViewHolder,
        itemBean: LiveRoomOperationQuickEmotionQuickPanelFunPlayBizModel,
        position: Int
    ) {
        // The base step runs before the listener is told about the row.
        super.onItemBound(
            context,
            baseViewHolder,
            itemBean,
            position
        )
        // Called on every bind of this row, not on a tap. Nothing happens when the listener is
        // null.
        listener?.invoke(itemBean, position)
    }

    /**
     * Declared inner, so each holder keeps a reference to its provider.
     */
    inner class ViewHolder(val view: View) : LzViewHolder<LiveRoomOperationQuickEmotionQuickPanelFunPlayBizModel>(view)
}
