package com.zalnera.common.mvvm.life

/**
 * Result of one network request handed back to a view model: a result goes to onSuccess, a
 * failure to onError, which does nothing unless overridden.
 */
abstract class NetResultCallback<T> {

    abstract fun onSuccess(data: T)

    open fun onError(e: Throwable) {
    }

    fun onResult(data: T) {
        onSuccess(data)
    }
}
