/*
 * Renders one kind of quick-emotion grid cell in a multi-type list adapter. The provider claims
 * LiveRoomOperationQuickEmotionMainContentItemBean items, inflates the main-content wrapper layout
 * and wraps it in its own ViewHolder. On convert, the cell view gets a width worked out from the
 * screen width and the span count stored by setSpanCount, so setSpanCount should be called before
 * rows bind. After the base onItemBound step, the optional listener receives the bean and its
 * position.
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
import com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemBean.LiveRoomOperationQuickEmotionMainContentItemBean
import com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemView.LiveRoomOperationQuickEmotionMainContentItemView
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.spider.view.core.ext.getScreenWidth
import com.dorvinia.cylavik.livebusiness.R

class LiveRoomOperationQuickEmotionMainContentItemProvider(
    private val listener: ((LiveRoomOperationQuickEmotionMainContentItemBean, Int) -> Unit)?
) : ItemProvider() {

    /**
     * Column count behind itemWidth. It stays 0 until setSpanCount is called, and itemWidth treats
     * 0 as one column.
     */
    private var spanCount: Int = 0

    companion object {
        /**
         * Gap between neighbouring columns; itemWidth subtracts one gap for each pair of adjacent
         * columns.
         */
        val dividerWidth = getDp(1)
        /**
         * Left and right padding added together, 14 dp on each side.
         */
        val horizontalPadding = getDp(14) * 2
    }

    /**
     * Only stores the value. Cells already bound keep their old width until they are bound again.
     */
    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
    }

    /**
     * The layout id also serves as the view type.
     */
    override fun getLayoutRes(): Int = getViewType()

    override fun getViewType(): Int {
        return R.layout.live_room_operation_quick_emotion_wrapper_item_view_main_content
    }

    override fun create(
        itemView: View,
        viewGroup: ViewGroup
    ): BaseViewHolder = createViewHolder(itemView, viewGroup)

    fun createViewHolder(view: View, parent: ViewGroup): ViewHolder {
        return ViewHolder(view)
    }

    override fun matchesItem(item: Any, position: Int): Boolean = item is LiveRoomOperationQuickEmotionMainContentItemBean

    override fun convert(
        context: Context,
        baseViewHolder: DevViewHolder,
        itemBean: ItemBean,
        position: Int
    ) {
        // The casts assume the holder came from create and the item passed matchesItem; anything
        // else throws ClassCastException.
        bindContent(context, baseViewHolder as ViewHolder, itemBean as LiveRoomOperationQuickEmotionMainContentItemBean, position)
    }

    /**
     * Width is recomputed on every bind from the current span count. If the root view is not the
     * custom item view, the as? cast gives null and nothing is bound.
     */
    fun bindContent(
        context: Context,
        holder: ViewHolder,
        itemBean: LiveRoomOperationQuickEmotionMainContentItemBean,
        position: Int
    ) {
        (holder.itemView as? LiveRoomOperationQuickEmotionMainContentItemView)?.bind(itemWidth, itemBean)
    }

    override fun onItemBound(
        context: Context,
        baseViewHolder: DevViewHolder,
        itemBean: ItemBean,
        position: Int
    ) {
        bindWithListener(context, baseViewHolder as ViewHolder, itemBean as LiveRoomOperationQuickEmotionMainContentItemBean, position)
    }

    fun bindWithListener(
        context: Context,
        baseViewHolder: ViewHolder,
        itemBean: LiveRoomOperationQuickEmotionMainContentItemBean,
        position: Int
    ) {
        // The base behaviour runs first, then the listener.
        super.onItemBound(
            context,
            baseViewHolder,
            itemBean,
            position
        )
        // Fires on every bind of this row, not on a tap. With a null listener nothing happens.
        listener?.invoke(itemBean, position)
    }

    /**
     * 单个条目宽度：屏幕宽度减去左右边距和列间分隔线后，按列数（1~5）均分
     */
    val itemWidth: Int
        get() {
            // Clamped local copy that shadows the field: 0 or a negative value becomes 1, and
            // anything above 5 becomes 5.
            val spanCount = spanCount.coerceIn(1, 5)
            // Example: with a 1080 px screen, 84 px of padding and 3 px dividers, 4 columns give
            // (1080 - 84 - 9) / 4 = 987 / 4 = 246. Integer division drops the remainder of 3.
            return (getScreenWidth() - horizontalPadding - (spanCount - 1) * dividerWidth) / spanCount
        }

    /**
     * Nested rather than inner, so it holds no reference to the provider.
     */
    class ViewHolder(val view: View) : LzViewHolder<LiveRoomOperationQuickEmotionMainContentItemBean>(view)
}
