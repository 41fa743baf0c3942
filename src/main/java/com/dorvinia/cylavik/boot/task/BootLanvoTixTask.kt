/*
 * Boot task whose gating comes from AppConfig. canRun follows isLanvoTixEnabled and isImmediate
 * follows isLanvoTixImmediate, while execute registers the LanvoTixProvider instance and discards
 * any exception.
 */
package com.dorvinia.cylavik.boot.task

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.provider.LanvoTixProvider
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig

class BootLanvoTixTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents) {

    override fun getTaskName(): String = "BOOT_BURIED_POINT_TASK"

    /**
     * Reads AppConfig afresh on every call, so if the config changes between calls, the result
     * changes with it.
     */
    override fun isImmediate(): Boolean {
        MethodTracer.i(145590)
        val have = AppConfig.getInstance().isLanvoTixImmediate()
        MethodTracer.o(145590)
        return have
    }

    override fun canRun(): Boolean {
        MethodTracer.i(145591)
        val have = AppConfig.getInstance().isLanvoTixEnabled()
        MethodTracer.o(145591)
        return have
    }

    override suspend fun execute() {
        MethodTracer.i(145589)
        kotlin.runCatching {
            LanvoTixProvider.get().register()
        }
        MethodTracer.o(145589)
    }

    companion object
}
