/*
 * Samples a memory count from SampleCounter on a background executor, keeps the samples in a
 * thread-safe list, and reports their average, minimum, maximum and median with a baseline and
 * caller extras as one event per report call. onInit records the baseline. start sets the quality
 * level, extras and a counter. stop and collect add samples, and report summarizes whatever has
 * been gathered. reset zeroes the baseline and counter and drops the samples.
 */
package com.zentezo.walrus.apm.kits

import com.zentezo.walrus.apm.config.ApmKit
import apm.ApmEventReporter
import com.zentezo.walrus.apm.ext.logD
import com.zentezo.walrus.apm.ext.logE
import com.zentezo.walrus.apm.ext.median
import com.zentezo.walrus.common.executor.WalrusExecutor
import java.util.concurrent.CopyOnWriteArrayList
import memory.SampleCounter
import model.MemoryModel

/**
 * 内存测试
 */
internal class MemoryKit(
    kitConfig: ApmKit
) : BaseKit(kitConfig) {
    companion object {
        const val TAG = "WalrusApm-MemoryKit"
    }

    val name: String
        get() = "memory"

    private val memoryModel = MemoryModel()

    private val extra = mutableMapOf<String, Any>()
    /**
     * Set from start's num and decremented by report when its flag is true; each event carries the
     * value before that decrement.
     */
    private var count: Int = 0;

    /**
     * Samples may be appended by the executor task while report iterates over them; copy-on-write
     * gives each iteration a snapshot.
     */
    private val memoryList = CopyOnWriteArrayList<Int>()

    override fun clear() {
        memoryList.clear()
    }

    override fun collect(function: (() -> Unit)?) {
        WalrusExecutor.execute2 {
            val memorySize = SampleCounter.getCount()
            logD(TAG, "collect memorySize:${memorySize}")
            // The callback runs only after this sample is stored, so a report made from it
            // includes this sample.
            memoryList.add(memorySize)
            function?.invoke()
        }
    }

    override fun reset() {
        memoryModel.beforeShowMemory = 0
        count = 0;
        clear()
    }

    override fun report(count: Boolean) {
        synchronized(this) {
            kotlin.runCatching {
                if (memoryList.isNotEmpty()) {
                    // Integer division truncates, so samples 10 and 11 give 10; with no samples
                    // the model keeps its earlier values.
                    memoryModel.avgMemory = memoryList.sum() / memoryList.size
                    memoryModel.minMemory = memoryList.minOrNull() ?: 0
                    memoryModel.maxMemory = memoryList.maxOrNull() ?: 0
                    memoryModel.midMemory = median(memoryList)
                }
                logD(TAG, "report memoryList:$memoryList,memoryModel:$memoryModel")
                ApmEventReporter.report(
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
                logE(TAG, error = it)
            }

            if (count) {
                --this.count
            }
        }
    }

    override fun onInit() {
        memoryModel.beforeShowMemory = SampleCounter.getCount()
        logD(TAG, "preStart beforeShowMemory:${memoryModel.beforeShowMemory}")
    }

    override fun start(taskId: String, memory: Int, extra: Map<String, Any>, num: Int) {
        this.count = num
        memoryModel.avatarQualityLevel = memory
        // Extras are copied into this map, so later changes to the caller's map do not reach
        // reports.
        this.extra.clear()
        this.extra.putAll(extra)
    }

    override fun stop(taskId: String?, function: (() -> Unit)?) {
        collect(function)
    }
}
