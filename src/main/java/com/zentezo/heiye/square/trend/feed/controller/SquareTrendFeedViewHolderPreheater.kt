/*
 * Creates ViewHolders ahead of time while the main thread is idle, so later binds can take them
 * from the RecycledViewPool instead of inflating. start expands a viewType-to-count plan into a
 * queue and registers an IdleHandler on the calling thread's looper. Each idle pass calls
 * preheatOne, which builds at most one holder, and its result decides whether the handler stays
 * registered. release unregisters the handler and drops the queue and the list reference.
 */
package com.zentezo.heiye.square.trend.feed.controller

import android.os.Looper
import android.os.MessageQueue
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.square.trend.feed.util.SquareTrendFeedLogUtil
import java.lang.ref.WeakReference

/**
 * Feed RecyclerView ViewHolder 空闲预热器。
 *
 * 按 ViewType 计划在主线程空闲时逐个创建并放入 RecycledViewPool。
 */
class SquareTrendFeedViewHolderPreheater {

    companion object {}

    /**
     * A weak reference keeps the list collectable; once it is gone, the next idle pass ends
     * preheating.
     */
    private var recyclerRef: WeakReference<RecyclerView>? = null
    /**
     * A flattened queue; for a plan iterated as {1→2, 3→1} it holds [1, 1, 3], and type 3 is built
     * first because items are taken from the end.
     */
    private val pendingTypes = mutableListOf<Int>()
    private var idleHandler: MessageQueue.IdleHandler? = null

    /**
     * Looper.myQueue belongs to the current thread, so this must run on the thread that called
     * start.
     */
    fun release() {
        idleHandler?.let { Looper.myQueue().removeIdleHandler(it) }
        idleHandler = null
        pendingTypes.clear()
        recyclerRef?.clear()
        recyclerRef = null
    }

    fun start(recyclerView: RecyclerView, plan: Map<Int, Int>) {
        // A second start while a run is active is ignored, and its plan is not merged.
        if (idleHandler != null) return
        pendingTypes.clear()
        plan.forEach { (viewType, warmupSize) ->
            repeat(warmupSize) { pendingTypes.add(viewType) }
        }
        // Counts of zero or below add nothing, so an empty plan registers no handler.
        if (pendingTypes.isEmpty()) return
        recyclerRef = WeakReference(recyclerView)
        // 主线程空闲时按队列预热，返回 true 保持注册，false 结束预热。
        val handler = MessageQueue.IdleHandler { preheatOne() }
        idleHandler = handler
        Looper.myQueue().addIdleHandler(handler)
        SquareTrendFeedLogUtil.getLogProvider().logDebugLazy(
            "SquareTrendFeedViewHolderPreheater",
            "start"
        ) {
            "pending = ${pendingTypes.size}"
        }
    }


    /**
     * 预热单个 ViewHolder。
     *
     * @return true 表示仍有待预热项，false 表示已完成或宿主不可用。
     */
    fun preheatOne(): Boolean {
        // Returning false unregisters the handler; clearing the field lets a later start run
        // again.
        val recyclerView = recyclerRef?.get() ?: run {
            idleHandler = null
            return false
        }
        if (pendingTypes.isEmpty()) {
            idleHandler = null
            return false
        }
        // 滚动中暂停预热，下一空闲周期再继续。
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return true
        }
        val adapter = recyclerView.adapter ?: return true
        // The item is removed before creation, so a type whose creation throws is logged and not
        // retried.
        val viewType = pendingTypes.removeAt(pendingTypes.size - 1)
        kotlin.runCatching {
            val scrap = adapter.createViewHolder(recyclerView, viewType)
            // The pool keeps only up to its per-type limit, so holders beyond that limit are
            // discarded.
            recyclerView.recycledViewPool.putRecycledView(scrap)
        }.onFailure { throwable ->
            SquareTrendFeedLogUtil.getLogProvider().logErrorWithArgs(
                "SquareTrendFeedViewHolderPreheater",
                "preheatOne",
                "预热失败，viewType = %s，reason = %s",
                viewType.toString(),
                throwable.message ?: "未知错误"

            )
        }
        SquareTrendFeedLogUtil.getLogProvider().logDebugLazy(
            "SquareTrendFeedViewHolderPreheater",
            "preheatOne"
        ) {
            "viewType = $viewType, remain = ${pendingTypes.size}"
        }
        // Clears the handler field in the same pass that returns false, keeping the field in step
        // with registration.
        return if (pendingTypes.isEmpty()) {
            idleHandler = null
            false
        } else {
            true
        }
    }
}
