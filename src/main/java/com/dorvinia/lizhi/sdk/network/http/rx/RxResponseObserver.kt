/*
 * Bridges an RxJava stream to an RxResponseListener: each item goes to onSuccess, while an error
 * is printed, converted by BaseException.handleException and passed on as code and message;
 * completion does nothing.
 */
package com.dorvinia.lizhi.sdk.network.http.rx

import com.dorvinia.lizhi.sdk.network.http.exception.BaseException

import io.reactivex.observers.DisposableObserver

class RxResponseObserver<T : Any>(private val mResponseListener: RxResponseListener<T>) : DisposableObserver<T>() {
    override fun onComplete() {}

    override fun onError(e: Throwable) {
        e.printStackTrace()
        val baseException = BaseException.handleException(e)
        mResponseListener.onError(baseException.code, baseException.message)
    }

    override fun onNext(response: T) {
        mResponseListener.onSuccess(response)
    }
}
