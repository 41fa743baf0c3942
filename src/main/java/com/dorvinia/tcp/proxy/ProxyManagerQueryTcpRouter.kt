/*
 * Queries one indexed address as a single-item flow: it builds a proxy channel to the address,
 * passes it to onSaveDnsResult, emits that result and then closes the connection.
 */
package com.dorvinia.tcp.proxy

import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal  fun ProxyManager.queryTcpRouter(item: IndexedValue<InAddress>): Flow<Array<InAddress>> =
    flow {
        val target = item.value

        // A failure while building the channel or in the map step is caught, and EMPTY_ADDR is
        // emitted instead.
        emit(buildChannelAndGetProxy(1, target))
    }.map { connection ->
        onSaveDnsResult(connection, item.value).also { connection.close() }

    }.catch { throwable ->
        emit(InAddress.EMPTY_ADDR)
    }
