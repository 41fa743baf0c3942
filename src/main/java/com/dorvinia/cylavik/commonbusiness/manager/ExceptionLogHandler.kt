/*
 * Gives coroutines one shared handler that logs their uncaught failures via Logz.e.
 */
package com.dorvinia.cylavik.commonbusiness.manager

import com.dorvinia.cylavik.lzlogan.Logz
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Keying it as CoroutineExceptionHandler lets launch take it directly.
 */
internal object ExceptionLogHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logz.e(exception)
    }
}
