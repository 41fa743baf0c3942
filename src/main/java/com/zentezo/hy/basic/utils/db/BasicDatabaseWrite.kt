/*
 * Runs a blocking block on DatabaseDispatcher, suspending the caller until it returns its result
 * or throws.
 */
package com.zentezo.hy.basic.utils.db

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import kotlinx.coroutines.withContext

/**
 * 描述：用于在数据库调度程序上执行与数据库相关的操作
 * */
suspend inline fun <T> withDbWrite(crossinline block: () -> T): T {
    MethodTracer.i(47745)
    val obj = withContext(DatabaseDispatcher) {
        block()
    }
    MethodTracer.o(47745)
    return obj
}
