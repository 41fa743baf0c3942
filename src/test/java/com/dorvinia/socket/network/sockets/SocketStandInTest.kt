package com.dorvinia.socket.network.sockets

import com.dorvinia.socket.network.selector.ActorSelectorManager
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.readByteArray
import io.ktor.utils.io.writeFully
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The long link's socket stand-in carries bytes both ways, and a reset by the peer while the
 * socket is read calls the reset callback.
 */
class SocketStandInTest {
    private val selector = ActorSelectorManager(Dispatchers.IO)

    @After
    fun closeSelector() {
        selector.close()
    }

    @Test
    fun bytesSentComeBackFromAnEchoPeer() = runBlocking {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            thread {
                server.accept().use { peer ->
                    val bytes = ByteArray(3)
                    var read = 0
                    while (read < 3) read += peer.getInputStream().read(bytes, read, 3 - read)
                    peer.getOutputStream().write(bytes)
                }
            }
            val socket = aSocket(selector).tcpNoDelay().tcp().connect(InetSocketAddress(server.inetAddress, server.localPort))
            val toPeer = ByteChannel(false)
            socket.attachForWriting(toPeer)
            val fromPeer = ByteChannel(false)
            socket.attachForReading(fromPeer) {}

            toPeer.writeFully(byteArrayOf(1, 2, 3))
            toPeer.flush()
            val echoed = withTimeout(5_000) { fromPeer.readByteArray(3) }
            socket.close()

            assertArrayEquals(byteArrayOf(1, 2, 3), echoed)
        }
    }

    @Test
    fun aResetByThePeerCallsTheResetCallback() = runBlocking {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            thread {
                // Linger 0 makes close send a reset instead of an orderly end.
                server.accept().apply { setSoLinger(true, 0) }.close()
            }
            val socket = aSocket(selector).tcp().connect(InetSocketAddress(server.inetAddress, server.localPort))
            val reset = CountDownLatch(1)
            socket.attachForReading(ByteChannel(false)) { reset.countDown() }

            assertTrue(reset.await(5, TimeUnit.SECONDS))
            socket.close()
        }
    }
}
