package com.braratix.dns.wheel

/**
 * A timer that runs its task again and again until stopped.
 */
interface ITimer {
    fun isActive(): Boolean
    fun start()
    fun stop()
}
