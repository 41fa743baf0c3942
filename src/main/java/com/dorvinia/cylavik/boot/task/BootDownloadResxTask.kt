/*
 * Boot task whose only work is to clear the PPResxManager model; it reports itself as not
 * immediate and passes its predecessor event names to BootTask.
 */
package com.dorvinia.cylavik.boot.task

import com.zentezo.hy.basic.resx.PPResxManager
import com.dorvinia.cylavik.boot.core.BootTask

class BootDownloadResxTask(vararg predecessorEvents: String) :
    BootTask(*predecessorEvents) {

    companion object {
        const val TAG = "BOOT_DOWNLOAD_RESX_TASK"
    }


    override suspend fun execute() {
        PPResxManager.clearModel()
    }

    override fun isImmediate(): Boolean {
        return false
    }

    override fun getTaskName(): String {
        return TAG
    }
}
