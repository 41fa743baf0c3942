package com.dorvinia.cylavik.itnet.services.stn

import com.dorvinia.socket.network.task.INetHook

/**
 * The timeout state of the long link's tasks: tasks that time out on a bad network move it from
 * normal; a network change starts it from normal again.
 */
class DynamicTimeout(private val mNetHook: INetHook) {
    var status = STATUS_NORMAL
        private set

    fun resetStatus() {
        status = STATUS_NORMAL
    }

    companion object {
        const val STATUS_NORMAL = 0
    }
}
