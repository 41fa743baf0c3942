/*
 * Supplies the divider rows of the quick-emotion list. It claims
 * LiveRoomOperationQuickEmotionMainDividerItemBean items, inflates the divider layout and wraps
 * the view in a ViewHolder. Binding writes nothing into the view, so each divider looks exactly as
 * the layout defines it. onItemBound is not overridden, so the base ItemProvider behaviour
 * applies, and no listener is involved.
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
import com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemBean.LiveRoomOperationQuickEmotionMainDividerItemBean
import com.dorvinia.cylavik.livebusiness.R

class LiveRoomOperationQuickEmotionMainDividerItemProvider : ItemProvider() {

    companion object {}

    /**
     * The layout id also serves as the view type.
     */
    override fun getLayoutRes(): Int = getViewType()

    override fun getViewType(): Int {
        return R.layout.live_room_operation_quick_emotion_item_view_main_divider
    }

    override fun create(
        itemView: View,
        viewGroup: ViewGroup
    ): BaseViewHolder = createViewHolder(itemView, viewGroup)

    fun createViewHolder(view: View, parent: ViewGroup): ViewHolder {
        return ViewHolder(view)
    }

    override fun matchesItem(item: Any, position: Int): Boolean = item is LiveRoomOperationQuickEmotionMainDividerItemBean

    override fun convert(
        context: Context,
        baseViewHolder: DevViewHolder,
        itemBean: ItemBean,
        position: Int
    ) {
        // Same assumption as the other providers: the holder came from create, and the item passed
        // matchesItem.
        bindContent(context, baseViewHolder as ViewHolder, itemBean as LiveRoomOperationQuickEmotionMainDividerItemBean, position)
    }

    /**
     * Empty body: no data from the bean reaches the view.
     */
    fun bindContent(
        context: Context,
        holder: ViewHolder,
        itemBean: LiveRoomOperationQuickEmotionMainDividerItemBean,
        position: Int
    ) {
    }

    /**
     * Declared inner, so each holder keeps a reference to the provider instance that created it.
     */
    inner class ViewHolder(val view: View) : LzViewHolder<LiveRoomOperationQuickEmotionMainDividerItemBean>(view)
}
