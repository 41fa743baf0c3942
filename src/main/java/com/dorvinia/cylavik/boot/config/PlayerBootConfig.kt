/*
 * Supplies the boot tasks for the process named after the package plus ":player". getTasks builds
 * two new task objects on each call, and neither is given any prerequisite names.
 */
package com.dorvinia.cylavik.boot.config

import app.common.AppContextHolder
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.boot.core.IBootTaskConfig
import com.dorvinia.cylavik.boot.task.BootInitAppConfigTask
import com.dorvinia.cylavik.boot.task.BootPlayerProcessLibraryTask

class PlayerBootConfig : IBootTaskConfig {

    /**
     * playerProcessName is computed once, when the companion is initialized. Because it is a var,
     * it can be reassigned later.
     */
    companion object {

        /**
         * 默认的播放进程包名
         */
        @JvmField
        var playerProcessName: String = AppContextHolder.getPackageName() + ":player"
    }

    override fun getName(): String = "PlayerBootConfig"

    override fun getTasks(): List<BootTask> {
        return arrayListOf(
                BootPlayerProcessLibraryTask(),
                BootInitAppConfigTask()
        )
    }
}
