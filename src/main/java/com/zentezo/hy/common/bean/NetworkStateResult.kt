/*
 * Wraps a network state code, one of the companion constants, and defaults to connected (0) when
 * none is given.
 */
package com.zentezo.hy.common.bean

/**
 * 网络状态变更的结果实体类
 */
class NetworkStateResult(

    /**
     * 网络变更的状态
     */
    var networkState: Int = NETWORK_CONNECTED
){
    companion object {
        /**
         * 网络已连接
         */
        const val NETWORK_CONNECTED = 0

        /**
         * 网络未连接
         */
        const val NETWORK_DISCONNECT = 1
    }
}
