/*
 * Forwards every value from ob3 unchanged to this collector.
 */
package com.dorvinia.tcp.proxy

import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Array<InAddress?>?>.proxyListFallbackTwo(
    ob3: Flow<Array<InAddress?>?>,
    e: Throwable?,
) {
    // Suspends until ob3 completes, and exceptions from ob3 reach the caller.
    ob3.collect { addresses ->
        emit(addresses)
    }
}
