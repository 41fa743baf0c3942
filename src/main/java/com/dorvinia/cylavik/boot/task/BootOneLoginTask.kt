/*
 * Boot task gated on BOOT_START that initialises the OneLogin authorisation SDK with the app
 * context. SDK logging is enabled only when MainThread2.isEnabled is true, and init errors are
 * swallowed.
 */
package com.dorvinia.cylavik.boot.task

import app.common.AppContextHolder
import app.common.MainThread2
import com.geetest.onelogin.OneLoginHelper
import com.zentezo.hy.common.manager.ServerConfigManager
import com.dorvinia.cylavik.boot.core.BootTask

class BootOneLoginTask : BootTask("BOOT_START") {

    companion object {}

    override suspend fun execute() {
        try {
            OneLoginHelper.with()
                .init(AppContextHolder.getContext()) //初始化授权SDK
                .setLogEnable(MainThread2.isEnabled) //设置是否调试模式可选 可以在授权和登录过程中，输出打印日志信息 在logcat中查看
        } catch (th: Throwable) {
            // 忽略异常
        }
    }

    /**
     * The task runs only if ServerConfigManager reports isSwitchOn as true at the moment canRun()
     * is checked.
     */
    override fun canRun(): Boolean = ServerConfigManager.getInstance().isSwitchOn

    override fun isImmediate(): Boolean = false

    override fun getTaskName(): String = "BootOneLoginTask"
}
