/*
 * Awaits the deferred value for success; any Throwable, converted by
 * ResponseThrowable.handlerException, goes to error instead.
 */
package com.zalnera.common.mvvm.v2.viewmodel

import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

suspend inline fun CoroutineScope.actionBlock(
    crossinline success: suspend CoroutineScope.(Any?) -> Unit,
    block: Deferred<Any?>,
    crossinline error: suspend CoroutineScope.(error: ResponseThrowable) -> Unit,
    crossinline complete: suspend CoroutineScope.() -> Unit
) {
    try {
        success(block.await())
    } catch (e: Throwable) {
        // Also catches cancellation, which surfaces as a Throwable from await.
        error(ResponseThrowable.handlerException(e))
    } finally {
        // Runs after either path, even if that path throws.
        complete()
    }
}
