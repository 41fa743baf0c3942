/*
 * Sets up logging, RDS and network configuration for the push process, after the BOOT_BLOCK
 * predecessor event. The steps run in order, and each of the first two logs its own failure under
 * the PushProcessProfile tag so that the next step still runs.
 */
package com.dorvinia.cylavik.boot.task

import com.zentezo.hy.basic.utils.RDSUtils
import com.zentezo.hy.common.itnet.ITNetConfManager
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import startup.logging.LogInitializer

/**
 * push进程初始化日志、配置文件
 */
class BootPushProcessInitTask() : BootTask("BOOT_BLOCK") {

    companion object {}

    override suspend fun execute() {
        runCatching {
            LogInitializer().initialize(AppContextHolder.getContext())
        }.onFailure {
            Logz.tag("PushProcessProfile").e(it)
        }
        runCatching {
            RDSUtils.initRds()
        }.onFailure {
            Logz.tag("PushProcessProfile").e(it)
        }
        // This call is not wrapped like the two steps above, so an exception here leaves execute.
        ITNetConfManager.initConfig(AppContextHolder.getContext())
    }

    override fun isImmediate(): Boolean = false

    override fun getTaskName(): String = "BootPushProcessInitTask"
}
