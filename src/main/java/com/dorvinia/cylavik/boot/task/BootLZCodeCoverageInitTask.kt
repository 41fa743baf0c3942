/*
 * Non-immediate boot task whose execute() does nothing; its predecessor events are passed straight
 * to BootTask.
 */
package com.dorvinia.cylavik.boot.task

import com.dorvinia.cylavik.boot.core.BootTask

/**
 * lz 覆盖率效验初始化
 */
class BootLZCodeCoverageInitTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents) {

    companion object {}

    override suspend fun execute() {
    }

    override fun isImmediate(): Boolean = false

    override fun getTaskName(): String = "BootLZCodeCoverageInitTask"
}
