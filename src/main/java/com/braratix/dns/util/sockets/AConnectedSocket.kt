package com.braratix.dns.util.sockets

import com.dorvinia.socket.network.sockets.AWritable
import java.net.SocketAddress

/**
 * Base interface for connected sockets.
 */
interface AConnectedSocket : AWritable {
    /**
     * Returns a remote address of this socket.
     */
    fun getRemoteAddress(): SocketAddress
}
