package com.dorvinia.cylavik.authentication.network

/**
 * The answer to one verification request: the server's response, or the error that kept it from
 * arriving (the response's own rcode is for the callback to judge).
 */
interface INetResponseCallback<T> {

    fun onSuccess(response: T)

    fun onError(error: Throwable)
}
