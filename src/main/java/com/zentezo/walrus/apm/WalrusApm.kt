/*
 * Holds the shared APM state: kits, config, the task id list and an enabled flag. stop tears a kit
 * down in two steps, and reportEvent hands events to ApmEventReporter.
 */
package com.zentezo.walrus.apm

import apm.ApmEventReporter

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.apm.config.WalrusApmConfig
import com.zentezo.walrus.apm.kits.BaseKit
import com.zentezo.walrus.monitor.common.TimeObserverManager

import java.util.concurrent.CopyOnWriteArrayList

object WalrusApm {
    internal val kits = mutableListOf<BaseKit>()
    val config = WalrusApmConfig()
    private var enabled = false

    var taskProvider: (() -> Any?)? = null
        private set

    /**
     * 任务列表
     */
    val tasks = CopyOnWriteArrayList<String>()

    /**
     * Removes the kit's observers only when no task is left. It then disables and resets the kit
     * only if TimeObserverManager holds no observers at all, so observers from other kits keep it
     * running.
     */
    @Synchronized
    internal fun stop(walrusApm: BaseKit) {
        MethodTracer.i(56837)
        if (tasks.isEmpty()) {
            TimeObserverManager.removeObservers(
                listOf(
                    walrusApm.collectObserver,
                    walrusApm.reportObserver
                )
            )
        }
        if (TimeObserverManager.isEmpty()) {
            enabled = false
            walrusApm.reset()
        }
        MethodTracer.o(56837)
        return
    }

    fun hasTasks(): Boolean {
        MethodTracer.i(56828)
        if (tasks.isNotEmpty()) {
            MethodTracer.o(56828)
            return true
        }
        MethodTracer.o(56828)
        return false
    }

    /**
     * Synchronized on the object, so reports never overlap with each other or with stop.
     */
    @Synchronized
    fun reportEvent(
        eventName: String,
        paramsMap: Map<String, Any?>
    ) {
        MethodTracer.i(56840)
        ApmEventReporter.report(eventName, paramsMap)
        MethodTracer.o(56840)
    }

    fun setEnabled(status: Boolean) {
        enabled = status
    }
}
