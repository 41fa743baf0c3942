/*
 * Builds log tags by putting one shared prefix before a module name, either as fixed constants or
 * at run time through tag.
 */
package com.dorvinia.socket.network.util

/**
 * 网络库日志的 tag：统一前缀加模块名
 */
object TAGUtils {
    private const val PREFIX = "ITNet."

    const val TAG_BASE = PREFIX + "BASE"
    const val TAG_ITNET = PREFIX + "ITNET"
    const val TAG_HTTP = PREFIX + "HTTP"
    const val TAG_TCP = PREFIX + "TCP"
    const val TAG_WEBSOCKET = PREFIX + "WEBSOCKET"
    const val TAG_DNS = PREFIX + "DNS"
    const val TAG_SNI = PREFIX + "SNI"
    const val TAG_CHECK = PREFIX + "CHECK"
    const val TAG_CONFIGURE = PREFIX + "CONFIGURE"
    const val TAG_SUPPORT = PREFIX + "SUPPORT"

    /**
     * A null name gives the prefix followed by "null", since Kotlin string concatenation renders
     * null that way.
     */
    @JvmStatic
    fun tag(name: String?): String = PREFIX + name
}
