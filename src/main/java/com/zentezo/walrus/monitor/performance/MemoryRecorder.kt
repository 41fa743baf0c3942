/*
 * Samples a memory count every 200 ms into per-task caches and reduces a task's samples to avg,
 * min, max and median when the task finishes. startTask creates the cache and registers this
 * object with TimeObserverManager once. Each timer tick hands sampleMemory to
 * WalrusMonitorExecutor, and finishTask removes the cache and unregisters the timer when no caches
 * remain.
 */
package com.zentezo.walrus.monitor.performance

import walrus.cache.MemoryCacheManager
import com.zentezo.walrus.monitor.common.TimeObserverManager
import com.zentezo.walrus.monitor.common.WalrusLogger
import com.zentezo.walrus.monitor.common.WalrusMonitorExecutor
import com.zentezo.walrus.monitor.common.WalrusMonitorTimeObserver
import com.zentezo.walrus.monitor.performance.bean.MemoryBean
import memory.SampleCounter

/**
 * 内存监控
 * 内存采样是 200ms 一次
 */
object MemoryRecorder : WalrusMonitorTimeObserver {
    fun startTask(taskId: String) {
        MemoryCacheManager.createCache(taskId)

        // 内存采样初始化 observer
        val observerManager = TimeObserverManager
        // Keeps overlapping tasks from registering a second 200 ms timer on the same object.
        if (!observerManager.containsObserver(this)) {
            WalrusLogger.log("add timer observer for memory")
            observerManager.addObserver(200, this)
        }
    }

    fun finishTask(taskId: String): MemoryBean? {
        val cache = MemoryCacheManager.removeCache(taskId, true)
        WalrusLogger.log("take memory data size ${cache?.size}")
        val cStats = cache?.let {
            // An empty cache maps to null rather than to StatsCalculator's all-zero result.
            if (cache.isNotEmpty()) {
                val cStats = StatsCalculator.computeStats(it)
                MemoryBean(
                    avgMemory = cStats[0],
                    minMemory = cStats[1],
                    maxMemory = cStats[2],
                    midMemory = cStats[3]
                )
            } else {
                null
            }
        }
        if (getSampleCount() == 0) {
            // 移除 observer
            TimeObserverManager.removeObserver(this)
        }
        return cStats
    }

    override fun onCallback(time: Long) {
        WalrusMonitorExecutor.execute {
            sampleMemory()
        }
    }

    private fun sampleMemory() {
        val current = SampleCounter.getCount()
        // Non-positive counts are skipped so they do not drag down the minimum and the average.
        if (current > 0) {
            MemoryCacheManager.addMemoryData(current)
        }
    }

    private fun getSampleCount() = MemoryCacheManager.getCacheCount()
}
