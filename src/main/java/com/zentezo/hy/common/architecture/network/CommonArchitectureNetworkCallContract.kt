package com.zentezo.hy.common.architecture.network

/**
 * 网络请求 通用 Contract
 *
 */
@Deprecated("使用 CommonArchitectureNetworkCallbackContract 替代")
interface CommonArchitectureNetworkCallContract<in T> {

    /**
     * 结果回调
     *
     * @param isSuccess 是否成功
     * @param data 数据
     * @param code 响应码
     * @param failureReason 失败原因
     */
    fun onResult(isSuccess: Boolean = false, data: T? = null, code: Int = 0, failureReason: String? = null)
}
