/*
 * Supplies the boot tasks for the process named after the package plus ":itnetservice". getTasks
 * builds two new task objects on each call, and neither is given any prerequisite names.
 */
package com.dorvinia.cylavik.boot.config

import app.common.AppContextHolder
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.boot.core.IBootTaskConfig
import com.dorvinia.cylavik.boot.task.BootInitAppConfigTask
import com.dorvinia.cylavik.boot.task.BootPushProcessInitTask

class PushBootConfig : IBootTaskConfig {

    /**
     * pushProcessName is computed once, when the companion is initialized. Because it is a var, it
     * can be reassigned later.
     */
    companion object {

        /**
         * 推送进程
         */
        @JvmField
        var pushProcessName: String = AppContextHolder.getPackageName() + ":itnetservice"
    }

    override fun getName(): String = "PushBootConfig"

    override fun getTasks(): List<BootTask> {
        return arrayListOf(
                BootPushProcessInitTask(),
                BootInitAppConfigTask()
        )
    }
}
