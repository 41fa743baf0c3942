package com.dorvinia.cylavik.itnet.model

/**
 * Which routes the long link may take to find its access point. The defaults are not given in
 * the tree: a fresh one has every route off until the config (or the debug setting) turns it on.
 */
class NetTypeConf {
    @JvmField
    var tcpRouter: Boolean = false

    @JvmField
    var httpRouter: Boolean = false

    @JvmField
    var httpBakRouter: Boolean = false

    override fun toString(): String =
        "NetTypeConf(tcpRouter=$tcpRouter, httpRouter=$httpRouter, httpBakRouter=$httpBakRouter)"
}
