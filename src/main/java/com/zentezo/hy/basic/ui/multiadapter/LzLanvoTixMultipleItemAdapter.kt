/*
 * Multi-type adapter that reports each visible item's exposure once, using a scroll listener that
 * init adds to the given RecyclerView. When scrolling stops, or when a scroll arrives while idle,
 * checkExposure walks the visible rows and maps each exposable holder to its data item. It then
 * lets the provider's exposure callback fire only for keys that markExposed has not seen.
 */
package com.zentezo.hy.basic.ui.multiadapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider

class LzLanvoTixMultipleItemAdapter<T : ItemBean>(
        canScrollState: Boolean = false,
        recyclerView: RecyclerView,
        vararg providers: ItemProvider
) : LzMultipleItemAdapter<T>(canScrollState, recyclerView, *providers) {

    companion object {}

    /**
     * Holds the last state from onScrollStateChanged; onScrolled checks only while this is idle,
     * so drags and flings are checked once they settle.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE

    /** id 是否曝光 */
    private val exposedIds = HashSet<String>()

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkExposure(recyclerView)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkExposure(recyclerView)
                }
            }
        })
    }

    /**
     * Returns true only the first time a key is seen; keys are never removed in this class, so
     * each key is reported once for this adapter's lifetime.
     */
    fun markExposed(itemUniqueId: String): Boolean {
        if (!exposedIds.contains(itemUniqueId)) {
            exposedIds.add(itemUniqueId)
            return true
        }
        return false
    }

    /**
     * 检查曝光状态
     */
    private fun checkExposure(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            var first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()

            // Either position is -1 when no item is laid out, and the scan stops.
            if (first == -1 || last == -1) return

            for (i in first..last) {
                val holder = recyclerView.findViewHolderForAdapterPosition(i)
                if (holder is DevViewHolder && holder.canExpose()) {
                    // 检查 Adapter 类型是否正确
                    val multiAdapter = recyclerView.adapter as? LzMultipleItemAdapter<*>
                    multiAdapter?.let {
                        val index = i - multiAdapter.getHeaderLayoutCount()
                        if (index in it.getData().indices) {
                            val item = it.getData()[index] as ItemBean?
                            item?.let { item ->
                                val provider = multiAdapter.getItemProvider(index)
                                provider?.let { p ->
                                    val key = p.getItemKey(holder.itemView, item)
                                    if (markExposed(key)) {
                                        p.onLanvoTixExposed(holder.itemView, item, index)
                                    }
                                }
                            }
                        }
                    }

                }
            }

        }
    }
}
