/*
 * Keeps each gift group page in the pager hidden and its inner list empty until that page is
 * selected. A holder bound to an unselected page is parked in pendingBindings, and revealItem or
 * refreshPage marks the page selected and binds it. setPages resets both structures and selects
 * one page up front. convert and the overridden bindItemView both go through bindGiftPage, and a
 * recycled holder is dropped from the parked set.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftGroupBean
import com.dorvinia.cylavik.livebusiness.R
import java.util.Collections
import java.util.IdentityHashMap

@StabilityInferred(parameters = 0)
class LiveRoomGiftGiftPanelGiftPagePagerListAdapter(
    recyclerView: RecyclerView? = null,
    vararg providers: ItemProvider
) : LzMultipleItemAdapter<LiveRoomGiftGiftPanelGiftGroupBean>(recyclerView, *providers) {

    companion object {}

    /**
     * Pages allowed to bind fully, keyed by reference identity, so two equal beans count as
     * separate pages.
     */
    private val selectedPages = Collections.newSetFromMap<LiveRoomGiftGiftPanelGiftGroupBean>(IdentityHashMap())
    /**
     * Holders shown hidden, mapped to the page they wait for; an entry lives only while that page
     * is unselected.
     */
    private val pendingBindings = mutableMapOf<DevViewHolder, LiveRoomGiftGiftPanelGiftGroupBean>()

    /**
     * Drops the holder's parked page so a later revealItem cannot bind a view that has gone back
     * to the pool.
     */
    override fun recycleHolder(holder: DevViewHolder) {
        pendingBindings.remove(holder)
        super.recycleHolder(holder)
    }

    fun revealItem(position: Int) {
        val page = getData().getOrNull(position) as LiveRoomGiftGiftPanelGiftGroupBean? ?: return
        selectedPages.add(page)
        // Iterates a snapshot because matching entries are removed inside the loop; the second
        // lookup skips an entry replaced since the snapshot was taken.
        pendingBindings.toList().forEach { (holder, boundPage) ->
            if (boundPage !== page || pendingBindings[holder] !== page) return@forEach
            val currentItem = getData().getOrNull(position)
            // Binds only if the holder still shows this position with the same view type, so a
            // holder reused elsewhere is not bound to this page.
            if (
                currentItem === page &&
                holder.bindingAdapterPosition == position &&
                holder.itemViewType == getItemViewType(position)
            ) {
                pendingBindings.remove(holder)
                holder.itemView.visibility = View.VISIBLE
                // Calls the base bind directly because the overridden bindItemView would re-enter
                // bindGiftPage.
                super@LiveRoomGiftGiftPanelGiftPagePagerListAdapter.bindItemView(
                    holder,
                    page
                )
            }
        }
    }

    fun bindGiftPage(
        helper: DevViewHolder,
        item: LiveRoomGiftGiftPanelGiftGroupBean
    ) {
        // Clears any earlier parking first, so a reused holder never waits for its previous page.
        pendingBindings.remove(helper)

        if (!selectedPages.contains(item)) {
            // 未选中的页面先清空内部列表的数据并隐藏，等选中后再真正绑定
            (helper.itemView.findViewById<RecyclerView?>(R.id.recyclerView)?.adapter as? LzMultipleItemAdapter<*>)?.setNewData(null)
            helper.itemView.visibility = View.INVISIBLE
            pendingBindings[helper] = item
            return
        }
        helper.itemView.visibility = View.VISIBLE
        super@LiveRoomGiftGiftPanelGiftPagePagerListAdapter.bindItemView(helper, item)
    }

    fun refreshPage(position: Int) {
        val page = getData().getOrNull(position) as LiveRoomGiftGiftPanelGiftGroupBean? ?: return
        selectedPages.add(page)
        // Unparks this page's holders so notifyItemChanged rebinds them through bindGiftPage, this
        // time visible.
        pendingBindings.entries.removeAll { it.value === page }
        notifyItemChanged(position)
    }

    fun setPages(
        pages: List<LiveRoomGiftGiftPanelGiftGroupBean>,
        selectedPosition: Int
    ) {
        pendingBindings.clear()
        selectedPages.clear()
        // With 3 pages and selectedPosition 1 only pages[1] binds at once; a selectedPosition of 5
        // leaves every page hidden until revealed.
        pages.getOrNull(selectedPosition)?.let(selectedPages::add)
        setNewData(pages)
    }

    override fun convert(holder: DevViewHolder, item: LiveRoomGiftGiftPanelGiftGroupBean) {
        bindGiftPage(
            holder,
            item
        )
    }

    override fun onViewRecycled(holder: DevViewHolder) {
        recycleHolder(holder)
    }

    override fun bindItemView(holder: DevViewHolder, bean: LiveRoomGiftGiftPanelGiftGroupBean) {
        bindGiftPage(holder, bean)
    }
}
