/*
 * Sends monitoring events to WalrusApm and passes performance and state events on to an optional
 * listener. reportPerformance sends separate FPS and memory events, each only when its bean is
 * present. reportState sends one state event, and both build ordered maps per effect.
 * reportThrottled instead goes through PrivacyMethodProcessor and drops repeats per event and key
 * within a time window, tracked in a locked shared map.
 */
package com.zentezo.walrus.monitor.report

import android.os.SystemClock
import com.google.gson.Gson
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.apm.WalrusApm
import com.zentezo.walrus.monitor.bean.TaskModel
import com.zentezo.walrus.monitor.performance.bean.GiftPerformanceBean
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import java.util.concurrent.ConcurrentHashMap

object WalrusReportUtils {
    /**
     * Called only from reportPerformance and reportState, after WalrusApm, with the same event
     * name and map.
     */
    var listener: ((String, Map<String, Any?>) -> Unit)? = null

    private val gson: Gson by lazy { Gson() }

    /** [eventName@throttleKey] -> (lastReportTime, throttledCount) */
    private val throttleMap = ConcurrentHashMap<String, ThrottleEntry>()

    /**
     * 节流上报：同一 [eventName] + [throttleKey] 在 [throttleMs] 毫秒内只会上报一次。
     *
     * @return true 表示本次实际上报了，false 表示被节流跳过
     */
    fun reportThrottled(
        eventName: String,
        throttleKey: String,
        map: Map<String, Any?>,
        throttleMs: Long = 10_000L
    ): Boolean {
        MethodTracer.i(57023)
        val key = "$eventName@$throttleKey"
        // Uses monotonic time since boot, so wall-clock changes cannot shorten or stretch a
        // window.
        val now = SystemClock.elapsedRealtime()
        val throttled: Boolean
        // The lock makes the read, compare and update a single step, so two threads cannot both
        // pass the window check; the report itself runs outside the lock.
        synchronized(throttleMap) {
            val old = throttleMap[key]
            // Example with a 10000 ms window: a first call at 1000 reports; a call at 5000 (gap
            // 4000) is skipped and count becomes 1; a call at 12000 (gap 11000) reports again.
            if (old != null && now - old.timestamp < throttleMs) {
                old.count = old.count + 1
                throttled = true
            } else {
                if (old == null) {
                    throttleMap[key] = ThrottleEntry(now)
                } else {
                    // The window restarts from this report, and the skip count starts over.
                    old.timestamp = now
                    old.count = 0
                }
                throttled = false
            }
        }
        return if (!throttled) {
            PrivacyMethodProcessor.reportEvent(this, eventName, map)
            MethodTracer.o(57023)
            true
        } else {
            MethodTracer.o(57023)
            false
        }
    }

    /**
     * Mutable window state per key: the time of the last actual report and how many calls have
     * been skipped since then.
     */
    class ThrottleEntry(var timestamp: Long) {
        var count: Int = 0
    }

    fun reportEvent(eventName: String, map: Map<String, Any?>) {
        MethodTracer.i(57027)
        WalrusApm.reportEvent(eventName, map)
        MethodTracer.o(57027)
    }

    fun reportPerformance(taskModel: TaskModel, performanceBean: GiftPerformanceBean) {
        MethodTracer.i(57029)
        // FPS and memory are sent as independent events; a null part is simply not sent.
        performanceBean.fps?.let {
            val map = LinkedHashMap<String, Any?>().apply {
                this["effectId"] = taskModel.effectId
                taskModel.effectType?.let { type -> this["effectType"] = type.type }
                this["avgFPS"] = it.avgFPS
                this["minFPS"] = it.minFPS
                this["maxFPS"] = it.maxFPS
                this["midFPS"] = it.midFPS
                this["hasOther"] = performanceBean.hasOther
                this["isSuccess"] = it.isSuccess
            }
            WalrusApm.reportEvent(APM_EVENT_FPS, map)
            // The listener gets the same map instance that was passed to WalrusApm.
            listener?.invoke(APM_EVENT_FPS, map)
        }
        performanceBean.memory?.let {
            val map = LinkedHashMap<String, Any?>().apply {
                this["effectId"] = taskModel.effectId
                taskModel.effectType?.let { type -> this["effectType"] = type.type }
                this["avgMemory"] = it.avgMemory
                this["minMemory"] = it.minMemory
                this["maxMemory"] = it.maxMemory
                this["midMemory"] = it.midMemory
                this["hasOther"] = performanceBean.hasOther
                this["isSuccess"] = it.isSuccess
            }
            WalrusApm.reportEvent(APM_EVENT_MEMORY, map)
            listener?.invoke(APM_EVENT_MEMORY, map)
        }
        MethodTracer.o(57029)
    }

    fun reportState(taskModel: TaskModel, state: String, code: Int) {
        MethodTracer.i(57028)
        val map = LinkedHashMap<String, Any?>().apply {
            this["effectId"] = taskModel.effectId
            this["state"] = state
            this["code"] = code
            taskModel.effectType?.let { type -> this["effectType"] = type.type }
            taskModel.message?.let { message -> this["message"] = message }
            // A present reasonCode replaces the code argument; the key keeps its earlier position
            // in the LinkedHashMap.
            taskModel.reasonCode?.let { reason -> this["code"] = reason.toInt() }
            taskModel.eventTimes?.let { eventTimes -> this["eventTimes"] = eventTimes }
        }
        WalrusApm.reportEvent(APM_EVENT_STATE, map)
        listener?.invoke(APM_EVENT_STATE, map)
        MethodTracer.o(57028)
    }
}
