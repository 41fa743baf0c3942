package com.dorvinia.lizhi.sdk.network.http.rx

/**
 * Hears the result of an http call: the converted response, or the failure's code and message.
 */
interface RxResponseListener<T> {
    fun onSuccess(response: T)

    fun onError(code: Int, message: String?)
}
