/*
 * Boot task that loads the ITNet configuration and then initializes the network proxy in every
 * process. After that, only in the process that ProcessInfo.checkMainProcess accepts, it connects
 * the in-station push manager and initializes the cloud config core service.
 */
package com.dorvinia.cylavik.boot.task

import app.common.AppContextHolder
import app.core.AppCore
import app.util5.ProcessInfo
import com.zentezo.hy.cloud.config.manager.HYCloudConfigManager
import com.zentezo.hy.common.itnet.ITNetConfManager
import com.zentezo.hy.common.push.LtInStationPushManager
import com.dorvinia.cylavik.boot.core.BootTask

class BootInitITNetTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents) {

    override fun isImmediate(): Boolean {
        return true
    }

    override fun getTaskName(): String {
        return "BootInitITNetTask"
    }

    override suspend fun execute() {
        // 加载itnet配置
        ITNetConfManager.initConfig(AppContextHolder.getContext())
        AppCore.initNetProxy(AppContextHolder.getContext())
        // 只有主进程才初始化
        if (ProcessInfo.checkMainProcess(AppContextHolder.getContext())) {
            LtInStationPushManager.get().connect()
            HYCloudConfigManager.get()
                .coreService.init()
        }
    }

    companion object
}
