/*
 * Renders one DynamicEmojiGroupInfo as a page holding a grid of its emotions, each bound by a
 * SpiderDynamicEmojiItemProvider. shouldLoadPage decides for each position whether the page fills
 * at all; when it refuses, the grid and the empty view are hidden and old data is cleared. On the
 * first bind, the inner adapter, a five-column vertical grid and a spacing decoration are created
 * together. Later binds reuse them, only replacing the list and scrolling back to the top.
 */
package com.zentezo.spider.ui.emoji.ui.provider

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display.DisplayUtils
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiGroupInfo
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo
import com.dorvinia.cylavik.commonbusiness.R
import ui.adapter.ViewHolderProvider

/**
 * 动态表情分页 Provider（显示一页，包含一个分组的所有表情）。
 */
class SpiderDynamicEmojiPagerProvider(
    @ColorInt private val color: Int = Color.BLACK,
    private val nameVisible: Boolean = true,
    private val lockMode: Int = 2,
    private val shouldLoadPage: (groupPosition: Int) -> Boolean = { true },
    private val onEnabledChanged: ((item: DynamicEmojiInfo, enabled: Boolean) -> Unit)? = null,
) : ViewHolderProvider() {

    override fun getViewType(): Int = R.layout.spider_ui_dynamic_emoji_pager

    override fun getLayoutRes(): Int = R.layout.spider_ui_dynamic_emoji_pager
        
    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is DynamicEmojiGroupInfo
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        bindGroup(context, holder, item as DynamicEmojiGroupInfo, position)
    }

    // Used for the span count, the icon size and the last-row check in the decoration, so all
    // three stay consistent.
    private var columns = 5
    private fun bindGroup(context: Context, holder: DevViewHolder, bean: DynamicEmojiGroupInfo, position: Int) {
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView) ?: return
        // Clearing the adapter stops a recycled page from showing another group's emotions while
        // it is not meant to load.
        if (!shouldLoadPage(position)) {
            holder.setVisible(R.id.llEmpty, false)
            holder.setVisible(R.id.recyclerView, false)
            val adapter = recyclerView.adapter as? LzMultipleItemAdapter<ItemBean>
            adapter?.setNewData(null)
            return
        }
        holder.setVisible(R.id.recyclerView, true)
        val list = bean.emotions
        if (list.isNullOrEmpty()) {
            holder.setVisible(R.id.llEmpty, true)
            val adapter = recyclerView.adapter as? LzMultipleItemAdapter<ItemBean>
            adapter?.setNewData(null)
        } else {
            holder.setVisible(R.id.llEmpty, false)
            // The adapter is built only when the RecyclerView has none, so the decoration is added
            // once per view and constructor values such as iconSize are fixed then. For example,
            // if 16.dp is 48 and 12.dp is 36 on a 1080-wide screen, iconSize is (1080 - 96 - 4*36)
            // / 5 = 168.
            val adapter = recyclerView.adapter as? LzMultipleItemAdapter<ItemBean> ?: LzMultipleItemAdapter<ItemBean>(
                recyclerView,
                *arrayOf(SpiderDynamicEmojiItemProvider(color, nameVisible,
                    // 屏幕宽度去掉左右边距和列间距后按列数均分
                    iconSize = ((DisplayUtils.getScreenWidth(context) - 16.dp * 2 - (columns - 1) * 12.dp) / columns),
                    lockMode = lockMode,
                    onEnabledChanged = onEnabledChanged))
            ).also {
                recyclerView.adapter = it
                recyclerView.layoutManager = GridLayoutManager(context, columns, GridLayoutManager.VERTICAL, false)
                recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        super.getItemOffsets(outRect, view, parent, state)
                        val itemPosition = parent.getChildAdapterPosition(view)
                        val adapter1 = parent.adapter
                        val itemCount = adapter1?.itemCount ?: 0
                        if (itemPosition != RecyclerView.NO_POSITION && itemCount != 0 && itemPosition < itemCount) {
                            // 水平方向：列之间有间距（每边 space/2）
                            outRect.left = 6.dp
                            // Six on each side gives 12 between neighbouring columns, and every
                            // row gets 12 on top.
                            outRect.top = 12.dp
                            outRect.right = 6.dp
                            // Only last-row items get a bottom gap: with 12 items and 5 columns,
                            // items 10 and 11 are in row (12-1)/5 = 2.
                            if (itemPosition / columns == (itemCount - 1) / columns) {
                                outRect.bottom = 12.dp
                            } else {
                                outRect.bottom = 0
                            }
                        } else {
                            outRect.set(0, 0, 0, 0)
                        }
                    }
                })
            }
            // The adapter receives a copy of the list, so later changes to bean.emotions don't
            // reach it.
            adapter.setNewData(
                ArrayList<ItemBean>(bean.emotions)
            )
            // Returns to the first item so a reused page doesn't keep the previous group's scroll
            // offset.
            val layoutManager = recyclerView.layoutManager
            (layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(0,0)
        }
    }
}
