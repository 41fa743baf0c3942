/*
 * Tracks which list items have been shown and reports each one once to its item provider. Attached
 * as a scroll listener, it checks the visible range when scrolling settles or when a scroll
 * arrives while idle, and postExposureCheck schedules a check 500 ms later. Each visible holder
 * that allows exposure is mapped to its data item, and its provider builds a key. markExposed lets
 * the provider's callback fire only for keys not yet in exposedIds, and clearExposureList removes
 * keys so items can be reported again.
 */
package com.zentezo.hy.basic.ui.multiadapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder

/**
 * 曝光埋点使用的滚动监听
 */
open class BasicMultiAdapterElementExposureScrollListener : RecyclerView.OnScrollListener() {

    companion object {
        /**
         * Builds a key that begins with the tab name, so clearExposureList(tabName) can forget one
         * tab's cards; tab "home" and id "7" give "home_title_buried_point_match_card_7", and a
         * null id ends in "null".
         */
        fun getMatchCardExposureId(tabName: String, matchCardId: String?): String {
            return "${tabName}_title_buried_point_match_card_$matchCardId"
        }
    }

    private var scrollState = RecyclerView.SCROLL_STATE_IDLE

    /** id 是否曝光 */
    private val exposedIds = HashSet<String>()

    /**
     * A null or empty prefix clears every key, because the empty branch yields null and falls
     * through to the elvis; a non-empty prefix such as "home" removes only keys starting with it
     * and keeps keys like "mine_…".
     */
    fun clearExposureList(startWord : String? = null) {
        startWord?.let { sw ->
            if (sw.isNotEmpty()) {
                val iterator: MutableIterator<String> = exposedIds.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.startsWith(sw)) {
                        iterator.remove()
                    }
                }
            } else {
                null
            }
        } ?: exposedIds.clear()
    }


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

            if (first == -1 || last == -1) return

            for (i in first..last) {
                val holder = recyclerView.findViewHolderForAdapterPosition(i)
                if (holder is DevViewHolder && holder.canExpose()) {
                    // 检查 Adapter 类型是否正确
                    val multiAdapter = recyclerView.adapter as? LzMultipleItemAdapter<*>
                    multiAdapter?.let {
                        // Adapter positions count header views, so with one header, adapter
                        // position 3 maps to data index 2.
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

    /**
     * 延迟检测曝光事件
     */
    fun postExposureCheck(recyclerView: RecyclerView) {
        try {
            recyclerView.postDelayed({ checkExposure(recyclerView) }, 500)
        } catch (e: Throwable) {
        }
    }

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
}
