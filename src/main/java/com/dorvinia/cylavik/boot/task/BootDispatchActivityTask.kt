/*
 * Clears account storage, registers the network listeners and then posts the dispatch-activity
 * event, in that order, so that handlers of the event run after storage is cleared and the
 * listeners are in place.
 */
package com.dorvinia.cylavik.boot.task

import app.core.AppCore
import com.dorvinia.cylavik.boot.NotifyReceiver
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.boot.event.BootDispatchActivityEvent

class BootDispatchActivityTask(vararg predecessorEvents: String) :
    BootTask(*predecessorEvents) {

    companion object {
        const val TAG = "BOOT_DISPATCH_ACTIVITY_TASK"
    }

    override suspend fun execute() {
        AppCore.clearAccountStorage()
        NotifyReceiver.registerNetListeners()
        BootDispatchActivityEvent.post()

    }

    override fun isImmediate(): Boolean {
        return true
    }

    override fun getTaskName(): String {
        return TAG
    }
}
