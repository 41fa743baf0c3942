/*
 * Boot task that initializes the engine from LiveInteractiveEngine.obtain with the application
 * context and the Dorime file path taken from FileModel. isImmediate returns true, and the
 * predecessor events given to the constructor pass straight to BootTask.
 */
package com.dorvinia.cylavik.boot.task

import app.common.AppContextHolder
import com.zentezo.hy.basic.bean.file.FileModel
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveEngine

/**
 * 初始化Dorime引擎任务
 */
class BootInitDorimeTask(vararg predecessorEvents:String) : BootTask(*predecessorEvents) {

    override fun isImmediate(): Boolean {
        return true
    }

    override fun getTaskName(): String {
        return "BOOT_INIT_DORIME_TASK"
    }

    override suspend fun execute() {
        LiveInteractiveEngine.obtain().initEngine(AppContextHolder.getContext(), FileModel.getInstance().getDorimeFilePath())
    }

    companion object
}
