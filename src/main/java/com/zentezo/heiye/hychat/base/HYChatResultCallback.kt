/*
 * Callback that receives either a typed result or an error type, code and message.
 */
package com.zentezo.heiye.hychat.base

interface HYChatResultCallback<T> {

    fun onSuccess(result: T)

    fun onError(errType: Int = 0, errorCode: Int = 0, errorMsg: String? = null)
}
