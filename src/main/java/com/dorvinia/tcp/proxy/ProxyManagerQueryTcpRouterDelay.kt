/*
 * Staggers routing by position: each address waits its index times 300 ms, so index 2 waits 600
 * ms.
 */
package com.dorvinia.tcp.proxy

import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import kotlinx.coroutines.delay

private suspend fun routeDelay(item: IndexedValue<InAddress>) {
    delay(item.index * 300L)
}
