/*
 * Calls the error callback, when present, with this scope as receiver and the throwable as
 * argument, staying on the caller's dispatcher.
 */
package com.zalnera.common.mvvm.v2.viewmodel

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchErrorBlock(
    error: (suspend CoroutineScope.(ResponseThrowable) -> Unit)?,
    throwable: ResponseThrowable
) {
    MethodTracer.enter(90734)
    error?.let {
        it.invoke(this, throwable)
    }
    MethodTracer.exit(90734)
}
