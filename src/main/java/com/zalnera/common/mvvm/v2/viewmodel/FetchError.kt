/*
 * Passes a ResponseThrowable to an optional error callback on the main dispatcher, and
 * fetchErrorBlock handles the null check and the call.
 */
package com.zalnera.common.mvvm.v2.viewmodel

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.fetchError(
    error: (suspend CoroutineScope.(ResponseThrowable) -> Unit)?,
    throwable: ResponseThrowable
) {
    MethodTracer.enter(87657)
    // Waits for the callback to finish before the exit trace.
    withContext(Dispatchers.Main) {
        fetchErrorBlock(error, throwable)
    }
    MethodTracer.exit(87657)
}
