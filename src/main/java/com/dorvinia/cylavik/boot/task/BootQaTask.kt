/*
 * Initializes the ZenneRex component after BOOT_START, but only when MainThread2.isEnable is true.
 */
package com.dorvinia.cylavik.boot.task

import com.dorvinia.cylavik.boot.core.BootTask
import app.common.AppContextHolder
import app.common.MainThread2
import app.zennerex.ZenneRex

class BootQaTask : BootTask("BOOT_START") {

    companion object {}

    override suspend fun execute() {
        if (MainThread2.isEnable) {
            // The current config is copied with logging turned off and the branch name set to
            // master. This update is applied before init is called.
            ZenneRex.updateConfig(
                ZenneRex.config.copy(
                    isLogEnable = false,
                    branchName = "master"
                )
            )
            // The !! throws if no Application is held, and that exception is not caught here.
            ZenneRex.init(AppContextHolder.getApplication()!!)
        }
    }

    override fun isImmediate(): Boolean = true

    override fun getTaskName(): String = "BOOT_QA_TASK"
}
