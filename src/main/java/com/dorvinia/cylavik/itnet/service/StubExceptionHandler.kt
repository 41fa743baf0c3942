/*
 * Coroutine exception handler tied to one ITNetSvcStub that logs only the exception's message at
 * info level; an exception with a null message leaves no log entry, and no stack trace is ever
 * logged.
 */
package com.dorvinia.cylavik.itnet.service

import com.dorvinia.socket.network.util.NetUtil

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class StubExceptionHandler constructor(key: CoroutineContext.Key<*>, private val stub: ITNetSvcStub) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler
{
    override fun handleException(context: CoroutineContext, exception: Throwable)
    {
        val message = exception.message
        if (message != null)
        {
            with(NetUtil) {
                logger.info(message)
            }
        }
    }

}
