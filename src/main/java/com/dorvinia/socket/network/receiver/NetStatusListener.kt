package com.dorvinia.socket.network.receiver

/**
 * Told when the device's network comes up (with its kind) or goes away.
 */
interface NetStatusListener {
    fun onAvailable(type: NetType)

    fun onLost()
}
