/*
 * Opens UDP bound sockets and TCP connections on one shared selector, and lets at most
 * maxConnections bind or connect calls run at once. Each permit is released in finally once the
 * call returns or fails, so open sockets never count against the limit.
 */
package com.dorvinia.cylavik.itnet.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.socket.network.selector.SelectorManager
import com.dorvinia.socket.network.sockets.BoundDatagramSocket
import com.dorvinia.socket.network.sockets.Socket
import com.dorvinia.socket.network.sockets.aSocket
import com.dorvinia.socket.network.sockets.tcpNoDelay
import kotlinx.coroutines.sync.Semaphore
import java.net.InetSocketAddress

/**
 * 创建 socket，并用信号量限制同时进行的 bind/connect 数量
 */
class ASocketFactory(private val selector : SelectorManager, maxConnections: Int) {

    /**
     * kotlinx Semaphore rejects a maxConnections below 1 with IllegalArgumentException.
     */
    private val semaphore = Semaphore(maxConnections)

    suspend fun bind() : BoundDatagramSocket {
        MethodTracer.j(7258)
        // acquire stays outside try, so a cancelled wait never releases a permit it did not get.
        semaphore.acquire()
        try {
            return aSocket(selector).udp().bind()
        } finally {
            semaphore.release()
            MethodTracer.m(7258)
        }
    }

    public suspend fun connect(address: InetSocketAddress) : Socket {
        MethodTracer.j(7259)
        semaphore.acquire()
        try {
            return aSocket(selector).tcpNoDelay().tcp().connect(address)
        } finally {
            semaphore.release()
             MethodTracer.m(7259)
        }
    }
}
