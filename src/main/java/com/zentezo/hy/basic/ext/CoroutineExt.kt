/*
 * Starts async coroutines that catch every exception from the block, so the Deferred completes
 * with null instead of rethrowing. Both variants wrap the block in runCatching and skip
 * CancellationException when reporting. One variant logs the message, and the other passes the
 * throwable to an optional onError.
 */
package com.zentezo.hy.basic.ext

import com.dorvinia.cylavik.lzlogan.Logz

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * 启动一个之协程，主要用于避免协程内部捕获到异常导致 Crash，所有的异常都不会往外 throw
 * 如果想自行处理异常，请见重载函数
 *
 */
fun <T> CoroutineScope.safeAsync(
    block: suspend CoroutineScope.() -> T
) = async {
    val result = runCatching { block() }

    val e = result.exceptionOrNull()
    if (e != null && e !is CancellationException) {
        Logz.tag("safeAsyncTag").e("safeAsync 执行失败：${e.message ?: "未知错误"}")
    }

    // A null result means either that the block failed or that it returned null.
    result.getOrNull() as? T
}

/**
 * 重载函数
 * 当出现需要处理异常需求时时，对外暴露一个 onError 回调
 */
fun <T> CoroutineScope.safeAsync(
    onError: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> T
) = async {
    val result = runCatching { block() }

    val e = result.exceptionOrNull()
    if (e != null && e !is CancellationException) {
        onError?.invoke(e)
    }

    result.getOrNull() as? T
}
