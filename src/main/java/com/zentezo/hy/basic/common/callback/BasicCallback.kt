package com.zentezo.hy.basic.common.callback

/**
 *  数据返回统一处理回调
 */
interface BasicCallback<T> {
    /**
     * 成功的回调
     */
    fun onSuccess(data: T)

    /**
     *  error回调
     */
    fun onError(result: String)
}
