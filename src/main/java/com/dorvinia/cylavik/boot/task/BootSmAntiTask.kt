/*
 * Initializes AntiFraudManager with the application context, after the predecessor events given by
 * the caller.
 */
package com.dorvinia.cylavik.boot.task

import com.dorvinia.cylavik.boot.core.BootTask
import app.antifraud.AntiFraudManager
import app.common.AppContextHolder

class BootSmAntiTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents) {

    companion object {}

    override suspend fun execute() {
        // This call is not wrapped in runCatching, so an exception here leaves execute.
        AntiFraudManager.getInstance().init(AppContextHolder.getContext())
    }

    override fun isImmediate(): Boolean = false

    override fun getTaskName(): String = "BOOT_SM_ANTI_TASK"
}
