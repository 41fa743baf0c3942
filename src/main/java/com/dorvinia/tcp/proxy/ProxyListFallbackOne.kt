/*
 * Forwards every value from ob2 unchanged to this collector.
 */
package com.dorvinia.tcp.proxy

import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Array<InAddress?>?>.proxyListFallbackOne(
    ob2: Flow<Array<InAddress?>?>,
    e: Throwable?,
) {
    // Suspends until ob2 completes, and exceptions from ob2 reach the caller.
    ob2.collect { addresses ->
        emit(addresses)
    }
}
