/*
 * Coroutine handler that logs every uncaught exception from coroutines it is attached to through
 * Logz.e.
 */
package com.zalnera.common.widget

import com.dorvinia.cylavik.lzlogan.Logz
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Callers pass CoroutineExceptionHandler.Key so coroutines find this element as their handler.
 */
class LogExceptionHandler(key:CoroutineExceptionHandler.Key):AbstractCoroutineContextElement(key),CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logz.e(exception)
    }
}
