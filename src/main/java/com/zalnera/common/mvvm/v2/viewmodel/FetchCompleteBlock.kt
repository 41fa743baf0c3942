/*
 * Invokes the completion callback in the current coroutine scope, and skips it when null, so only
 * the tracer calls run.
 */
package com.zalnera.common.mvvm.v2.viewmodel

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchCompleteBlock(complete: (suspend CoroutineScope.() -> Unit)?) {
    MethodTracer.enter(82594)
    complete?.let {
        it.invoke(this)
    }
    MethodTracer.exit(82594)
}
