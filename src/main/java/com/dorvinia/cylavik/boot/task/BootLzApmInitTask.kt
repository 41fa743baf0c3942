/*
 * Immediate boot task that sets up TekiApm. Looper checking is switched off before init, then init
 * runs with the app context and a string app id, followed by the device id. Finally the
 * environment's flash-debug flag is set to mirror MainThread2.isEnabled. Any Throwable stops the
 * remaining steps and is ignored.
 */
package com.dorvinia.cylavik.boot.task

import app.common.AppContextHolder
import app.common.MainThread2
import com.zentezo.component.basetool.env.Environments
import com.zentezo.component.tekiapm.TekiApm
import com.zentezo.hy.basic.utils.DeviceIdUtils
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.lzlogan.Logz

/**
 * LzApm 初始化任务
 * 负责初始化 TekiApm
 */
class BootLzApmInitTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents) {

    companion object {}

    override suspend fun execute() {
        try {
            Logz.i("LzApmInitTask init")
            TekiApm.setEnableLooperCheck(false)
            // The %s format turns the integer into its plain decimal string.
            val appId = String.format("%s", 57333013)
            TekiApm.apply { 
                init(AppContextHolder.getContext(), appId, null)
                setDeviceId(DeviceIdUtils.getDeviceId())
            }
            // Flash debug mode is tied to MainThread2.isEnabled, and the following log line reads
            // the flag back to confirm it.
            Environments.setFlashDebugMode(MainThread2.isEnabled)

            Logz.i("LzApmInitTask init isFlashDebugMode = ${Environments.isFlashDebugMode()}")
        } catch (t: Throwable) {
            // 安全忽略初始化失败
        }
    }

    override fun isImmediate(): Boolean = true

    override fun getTaskName(): String = "BOOT_LZ_APM_INIT_TASK"
}
