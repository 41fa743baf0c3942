package com.zentezo.walrus.monitor.common

/**
 * The monitor's own log lines (timers, recorders, caches), all under the tag "WalrusMonitor" in
 * the shared walrus log. Nothing is written while enabled is false.
 */
object WalrusLogger {

    @JvmField
    var enabled = true

    fun log(message: String) {
        if (enabled) {
            com.zentezo.walrus.common.utils.WalrusLogger.logInfo("WalrusMonitor", message)
        }
    }

    fun warn(message: String) {
        if (enabled) {
            com.zentezo.walrus.common.utils.WalrusLogger.logWarn("WalrusMonitor", message)
        }
    }
}
