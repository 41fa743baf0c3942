package com.zentezo.hy.common.architecture.network

/**
 * Failure defaults to code -654321 and an empty reason when the caller passes neither.
 */
interface CommonArchitectureNetworkCallbackContract<in T : Any> {

    /** 成功 */
    fun onSuccess(data: T?)

    /**
     * 失败
     *
     * @param code 错误码
     * @param reason 失败的原因
     */
    fun onFailure(code: Int = -654321, reason: String? = "")
}
