/*
 * Builds a cold flow that passes on only those source addresses that filterAddr accepts against
 * the shared router address set.
 */
package com.dorvinia.tcp.proxy

import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress

import java.util.concurrent.ConcurrentSkipListSet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private fun ProxyManager.filterTcpRouter(
    source: Flow<InAddress?>,
    routerAddrSet: ConcurrentSkipListSet<InAddress>,
): Flow<InAddress?> = flow {
    // Null entries are dropped before filterAddr runs, and accepted addresses keep their source
    // order.
    source.collect { inAddress ->
        if (inAddress != null && filterAddr(inAddress, 2, routerAddrSet)) emit(inAddress)
    }
}
