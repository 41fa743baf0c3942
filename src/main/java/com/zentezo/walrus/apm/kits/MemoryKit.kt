package com.zentezo.walrus.apm.kits

import com.zentezo.walrus.apm.config.ApmKit
import event.EventReporter
import java.util.concurrent.CopyOnWriteArrayList
import memory.MemoryInfo
import model.MemoryModel
import thread.ThreadUtils
import utils.Logger
import utils.MathUtils

/**
 * 内存测试
 */
class MemoryKit(
    kitConfig: ApmKit
) : Kit(kitConfig) {
    companion object {
        const val TAG = "WalrusApm-MemoryKit"
    }

    override val name: String
        get() = "memory"

    private val memoryModel = MemoryModel()

    private val extra = mutableMapOf<String, Any>()
    private var count: Int = 0;

    /**
     * Samples are added on a background thread while report reads them.
     */
    private val memoryList = CopyOnWriteArrayList<Int>()

    override fun clear() {
        memoryList.clear()
    }

    override fun collect(function: (() -> Unit)?) {
        ThreadUtils.execute(2) {
            val memorySize = MemoryInfo.getMemorySize()
            Logger.d(TAG, "collect memorySize:${memorySize}")
            memoryList.add(memorySize)
            function?.invoke()
        }
    }

    override fun reset() {
        memoryModel.beforeShowMemory = 0
        count = 0;
        clear()
    }

    /**
     * The parameter count shadows the field, so this.count is used for the reported count and the
     * decrement.
     */
    override fun report(count: Boolean) {
        synchronized(this) {
            kotlin.runCatching {
                // With no samples, the earlier averages, minimum, median and maximum are reported
                // again, because clearing the list leaves the model unchanged.
                if (memoryList.isNotEmpty()) {
                    // Integer division truncates the average: samples 100 and 101 give 100.
                    memoryModel.avgMemory = memoryList.sum() / memoryList.size
                    memoryModel.minMemory = memoryList.minOrNull() ?: 0
                    memoryModel.maxMemory = memoryList.maxOrNull() ?: 0
                    memoryModel.midMemory = MathUtils.median(memoryList)
                }
                Logger.d(TAG, "report memoryList:$memoryList,memoryModel:$memoryModel")
                EventReporter.report(
                    "EVENT_AVATAR_SHOW_MEMORY",
                    mapOf(
                        "avgMemory" to memoryModel.avgMemory,
                        "minMemory" to memoryModel.minMemory,
                        "midMemory" to memoryModel.midMemory,
                        "maxMemory" to memoryModel.maxMemory,
                        "beforeShowMemory" to memoryModel.beforeShowMemory,
                        "count" to this.count,
                        "avatarQualityLevel" to memoryModel.avatarQualityLevel,
                        "extra" to extra
                    )
                )
            }.onFailure {
                Logger.e(TAG, throwable = it)
            }

            // Runs outside runCatching, so the count drops even when the report fails, and only
            // after the old value was sent.
            if (count) {
                --this.count
            }
        }
    }

    override fun preStart() {
        memoryModel.beforeShowMemory = MemoryInfo.getMemorySize()
        Logger.d(TAG, "preStart beforeShowMemory:${memoryModel.beforeShowMemory}")
    }

    override fun setTaskInfo(taskId: String, memory: Int, extra: Map<String, Any>, num: Int) {
        this.count = num
        memoryModel.avatarQualityLevel = memory
        this.extra.clear()
        // The entries are copied, so later changes to the caller's map are not reported.
        this.extra.putAll(extra)
    }

    override fun start(taskId: String?, function: (() -> Unit)?) {
        collect(function)
    }
}
