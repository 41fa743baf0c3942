/*
 * Coordinates one performance run per task id. beginTask records the effect id and starts FPS and
 * memory sampling. endTask collects both results, tags them with the success flag, packs them into
 * a GiftPerformanceBean, logs it as JSON and returns it.
 */
package com.zentezo.walrus.monitor.performance

import com.zentezo.walrus.monitor.common.WalrusLogger
import com.zentezo.walrus.monitor.common.WalrusMonitorUtils
import com.zentezo.walrus.monitor.performance.bean.GiftPerformanceBean

object PerformanceRecorder {
    private var recording = false
    fun isRecording(): Boolean {
        return recording
    }

    private val effectIds = HashMap<String, String>()

    fun beginTask(taskId: String, effectId: String) {
        this.recording = true
        WalrusLogger.log("begin task $taskId performance record")
        this.effectIds[taskId] = effectId
        FPSRecoder.startTask(taskId, true)
        MemoryRecorder.startTask(taskId)
    }

    fun endTask(taskId: String, action: Boolean): GiftPerformanceBean {
        this.recording = false
        WalrusLogger.log("end task $taskId performance record")
        val fBean = FPSRecoder.collectFpsData(taskId)
        val mBean = MemoryRecorder.finishTask(taskId)
        fBean?.isSuccess = action
        mBean?.isSuccess = action

        // 这边需要注意区分多任务的情况
        val isConflictFailed = effectIds.isNotEmpty() && effectIds.size > 1
        val eId = effectIds[taskId] ?: ""
        this.effectIds.remove(taskId)
        // Recomputed from the remaining entries, so the false set at the start holds only when no
        // task is left.
        this.recording = effectIds.isNotEmpty()

        val bean = GiftPerformanceBean(fBean, mBean, taskId, eId, isConflictFailed)
        WalrusLogger.log("------------------------------------------------------------")
        WalrusLogger.log("show task ${taskId} performance data :\n${WalrusMonitorUtils.toJson(bean)}")
        WalrusLogger.log("------------------------------------------------------------")

        return bean
    }
}
