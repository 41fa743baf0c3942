/*
 * Reorders the HTTP host list after a failure so the host at the okHost position comes first, then
 * stores the list. It emits nothing.
 */
package com.dorvinia.tcp.proxy

import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import com.dorvinia.cylavik.itnet.util.ITHttpUtils

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Array<InAddress?>?>.handleHttpRouterError(
    okHost: AtomicInteger,
    bak: Boolean,
    hosts: Array<String>,
    e: Throwable?,
) {
    val index = okHost.get()
    // Rotation happens only for the backup list and only when the index is strictly between the
    // first and last positions.
    if (bak && index > 0 && index < hosts.size - 1) {
        // Holds a copy because hosts is overwritten in place below.
        val transfer = arrayOfNulls<String>(hosts.size)
        System.arraycopy(hosts, 0, transfer, 0, hosts.size)
        // Example: with [a,b,c,d] and index 1, these two copies give [b,c,d,a].
        System.arraycopy(transfer, index, hosts, 0, hosts.size - index)
        System.arraycopy(transfer, 0, hosts, hosts.size - index, index)
        ITHttpUtils.saveBakHttpCache(hosts)
    }
}
