package com.zentezo.hy.common.mvvm.v2.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.common.MainThread2

import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable
import com.zentezo.itnet.lthrift.service.ITResponse
import com.dorvinia.cylavik.lzlogan.Logz

import kotlinx.coroutines.b0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 暴露给外部的统一使用的协程请求扩展
 * 在子线程中开启协程
 */
fun <T : Any> ViewModel.fetchData(
    block:suspend () -> T,
    success: (suspend (T) -> Unit)? = null,
    error: (suspend CoroutineScope.(ResponseThrowable) -> Unit)? = null,
    complete: (suspend CoroutineScope.() -> Unit)? = null,
) {
    viewModelScope.launch(b0_2.c()) {
        try {
            withContext(b0_2.b()){
                val result = block()
                withContext(b0_2.c()){
                    success?.invoke(result)
                }
            }
        }catch (e : Throwable){
            // Catches failures from block and from success alike, so a throw inside success also
            // reaches error.
            error?.invoke(this, ResponseThrowable.handlerException(e))
        }finally {
            // Runs after success or error, including when the coroutine is cancelled.
            complete?.invoke(this)
        }
    }
}


fun <T : Any> ViewModel.fetchDataJob(
    block:suspend () -> T,
    success: (suspend (T) -> Unit)? = null,
    error: (suspend CoroutineScope.(ResponseThrowable) -> Unit)? = null,
    complete: (suspend CoroutineScope.() -> Unit)? = null,
): Job{
    // Same flow as fetchData, but returns the Job so the caller can cancel or join it.
    return viewModelScope.launch(b0_2.c()) {
        try {
            withContext(b0_2.b()){
                val result = block()
                withContext(b0_2.c()){
                    success?.invoke(result)
                }
            }
        }catch (e : Throwable){
            error?.invoke(this, ResponseThrowable.handlerException(e))
        }finally {
            complete?.invoke(this)
        }
    }
}

/**
 * IDL
 */
fun <T> idlHandler(
    coroutineScope: CoroutineScope,
    onRequest : suspend () -> ITResponse<T>,
    onResponse: (suspend CoroutineScope.(ITResponse<T>) -> Unit)? = null,
    error: (suspend CoroutineScope.(ResponseThrowable) -> Unit)? = null,
    complete: (suspend CoroutineScope.() -> Unit)? = null
) {
    coroutineScope.launch {
        // onRequest runs outside the try, so a failing request skips error and complete and is
        // thrown into coroutineScope.
        val response = onRequest()
        try {
            onResponseContext(response,onResponse)
        }catch (t: Throwable) {
            Logz.tag("idl response").e(t)
            onErrorContext(t, error)
        }finally {
            // Runs whether onResponse succeeded or error was called.
            onResponseContext(complete)
        }
    }
}

suspend fun onErrorContext(throwable: Throwable, error: (suspend CoroutineScope.(ResponseThrowable) -> Unit)? = null) =
    withContext(b0_2.c()) {
        error?.invoke(this, ResponseThrowable.handlerException(throwable))
    }

/**
 * If onResponse throws, the log below is skipped and idlHandler routes the throwable to error.
 */
suspend fun <T> onResponseContext(response: ITResponse<T>, onResponse: (suspend CoroutineScope.(ITResponse<T>) -> Unit)? = null) = withContext(b0_2.c()) {
    onResponse?.invoke(this, response)
    // The response is logged only when MainThread2.enabled is set.
    if (MainThread2.enabled) {
        Logz.tag("idl response").d("IDL response code=${response.code}, msg = ${response.msg}")
    }
}

// Runs the completion callback on the same dispatcher as the response callbacks
suspend fun onResponseContext(complete: (suspend CoroutineScope.() -> Unit)? = null) = withContext(b0_2.c()) {
    complete?.invoke(this)
}
