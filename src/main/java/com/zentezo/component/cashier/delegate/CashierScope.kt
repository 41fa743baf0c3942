/*
 * Provides a coroutine scope on the IO dispatcher whose uncaught exceptions are passed to logE.
 */
package com.zentezo.component.cashier.delegate

import com.zentezo.component.cashier.utils.logE
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

internal object CashierScope : CoroutineScope {
    /**
     * The getter builds a new SupervisorJob on every access, so each coroutine launched here gets
     * its own parent job and there is no single job that cancels them all.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + SupervisorJob() + handler

    private val handler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                logE(exception)
            }
        }
}
