/*
 * Provides a shared coroutine scope and binds UDP sockets through a primary or a backup socket
 * factory. Each factory has its own selector manager running on that scope. A SupervisorJob keeps
 * one failing child from cancelling the rest, and the handler only logs uncaught exceptions.
 * createUdpSocket switches to the backup factory only when the primary selector is closed.
 */
package com.braratix.dns.util.udp

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.socket.network.selector.ActorSelectorManager
import com.dorvinia.cylavik.itnet.util.ASocketFactory
import com.dorvinia.socket.network.sockets.BoundDatagramSocket
import com.dorvinia.socket.network.util.NetUtil

import java.nio.channels.ClosedSelectorException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

object NetContext : CoroutineScope {

    private val mCoHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            MethodTracer.enter(50853)
            NetUtil.warn(NetUtil.logger, "CoroutineException:", exception)
            MethodTracer.exit(50853)
        }
    }

    /**
     * Declared before the selector managers, whose lazy initializers read it while the object is
     * being initialized.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + mCoHandler

    private val selectorManagerLazy = lazy {
        ActorSelectorManager(coroutineContext)
    }
    private val selectorManager by selectorManagerLazy

    /**
     * Reading selectorManager here runs its lazy initializer at once, so both managers exist as
     * soon as NetContext is first used.
     */
    private val factory = ASocketFactory(selectorManager, 30)


    private val selectorManagerBackUpLazy = lazy {
        ActorSelectorManager(coroutineContext)
    }

    private val selectorManagerBackUp by selectorManagerBackUpLazy

    private val factoryBackUp = ASocketFactory(selectorManagerBackUp, 30)


    suspend fun createUdpSocket(): BoundDatagramSocket {
        MethodTracer.enter(51234)
        val socket = try {
            factory.bind()
        } catch (e: ClosedSelectorException) {
            // Fall back to the second selector when the first one has been closed
            NetUtil.warn(NetUtil.logger, "createUdpSocket error", e)
            // Other exceptions from the first bind, and any failure of this one, reach the caller.
            factoryBackUp.bind()
        }
        MethodTracer.exit(51234)
        return socket
    }

}
