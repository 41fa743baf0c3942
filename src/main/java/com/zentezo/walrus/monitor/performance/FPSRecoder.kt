/*
 * Measures frame rate by posting one Choreographer frame callback again on every frame and turning
 * the gap between frame timestamps into frames per second. Samples go to a background executor,
 * are throttled to one per 100 ms and are stored in FpsCacheManager, which keeps a cache per task
 * id. startTask creates a task's cache and starts the loop once, and collectFpsData removes that
 * cache and reduces it to avg, min, max and median through StatsCalculator. The loop ends when the
 * started flag is cleared.
 */
package com.zentezo.walrus.monitor.performance

import android.view.Choreographer
import walrus.cache.FpsCacheManager
import com.zentezo.component.basetool.common.AppStateWatcher
import com.zentezo.walrus.apm.WalrusApm
import com.zentezo.walrus.monitor.common.WalrusLogger
import com.zentezo.walrus.monitor.common.WalrusMonitorExecutor
import com.zentezo.walrus.monitor.common.WalrusMonitorUtils
import com.zentezo.walrus.monitor.performance.bean.FPSBean

/**
 * 利用 Choreographer 计算帧率
 * 支持多任务性能采样监控，所以使用 cache 管理帧率采样
 * 每个任务的帧率采样都放在单独队列中，每一次执行走一个记录帧率的过程时即将帧率数据放到这个cache队列中
 * 当所有任务都完成采样时，将自动取消 fps 回调，减少不必要的消耗
 * 需要自己处理子线程/主线程问题，因为要放到主线程才能抛给 choreographer
 */
internal object FPSRecoder {
    /**
     * Gates the callback loop: onFPS re-posts only while this is true, so clearing it stops
     * sampling after the current frame.
     */
    private var started = false
    private var lastReportTime: Long = 0

    private val frameCallback = FpsFrameCallback(::onFPS)

    /**
     * post choreographer frame callback
     */
    private fun postFrameCallback2() {
        // 得到choreographer
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    private var currentFps: Int = 0
    private fun recordFps(fps: Int) {
        // Drops the -1 marker sent for first and background frames, and any value above 60.
        if (fps in 1..60) {
            this.currentFps = fps
            val currentTime = System.currentTimeMillis()
            val takenTime = currentTime - lastReportTime
            // Stores at most one sample per 100 ms; with 16 ms frames roughly every seventh value
            // is stored, while currentFps still updates on each one.
            if (takenTime >= 100) {
                FpsCacheManager.addFpsData(fps)
                lastReportTime = currentTime
            }
        }
    }

    private var recording = true
    fun startTask(taskId: String, action: Boolean) {
        recording = action
        if (action) {
            // 主动创建 cache
            FpsCacheManager.createCache(taskId)
        }
        // 多任务时，fps 已经开始回调，不需要再注册
        if (!started) {
            WalrusLogger.log("begin fps callback")
            // Choreographer.getInstance() returns the calling thread's instance, so other threads
            // hop to the main thread through WalrusMonitorUtils.post to time UI frames.
            if (WalrusMonitorUtils.isMainThread()) {
                Choreographer.getInstance().postFrameCallback(frameCallback)
            } else {
                WalrusMonitorUtils.post {
                    postFrameCallback2()
                }
            }
            // Set before the posted callback runs, so a second startTask arriving in the meantime
            // does not register again.
            started = true
        }
    }

    // 回调就是一个循环，必须主动取消才能主动停止
    fun collectFpsData(taskId: String): FPSBean? {
        val cache = FpsCacheManager.removeCache(taskId, true)
        WalrusLogger.log("take fps data size ${cache?.size}")
        // A null cache gives a null bean; a single sample yields four equal values.
        val cStats = cache?.let {
            val cStats = StatsCalculator.computeStats(it)
            FPSBean(
                avgFPS = cStats[0],
                minFPS = cStats[1],
                maxFPS = cStats[2],
                midFPS = cStats[3]
            )
        }
        // When no per-task caches remain, clearing started makes the next onFPS skip the re-post,
        // which ends the loop.
        if (getStoredCount() == 0) {
            started = false
            WalrusLogger.log("fps callback canceled")
        }
        return cStats
    }

    fun getCurrentFps(): Int {
        return currentFps
    }

    /**
     * Runs inside doFrame on the main thread; cache work is pushed to the executor, while the
     * re-post stays here on the main thread.
     */
    private fun onFPS(fps: Int) {
        WalrusMonitorExecutor.execute {
            recordFps(fps)
        }
        if (started) {
            // 循环添加 choreographer callback 以记录所有的fps
            Choreographer.getInstance().postFrameCallback(frameCallback)
        }
    }

    fun getStoredCount(): Int {
        return FpsCacheManager.getCacheCount()
    }

    /**
     * Unlike collectFpsData, this also clears every cache.
     */
    fun stopCallbackIfIdle() {
        if (!WalrusApm.hasTasks() && !PerformanceRecorder.isRecording()) {
            // 没有任务和性能监控，取消帧率回调，下一次开始任务时重新开启
            started = false
            FpsCacheManager.clear()
        }
    }

    class FpsFrameCallback(
        private val onFps: (fps: Int)->Unit
    ) : Choreographer.FrameCallback {

        /**
         * Null makes the next frame start a fresh measurement, so time spent in the background is
         * never counted as one long frame.
         */
        private var lastFrameTime: Long? = null

        override fun doFrame(frameTimeNanos: Long) {
            if (AppStateWatcher.isForeground == true) {
                val lastTime = lastFrameTime
                if (lastTime == null) {
                    lastFrameTime = frameTimeNanos
                    onFps(-1)
                } else {
                    val diff = frameTimeNanos - lastTime
                    if (diff > 0) {
                        // Nanoseconds per second divided by the frame gap: a 16,666,666 ns gap
                        // gives 60, and a 20,000,000 ns gap gives 50.
                        val fps = 1000000000 / diff
                        lastFrameTime = frameTimeNanos
                        onFps(fps.toInt())
                    }
                }
            } else {
                lastFrameTime = null
                // -1 keeps the frame loop alive while in background; recordFps drops it.
                onFps(-1)
            }
        }
    }
}
