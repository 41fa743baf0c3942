package com.zentezo.walrus.monitor.common

/**
 * Called by TimeObserverManager each time the interval it was added with has passed; the argument
 * is that interval in milliseconds.
 */
interface WalrusMonitorTimeObserver {
    fun onCallback(time: Long)
}
