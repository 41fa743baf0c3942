/*
 * Acts as a process-wide coroutine scope for socket work and builds TCP and UDP sockets through
 * two socket factories, each backed by its own selector manager. A connect or bind first goes to
 * the primary factory. Only when that throws ClosedSelectorException is it retried once on the
 * backup. Extension functions bridge readable and writable sockets to ktor byte channels, and the
 * read side asks NetSource to restart the connection on reset.
 */
package com.dorvinia.cylavik.itnet.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.itnet.services.stn.NetSource
import com.dorvinia.socket.network.selector.ActorSelectorManager
import com.dorvinia.socket.network.sockets.AReadable
import com.dorvinia.socket.network.sockets.AWritable
import com.dorvinia.socket.network.sockets.BoundDatagramSocket
import com.dorvinia.socket.network.sockets.IResetCallback
import com.dorvinia.socket.network.sockets.Socket
import com.zentezo.component.itnet.base.utils.LogUtils
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.TAGUtils

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel

import java.net.InetSocketAddress
import java.nio.channels.ClosedSelectorException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.SupervisorJob

object NetContext : CoroutineScope {
    /**
     * 全局的协程异常捕捉
     */
    @ExperimentalCoroutinesApi
    @ObsoleteCoroutinesApi
    private val mCoHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        // Runs for uncaught exceptions of coroutines in this scope and only logs them, so such a
        // failure does not crash the process.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            MethodTracer.j(8649)
            NetUtil.warn(NetUtil.logger, "CoroutineException:", exception)
            MethodTracer.m(8649)
        }
    }

    /**
     * SupervisorJob keeps one failing child from cancelling the scope or its siblings. mCoHandler
     * must stay declared above this line, because object properties initialise in textual order.
     */
    @ExperimentalCoroutinesApi
    @ObsoleteCoroutinesApi
    override val coroutineContext: CoroutineContext = SupervisorJob() + mCoHandler

    @ExperimentalCoroutinesApi
    @ObsoleteCoroutinesApi
    private val selectorManager: ActorSelectorManager by lazy {
        // The lazy value is forced at once by the factory initialiser below, so both selector
        // managers are created when NetContext is first used, and both run on this scope's
        // context.
        ActorSelectorManager(coroutineContext)
    }

    @ObsoleteCoroutinesApi
    private val factory = ASocketFactory(
        selectorManager,
        30
    )

    /**
     * A separate selector, so a closed primary selector does not stop the fallback path.
     */
    @ExperimentalCoroutinesApi
    @ObsoleteCoroutinesApi
    private val selectorManagerBackUp: ActorSelectorManager by lazy {
        ActorSelectorManager(coroutineContext)
    }

    @ObsoleteCoroutinesApi
    private val factoryBackUp = ASocketFactory(
        selectorManagerBackUp,
        30
    )

    /**
     * 使用默认的SocketBuilder 远程连接SocketAddress地址
     * @param address InetSocketAddress
     * @return Socket
     */
    @ObsoleteCoroutinesApi
    suspend fun connectTcpSocket(address: InetSocketAddress): Socket {
        // Any other error, or a failure on the backup factory, propagates to the caller, and there
        // is no second retry.
        MethodTracer.j(21503)
        val socket = try {
            factory.connect(address)//可能抛出ClosedSelectorException
        } catch (error: ClosedSelectorException) {
            NetUtil.warn(NetUtil.logger, "connectTcpSocket error", error)
            factoryBackUp.connect(address)
        }
        MethodTracer.m(21503)
        return socket
    }

    @ObsoleteCoroutinesApi
    suspend fun createUdpSocket():BoundDatagramSocket{
        // Same fallback rule as connectTcpSocket: only ClosedSelectorException switches to the
        // backup factory.
        MethodTracer.j(21504)
        val socket = try {
            factory.bind()//可能抛出ClosedSelectorException
        } catch (error: ClosedSelectorException) {
            NetUtil.warn(NetUtil.logger, "createUdpSocket error", error)
            factoryBackUp.bind()
        }
        MethodTracer.m(21504)
        return socket
    }

    /**
     * 赋值读 通道
     * @receiver AReadable
     * @return ByteReadChannel
     */
    @ExperimentalCoroutinesApi
    fun AReadable.openReadChannel(): ByteReadChannel {
        // autoFlush is off, so whatever the socket writes into this channel reaches the reader
        // only when it is flushed. When a reset is signalled, the callback logs it and calls
        // startReset, which does nothing if netCoreCallback is null.
        MethodTracer.j(21505)
        val channel = ByteChannel(false)
        attachForReading(channel,object : IResetCallback{
            override fun onReset() {
                MethodTracer.j(13723)
                LogUtils.info("${TAGUtils.TAG_BASE}", "attachForReading onReset()~")
                //服务器要求网络重新尝试连接
                NetSource.netCoreCallback?.startReset()
                MethodTracer.m(13723)
            }
        })
        MethodTracer.m(21505)
        return channel
    }

    @ExperimentalCoroutinesApi
    fun AWritable.openWriteChannel(autoFlush: Boolean = false): ByteWriteChannel {
        MethodTracer.j(21507)
        val channel = ByteChannel(autoFlush)
        attachForWriting(channel)
        MethodTracer.m(21507)
        return channel
    }

}
