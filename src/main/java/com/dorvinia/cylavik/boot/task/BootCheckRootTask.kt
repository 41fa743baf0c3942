/*
 * Checks at boot whether the device is rooted and, if so, shows a long toast with a warning
 * through the app context. Any exception from the check or the toast is caught and logged instead
 * of being thrown from execute.
 */
package com.dorvinia.cylavik.boot.task

import app.common.AppContextHolder
import app.launch.RootDetector
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.lzlogan.Logz
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.util.NetworkErrorUtils

class BootCheckRootTask(vararg predecessorEvents: String) :
    BootTask(*predecessorEvents) {

    companion object {
        const val TAG = "BOOT_CHECK_ROOT_TASK"
    }

    override suspend fun execute() {
        try {
            val rootCheckResult = RootDetector.isRoot()
            Logz.tag("PrivateDataTask").i("rootCheck result: $rootCheckResult")
            if (rootCheckResult) {
                // Toasts must be shown on the main thread, and Main.immediate skips a second
                // dispatch when the caller is already on it.
                withContext(Dispatchers.Main.immediate) {
                    NetworkErrorUtils.showLongToastMessage(
                        AppContextHolder.getContext(),
                        "当前手机已经root，存在安全风险"
                    )
                }
            }
        } catch (e: Exception) {
            Logz.e(e)
        }
    }

    override fun isImmediate(): Boolean {
        return false
    }

    override fun getTaskName(): String {
        return TAG
    }
}
