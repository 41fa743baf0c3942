/*
 * Staggers items by index: item 3 waits 1500 ms.
 */
package com.dorvinia.tcp.proxy

import kotlinx.coroutines.delay

internal class QueryHttpRouterDelay {
    suspend operator fun invoke(indexed: IndexedValue<Any>) = delay(indexed.index * 500L)
}
