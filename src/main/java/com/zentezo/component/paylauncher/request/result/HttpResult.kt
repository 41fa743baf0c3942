package com.zentezo.component.paylauncher.request.result

/**
 * Outcome of one pay launcher request: the parsed answer, or what went wrong.
 */
sealed class HttpResult<out T> {

    data class Success<out T>(val data: T) : HttpResult<T>()

    data class Error(val throwable: Throwable) : HttpResult<Nothing>()

    /** Runs block with the answer when this is a Success; returns this for chaining. */
    fun onSuccess(block: (T) -> Unit): HttpResult<T> {
        if (this is Success) {
            block(data)
        }
        return this
    }

    /** Runs block with the cause when this is an Error; returns this for chaining. */
    fun onError(block: (Throwable) -> Unit): HttpResult<T> {
        if (this is Error) {
            block(throwable)
        }
        return this
    }
}
