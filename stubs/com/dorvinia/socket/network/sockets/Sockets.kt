// Stand-in for the app's shaded copy of the ktor-network socket library: see
// selector/SelectorManager.kt. Only what the app calls.
package com.dorvinia.socket.network.sockets

import com.dorvinia.socket.network.selector.SelectorManager
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writeFully
import java.io.Closeable
import java.io.IOException
import java.net.SocketAddress
import java.nio.ByteBuffer
import java.nio.channels.ClosedSelectorException
import java.nio.channels.DatagramChannel
import java.nio.channels.SocketChannel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible

/** Told when the peer resets the connection while it is being read. */
fun interface IResetCallback {
    fun onReset()
}

interface AReadable {
    /** Copies what the socket receives into channel until the peer closes; a reset calls callback. */
    fun attachForReading(channel: ByteChannel, callback: IResetCallback): Job
}

interface AWritable {
    /** Sends what is written to channel until it is closed. */
    fun attachForWriting(channel: ByteChannel): Job
}

class Socket internal constructor(
    private val selector: SelectorManager,
    private val channel: SocketChannel
) : AReadable, AWritable, Closeable {

    val remoteAddress: SocketAddress get() = channel.remoteAddress
    val localAddress: SocketAddress get() = channel.localAddress
    val isClosed: Boolean get() = !channel.isOpen

    override fun attachForReading(channel: ByteChannel, callback: IResetCallback): Job = selector.launch {
        val buffer = ByteArray(8192)
        try {
            while (true) {
                val count = runInterruptible { this@Socket.channel.read(ByteBuffer.wrap(buffer)) }
                if (count < 0) break
                channel.writeFully(buffer, 0, count)
                channel.flush()
            }
            channel.close(null)
        } catch (e: IOException) {
            if (e.message?.contains("reset", ignoreCase = true) == true) {
                callback.onReset()
            }
            channel.close(e)
        } catch (e: Throwable) {
            // Cancelled with its manager: the reader learns why instead of waiting.
            channel.close(e)
            throw e
        }
    }

    override fun attachForWriting(channel: ByteChannel): Job = selector.launch {
        val buffer = ByteArray(8192)
        try {
            while (true) {
                val count = channel.readAvailable(buffer, 0, buffer.size)
                if (count < 0) break
                val data = ByteBuffer.wrap(buffer, 0, count)
                runInterruptible { while (data.hasRemaining()) this@Socket.channel.write(data) }
            }
        } catch (e: IOException) {
            channel.cancel(e)
        }
    }

    override fun close() {
        channel.close()
    }
}

/**
 * In this stub the bound datagram socket only reports its local address and closes. The public
 * ktor-network BoundDatagramSocket also sends and receives datagrams through its outgoing and
 * incoming channels.
 */
class BoundDatagramSocket internal constructor(private val channel: DatagramChannel) : Closeable {
    val localAddress: SocketAddress get() = channel.localAddress

    override fun close() {
        channel.close()
    }
}

class SocketBuilder internal constructor(private val selector: SelectorManager) {
    internal var noDelay = false

    fun tcp() = TcpSocketBuilder(selector, noDelay)
    fun udp() = UdpSocketBuilder(selector)
}

/** Turns off Nagle batching on the sockets the builder opens. */
fun SocketBuilder.tcpNoDelay(): SocketBuilder = apply { noDelay = true }

class TcpSocketBuilder internal constructor(private val selector: SelectorManager, private val noDelay: Boolean) {
    suspend fun connect(address: SocketAddress): Socket {
        if (selector.isClosed) throw ClosedSelectorException()
        val channel = SocketChannel.open()
        try {
            channel.socket().tcpNoDelay = noDelay
            runInterruptible(selector.coroutineContext) { channel.connect(address) }
        } catch (e: Throwable) {
            channel.close()
            throw e
        }
        return Socket(selector, channel)
    }
}

class UdpSocketBuilder internal constructor(private val selector: SelectorManager) {
    suspend fun bind(localAddress: SocketAddress? = null): BoundDatagramSocket {
        if (selector.isClosed) throw ClosedSelectorException()
        val channel = DatagramChannel.open()
        runInterruptible(selector.coroutineContext) { channel.bind(localAddress) }
        return BoundDatagramSocket(channel)
    }
}

fun aSocket(selector: SelectorManager): SocketBuilder = SocketBuilder(selector)
