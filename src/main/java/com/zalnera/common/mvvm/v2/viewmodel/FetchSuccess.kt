/*
 * Hands fetched data to a required success callback on the main dispatcher, suspending the caller
 * until it finishes.
 */
package com.zalnera.common.mvvm.v2.viewmodel

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun <T> CoroutineScope.fetchSuccess(
    success: (suspend CoroutineScope.(T) -> Unit),
    data: T
) {
    MethodTracer.enter(80339)
    withContext(Dispatchers.Main) {
        //切换到主线程进行数据填充
        success(data)
    }
    MethodTracer.exit(80339)
}
