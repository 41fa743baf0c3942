/*
 * Initializes RDS when AppConfig enables it, after the predecessor events given by the caller.
 */
package com.dorvinia.cylavik.boot.task

import com.zentezo.hy.basic.utils.RDSUtils
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig

/**
 * RDS初始化任务
 */
class BootRdsTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents) {

    companion object {}

    override suspend fun execute() {
        // The log line is written before the attempt, so it appears even when initialization then
        // fails.
        Logz.tag("BootRdsTask").i("初始化RDS")
        runCatching {
            // Errors are caught and not logged.
            RDSUtils.initRdsInternal()
        }
    }

    override fun getTaskName(): String = "BOOT_RDS_TASK"

    override fun canRun(): Boolean =
        AppConfig.getInstance().isRdsEnabled

    /**
     * Both canRun and isImmediate read AppConfig at call time.
     */
    override fun isImmediate(): Boolean = AppConfig.getInstance().isRdsImmediate
}
