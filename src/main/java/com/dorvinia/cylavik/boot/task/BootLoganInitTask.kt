/*
 * Non-immediate boot task that initialises logging with the application context through a new
 * LogInitializer, with no error handling of its own.
 */
package com.dorvinia.cylavik.boot.task

import app.common.AppContextHolder
import com.dorvinia.cylavik.boot.core.BootTask
import startup.logging.LogInitializer

/**
 * Logger 初始化任务
 * 负责初始化 Logan 日志
 */
class BootLoganInitTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents) {

    companion object {}

    override suspend fun execute() {
        LogInitializer().initialize(AppContextHolder.getContext())
    }

    override fun isImmediate(): Boolean = false

    override fun getTaskName(): String = "BOOT_LOGAN_INIT_TASK"
}
