package com.zentezo.component.paylauncher.request.result

/**
 * Outcome of one pay launcher request: the parsed answer, or what went wrong.
 */
sealed class HttpResult<out T> {

    data class Success<out T>(val data: T) : HttpResult<T>()

    data class Error(val throwable: Throwable) : HttpResult<Nothing>()
}
