/*
 * A Serializable key for proxy connect results; being a data class, it compares all five fields,
 * so keys that differ only in ver are distinct.
 */
package com.dorvinia.cylavik.itnet.proxycheck

import com.dorvinia.cylavik.itnet.services.coreservices.connpool.ITNetRecord

import java.io.Serializable

data class ProxyConnectKey(
        val host: String?,
        val port: Int = 0,
        val type: Int = 0,
        val hostName: String?,
        val ver: Int = ITNetRecord.HEADER_VER.toInt()
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1
    }
}
