package com.zentezo.zalnera.livebusiness.kotlin.livehome.fragments

import androidx.recyclerview.widget.RecyclerView
import com.dorvinia.cylavik.common.base.events.LiveHomeScrollEvent
import org.greenrobot.eventbus.EventBus

/**
 * **首页滚动状态监听器**
 * - 监听 RecyclerView 滚动状态变化并通过 EventBus 分发是否离开列表顶部
 * - 继承自 RecyclerView.OnScrollListener，重写滚动状态变化方法
 */
class ScrollStateListener : RecyclerView.OnScrollListener() {

    /**
     * **滚动状态变化处理**
     *
     * ## 实现逻辑
     * 1. 判断 RecyclerView 是否可继续向上滚动（是否在列表顶部）
     * 2. 仅在滚动停止时（SCROLL_STATE_IDLE）发送 EventBus 事件
     * 3. 根据是否在顶部发送不同的事件数据
     *
     * ## 事件类型
     * - LiveHomeScrollEvent(false): 表示位于列表顶部
     * - LiveHomeScrollEvent(true): 表示已离开列表顶部
     *
     * @param recyclerView 触发滚动状态变化的 RecyclerView 实例
     * @param newState 新的滚动状态，可能的值：SCROLL_STATE_IDLE/SCROLL_STATE_DRAGGING/SCROLL_STATE_SETTLING
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // canScrollVertically(-1) 返回 false 表示已在列表顶部
        val isTop = !recyclerView.canScrollVertically(-1)
        // Only the stopped position is reported. Dragging and settling post nothing, so a fling
        // sends at most one event, once it comes to rest.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (isTop) {
                // The flag means "left the top", so false is posted while the list sits at its top
                // edge.
                EventBus.getDefault().post(LiveHomeScrollEvent(false))
            } else {
                EventBus.getDefault().post(LiveHomeScrollEvent(true))
            }
        }
    }
}
