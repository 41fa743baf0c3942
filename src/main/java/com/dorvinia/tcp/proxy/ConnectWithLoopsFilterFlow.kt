package com.dorvinia.tcp.proxy

import com.dorvinia.cylavik.itnet.proxycheck.Connection
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import java.util.concurrent.ConcurrentSkipListSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

// Passes on only the connections accepted by ProxyManager.onConnFinish
class ConnectWithLoopsFilterFlow constructor(
    private val upstream: Flow<Connection>,
    private val manager: ProxyManager,
    private val proxyAddrSet: ConcurrentSkipListSet<InAddress>
) : Flow<Connection> by upstream.filter({ manager.onConnFinish(it, proxyAddrSet) })
