/*
 * A coroutine exception handler for the upgrade download scope that prints the stack traces of
 * uncaught exceptions instead of passing them to the thread's default handler.
 */
package com.zentezo.hy.common.component.upgradeDialog.manager

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
