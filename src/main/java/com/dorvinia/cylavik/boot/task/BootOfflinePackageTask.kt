/*
 * Non-immediate boot task that logs a start marker under the OffLinePackageManager tag and then
 * calls getConfigPackage(), with no error handling of its own.
 */
package com.dorvinia.cylavik.boot.task

import com.dorvinia.cylavik.common.offlinepackage.OffLinePackageManager
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.lzlogan.Logz

/**
 * 离线包任务
 */
class BootOfflinePackageTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents) {

    companion object {}

    override suspend fun execute() {
        Logz.tag("OffLinePackageManager").i("start OfflinePackageTask")
        OffLinePackageManager.getConfigPackage()
    }

    override fun isImmediate(): Boolean = false

    override fun getTaskName(): String = "BOOT_OFFLINE_PACKAGE_TASK"
}
