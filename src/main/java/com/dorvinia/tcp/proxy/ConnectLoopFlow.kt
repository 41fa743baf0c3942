/*
 * Wraps one ProxyManager.connProxy call for an indexed address in a single-value flow.
 */
package com.dorvinia.tcp.proxy

import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import kotlinx.coroutines.flow.flow

internal class ConnectLoopFlow(
    private val manager: ProxyManager,
    private val loop: Int
) {
    /**
     * The flow builder is cold, so connProxy runs only when the result is collected.
     */
    suspend operator fun invoke(indexed: IndexedValue<InAddress>) = flow {
        emit(manager.connProxy(loop, indexed.value))
    }
}
