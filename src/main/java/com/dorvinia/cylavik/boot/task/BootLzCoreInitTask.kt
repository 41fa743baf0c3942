/*
 * Immediate boot task gated on BOOT_BLOCK that creates the AppCore instance; with no try/catch,
 * any failure from createInstance propagates out of execute().
 */
package com.dorvinia.cylavik.boot.task

import app.core.AppCore
import com.dorvinia.cylavik.boot.core.BootTask

/**
 * Lz Core 初始化任务
 * 负责初始化核心应用组件
 */
class BootLzCoreInitTask : BootTask("BOOT_BLOCK") {

    companion object {}

    override suspend fun execute() {
        AppCore.createInstance()
    }

    override fun isImmediate(): Boolean = true

    override fun getTaskName(): String = "BootLzCoreInitTask"
}
