package com.zentezo.seal.utils

/**
 * Holds the proxy hosts of the current environment (from SealWebConfig) for the game SDK's
 * requests. SealManager replaces the list on every init; an empty list means no proxy.
 */
object ProxyUtils {

    @Volatile
    private var proxyList: List<String> = emptyList()

    fun setProxyList(list: List<String>) {
        // A copy, so later changes to the config's list do not leak in.
        proxyList = list.toList()
    }
}
