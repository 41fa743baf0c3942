package com.braratix.dns.util.sockets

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
