/*
 * Exposes a cold flow that resolves one HTTP host per collection and emits the resulting address
 * array once. Each collection bumps the shared okHost counter first, then resolves through
 * parse2AppDns and logs the result.
 */
package com.dorvinia.tcp.proxy

import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import com.dorvinia.socket.network.util.NetUtil

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private fun ProxyManager.httpRouterFlow(
    okHost: AtomicInteger,
    bak: Boolean,
    host: String,
): Flow<Array<InAddress>> = flow {
    // Counting happens before resolution, so an attempt whose lookup throws is still counted; the
    // retry handler reads this value as an index.
    okHost.incrementAndGet()
    val address = parse2AppDns(host, mReport, bak, false)
    NetUtil.info(
        NetUtil.logger, TAG + " the http hc address is " + address.joinToString() + ",the size is " + address.size
                + ",the host is " + host
    )
    emit(address)
}
