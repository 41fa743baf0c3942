/*
 * Boot task that looks up the accompany module service through ModuleServiceUtil and has it
 * initialize its BW component with the app context. The task is not immediate, and it catches
 * nothing, so any exception propagates.
 */
package com.dorvinia.cylavik.boot.task

import app.common.AppContextHolder
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.boot.core.BootTask

class BootBWComponentInitTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents) {

    override suspend fun execute() {
        MethodTracer.i(145580)
        ModuleServiceUtil.AccompanyService.accompanyModuleService.initBWComponent(AppContextHolder.getContext())
        MethodTracer.o(145580)
    }

    override fun isImmediate(): Boolean = false

    override fun getTaskName(): String = "BootBWComponentInitTask"

    companion object
}
