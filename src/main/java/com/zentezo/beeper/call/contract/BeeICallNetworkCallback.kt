package com.zentezo.beeper.call.contract

/**
 * 嘟嘟-网络请求回调
 */
interface BeeICallNetworkCallback<T> {

    /**
     * 请求成功回调
     */
    fun onSuccess(data: T?)

    /**
     * 请求失败回调
     */
    fun onFailure(code: Int, reason: String?)
}
