/*
 * Initializes the push SDK from app configuration, after the predecessor events given by the
 * caller.
 */
package com.dorvinia.cylavik.boot.task

import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.sdk.LZPushManager

/**
 * push 初始化任务
 */
class BootPushSdkTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents) {

    companion object {}

    override suspend fun execute() {
        // Failures are caught and dropped without logging.
        runCatching {
            LZPushManager.getInstance().initPushSdkFromAppConfig()
        }
    }

    /**
     * The flag is read from LZPushManager on each call, not fixed when the task is built.
     */
    override fun isImmediate(): Boolean = LZPushManager.getInstance().isLaunchInMainThread

    override fun getTaskName(): String = "BootPushSdkTask"
}
