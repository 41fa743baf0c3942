package com.zentezo.itnet.lthrift.service

/**
 * The result of one idl call: onSuccess with the decoded reply, or onError with the failure
 * (an ITException carries its code).
 */
interface MethodCallback<T> {

    fun onSuccess(result: T)

    fun onError(e: Exception)
}
