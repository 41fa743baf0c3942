/*
 * Runs HYStorageMigrationManager.migrateLegacyStorage once between tracer marks, after the
 * constructor's predecessor events; isImmediate is false and nothing here catches errors from the
 * migration.
 */
package com.dorvinia.cylavik.boot.task

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.manager.HYStorageMigrationManager
import com.dorvinia.cylavik.boot.core.BootTask

/**
 * 存储迁移任务
 */
class BootInitStorageMigrationTask(
    vararg predecessorEvents: String,
) : BootTask(*predecessorEvents) {

    override fun getTaskName(): String = "BootInitStorageMigrationTask"

    override fun isImmediate(): Boolean = false

    override suspend fun execute() {
        MethodTracer.i(145628)
        HYStorageMigrationManager.migrateLegacyStorage()
        MethodTracer.o(145628)
    }

    companion object
}
