/*
 * Coroutine exception handler that only logs an uncaught exception, with its stack trace, as a
 * proxy-test warning; the caller chooses which context key it is registered under.
 */
package com.dorvinia.cylavik.itnet.service

import com.dorvinia.socket.network.util.NetUtil

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class ProxyTestExceptionHandler constructor(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key) , CoroutineExceptionHandler
{
    override fun handleException(context: CoroutineContext, exception: Throwable)
    {
        with(NetUtil) {
            logger.warn("startProxyTestException:", exception)
        }
    }
}
