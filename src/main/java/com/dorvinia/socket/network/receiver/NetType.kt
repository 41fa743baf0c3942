package com.dorvinia.socket.network.receiver

/**
 * The kind of network that became available.
 */
enum class NetType {
    WIFI,
    MOBILE,
    ETHERNET,
    OTHER
}
