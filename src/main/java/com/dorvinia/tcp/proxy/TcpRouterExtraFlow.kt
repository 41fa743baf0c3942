/*
 * Emits a single value, the array returned by extraTcpRouter on the given InAddrHost, with no
 * filtering or caching.
 */
package com.dorvinia.tcp.proxy

import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddrHost
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Array<InAddress?>?>.tcpRouterExtra(
    tcpRouter: InAddrHost,
    e: Throwable?,
) {
    // 注意这里使用的是 extraTcpRouter
    emit(tcpRouter.extraTcpRouter())
}
