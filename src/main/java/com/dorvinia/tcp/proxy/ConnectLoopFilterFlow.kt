package com.dorvinia.tcp.proxy

import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

// Passes on only the addresses accepted by ProxyManager.filterAddr
class ConnectLoopFilterFlow constructor(
    private val upstream: Flow<InAddress>,
    private val manager: ProxyManager,
    private val proxyAddrSet: MutableSet<InAddress>
) : Flow<InAddress> by upstream.filter({ manager.filterAddr(it, 1, proxyAddrSet) })
