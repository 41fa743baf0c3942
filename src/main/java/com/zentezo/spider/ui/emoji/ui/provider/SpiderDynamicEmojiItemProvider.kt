/*
 * Binds one DynamicEmojiInfo into the dynamic emoji item layout, matching any item of that type.
 * Binding sets the icon to a square of iconSize when that is positive, loads the preview image or
 * a loading drawable, and applies the name's visibility, color and text. It then picks a normal or
 * locked look, with status 2 meaning locked. After binding, onItemBound reports each item to
 * onEnabledChanged as enabled unless its status is 2, so both places use the same status rule.
 */
package com.zentezo.spider.ui.emoji.ui.provider

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import ui.adapter.ViewHolderProvider

/**
 * 单个动态表情 item Provider。
 */
class SpiderDynamicEmojiItemProvider(
    @ColorInt private val color: Int = Color.BLACK,
    private val nameVisible: Boolean = true,
    private val iconSize: Int = 0,
    private val lockMode: Int = 2,
    private val onEnabledChanged: ((item: DynamicEmojiInfo, enabled: Boolean) -> Unit)? = null,
) :
    ViewHolderProvider() {

    /**
     * The view type reuses the layout resource id, the same value getLayoutRes returns.
     */
    override fun getViewType(): Int = R.layout.spider_ui_dynamic_emoji_item

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is DynamicEmojiInfo
    }

    override fun getLayoutRes(): Int = R.layout.spider_ui_dynamic_emoji_item

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        // Unchecked cast that relies on matchesItem having routed only DynamicEmojiInfo here.
        bindEmoji(context, holder, item as DynamicEmojiInfo, position)
    }

    private fun bindEmoji(context: Context, holder: DevViewHolder, bean: DynamicEmojiInfo, position: Int) {
        val iconView = holder.getView<ImageView>(R.id.ivEmojiIcon)
        val layoutParams = iconView.layoutParams
        // An iconSize of 0 or less keeps the layout's own size; params are reassigned only when a
        // dimension differs.
        if (iconSize > 0 && (layoutParams.width != iconSize || layoutParams.height != iconSize)) {
            layoutParams.width = iconSize
            layoutParams.height = iconSize
            iconView.layoutParams = layoutParams
        }
        // A null previewIcon becomes empty and takes the resource branch, so the loading drawable
        // is loaded directly.
        val icon = bean.previewIcon.orEmpty()
        if (icon.isNotEmpty()) {
            GlideImageLoader.loadWithErrorPlaceholder(context, icon, iconView, R.drawable.common_bg_dynamic_loading)
        } else {
            GlideImageLoader.loadResId(context, R.drawable.common_bg_dynamic_loading, iconView)
        }
        holder.setVisible(R.id.tvEmojiName, nameVisible)
        holder.setTextColor2(R.id.tvEmojiName, color)
        holder.setText2(R.id.tvEmojiName, bean.name)
        Logz.tag("SpiderDynamicEmojiItemProvider").i("id : ${bean.id} , name : ${bean.name} ,status: ${bean.status}")
        // 状态 2 为锁定
        if (bean.status == 2) {
            applyLockState(holder)
        } else {
            // Resets the dimming because a recycled holder may still carry the locked look from an
            // earlier item.
            holder.itemView.alpha = 1f
            iconView.alpha = 1f
            holder.setVisible(R.id.iftvLock, false)
        }
    }

    override fun onItemBound(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        super.onItemBound(context, holder, item, position)
        item as DynamicEmojiInfo
        // Reports enabled as false exactly when status is 2, the same condition bindEmoji uses for
        // the locked look.
        onEnabledChanged?.invoke(item, item.status != 2)
    }
    private fun applyLockState(holder: DevViewHolder) {
        // lockMode 1 dims the icon to 0.2 with one lock color; every other value, including the
        // default 2, dims it to 0.4 with another color.
        if (lockMode == 1) {
            holder.getView<ImageView>(R.id.ivEmojiIcon).alpha = 0.2f
            holder.setVisible(R.id.iftvLock, true)
            holder.setTextColor2(R.id.iftvLock,holder.itemView.context.resources.getColor(R.color.common_color_827D8B))
        } else {
            holder.getView<ImageView>(R.id.ivEmojiIcon).alpha = 0.4f
            holder.setVisible(R.id.iftvLock, true)
            holder.setTextColor2(R.id.iftvLock,holder.itemView.context.resources.getColor(R.color.common_color_CBC3D9))
        }
    }

    companion object
}
