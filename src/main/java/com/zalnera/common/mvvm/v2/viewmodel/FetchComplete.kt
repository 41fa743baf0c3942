/*
 * Runs an optional completion callback on the main dispatcher, and fetchCompleteBlock handles the
 * null check and the call.
 */
package com.zalnera.common.mvvm.v2.viewmodel

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.fetchComplete(complete: (suspend CoroutineScope.() -> Unit)?) {
    MethodTracer.enter(90891)
    // Suspends until the callback returns.
    withContext(Dispatchers.Main) {
        fetchCompleteBlock(complete)
    }
    MethodTracer.exit(90891)
}
