/*
 * Writes the proxy array to disk through NetSource.tcpRouter, then re-emits the same addresses as
 * a flow.
 */
package com.dorvinia.tcp.proxy

import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import com.dorvinia.cylavik.itnet.services.stn.NetSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

internal class ConnectLoopSaveProxies {
    suspend operator fun invoke(proxies: Array<InAddress>): Flow<InAddress> {
        // The save finishes before the flow is built.
        NetSource.tcpRouter.saveDiskProxyList(proxies)
        return proxies.asFlow()
    }
}
