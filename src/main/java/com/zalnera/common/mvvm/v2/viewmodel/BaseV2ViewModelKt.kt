/*
 * Runs remote calls and background work in coroutines and hands their results, failures and
 * completion to optional callbacks on the main dispatcher. idlHandler launches in the caller's
 * scope and sends the response or the wrapped error through the helper functions, then calls the
 * completion helper in finally. fetchData follows the same pattern in the view model's scope, with
 * its work moved to the IO dispatcher.
 */
package com.zalnera.common.mvvm.v2.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * idl返回处理
 * @param coroutineScope 协程作用域
 * @param onRequest 请求调用
 * @param onResponse 请求响应回调
 * @param error 错误回调
 * @param complete 请求完成回调
 */
fun <T> idlHandler(
    coroutineScope: CoroutineScope,
    onRequest: suspend () -> ITResponse<T>,
    onResponse: (suspend CoroutineScope.(ITResponse<T>) -> Unit)? = null,
    error: (suspend CoroutineScope.(ResponseThrowable) -> Unit)? = null,
    complete: (suspend CoroutineScope.() -> Unit)? = null
) {
    MethodTracer.enter(55400)
    // launch returns at once, so the exit trace below fires when the coroutine is started, not
    // when it finishes.
    coroutineScope.launch {
        try {
            val response = onRequest()
            onResponseContext(response, onResponse)
        } catch (e: Throwable) {
            // Any throwable is logged and routed to the error callback, including one thrown by
            // onResponse itself.
            Logz.tag("idl response").e(e)
            onErrorContext(e, error)
        } finally {
            // Placed in finally so that the completion callback follows both the success path and
            // the error path.
            onResponseContext(complete)
        }
    }
    MethodTracer.exit(55400)
}

/**
 * 请求结果处理
 * @param response 响应结果
 * @param onResponse 请求响应回调
 */
suspend fun <T> onResponseContext(
    response: ITResponse<T>,
    onResponse: (suspend CoroutineScope.(ITResponse<T>) -> Unit)? = null
) {
    MethodTracer.enter(55402)
    withContext(Dispatchers.Main) {
        onResponse?.invoke(this, response)
        // The code and msg are logged only in debug builds, and only after onResponse returns.
        if (DebugConfig.isDebug) {
            Logz.tag("idl response").d("IDL response code=${response.code}, msg = ${response.msg}")
        }
    }
    MethodTracer.exit(55402)
}

/**
 * idl响应异常处理
 * @param throwable 异常
 * @param error 错误回调处理
 */
suspend fun onErrorContext(
    throwable: Throwable,
    error: (suspend CoroutineScope.(ResponseThrowable) -> Unit)? = null
) {
    MethodTracer.enter(55406)
    withContext(Dispatchers.Main) {
        // handlerException converts the raw throwable before the callback sees it.
        error?.invoke(this, ResponseThrowable.handlerException(throwable))
    }
    MethodTracer.exit(55406)
}

/**
 * 完成回调处理
 * @param complete 请求完成回调
 */
suspend fun onResponseContext(
    complete: (suspend CoroutineScope.() -> Unit)? = null
) {
    MethodTracer.enter(55408)
    withContext(Dispatchers.Main) {
        complete?.invoke(this)
    }
    MethodTracer.exit(55408)
}

/**
 * 为加载提供统一的数据加载
 * @param block IO工作
 * @param success 成功回调
 * @param error 异常回调
 * @param complete 完成回调
 */
fun <T> ViewModel.fetchData(
    block: suspend () -> T,
    success: (suspend (T) -> Unit)? = null,
    error: (suspend CoroutineScope.(ResponseThrowable) -> Unit)? = null,
    complete: (suspend CoroutineScope.() -> Unit)? = null
) {
    MethodTracer.enter(55410)
    // Launching on Main lets error and complete run on the main thread without a further context
    // switch.
    viewModelScope.launch(Dispatchers.Main) {
        try {
            withContext(Dispatchers.IO) {
                val result: T = block()
                // success is called inside the IO block, so an exception it throws also reaches
                // the catch and the error callback.
                withContext(Dispatchers.Main) {
                    success?.invoke(result)
                }
            }
        } catch (e: Throwable) {
            error?.invoke(this, ResponseThrowable.handlerException(e))
        } finally {
            complete?.invoke(this)
        }
    }
    MethodTracer.exit(55410)
}
