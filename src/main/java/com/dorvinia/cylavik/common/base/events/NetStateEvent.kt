package com.dorvinia.cylavik.common.base.events

/**
 * Posted on the EventBus when the network becomes available or is lost.
 */
class NetStateEvent(private val available: Boolean) {
    fun isAvailable(): Boolean = available
}
