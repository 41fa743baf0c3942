package com.zentezo.hy.common.architecture.network.contract

/**
 * 网络监听者契约接口
 * 用于各个模块监听网络状态变化
 */
interface CommonArchitectureNetworkStatusContract {

    /**
     * 网络状态变化回调
     * @param oldState 旧状态
     * @param newState 新状态
     */
    fun onNetworkStateChanged(oldState: Int, newState: Int)

    /**
     * 网络已连接
     * 仅当新状态是连接状态时触发
     */
    fun onNetworkConnected(state: Int) {}

    /**
     * 网络断开
     * 仅当新状态是断开状态时触发
     */
    fun onNetworkDisconnected() {}
}
