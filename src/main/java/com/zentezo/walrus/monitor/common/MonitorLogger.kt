/*
 * Sends debug and warning text to WalrusLogger, always under the tag WalrusMonitor.
 */
package com.zentezo.walrus.monitor.common

object MonitorLogger {

    @JvmField
    var enabled = true

    fun debug(log: String) {
        com.zentezo.walrus.common.utils.WalrusLogger.logDebug(
            "WalrusMonitor",
            log
        )
    }

    fun warn(log: String) {
        com.zentezo.walrus.common.utils.WalrusLogger.logWarn(
            "WalrusMonitor",
            log
        )
    }

}
