package com.dorvinia.cylavik.boot.task

import app.launch.PreLaunchConfigLoader
import app.launch.SubAppInstallInfo
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.lifecycle.util.AppLifecycleRdsUtil
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.zentezo.hy.common.utils.AppPreferences
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.lzlogan.Logz

class BootAppFirstStartTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents) {

    override suspend fun execute() {
        MethodTracer.i(145576)
        try {
            AppLifecycleRdsUtil.reportStateOne()

            // If either report throws, the first-start flag stays unset and the pre-launch config
            // request is skipped, because control jumps to the catch.
            if (AppPreferences.isFirstStart()) {
                SubAppInstallInfo.reportSubAppInstall()
                CommonLanvoTixServiceManager.get().getCommonILanvoTixService().onFirstInstallResult()
                AppPreferences.setAppFirstStartDone()
            }
            PreLaunchConfigLoader.requestPreLaunchConfig()
        } catch (e: Exception) {
            Logz.e(e)
        }
        MethodTracer.o(145576)
    }

    override fun isImmediate(): Boolean = false

    override fun getTaskName(): String = "BOOT_APP_FIRST_START_TASK"

    companion object
}
