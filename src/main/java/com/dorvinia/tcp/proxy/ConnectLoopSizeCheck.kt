/*
 * Predicate that holds while fewer than 12 addresses are collected; ignores its argument.
 */
package com.dorvinia.tcp.proxy

import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress

internal class ConnectLoopSizeCheck (private val proxyAddrSet: MutableSet<InAddress>) {
    suspend operator fun invoke(proxies: InAddress) = proxyAddrSet.size < 12
}
