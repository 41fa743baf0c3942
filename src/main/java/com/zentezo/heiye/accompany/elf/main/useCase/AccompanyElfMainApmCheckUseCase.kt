/*
 * Limits how often an APM check runs and manages a repeating task that runs a given check. Callers
 * ask isIntervalElapsed and then call recordCheckTime after a check, while startIntervalTask and
 * stopIntervalTask add and remove a single shared task config in BasicIntervalTaskManager.
 */
package com.zentezo.heiye.accompany.elf.main.useCase

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.maven.interval.bean.BasicIntervalTaskConfig
import com.zentezo.hy.basic.maven.interval.manager.BasicIntervalTaskManager

class AccompanyElfMainApmCheckUseCase {
    private var lastCheckTime = 0L
    private var intervalTask: BasicIntervalTaskConfig? = null

    /**
     * lastCheckTime starts at 0, so this returns true until recordCheckTime sets it, and after
     * that returns true once 30 s have passed.
     */
    fun isIntervalElapsed(): Boolean {
        MethodTracer.i(34790)
        val isElapsed = System.currentTimeMillis() - lastCheckTime >= 30_000L
        MethodTracer.o(34790)
        return isElapsed
    }

    fun recordCheckTime() {
        MethodTracer.i(34793)
        lastCheckTime = System.currentTimeMillis()
        MethodTracer.o(34793)
    }

    fun startIntervalTask(checkBlock: Runnable) {
        MethodTracer.i(34791)
        // The config is built only once, so a checkBlock passed on a later call is ignored and the
        // first runnable is kept.
        if (intervalTask == null) {
            intervalTask = BasicIntervalTaskConfig.Builder()
                .setName("APMCheckIntervalTask")
                .setInterval(2L)
                .setStartWhenAddTask(true)
                .setRunnable(checkBlock)
                .build()
        }
        intervalTask?.let {
            BasicIntervalTaskManager.get().service.addTask(it)
        }
        MethodTracer.o(34791)
    }

    fun stopIntervalTask() {
        MethodTracer.i(34792)
        // The config is kept after removal, so a later startIntervalTask adds the same instance
        // back.
        intervalTask?.let {
            BasicIntervalTaskManager.get().service.removeTask(it)
        }
        MethodTracer.o(34792)
    }

    companion object
}
