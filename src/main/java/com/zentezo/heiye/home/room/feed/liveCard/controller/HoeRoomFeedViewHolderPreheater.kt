package com.zentezo.heiye.home.room.feed.liveCard.controller

import android.os.Looper
import android.os.MessageQueue
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.home.room.main.utils.HomeRoomMainLogUtil
import java.lang.ref.WeakReference

/**
 * 预热 RecyclerView 的 ViewHolder
 *
 * 核心思想：
 * - 利用空闲时间（MessageQueue.IdleHandler）分批创建并回收（recycle）ViewHolder
 * - 这样 RecyclerView 在真正滚动时可以直接从 RecycledViewPool 复用，降低首创抖动
 *
 * 注意：
 * - 预热仅在列表 scroll 静止时执行
 * - 只预热 viewType，不绑定数据，避免不必要的副作用
 */
class HoeRoomFeedViewHolderPreheater {

    /**
     * RecyclerView 的弱引用。
     * 避免长期持有导致内存泄漏。
     */
    private var viewRef: WeakReference<RecyclerView>? = null

    /**
     * 系统空闲回调（主线程）。
     * 我们通过它把“预热任务”拆分为多次“空闲时执行一小段”，避免一次性阻塞主线程风险。
     */
    private var idleHandler: MessageQueue.IdleHandler? = null

    /**
     * 待预热的 viewType 列表。
     * 例如 viewType 1 需要预热 3 个，则会塞入 3 个 1。
     * 之后在空闲时会从末尾逐个弹出（removeAt(lastIndex)）。
     */
    private val pendingViewTypes = mutableListOf<Int>()

    /**
     * 启动预热。
     *
     * @param recyclerView 列表（用于拿到 adapter + recycledViewPool）
     * @param plan key=viewType, value=预热个数
     */
    fun start(recyclerView: RecyclerView, plan: Map<Int, Int>) {
        // 若已启动，避免重复 addIdleHandler 导致重复预热
        if (idleHandler != null) return

        // 重新构造 pendingViewTypes：展开 plan
        pendingViewTypes.clear()
        // Expands the plan into one entry per holder, e.g. {1: 3, 2: 1} becomes [1, 1, 1, 2]. A
        // count of zero or less adds nothing.
        plan.forEach { (viewType, count) ->
            repeat(count) { pendingViewTypes.add(viewType) }
        }
        // Returns before registering, so idleHandler stays null and a later start with a non-empty
        // plan still works.
        if (pendingViewTypes.isEmpty()) return

        viewRef = WeakReference(recyclerView)

        val handler = MessageQueue.IdleHandler {
            // 返回 true：表示“还有空闲任务要继续执行”
            // 返回 false：表示“不再需要空闲回调”
            preheatNext()
        }
        idleHandler = handler
        // Registers on the calling thread's queue. release removes from its own caller's queue, so
        // both must run on the same looper thread.
        Looper.myQueue().addIdleHandler(handler)

        HomeRoomMainLogUtil.getLogProvider().logDebugLazy(TAG, "start") { "pending = " + pendingViewTypes.size }
    }

    /**
     * 每次空闲只预热 1 个 ViewHolder。
     *
     * @return true 表示还有剩余预热任务
     */
    private fun preheatNext(): Boolean {
        val recyclerView = viewRef?.get()
        if (recyclerView == null || pendingViewTypes.isEmpty()) {
            // MessageQueue drops the handler once it returns false. Clearing the field here lets
            // start be called again.
            idleHandler = null
            return false
        }

        // 列表正在滚动时不预热：避免与滚动抢占主线程时间
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) return true

        // Returning true without taking an entry keeps the pending list intact, so work resumes on
        // a later idle pass.
        val adapter = recyclerView.adapter ?: return true

        // 从末尾取出一个 viewType 开始预热
        val viewType = pendingViewTypes.removeAt(pendingViewTypes.size - 1)
        // The entry was already removed, so a failed viewType is skipped, not retried.
        try {
            // 创建 ViewHolder（不绑定数据）
            val holder = adapter.createViewHolder(recyclerView, viewType)

            // 将 holder 放入 recycledViewPool，后续真正 bind/attach 时可复用
            recyclerView.recycledViewPool.putRecycledView(holder)
        } catch (t: Throwable) {
            // 预热失败不应影响主流程
            HomeRoomMainLogUtil.getLogProvider().logErrorWithArgs(
                TAG,
                "preheatOne",
                "预热失败，viewType = %s，reason = %s",
                viewType.toString(),
                t.message ?: "未知错误"
            )
        }

        HomeRoomMainLogUtil.getLogProvider().logDebugLazy(TAG, "preheatOne") { "viewType = $viewType, remain = ${pendingViewTypes.size}" }

        if (pendingViewTypes.isEmpty()) {
            idleHandler = null
            return false
        }
        return true
    }

    /**
     * 释放资源，移除 IdleHandler 并清空状态。
     */
    fun release() {
        // Removal is needed only while the handler is still registered. After preheatNext returns
        // false the field is already null.
        idleHandler?.let { handler ->
            Looper.myQueue().removeIdleHandler(handler)
        }
        idleHandler = null
        pendingViewTypes.clear()
        viewRef?.clear()
        viewRef = null
    }

    companion object {
        private const val TAG = "SquareTrendFeedViewHolderPreheater"
    }
}
