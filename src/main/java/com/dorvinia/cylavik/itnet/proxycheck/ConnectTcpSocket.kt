/*
 * A suspending extension that builds an InetSocketAddress from an InAddress's addr and port,
 * passes it to NetContext to connect, and returns that call's untyped result.
 */
package com.dorvinia.cylavik.itnet.proxycheck

import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import com.dorvinia.cylavik.itnet.util.NetContext

import java.net.InetSocketAddress

suspend fun InAddress.connectTcpSocket(): Any? {
    val inetSocketAddress = InetSocketAddress(addr, port)
    return NetContext.connectTcpSocket(inetSocketAddress)
}
