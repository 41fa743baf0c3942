/*
 * Boot task whose execute calls initHYChatTask on the social module's IM service, reached through
 * ModuleServiceUtil. isImmediate returns false, and the constructor's predecessor events are
 * passed on to BootTask.
 */
package com.dorvinia.cylavik.boot.task

import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.boot.core.BootTask

class BootInitHYChatTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents){

    override fun isImmediate(): Boolean {
        return false
    }

    override fun getTaskName(): String {
        return "BootInitHYChatTask"
    }

    override suspend fun execute() {
        ModuleServiceUtil.SocialService.socialModuleIMService.initHYChatTask()
    }

    companion object
}
