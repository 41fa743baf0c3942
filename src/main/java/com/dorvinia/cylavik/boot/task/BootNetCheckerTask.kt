/*
 * A boot task that is not immediate; when executed it waits two seconds without blocking, then
 * asks the NetChecker singleton to run its check.
 */
package com.dorvinia.cylavik.boot.task

import com.dorvinia.cylavik.boot.core.BootTask
import netcheck.NetChecker
import kotlinx.coroutines.delay

class BootNetCheckerTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents) {
    companion object {
        const val TAG = "BootNetCheckerTask"
    }

    override fun getTaskName(): String = TAG

    override fun isImmediate(): Boolean = false

    override suspend fun execute() {
        // give the network a moment to settle before checking it
        delay(2000)
        NetChecker.getInstance().check()
    }
}
